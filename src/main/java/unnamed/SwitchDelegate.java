/*
 * Routes many unrelated callbacks through one class: each constructor stores an integer kind and a
 * payload, and each interface method either switches on kind or assumes one payload type, casting
 * the payload to what that branch needs. The branches start the crash-reporting core from a
 * component container, post gzip-compressed JSON over HTTP, forward player events to listeners,
 * store task results, and handle activity results that delete media files or apply a picked image.
 * The two final fields are the only instance state, and the delete handlers also read the static
 * FileBrowserFragment.folderList. A kind that does not match the payload type fails with
 * ClassCastException only when that branch runs.
 */
package unnamed;

import android.app.PendingIntent;
import android.app.RecoverableSecurityException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.google.firebase.crashlytics.CrashlyticsRegistrar;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Constructor;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import okhttp3.AsyncDns;
import okhttp3.Dns;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class SwitchDelegate implements ComponentCreator, RequestBuilder, Dns, ObjectConstructor, ValueProvider, ResultCallback3, ResultListener, HtmlAppender, ContentOptions, InstanceSource {

    /**
     * Selects the branch in each switching method. The values tested are 0 to 6, 12, 15 to 18, 23
     * and 25 to 28. Any other value reaches that method's default branch, so what a given number
     * means depends on which interface method is called.
     */
    public final int kind;
    /**
     * The object a branch works on. Its required type depends on both kind and the method called:
     * for example a ChangeImageDialog for the default branch of onActivityResult, or a
     * StringBuilder for appendNode.
     */
    public final Object payload;

    /**
     * General constructor. The caller must pair kind with a payload of the matching type, because
     * nothing is checked until a method casts it.
     */
    public SwitchDelegate(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Only errorInfo is kept; token, loadInfo, error and canceled are not stored. Kind is fixed at
     * 18, so invoke later calls onError with errorInfo on each PlayerEventHandler it is given.
     */
    public SwitchDelegate(TaskToken token, LoadInfo loadInfo, PlayerErrorInfo errorInfo, IOException error, boolean canceled) {
        this.kind = 18;
        this.payload = errorInfo;
    }

    /**
     * Same as the two-argument constructor with the argument order changed. Token is not stored.
     */
    public SwitchDelegate(TaskToken token, Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Kind 15 assembles and starts the crash-reporting core and returns a LoggerHolder around it.
     * It returns null if the app's own package info can't be read. Every other kind builds an
     * EventRecorder from container dependencies.
     */
    @Override
    public final Object createComponent(ReportWriter container) {
        switch (this.kind) {
            case 15: {
                int i = CrashlyticsRegistrar.a;
                CrashlyticsRegistrar registrar = (CrashlyticsRegistrar) this.payload;
                // Only forces a null check: a null payload throws NullPointerException here,
                // before any dependency is fetched.
                registrar.getClass();
                // Results of plain get calls are used right away. The three deferred handles are
                // not resolved here; they are wrapped in SessionDeferred,
                // SessionDeferredEnvReceiver and MultiHandler and handed on.
                AppHost firebaseApp = (AppHost) container.get(AppHost.class);
                DeferredProvider deferredSession = container.getDeferred(SessionDeferred.class);
                DeferredProvider deferredAnalytics = container.getDeferred(AnalyticsListenerType.class);
                AnalyticsLogger analyticsLogger = (AnalyticsLogger) container.get(AnalyticsLogger.class);
                DeferredProvider deferredNative = container.getDeferred(NativeCrashType.class);
                // ensureActive runs before applicationContext is read, and again further down
                // before options is read, so both reads happen only after that check passes.
                firebaseApp.ensureActive();
                Context context = firebaseApp.applicationContext;
                String packageName = context.getPackageName();
                TrackRowHolderPending fileStore = new TrackRowHolderPending(context);
                CollectionArbiter arbiter = new CollectionArbiter(firebaseApp);
                DeviceIdManager idManager = new DeviceIdManager(context, packageName, analyticsLogger, arbiter);
                SessionDeferred sessionDeferred = new SessionDeferred(deferredSession);
                SessionDeferredEnvReceiver continuousSessionDeferred = new SessionDeferredEnvReceiver(deferredAnalytics);
                // A dedicated named executor for exception handling. In this method it is given
                // only to Dispatcher2.
                ExecutorService exceptionExecutor = Concurrency.namedExecutor("Crashlytics Exception Handler");
                CrashHandlerFactory crashHandlerFactory = new CrashHandlerFactory(arbiter, fileStore);
                DeferredRegistry registry = DeferredRegistry.INSTANCE;
                DeferredName deferredName = DeferredName.CRASHLYTICS;
                DeferredRegistry registry2 = DeferredRegistry.INSTANCE;
                // Registers crashHandlerFactory for the CRASHLYTICS entry only if no handler is
                // set yet, and on that first registration completes the entry's completion with
                // null. A later call keeps the existing handler and leaves completion alone. The
                // toString calls store nothing.
                DeferredEntry entry = DeferredRegistry.entryFor(deferredName);
                if (entry.handler != null) {
                    deferredName.toString();
                } else {
                    entry.handler = crashHandlerFactory;
                    deferredName.toString();
                    entry.completion.complete(null);
                }
                // Both AnalyticsProvider instances wrap the same receiver built from the analytics
                // deferred handle. The native deferred handle goes into a MultiHandler before
                // reaching Dispatcher2.
                MultiHandler onFailureMultiTrigger = new MultiHandler(6, deferredNative);
                AnalyticsProvider breadcrumbSource = new AnalyticsProvider(continuousSessionDeferred);
                AnalyticsProvider analyticsEventSource = new AnalyticsProvider(continuousSessionDeferred);
                // Dispatcher2 holds the pieces gathered so far. Later steps read its worker,
                // fileStore, context and other fields, and write the two markers and the
                // controller back into it.
                Dispatcher2 core = new Dispatcher2(firebaseApp, idManager, sessionDeferred, arbiter, breadcrumbSource, analyticsEventSource, fileStore, exceptionExecutor, crashHandlerFactory, onFailureMultiTrigger);
                firebaseApp.ensureActive();
                String googleAppId = firebaseApp.options.applicationId;
                // Looks up the mapping file id string resource and falls back to the older build
                // id resource name. getResourceId returns 0 for "not found", so mappingFileId is
                // null only when neither resource exists.
                int r = Describer.getResourceId(context, "com.google.firebase.crashlytics.mapping_file_id", "string");
                if (r == 0) {
                    r = Describer.getResourceId(context, "com.crashlytics.android.build_id", "string");
                }
                String mappingFileId = r != 0 ? context.getResources().getString(r) : null;
                ArrayList arrayList = new ArrayList();
                // Reads three parallel string arrays of library, architecture and build id.
                // Entries are built only when all three resources exist and their lengths agree.
                // Lengths 2, 2, 2 give two BuildId rows pairing equal indexes; lengths 2, 3, 2
                // give none, and the list stays empty.
                int r2 = Describer.getResourceId(context, "com.google.firebase.crashlytics.build_ids_lib", "array");
                int r3 = Describer.getResourceId(context, "com.google.firebase.crashlytics.build_ids_arch", "array");
                int r4 = Describer.getResourceId(context, "com.google.firebase.crashlytics.build_ids_build_id", "array");
                if (r2 != 0 && r3 != 0 && r4 != 0) {
                    String[] stringArray = context.getResources().getStringArray(r2);
                    String[] stringArray2 = context.getResources().getStringArray(r3);
                    String[] stringArray3 = context.getResources().getStringArray(r4);
                    if (stringArray.length != stringArray3.length || stringArray2.length != stringArray3.length) {
                        String.format("Lengths did not match: %d %d %d", new Object[]{Integer.valueOf(stringArray.length), Integer.valueOf(stringArray2.length), Integer.valueOf(stringArray3.length)});
                        Log.isLoggable("FirebaseCrashlytics", 3);
                    } else {
                        for (int i2 = 0; i2 < stringArray3.length; i2++) {
                            arrayList.add(new BuildId(stringArray[i2], stringArray2[i2], stringArray3[i2]));
                        }
                    }
                } else {
                    String.format("Could not find resources: %d %d %d", new Object[]{Integer.valueOf(r2), Integer.valueOf(r3), Integer.valueOf(r4)});
                    Log.isLoggable("FirebaseCrashlytics", 3);
                }
                Log.isLoggable("FirebaseCrashlytics", 3);
                // The loop reads each entry's libraryName without using it, so arrayList and all
                // other state stay unchanged.
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    BuildId buildIdInfo = (BuildId) it.next();
                    String libraryName = buildIdInfo.libraryName;
                    Log.isLoggable("FirebaseCrashlytics", 3);
                }
                DonationBinding contextBinding = new DonationBinding(context, 12);
                String versionCode;
                String versionName;
                AppDetails appDetails;
                // Version data comes from the app's own PackageInfo. On API 28 and later the long
                // version code is used, and earlier the int versionCode; a missing versionName
                // becomes "0.0". If the package can't be found, createComponent returns null and
                // none of the later setup runs, although the handler registration above has
                // already happened.
                try {
                    String packageName2 = context.getPackageName();
                    String installer = idManager.getInstallerPackageName();
                    PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName2, 0);
                    versionCode = Build.VERSION.SDK_INT >= 28 ? Long.toString(packageInfo.getLongVersionCode()) : Integer.toString(packageInfo.versionCode);
                    versionName = packageInfo.versionName;
                    if (versionName == null) {
                        versionName = "0.0";
                    }
                    appDetails = new AppDetails(googleAppId, mappingFileId, arrayList, installer, packageName2, versionCode, versionName, contextBinding);
                } catch (PackageManager.NameNotFoundException e) {
                    return null;
                }
                Log.isLoggable("FirebaseCrashlytics", 2);
                // The settings listeners, the chained settings fetch and the final startup step
                // below all run on this executor.
                ExecutorService startupExecutor = Concurrency.namedExecutor("com.google.firebase.crashlytics.startup");
                MultiCallback clock = new MultiCallback(21, false);
                String installerPackageName = idManager.getInstallerPackageName();
                FlowToken flowToken = new FlowToken(13);
                SettingsTransform settingsTransform = new SettingsTransform(1, flowToken);
                ActionHandler actionHandler = new ActionHandler(fileStore);
                Locale locale = Locale.US;
                // The settings endpoint is built by inserting googleAppId between a fixed prefix
                // and the "/settings" suffix.
                SettingsClient settingsClient = new SettingsClient(ErrorLogs.concat("https://firebase-settings.crashlytics.com/spi/v2/platforms/android/gmp/", googleAppId, "/settings"), clock);
                // replaceAll treats INVALID_CHARS as a regular expression and removes every match
                // from each device string. deviceModel is the cleaned manufacturer, a slash and
                // the cleaned model.
                String manufacturer = Build.MANUFACTURER.replaceAll(DeviceIdManager.INVALID_CHARS, "");
                String replaceAll = Build.MODEL.replaceAll(DeviceIdManager.INVALID_CHARS, "");
                String deviceModel = TextJoin.concat(manufacturer, "/", replaceAll);
                String replaceAll2 = Build.VERSION.INCREMENTAL.replaceAll(DeviceIdManager.INVALID_CHARS, "");
                String replaceAll3 = Build.VERSION.RELEASE.replaceAll(DeviceIdManager.INVALID_CHARS, "");
                // The mapping file id is looked up again in the same way as mappingFileId above.
                // It is placed first among the four values that make up the instance identifier.
                int r5 = Describer.getResourceId(context, "com.google.firebase.crashlytics.mapping_file_id", "string");
                if (r5 == 0) {
                    r5 = Describer.getResourceId(context, "com.crashlytics.android.build_id", "string");
                }
                String[] strArr = {r5 != 0 ? context.getResources().getString(r5) : null, googleAppId, versionName, versionCode};
                // Builds the instance identifier. Null values are dropped, hyphens are removed and
                // each value is lowercased in Locale.US; the values are then sorted and joined
                // with no separator, so input order doesn't matter. For example, versionCode "15",
                // appId "1:abc" and versionName "2.0" with no mapping id sort to "15", "1:abc",
                // "2.0", because '5' precedes ':', giving "151:abc2.0".
                ArrayList arrayList2 = new ArrayList();
                for (int i3 = 0; i3 < 4; i3++) {
                    String str2 = strArr[i3];
                    if (str2 != null) {
                        arrayList2.add(str2.replace("-", "").toLowerCase(Locale.US));
                    }
                }
                Collections.sort(arrayList2);
                StringBuilder builder = new StringBuilder();
                Iterator it2 = arrayList2.iterator();
                while (it2.hasNext()) {
                    builder.append((String) it2.next());
                }
                String joined = builder.toString();
                // The digest runs only on a non-empty join. If all four values are null or empty,
                // instanceId is null.
                String instanceId = joined.length() > 0 ? Describer.digest(joined) : null;
                // The delivery type argument depends only on whether an installer package name was
                // found.
                AppInfo appInfo = new AppInfo(googleAppId, deviceModel, replaceAll2, replaceAll3, idManager, instanceId, versionName, versionCode, HashUtil.deliveryType(installerPackageName == null ? 1 : 4));
                // Item3 bundles the settings inputs. Its context, appInfo, settings sources and
                // arbiter are read directly from its fields below.
                Item3 item3 = new Item3(context, appInfo, flowToken, settingsTransform, actionHandler, settingsClient, arbiter);
                // Compares the identifier stored in shared preferences under
                // "existing_instance_identifier" with the AppInfo's instanceIdentifier. When they
                // differ, the cached branch is skipped and a fetch is chained.
                boolean sameInstance = ((Context) item3.context).getSharedPreferences("com.google.firebase.crashlytics", 0).getString("existing_instance_identifier", "").equals(((AppInfo) item3.appInfo).instanceIdentifier);
                AtomicReference settingsTaskRef = (AtomicReference) item3.settingsTaskSource;
                AtomicReference settingsRef = (AtomicReference) item3.settingsHolder;
                SettingsData cached;
                AsyncResult settingsTask;
                // Cached settings are used directly only when they belong to this app instance
                if (sameInstance && (cached = item3.loadSettings(1)) != null) {
                    // Publishes the cached settings both in settingsHolder and through the
                    // dispatcher held by settingsTaskSource. It then uses an already completed
                    // task, so no fetch is chained.
                    settingsRef.set(cached);
                    ((EventDispatcher) settingsTaskRef.get()).offer(cached);
                    settingsTask = LogUtil.completed(null);
                } else {
                    // Settings loaded with a different argument serve as a provisional value and
                    // are published in the same two places when present. A fetch is chained
                    // whether or not anything was found.
                    SettingsData fallbackSettings = item3.loadSettings(3);
                    if (fallbackSettings != null) {
                        settingsRef.set(fallbackSettings);
                        ((EventDispatcher) settingsTaskRef.get()).offer(fallbackSettings);
                    }
                    CollectionArbiter settingsArbiter = (CollectionArbiter) item3.arbiter;
                    AsyncResult enabledTask = ((EventDispatcher) settingsArbiter.enabledSource).task;
                    AsyncResult approvedTask;
                    // The approved-source task is read while holding settingsArbiter.lock; the
                    // enabled-source task above is read without it.
                    synchronized (settingsArbiter.lock) {
                        approvedTask = ((EventDispatcher) settingsArbiter.approvedSource).task;
                    }
                    ExecutorService executorService = TaskUtils.EXECUTOR;
                    EventDispatcher eventDispatcher = new EventDispatcher();
                    // One CompletionListener over a fresh EventDispatcher is attached to both the
                    // enabled and approved tasks. The TypefaceHolder step is chained onto that
                    // dispatcher's task on startupExecutor, so the fetch waits for whatever
                    // completion that listener signals.
                    CompletionListener completionListener = new CompletionListener(eventDispatcher, 0);
                    enabledTask.addListener(startupExecutor, completionListener);
                    approvedTask.addListener(startupExecutor, completionListener);
                    TypefaceHolder typefaceHolder = new TypefaceHolder(item3);
                    settingsTask = eventDispatcher.task.then(startupExecutor, typefaceHolder);
                }
                // Attached to whichever settingsTask was chosen, so it runs in both the cached and
                // the fetching case.
                settingsTask.addListener(startupExecutor, new MultiCallback(16, false));
                JsScope worker = core.worker;
                TrackRowHolderPending coreFileStore = core.fileStore;
                Context context3 = core.context;
                // requireBuildId comes from a bool resource if one exists. Otherwise it comes from
                // a string resource parsed with Boolean.parseBoolean, which gives true only for
                // "true" in any case, and otherwise it defaults to true. It is also true when the
                // context or its resources are null, so a string value "yes" turns the check off.
                boolean requireBuildId;
                if (context3 != null) {
                    Resources resources = context3.getResources();
                    if (resources != null) {
                        int r10 = Describer.getResourceId(context3, "com.crashlytics.RequireBuildId", "bool");
                        if (r10 > 0) {
                            requireBuildId = resources.getBoolean(r10);
                        } else {
                            int r11 = Describer.getResourceId(context3, "com.crashlytics.RequireBuildId", "string");
                            if (r11 > 0) {
                                requireBuildId = Boolean.parseBoolean(context3.getString(r11));
                            } else {
                                requireBuildId = true;
                            }
                        }
                    } else {
                        requireBuildId = true;
                    }
                } else {
                    requireBuildId = true;
                }
                if (!requireBuildId) {
                    Log.isLoggable("FirebaseCrashlytics", 2);
                } else if (TextUtils.isEmpty((String) appDetails.buildId)) {
                    throw new IllegalStateException("The Crashlytics build ID is missing. This occurs when the Crashlytics Gradle plugin is missing from your app's build configuration. Please review the Firebase Crashlytics onboarding instructions at https://firebase.google.com/docs/crashlytics/get-started?platform=android#add-plugin");
                }
                // The new RuntimeInfo is not kept. Only the static currentId read afterwards is
                // used, as the session id for the log store and the session task.
                new RuntimeInfo(core.idManager);
                String sessionId = RuntimeInfo.currentId;
                boolean finishAsync;
                // Any exception during the setup below clears core.controller and skips the
                // synchronous finish. The final startup step is still posted after the try.
                try {
                    // Both markers live in the core file store. Whether the initialization marker
                    // exists decides below whether a previous start is finished synchronously.
                    core.crashMarker = new DonationBinding("crash_marker", 10, coreFileStore);
                    core.initMarker = new DonationBinding("initialization_marker", 10, coreFileStore);
                    TrackRowHolderPending logStore = new TrackRowHolderPending(sessionId, coreFileStore, worker);
                    AnimationInfo userMetadata = new AnimationInfo(coreFileStore);
                    // The trimmer gets one strategy and a fallback, both assigned directly to its
                    // fields after construction.
                    ComponentWrapper[] wrapperArr = {new FlowToken(3)};
                    AnimationInfo trimmer = new AnimationInfo();
                    trimmer.strategies = wrapperArr;
                    trimmer.fallback = new UtilityBridge(26);
                    MultiHandler p = core.nativeHandler;
                    p.getClass();
                    DiagnosticListener diagnosticListener = new DiagnosticListener(11);
                    ((DeferredProvider) p.deferred).whenAvailable(diagnosticListener);
                    // The report writer and the CrashHandler are built from the same core file
                    // store, id manager and appDetails.
                    ReportWriter reportWriter = ReportWriter.create(core.context, core.idManager, core.fileStore, appDetails, userMetadata, logStore, trimmer, item3, core.counter, core.crashHandlerFactory);
                    Context context4 = core.context;
                    JsScope worker2 = core.worker;
                    DeviceIdManager coreIdManager = core.idManager;
                    CollectionArbiter coreArbiter = core.arbiter;
                    TrackRowHolderPending coreFileStore2 = core.fileStore;
                    DonationBinding crashMarker = core.crashMarker;
                    SessionDeferred coreSessionDeferred = core.sessionDeferred;
                    AnalyticsProvider analyticsSource = core.analyticsSource;
                    CrashHandlerFactory coreCrashHandlerFactory = core.crashHandlerFactory;
                    core.controller = new CrashHandler(context4, worker2, coreIdManager, coreArbiter, coreFileStore2, crashMarker, appDetails, logStore, userMetadata, reportWriter, coreSessionDeferred, analyticsSource, coreCrashHandlerFactory);
                    DonationBinding initMarker = core.initMarker;
                    String markerName = (String) initMarker.first;
                    TrackRowHolderPending markerStore = (TrackRowHolderPending) initMarker.second;
                    markerStore.getClass();
                    // markerExists is captured before the init task is submitted, so it reflects
                    // the file as it was before this start's init task runs.
                    boolean markerExists = new File((File) markerStore.root, markerName).exists();
                    // Blocks until the init task on the worker finishes. Its Boolean result is
                    // compared and discarded, and any exception is swallowed, so startup continues
                    // either way.
                    AsyncResult initTask = worker.submitTask(new InitCallable(core, 1));
                    try {
                        Boolean bool = (Boolean) TaskUtils.await(initTask);
                        Boolean.TRUE.equals(bool);
                    } catch (Exception e) {
                        // the result is only inspected, a failure is ignored
                    }
                    CrashHandler crashHandler = core.controller;
                    // The current default handler is read before the new Session replaces it and
                    // is passed into the Session, which keeps the earlier handler available to it.
                    // Reversing these two steps would pass the Session to itself.
                    Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
                    crashHandler.getClass();
                    // finishAsync starts true. It is cleared only when the synchronous finish
                    // below runs or setup fails.
                    finishAsync = true;
                    // The session task for sessionId is queued on the handler's worker without
                    // waiting for it.
                    TaskCallable taskCallable = new TaskCallable(crashHandler, 1, sessionId);
                    crashHandler.worker.submitTask(taskCallable);
                    DelegatingAdapter adapter = new DelegatingAdapter(crashHandler);
                    SessionDeferred crashSessionDeferred = crashHandler.sessionDeferred;
                    Thread.setDefaultUncaughtExceptionHandler(crashHandler.handler = new Session(adapter, item3, defaultUncaughtExceptionHandler, crashSessionDeferred));
                    // The network is assumed available unless three things hold: the marker
                    // exists, ACCESS_NETWORK_STATE is granted, and no active connected or
                    // connecting network is found. For example, with the marker present but the
                    // permission missing, connected stays true and the synchronous finish runs.
                    boolean connected = true;
                    if (markerExists && context3.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0) {
                        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context3.getSystemService("connectivity")).getActiveNetworkInfo();
                        if (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting()) {
                            connected = false;
                        }
                    }
                    // A previous unfinished start is finished synchronously when a network is available
                    if (markerExists && connected) {
                        Log.isLoggable("FirebaseCrashlytics", 3);
                        // Runs the finish on the background executor and waits at most 3 seconds.
                        // A timeout only ends the wait, since Future.get does not cancel the task.
                        // finishAsync becomes false whatever the outcome.
                        TaskRunnable taskRunnable = new TaskRunnable(11, core, item3, false);
                        Future<?> submit = core.backgroundExecutor.submit(taskRunnable);
                        Log.isLoggable("FirebaseCrashlytics", 3);
                        try {
                            submit.get(3L, TimeUnit.SECONDS);
                        } catch (InterruptedException | ExecutionException | TimeoutException e) {
                            // waiting is bounded, a failure is ignored
                        }
                        finishAsync = false;
                    } else {
                        Log.isLoggable("FirebaseCrashlytics", 3);
                    }
                } catch (Exception e) {
                    core.controller = null;
                    finishAsync = false;
                }
                // Posts the final startup step with finishAsync. The flag is false after the
                // synchronous finish or a setup failure and true otherwise, and the step is posted
                // even when controller was cleared.
                LogUtil.execute(startupExecutor, new CoroutineOp(0, core, item3, finishAsync));
                return new LoggerHolder(core);
            }
            // Every kind other than 15 builds an EventRecorder. The payload must be the
            // ComponentKey naming the qualified Executor it receives, and the persistence key
            // comes from the AppHost.
            default: {
                Context appContext = (Context) container.get(Context.class);
                String persistenceKey = ((AppHost) container.get(AppHost.class)).getPersistenceKey();
                Set consumers = container.setOf(ComponentKey.of(PlatformConverters.class));
                TaskResult provider = container.getProvider(PairSetSerializer.class);
                Executor executor = (Executor) container.getQualified((ComponentKey) this.payload);
                return new EventRecorder(appContext, persistenceKey, consumers, provider, executor);
            }
        }
    }

    /**
     * Pairs each index of batchRequest with the value at the same index of iArr and with the
     * payload's EncoderConfig. iArr needs at least batchRequest.length entries, or an
     * ArrayIndexOutOfBoundsException is thrown. An empty request gives an empty list.
     */
    @Override
    public final ArrayImmutableList createItems(int i, BatchRequest batchRequest, int[] iArr) {
        ImmutableListBuilder builder = ImmutableSequence.builder();
        for (int i2 = 0; i2 < batchRequest.length; i2++) {
            int i3 = iArr[i2];
            EncoderConfig encoderConfig = (EncoderConfig) this.payload;
            builder.add(new BatchItem(i, batchRequest, i2, encoderConfig, i3));
        }
        return builder.build();
    }

    /**
     * Serializes a SessionRecord to text with the shared encoder, then to bytes in
     * TextCharsets.DEFAULT. The payload is only null-checked. The Intrinsics checks throw
     * NullPointerException if the encoder or getBytes produces null.
     */
    @Override
    public final Object apply(Object obj) {
        SessionRecord sessionEvent = (SessionRecord) obj;
        ((TaggedDelegate) this.payload).getClass();
        String encode = SessionEventCodec.ENCODER.encode(sessionEvent);
        Intrinsics.checkNotNullExpressionValue(encode, "SessionEvents.SESSION_EVENT_ENCODER.encode(value)");
        byte[] bytes = encode.getBytes(TextCharsets.DEFAULT);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        return bytes;
    }

    /**
     * Kinds 5 and 6 accept only a null task result and then clear the payload's pending reference;
     * a non-null result throws ClassCastException. Other kinds store the resolved SessionDeferred
     * into the target's delegate.
     */
    @Override
    public final void onComplete(TaskResult task) {
        switch (this.kind) {
            case 5: {
                ArtistInfoPagerBinding binding = (ArtistInfoPagerBinding) this.payload;
                binding.getClass();
                if (task.get() != null) {
                    throw new ClassCastException();
                } else {
                    ((AtomicReference) binding.pending).set(null);
                }
                return;
            }
            case 6: {
                ObjectPairHolder holder = (ObjectPairHolder) this.payload;
                holder.getClass();
                if (task.get() != null) {
                    throw new ClassCastException();
                } else {
                    ((AtomicReference) holder.pending).set(null);
                }
                return;
            }
            default: {
                SessionDeferred target = (SessionDeferred) this.payload;
                target.getClass();
                Log.isLoggable("FirebaseCrashlytics", 3);
                SessionDeferred resolved = (SessionDeferred) task.get();
                AtomicReference atomicReference = target.delegate;
                atomicReference.set(resolved);
                return;
            }
        }
    }

    /**
     * Posts a gzip-compressed JSON body and maps the reply to a CctResponse of status code,
     * redirect URL and wait time. While the body is written, connect and unknown-host errors
     * become status 500, and other IO or encoding errors become 400. Errors from reading the
     * response status propagate as IOException.
     */
    public final CctResponse sendRequest(Object obj) throws IOException {
        CctRequest request = (CctRequest) obj;
        CctConfig cctConfig = (CctConfig) this.payload;
        URL url = request.url;
        if (Log.isLoggable("TRuntime." + "CctTransportBackend", 4)) {
            String.format("Making request to: %s", new Object[]{url});
        }
        HttpURLConnection httpURLConnection = (HttpURLConnection) request.url.openConnection();
        // The connect timeout is fixed at 30 seconds; the read timeout comes from the config.
        // Redirects are not followed automatically and are returned to the caller instead.
        httpURLConnection.setConnectTimeout(30000);
        httpURLConnection.setReadTimeout(cctConfig.readTimeout);
        httpURLConnection.setDoOutput(true);
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/");
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
        // The API key header is added only when the request carries a key.
        String str = request.apiKey;
        if (str != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", str);
        }
        // Both streams close when the block ends, which writes the gzip trailer before the
        // response is read. The writer is flushed explicitly so buffered JSON reaches the gzip
        // stream before it closes.
        try (OutputStream outputStream = httpURLConnection.getOutputStream();
             OutputStream outputStream2 = new GZIPOutputStream(outputStream)) {
            ActionHandler encoderHolder = cctConfig.encoder;
            LogBatch body = request.body;
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(outputStream2));
            EncoderSettings settings = (EncoderSettings) encoderHolder.config;
            JsonEncoderWriter encoder = new JsonEncoderWriter(writer, settings.objectEncoders, settings.valueEncoders, settings.fallbackEncoder, settings.ignoreNulls);
            encoder.encode(body);
            encoder.finish();
            encoder.writer.flush();
        } catch (ConnectException | UnknownHostException e) {
            Log.isLoggable("TRuntime." + "CctTransportBackend", 6);
            return new CctResponse(500, (URL) null, 0L);
        } catch (UnexpectedResponseException | IOException e2) {
            Log.isLoggable("TRuntime." + "CctTransportBackend", 6);
            return new CctResponse(400, (URL) null, 0L);
        }
        // getResponseCode is called only after the body streams are closed, so the whole request
        // has been sent by then.
        int responseCode = httpURLConnection.getResponseCode();
        if (Log.isLoggable("TRuntime." + "CctTransportBackend", 4)) {
            String.format("Status Code: %d", new Object[]{Integer.valueOf(responseCode)});
        }
        Checks.debug("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
        Checks.debug("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
        // For 301, 302 and 307 the Location header becomes the redirect URL. new URL throws
        // MalformedURLException, an IOException, when Location is absent or invalid.
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            return new CctResponse(responseCode, new URL(httpURLConnection.getHeaderField("Location")), 0L);
        }
        // Any other status except 200, including other 2xx codes, returns with no redirect and
        // zero wait.
        if (responseCode != 200) {
            return new CctResponse(responseCode, (URL) null, 0L);
        }
        // The body is decompressed only when the response declares gzip encoding. The wait time is
        // taken from the parsed JSON and returned with status 200.
        try (InputStream input = httpURLConnection.getInputStream();
             InputStream gzipInput = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(input) : input) {
            long waitMillis = ResponseParser.parse(new BufferedReader(new InputStreamReader(gzipInput))).waitMillis;
            return new CctResponse(responseCode, (URL) null, waitMillis);
        }
    }

    /**
     * Kind 12 passes the payload on as a Class, and every other kind passes it as a Constructor.
     * The payload must match, or the cast fails.
     */
    @Override
    public final Object construct() {
        switch (this.kind) {
            case 12:
                return ConstructorConstructor.k((Class) this.payload);
            default:
                return ConstructorConstructor.l((Constructor) this.payload);
        }
    }

    /**
     * Kinds 0 to 4 run the same delete-confirmation flow for different fragments and differ only
     * in the fragment and its refresh coroutine. The default kind applies an image picked for a
     * ChangeImageDialog. Every throwable, checked ones included, is rethrown unchanged through
     * sneakyThrow.
     */
    @Override
    public void onActivityResult(Object obj) {
        try {
            switch (this.kind) {
                case 0: {
                    ActivityOutcome activityResult = (ActivityOutcome) obj;
                    ArtistInfoFragment artistInfoFragment = (ArtistInfoFragment) this.payload;
                    Intrinsics.checkNotNullParameter(artistInfoFragment, "this$0");
                    // -1 is Activity.RESULT_OK. Any other result, including cancel, returns
                    // without deleting or refreshing.
                    if (activityResult.resultCode != -1) {
                        return;
                    }
                    // On every API level except 29, only the refresh coroutine is launched and
                    // nothing is deleted here. On API 29 the entries of folderList are deleted one
                    // by one below.
                    if (Build.VERSION.SDK_INT != 29) {
                        CoroutineDispatcher2 dispatcher = AppDispatchers.DEFAULT;
                        CoroutineScopeWrapper scope = Concurrency.scope(AppScopes.INSTANCE);
                        RemoveDeletedFilesFromDb refreshTask = new RemoveDeletedFilesFromDb(artistInfoFragment, null);
                        Concurrency.launch(scope, artistInfoFragment.launchContext, null, refreshTask, 2);
                        return;
                    }
                    Context hostContext = artistInfoFragment.getHostContext();
                    ContentResolver contentResolver = hostContext != null ? hostContext.getContentResolver() : null;
                    try {
                        // Walks the shared static folderList by index from 0 to its last index
                        // inclusive, and an empty list skips the loop. With three entries, size is
                        // 2 and the loop runs for 0, 1 and 2, breaking when i equals size. The
                        // list is read by index at each step, so it must not shrink during the
                        // loop.
                        int size = FileBrowserFragment.folderList.size() - 1;
                        if (size >= 0) {
                            int i = 0;
                            while (true) {
                                // Each entry is deleted through the ContentResolver when the host
                                // context supplies one. It is also deleted as a File whose path is
                                // the URI's string form, and that result only feeds the log line.
                                if (contentResolver != null) {
                                    contentResolver.delete((Uri) FileBrowserFragment.folderList.get(i), (String) null, (String[]) null);
                                }
                                ArrayList arrayList = FileBrowserFragment.folderList;
                                File file = new File(((Uri) arrayList.get(i)).toString());
                                boolean delete = file.delete();
                                Logger2 logger = LogHolder.LOGGER;
                                logger.label("file: ");
                                logger.print(file.getCanonicalPath());
                                DocFile document = CursorColumns.fromFile(file);
                                boolean fileExists = document.exists();
                                Context context = artistInfoFragment.getSafeContext();
                                Context applicationContext = context != null ? context.getApplicationContext() : null;
                                Uri uri = applicationContext != null ? MediaStore.getDocumentUri(applicationContext, (Uri) arrayList.get(i)) : null;
                                // The existence checks need an application context and a document
                                // URI. checkNotNull throws NullPointerException when either is
                                // null, which ends the loop and is not caught by the
                                // SecurityException handler.
                                Context context2 = artistInfoFragment.getSafeContext();
                                Context applicationContext2 = context2 != null ? context2.getApplicationContext() : null;
                                Intrinsics.checkNotNull(applicationContext2);
                                Intrinsics.checkNotNull(uri);
                                Boolean documentExists = CursorColumns.fromUri(applicationContext2, uri).exists();
                                logger.label("deleteResultLauncher: ");
                                logger.print(((Uri) arrayList.get(i)) + " --- " + delete + " --  " + document.file.getName() + "pick - " + fileExists + "pickd - " + documentExists);
                                if (i == size) {
                                    break;
                                }
                                i++;
                            }
                        }
                    } catch (SecurityException e) {
                        // A SecurityException stops the loop. On API 29 and later, a
                        // RecoverableSecurityException carries a user action whose PendingIntent
                        // is sent to ask for access; every other case just returns. Either way no
                        // toast is shown.
                        PendingIntent pendingIntent = (Build.VERSION.SDK_INT < 29 || !(e instanceof RecoverableSecurityException)) ? null : ((RecoverableSecurityException) e).getUserAction().getActionIntent();
                        if (pendingIntent != null) {
                            Intrinsics.checkNotNullExpressionValue(pendingIntent.getIntentSender(), "getIntentSender(...)");
                            pendingIntent.send();
                        }
                        return;
                    }
                    // Reached only when every entry was processed without an exception. 0 is
                    // Toast.LENGTH_SHORT.
                    Toast.makeText(artistInfoFragment.getSafeContext(), "Files deleted.", 0).show();
                    return;
                }
                // Same flow as kind 0 for an AlbumArtistFragment2, refreshing with
                // RefreshCoroutine.
                case 1: {
                    ActivityOutcome activityResult2 = (ActivityOutcome) obj;
                    AlbumArtistFragment2 albumArtistFragment2 = (AlbumArtistFragment2) this.payload;
                    Intrinsics.checkNotNullParameter(albumArtistFragment2, "this$0");
                    if (activityResult2.resultCode != -1) {
                        return;
                    }
                    if (Build.VERSION.SDK_INT != 29) {
                        CoroutineDispatcher2 dispatcher = AppDispatchers.DEFAULT;
                        CoroutineScopeWrapper scope = Concurrency.scope(AppScopes.INSTANCE);
                        RefreshCoroutine refreshTask = new RefreshCoroutine(albumArtistFragment2, null);
                        Concurrency.launch(scope, albumArtistFragment2.launchContext, null, refreshTask, 2);
                        return;
                    }
                    Context hostContext = albumArtistFragment2.getHostContext();
                    ContentResolver contentResolver2 = hostContext != null ? hostContext.getContentResolver() : null;
                    try {
                        int size2 = FileBrowserFragment.folderList.size() - 1;
                        if (size2 >= 0) {
                            int i = 0;
                            while (true) {
                                if (contentResolver2 != null) {
                                    contentResolver2.delete((Uri) FileBrowserFragment.folderList.get(i), (String) null, (String[]) null);
                                }
                                ArrayList arrayList2 = FileBrowserFragment.folderList;
                                File file2 = new File(((Uri) arrayList2.get(i)).toString());
                                boolean delete2 = file2.delete();
                                Logger2 logger2 = LogHolder.LOGGER;
                                logger2.label("file: ");
                                logger2.print(file2.getCanonicalPath());
                                DocFile document2 = CursorColumns.fromFile(file2);
                                boolean fileExists2 = document2.exists();
                                Context context5 = albumArtistFragment2.getSafeContext();
                                Context applicationContext2 = context5 != null ? context5.getApplicationContext() : null;
                                Uri uri2 = applicationContext2 != null ? MediaStore.getDocumentUri(applicationContext2, (Uri) arrayList2.get(i)) : null;
                                Context context6 = albumArtistFragment2.getSafeContext();
                                Context applicationContext3 = context6 != null ? context6.getApplicationContext() : null;
                                Intrinsics.checkNotNull(applicationContext3);
                                Intrinsics.checkNotNull(uri2);
                                Boolean documentExists2 = CursorColumns.fromUri(applicationContext3, uri2).exists();
                                logger2.label("deleteResultLauncher: ");
                                logger2.print(((Uri) arrayList2.get(i)) + " --- " + delete2 + " --  " + document2.file.getName() + "pick - " + fileExists2 + "pickd - " + documentExists2);
                                if (i == size2) {
                                    break;
                                }
                                i++;
                            }
                        }
                    } catch (SecurityException e10) {
                        PendingIntent pendingIntent2 = (Build.VERSION.SDK_INT < 29 || !(e10 instanceof RecoverableSecurityException)) ? null : ((RecoverableSecurityException) e10).getUserAction().getActionIntent();
                        if (pendingIntent2 != null) {
                            Intrinsics.checkNotNullExpressionValue(pendingIntent2.getIntentSender(), "getIntentSender(...)");
                            pendingIntent2.send();
                        }
                        return;
                    }
                    Toast.makeText(albumArtistFragment2.getSafeContext(), "Files deleted.", 0).show();
                    return;
                }
                // Same flow as kind 0 for an AlbumArtistFragment, refreshing with
                // QueueLoadContinuation.
                case 2: {
                    ActivityOutcome activityResult3 = (ActivityOutcome) obj;
                    AlbumArtistFragment albumArtistFragment = (AlbumArtistFragment) this.payload;
                    Intrinsics.checkNotNullParameter(albumArtistFragment, "this$0");
                    if (activityResult3.resultCode != -1) {
                        return;
                    }
                    if (Build.VERSION.SDK_INT != 29) {
                        CoroutineDispatcher2 dispatcher = AppDispatchers.DEFAULT;
                        CoroutineScopeWrapper scope = Concurrency.scope(AppScopes.INSTANCE);
                        QueueLoadContinuation refreshTask = new QueueLoadContinuation(albumArtistFragment, null);
                        Concurrency.launch(scope, albumArtistFragment.launchContext, null, refreshTask, 2);
                        return;
                    }
                    Context hostContext = albumArtistFragment.getHostContext();
                    ContentResolver contentResolver3 = hostContext != null ? hostContext.getContentResolver() : null;
                    try {
                        int size3 = FileBrowserFragment.folderList.size() - 1;
                        if (size3 >= 0) {
                            int i = 0;
                            while (true) {
                                if (contentResolver3 != null) {
                                    contentResolver3.delete((Uri) FileBrowserFragment.folderList.get(i), (String) null, (String[]) null);
                                }
                                ArrayList arrayList3 = FileBrowserFragment.folderList;
                                File file3 = new File(((Uri) arrayList3.get(i)).toString());
                                boolean delete3 = file3.delete();
                                Logger2 logger3 = LogHolder.LOGGER;
                                logger3.label("file: ");
                                logger3.print(file3.getCanonicalPath());
                                DocFile document3 = CursorColumns.fromFile(file3);
                                boolean fileExists3 = document3.exists();
                                Context context8 = albumArtistFragment.getSafeContext();
                                Context applicationContext4 = context8 != null ? context8.getApplicationContext() : null;
                                Uri uri3 = applicationContext4 != null ? MediaStore.getDocumentUri(applicationContext4, (Uri) arrayList3.get(i)) : null;
                                Context context9 = albumArtistFragment.getSafeContext();
                                Context applicationContext5 = context9 != null ? context9.getApplicationContext() : null;
                                Intrinsics.checkNotNull(applicationContext5);
                                Intrinsics.checkNotNull(uri3);
                                Boolean documentExists3 = CursorColumns.fromUri(applicationContext5, uri3).exists();
                                logger3.label("deleteResultLauncher: ");
                                logger3.print(((Uri) arrayList3.get(i)) + " --- " + delete3 + " --  " + document3.file.getName() + "pick - " + fileExists3 + "pickd - " + documentExists3);
                                if (i == size3) {
                                    break;
                                }
                                i++;
                            }
                        }
                    } catch (SecurityException e12) {
                        PendingIntent pendingIntent3 = (Build.VERSION.SDK_INT < 29 || !(e12 instanceof RecoverableSecurityException)) ? null : ((RecoverableSecurityException) e12).getUserAction().getActionIntent();
                        if (pendingIntent3 != null) {
                            Intrinsics.checkNotNullExpressionValue(pendingIntent3.getIntentSender(), "getIntentSender(...)");
                            pendingIntent3.send();
                        }
                        return;
                    }
                    Toast.makeText(albumArtistFragment.getSafeContext(), "Files deleted.", 0).show();
                    return;
                }
                // Same flow as kind 0 for an AlbumArtistInfoFragment, refreshing with
                // ActivityRefreshCoroutine.
                case 3: {
                    ActivityOutcome activityResult4 = (ActivityOutcome) obj;
                    AlbumArtistInfoFragment albumArtistInfoFragment = (AlbumArtistInfoFragment) this.payload;
                    Intrinsics.checkNotNullParameter(albumArtistInfoFragment, "this$0");
                    if (activityResult4.resultCode != -1) {
                        return;
                    }
                    if (Build.VERSION.SDK_INT != 29) {
                        CoroutineDispatcher2 dispatcher = AppDispatchers.DEFAULT;
                        CoroutineScopeWrapper scope = Concurrency.scope(AppScopes.INSTANCE);
                        ActivityRefreshCoroutine refreshTask = new ActivityRefreshCoroutine(albumArtistInfoFragment, null);
                        Concurrency.launch(scope, albumArtistInfoFragment.launchContext, null, refreshTask, 2);
                        return;
                    }
                    Context hostContext = albumArtistInfoFragment.getHostContext();
                    ContentResolver contentResolver4 = hostContext != null ? hostContext.getContentResolver() : null;
                    try {
                        int size4 = FileBrowserFragment.folderList.size() - 1;
                        if (size4 >= 0) {
                            int i = 0;
                            while (true) {
                                if (contentResolver4 != null) {
                                    contentResolver4.delete((Uri) FileBrowserFragment.folderList.get(i), (String) null, (String[]) null);
                                }
                                ArrayList arrayList4 = FileBrowserFragment.folderList;
                                File file4 = new File(((Uri) arrayList4.get(i)).toString());
                                boolean delete4 = file4.delete();
                                Logger2 logger4 = LogHolder.LOGGER;
                                logger4.label("file: ");
                                logger4.print(file4.getCanonicalPath());
                                DocFile document4 = CursorColumns.fromFile(file4);
                                boolean fileExists4 = document4.exists();
                                Context context11 = albumArtistInfoFragment.getSafeContext();
                                Context applicationContext6 = context11 != null ? context11.getApplicationContext() : null;
                                Uri uri4 = applicationContext6 != null ? MediaStore.getDocumentUri(applicationContext6, (Uri) arrayList4.get(i)) : null;
                                Context context12 = albumArtistInfoFragment.getSafeContext();
                                Context applicationContext7 = context12 != null ? context12.getApplicationContext() : null;
                                Intrinsics.checkNotNull(applicationContext7);
                                Intrinsics.checkNotNull(uri4);
                                Boolean documentExists4 = CursorColumns.fromUri(applicationContext7, uri4).exists();
                                logger4.label("deleteResultLauncher: ");
                                logger4.print(((Uri) arrayList4.get(i)) + " --- " + delete4 + " --  " + document4.file.getName() + "pick - " + fileExists4 + "pickd - " + documentExists4);
                                if (i == size4) {
                                    break;
                                }
                                i++;
                            }
                        }
                    } catch (SecurityException e14) {
                        PendingIntent pendingIntent4 = (Build.VERSION.SDK_INT < 29 || !(e14 instanceof RecoverableSecurityException)) ? null : ((RecoverableSecurityException) e14).getUserAction().getActionIntent();
                        if (pendingIntent4 != null) {
                            Intrinsics.checkNotNullExpressionValue(pendingIntent4.getIntentSender(), "getIntentSender(...)");
                            pendingIntent4.send();
                        }
                        return;
                    }
                    Toast.makeText(albumArtistInfoFragment.getSafeContext(), "Files deleted.", 0).show();
                    return;
                }
                // Same flow as kind 0 for an AlbumInfoFragment, refreshing with ActivityNotifier.
                case 4: {
                    ActivityOutcome activityResult5 = (ActivityOutcome) obj;
                    AlbumInfoFragment albumInfoFragment = (AlbumInfoFragment) this.payload;
                    Intrinsics.checkNotNullParameter(albumInfoFragment, "this$0");
                    if (activityResult5.resultCode != -1) {
                        return;
                    }
                    if (Build.VERSION.SDK_INT != 29) {
                        CoroutineDispatcher2 dispatcher = AppDispatchers.DEFAULT;
                        CoroutineScopeWrapper scope = Concurrency.scope(AppScopes.INSTANCE);
                        ActivityNotifier refreshTask = new ActivityNotifier(albumInfoFragment, null);
                        Concurrency.launch(scope, albumInfoFragment.launchContext, null, refreshTask, 2);
                        return;
                    }
                    Context hostContext = albumInfoFragment.getHostContext();
                    ContentResolver contentResolver5 = hostContext != null ? hostContext.getContentResolver() : null;
                    try {
                        int size5 = FileBrowserFragment.folderList.size() - 1;
                        if (size5 >= 0) {
                            int i = 0;
                            while (true) {
                                if (contentResolver5 != null) {
                                    contentResolver5.delete((Uri) FileBrowserFragment.folderList.get(i), (String) null, (String[]) null);
                                }
                                ArrayList arrayList5 = FileBrowserFragment.folderList;
                                File file5 = new File(((Uri) arrayList5.get(i)).toString());
                                boolean delete5 = file5.delete();
                                Logger2 logger5 = LogHolder.LOGGER;
                                logger5.label("file: ");
                                logger5.print(file5.getCanonicalPath());
                                DocFile document5 = CursorColumns.fromFile(file5);
                                boolean fileExists5 = document5.exists();
                                Context context14 = albumInfoFragment.getSafeContext();
                                Context applicationContext8 = context14 != null ? context14.getApplicationContext() : null;
                                Uri uri5 = applicationContext8 != null ? MediaStore.getDocumentUri(applicationContext8, (Uri) arrayList5.get(i)) : null;
                                Context context15 = albumInfoFragment.getSafeContext();
                                Context applicationContext9 = context15 != null ? context15.getApplicationContext() : null;
                                Intrinsics.checkNotNull(applicationContext9);
                                Intrinsics.checkNotNull(uri5);
                                Boolean documentExists5 = CursorColumns.fromUri(applicationContext9, uri5).exists();
                                logger5.label("deleteResultLauncher: ");
                                logger5.print(((Uri) arrayList5.get(i)) + " --- " + delete5 + " --  " + document5.file.getName() + "pick - " + fileExists5 + "pickd - " + documentExists5);
                                if (i == size5) {
                                    break;
                                }
                                i++;
                            }
                        }
                    } catch (SecurityException e16) {
                        PendingIntent pendingIntent5 = (Build.VERSION.SDK_INT < 29 || !(e16 instanceof RecoverableSecurityException)) ? null : ((RecoverableSecurityException) e16).getUserAction().getActionIntent();
                        if (pendingIntent5 != null) {
                            Intrinsics.checkNotNullExpressionValue(pendingIntent5.getIntentSender(), "getIntentSender(...)");
                            pendingIntent5.send();
                        }
                        return;
                    }
                    Toast.makeText(albumInfoFragment.getSafeContext(), "Files deleted.", 0).show();
                    return;
                }
                // Applies a picked image to a ChangeImageDialog. A result that is not OK, or one
                // without a data URI, dismisses the dialog and stops.
                default: {
                    ActivityOutcome activityResult6 = (ActivityOutcome) obj;
                    ChangeImageDialog changeImageDialog = (ChangeImageDialog) this.payload;
                    Intrinsics.checkNotNullParameter(changeImageDialog, "this$0");
                    if (activityResult6.resultCode != -1) {
                        changeImageDialog.dismiss();
                        return;
                    }
                    Intent u = activityResult6.data;
                    if (!(u != null && u.getData() != null)) {
                        changeImageDialog.dismiss();
                        return;
                    }
                    Uri data = u.getData();
                    // When deliverResult is TRUE, the URI goes back as a Bundle under "image" in
                    // the parent manager's results. The method then returns without dismissing or
                    // decoding anything. If a listener is already registered for "image", it
                    // throws ClassCastException instead.
                    if (Intrinsics.areEqual(changeImageDialog.deliverResult, Boolean.TRUE)) {
                        Bundle bundle = CursorColumns.bundleOf(new Pair("image", data));
                        NavigationController manager = changeImageDialog.getParentManager();
                        if (manager.resultListeners.get("image") != null) {
                            throw new ClassCastException();
                        }
                        manager.results.put("image", bundle);
                        if (Log.isLoggable("FragmentManager", 2)) {
                            Objects.toString(bundle);
                        }
                        return;
                    }
                    // Reads the whole image into bArr. A failure to open or read the stream
                    // returns silently without dismissing the dialog. A null stream leaves bArr
                    // null, and processing continues without image bytes.
                    byte[] bArr = null;
                    if (data != null) {
                        InputStream inputStream;
                        try {
                            Context context17 = changeImageDialog.getSafeContext();
                            ContentResolver contentResolver6 = context17 != null ? context17.getContentResolver() : null;
                            inputStream = contentResolver6 != null ? contentResolver6.openInputStream(data) : null;
                        } catch (Exception e) {
                            return;
                        }
                        if (inputStream != null) {
                            try {
                                try {
                                    // Wraps the stream in an 8192-byte BufferedInputStream unless
                                    // it is already buffered. closeFinally closes the stream after
                                    // success and after a failure, which is then rethrown to the
                                    // outer catch.
                                    bArr = StreamUtils.readAllBytes(inputStream instanceof BufferedInputStream ? (BufferedInputStream) inputStream : new BufferedInputStream(inputStream, 8192));
                                } catch (Throwable t) {
                                    AppUtils.closeFinally(inputStream, t);
                                    throw t;
                                }
                                AppUtils.closeFinally(inputStream, null);
                            } catch (Exception e) {
                                return;
                            }
                        }
                    }
                    // imageHolder gets an image only when both a context and bytes are available.
                    // Otherwise it stays as constructed and is still passed to the loaders.
                    AlbumItem imageHolder = new AlbumItem(0);
                    Context n = changeImageDialog.getSafeContext();
                    if (!(n == null || bArr == null)) {
                        imageHolder.value = AppUtils.toImage(bArr, n);
                    }
                    // Defaults: the first parsed color fills all seven palette slots, the second
                    // body text and the third title text. They stay in place whenever no bitmap
                    // can be decoded.
                    int parseColor = Color.parseColor("#747474");
                    int parseColor2 = Color.parseColor("#FFFFFF");
                    int parseColor3 = Color.parseColor("#000000");
                    ColorHolder vibrant = new ColorHolder();
                    vibrant.value = parseColor;
                    ColorHolder lightVibrant = new ColorHolder();
                    lightVibrant.value = parseColor;
                    ColorHolder darkVibrant = new ColorHolder();
                    darkVibrant.value = parseColor;
                    ColorHolder muted = new ColorHolder();
                    muted.value = parseColor;
                    ColorHolder lightMuted = new ColorHolder();
                    lightMuted.value = parseColor;
                    ColorHolder dominant = new ColorHolder();
                    dominant.value = parseColor;
                    ColorHolder darkMuted = new ColorHolder();
                    darkMuted.value = parseColor;
                    ColorHolder bodyText = new ColorHolder();
                    bodyText.value = parseColor2;
                    ColorHolder titleText = new ColorHolder();
                    titleText.value = parseColor3;
                    // With a decodable bitmap, each slot asks the palette for its swatch color and
                    // falls back to the first default when that swatch is missing.
                    if (bArr != null) {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        Bitmap decodeByteArray = BitmapFactory.decodeByteArray(bArr, 0, bArr.length, options);
                        if (decodeByteArray != null) {
                            SwatchSet swatches = new PaletteBuilder(decodeByteArray).generate();
                            vibrant.value = swatches.colorFor(SwatchType.VIBRANT, parseColor);
                            lightVibrant.value = swatches.colorFor(SwatchType.LIGHT_VIBRANT, parseColor);
                            darkVibrant.value = swatches.colorFor(SwatchType.DARK_VIBRANT, parseColor);
                            lightMuted.value = swatches.colorFor(SwatchType.LIGHT_MUTED, parseColor);
                            SwatchType type = SwatchType.MUTED;
                            muted.value = swatches.colorFor(type, parseColor);
                            dominant.value = swatches.dominantColor(parseColor);
                            darkMuted.value = swatches.colorFor(SwatchType.DARK_MUTED, parseColor);
                            // Both text colors come from the MUTED swatch after ensureTextColors
                            // fills them in. If that swatch is absent, the second and third
                            // defaults stay.
                            ColorSwatch swatch = swatches.swatchFor(type);
                            if (swatch != null) {
                                swatch.ensureTextColors();
                                parseColor2 = swatch.bodyTextColor;
                            }
                            bodyText.value = parseColor2;
                            ColorSwatch swatch2 = swatches.swatchFor(type);
                            if (swatch2 != null) {
                                swatch2.ensureTextColors();
                                parseColor3 = swatch2.titleTextColor;
                            }
                            titleText.value = parseColor3;
                        }
                    }
                    // Missing arguments mean "not a directory" and directory id -1.
                    BaseBundle arguments = changeImageDialog.arguments;
                    boolean z = arguments != null ? arguments.getBoolean("isDirectory") : false;
                    BaseBundle arguments2 = changeImageDialog.arguments;
                    int i4 = arguments2 != null ? arguments2.getInt("directoryFid", -1) : -1;
                    // A directory gets the image through CachedPlaylistLoader on the app scope.
                    // Otherwise the first non-null of albumId, artistId and albumArtistId picks
                    // the loader. That loader receives the image and all nine colors on the app
                    // scope combined with the dialog's scope holder, and when none is set nothing
                    // is launched.
                    if (z) {
                        CoroutineDispatcher2 dispatcher6 = AppDispatchers.DEFAULT;
                        CoroutineScopeWrapper a7 = Concurrency.scope(AppScopes.INSTANCE);
                        CachedPlaylistLoader cachedPlaylistLoader = new CachedPlaylistLoader(i4, imageHolder, changeImageDialog, null);
                        Concurrency.launch(a7, null, null, cachedPlaylistLoader, 3);
                    } else {
                        Integer num = changeImageDialog.albumId;
                        if (num != null) {
                            CoroutineDispatcher2 dispatcher7 = AppDispatchers.DEFAULT;
                            AppScopes v2 = AppScopes.INSTANCE;
                            v2.getClass();
                            CoroutineScopeHolder s = changeImageDialog.scopeHolder;
                            CoroutineScopeWrapper a8 = Concurrency.scope(ViewFinder.plus(v2, s));
                            AlbumTracksLoader albumLoader = new AlbumTracksLoader(changeImageDialog, imageHolder, vibrant, darkVibrant, lightVibrant, darkMuted, muted, lightMuted, dominant, bodyText, titleText, null);
                            Concurrency.launch(a8, null, null, albumLoader, 3);
                        } else if (changeImageDialog.artistId != null) {
                            CoroutineDispatcher2 dispatcher8 = AppDispatchers.DEFAULT;
                            AppScopes v3 = AppScopes.INSTANCE;
                            v3.getClass();
                            CoroutineScopeHolder s2 = changeImageDialog.scopeHolder;
                            CoroutineScopeWrapper a9 = Concurrency.scope(ViewFinder.plus(v3, s2));
                            ArtistTracksLoader artistLoader = new ArtistTracksLoader(changeImageDialog, imageHolder, vibrant, darkVibrant, lightVibrant, darkMuted, muted, lightMuted, dominant, bodyText, titleText, null);
                            Concurrency.launch(a9, null, null, artistLoader, 3);
                        } else if (changeImageDialog.albumArtistId != null) {
                            CoroutineDispatcher2 dispatcher9 = AppDispatchers.DEFAULT;
                            AppScopes v4 = AppScopes.INSTANCE;
                            v4.getClass();
                            CoroutineScopeHolder s3 = changeImageDialog.scopeHolder;
                            CoroutineScopeWrapper a10 = Concurrency.scope(ViewFinder.plus(v4, s3));
                            AlbumArtistTracksLoader albumArtistLoader = new AlbumArtistTracksLoader(changeImageDialog, imageHolder, vibrant, darkVibrant, lightVibrant, darkMuted, muted, lightMuted, dominant, bodyText, titleText, null);
                            Concurrency.launch(a10, null, null, albumArtistLoader, 3);
                        }
                    }
                    // The dialog is dismissed right after the launch, without waiting for the
                    // loader.
                    changeImageDialog.dismiss();
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the payload itself for both kinds. The cast only checks its type: ValueHolder for
     * kind 23 and TaskHolder otherwise.
     */
    @Override
    public final Object get() {
        switch (this.kind) {
            case 23:
                return (ValueHolder) this.payload;
            default:
                return (TaskHolder) this.payload;
        }
    }

    /**
     * Delivers one event to the listener passed in. Kinds 16 to 18 call a PlayerEventHandler and
     * the rest a PlayerServiceListener, with the payload as the argument. Kind 27 reads the
     * player's mediaDetails at call time, so each listener gets the value current when it is
     * notified.
     */
    @Override
    public void invoke(Object obj) {
        switch (this.kind) {
            case 16:
                ((PlayerEventHandler) obj).onFailure((PlayerFailure) this.payload);
                return;
            case 17:
                ((PlayerEventHandler) obj).onLock((Lock2) this.payload);
                return;
            case 18:
                ((PlayerEventHandler) obj).onError((PlayerErrorInfo) this.payload);
                return;
            case 25:
                ((PlayerServiceListener) obj).onMetadata((MediaDetails) this.payload);
                return;
            case 26:
                ((PlayerServiceListener) obj).onPlaybackStatus((PlaybackStatus) this.payload);
                return;
            case 27:
                ((PlayerServiceListener) obj).onMetadata(((PlayerWrapper) this.payload).player.mediaDetails);
                return;
            case 28:
                ((PlayerServiceListener) obj).onFilter((FilterSpec) this.payload);
                return;
            default:
                ((PlayerServiceListener) obj).onItems((ArrayImmutableList) this.payload);
                return;
        }
    }

    /**
     * Passes the hostname and the payload, which must be an AsyncDns array, to the companion call
     * and returns its list unchanged.
     */
    @Override
    public final List lookup(String str) {
        return AsyncDns.Companion.a((AsyncDns[]) this.payload, str);
    }

    /**
     * Appends the text of text, list and break nodes to the payload StringBuilder in call order.
     * Any other node type adds nothing.
     */
    @Override
    public final void appendNode(HtmlNode node, int depth) {
        StringBuilder builder = (StringBuilder) this.payload;
        if (node instanceof TextItem) {
            builder.append(((TextItem) node).getText());
        } else if (node instanceof ListNode) {
            builder.append(((ListNode) node).getText());
        } else if (node instanceof BreakNode) {
            builder.append(((BreakNode) node).getText());
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable is thrown as
        // it is. The RuntimeException return type only lets callers write throw sneakyThrow(...),
        // and the method never returns normally.
        throw (T) thrown;
    }

}
