/*
 * A single class that plays many unrelated callback and adapter roles. The final int kind picks
 * the role, and payload holds the object that role works on. Each constructor fixes kind and
 * builds or stores a matching payload. Most methods cast payload to the one type their role
 * expects, so calling such a method on an instance built for another role throws
 * ClassCastException. onApplyWindowInsets, apply, onFailure, onResponse and toString switch on
 * kind; the playback callbacks set flags on a PlaybackController or post work to its runner's
 * Handler, and the Chainable methods only return this.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.view.menu.MenuBuilder;

import app.beer.MainActivity;
import app.beer.deezer.ErrorGenre;
import app.beer.deezer.Genre;
import app.beer.deezer.TrackInfo.Album;
import app.beer.deezer.TrackInfo.Artist;
import app.beer.deezer.TrackInfo.TrackData;
import app.beer.deezer.TrackInfo.TrackDatum;
import app.beer.model.FileViewModel;
import app.beer.model.SearchResults;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.util.AbstractMap;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import androidx.lifecycle.MutableLiveData;

public class ActionHandler implements MenuPresenterCallback, Callback, ViewTagHolder, ContextBinder, xv, Chainable, ListAdapterHook, ItemSelector, JT, ScrollHelper, ye, Oi0, Listener {
    /**
     * Selects this instance's role; it is set once in a constructor and read by every switch
     * below.
     */
    public final int kind;

    /**
     * The object the current role works on. Its runtime type depends on the constructor and kind,
     * for example a Bundle for kind 21, a File for kind 8 and a ContentInfo for kind 10.
     */
    public Object payload;

    /**
     * Holds the kind-0 instance that getInstance creates on first use.
     */
    public static ActionHandler instance;

    public static final LockRegistry lockRegistry = new LockRegistry();

    public static final StateRegistry stateRegistry = new StateRegistry();

    /**
     * Builds the application-metadata role for kind 21; any other kind gets a PreferencesStore
     * that is warmed up and then reloaded before the constructor returns.
     */
    public ActionHandler(Context context, int i) {
        try {
            switch (kind = i) {

            case 21:
                Intrinsics.checkNotNullParameter(context, "context");

                // Flag 128 is PackageManager.GET_META_DATA, without which metaData is not filled
                // in. If the package lookup fails, the checked exception reaches the catch below.
                Bundle bundle = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData;
                // Apps with no meta-data get Bundle.EMPTY, so getSessionsEnabled can call
                // containsKey without a null check.
                if (bundle == null) {
                    bundle = Bundle.EMPTY;
                }

                payload = bundle;
                return;

            default:
                PreferencesStore preferencesStore = PreferencesStore.create(context);
                payload = preferencesStore;
                // Both calls finish before the constructor returns, so getInstance never publishes
                // a store that has not been reloaded.
                preferencesStore.warmUp();
                preferencesStore.reload();
            }

        } catch (Throwable undeclared) {
            // Checked exceptions, such as a failed package lookup, leave this constructor
            // unchanged even though it declares none.
            throw rethrow(undeclared);
        }
    }

    public ActionHandler(int kind) {
        this.kind = kind;
        // Picks the default payload per kind: a queue for 12, null for 17 and 25, a
        // ThrottleLimiter built with 500 for 26, and a CopyOnWriteArrayList for every other kind.
        switch (kind) {
        case 12:
            payload = new ArrayDeque();
            return;

        case 17:
            payload = null;
            return;

        case 25:
            // Kind 25 leaves payload at its default of null.
            return;

        case 26:
            payload = new ThrottleLimiter(500l);
            return;
        }

        payload = new CopyOnWriteArrayList<>();
        return;
    }

    public ActionHandler(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    public ActionHandler(TrackRowHolderPending trackRowHolder) {
        kind = 8;

        // Kind 8 points at the settings file under the holder's root directory, which
        // readSettingsJson later reads.
        payload = new File((File) trackRowHolder.rootDir, "com.crashlytics.settings.json");
    }

    public ActionHandler(MutableLiveData allDrivesItem, WeakFutureAdapter weakFutureAdapter) {
        kind = 1;

        // Kind 1 stores the adapter as its payload.
        payload = weakFutureAdapter;
    }

    public ActionHandler(EditText editText) {
        kind = 13;

        // Kind 13 bundles the EditText with its text watcher in an AnimationInfo, which becomes
        // the payload.
        AnimationInfo animationInfo = new AnimationInfo();
        animationInfo.view = editText;

        EditTextWatcher textWatcher = new EditTextWatcher(editText);
        animationInfo.watcher = textWatcher;

        editText.addTextChangedListener(textWatcher);
        // Double-checked locking builds the shared factory once for all EditTexts. The second null
        // check inside the lock stops two threads from each building one.
        if (EditableFactoryHolder.instance == null) {
            synchronized (EditableFactoryHolder.LOCK) {
                if (EditableFactoryHolder.instance == null) {
                    EditableFactoryHolder factory = new EditableFactoryHolder();
                    try {
                        // Looks up the platform class without initializing it (the false
                        // argument). Any failure is swallowed, so changeWatcherClass keeps its
                        // earlier value while the factory is still installed.
                        EditableFactoryHolder.changeWatcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, EditableFactoryHolder.class.getClassLoader());
                    } catch (Throwable unused) {
                    }
                    EditableFactoryHolder.instance = factory;
                }
            }
        }
        // Every EditText passed here gets the same factory instance.
        editText.setEditableFactory(EditableFactoryHolder.instance);
        payload = animationInfo;
    }

    public ActionHandler(ContentInfo contentInfo) {
        kind = 10;

        // getClass() throws NullPointerException on a null argument, so a kind-10 instance never
        // holds a null payload.
        contentInfo.getClass();
        payload = (ContentInfo) contentInfo;
    }

    /**
     * Creates one process-wide kind-0 instance on first call. It is built from the application
     * context, so the singleton does not hold on to the caller's context.
     */
    public static synchronized ActionHandler getInstance(Context context) {
        Context applicationContext = context.getApplicationContext();
        ActionHandler actionHandler = ActionHandler.instance;

        // Takes the same ActionHandler.class monitor that the static synchronized method already
        // holds, so the check and the assignment run as one step.
        synchronized (ActionHandler.class) {
            if (actionHandler == null) {
                actionHandler = new ActionHandler(applicationContext, 0);
                ActionHandler.instance = actionHandler;
            }
        }
        return actionHandler;
    }

    @Override
    public Chainable setSubstitution(SubstitutionSpec spec) {
        return this;
    }

    @Override
    public Chainable setOwner(OwnerDescriptor owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        return this;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        switch (kind) {

        case 4:
            AppBarLayout appBarLayout = (AppBarLayout) payload;

            AppBarLayout appBarLayout2 = appBarLayout;
            // Null is stored when the bar does not fit system windows, so toggling
            // fitsSystemWindows also counts as a change.
            WindowInsetsCompat newInsets = appBarLayout.getFitsSystemWindows() ? windowInsetsCompat : null;
            // Layout is requested only when the stored insets differ, which avoids repeated layout
            // passes when the same insets arrive again.
            if (!Objects.equals(appBarLayout2.z, newInsets)) {
                appBarLayout2.z = newInsets;
                // The bar draws only when Q is set and the top inset is positive. For example, a
                // top inset of 0 leads to setWillNotDraw(true).
                boolean drawForeground = (appBarLayout2.Q != null && appBarLayout2.getTopInset() > 0);
                appBarLayout2.setWillNotDraw(!drawForeground);
                appBarLayout2.requestLayout();
            }
            return windowInsetsCompat;

        case 7:
            BottomSheetDialogHolder bottomSheetDialogHolder = (BottomSheetDialogHolder) payload;

            // The old callback is removed before a new one is built from the fresh insets, so Y
            // does not gain one callback per insets pass.
            BottomSheetInsets insets = bottomSheetDialogHolder.insetsCallback;
            if (insets != null) {
                bottomSheetDialogHolder.behavior.Y.remove(insets);
            }

            bottomSheetDialogHolder.insetsCallback = new BottomSheetInsets(bottomSheetDialogHolder.container, windowInsetsCompat);
            bottomSheetDialogHolder.insetsCallback.setWindow(bottomSheetDialogHolder.getWindow());

            BottomSheetBehavior bottomSheetBehavior = bottomSheetDialogHolder.behavior;
            BottomSheetInsets callback = bottomSheetDialogHolder.insetsCallback;
            // The contains check keeps the same callback from being added twice.
            if (!bottomSheetBehavior.Y.contains(callback)) {
                bottomSheetBehavior.Y.add(callback);
            }
            return windowInsetsCompat;
        }

        // Every kind other than 4 and 7 treats payload as a CollapsingToolbarLayout.
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) this.payload;
        WindowInsetsCompat lastInsets = collapsingToolbarLayout.getFitsSystemWindows() ? windowInsetsCompat : null;

        if (!Objects.equals(collapsingToolbarLayout.a0, lastInsets)) {
            collapsingToolbarLayout.a0 = lastInsets;
            collapsingToolbarLayout.requestLayout();
        }
        // Unlike the branches above, this returns windowInsetsCompat.a.c() rather than the insets
        // that were passed in.
        return windowInsetsCompat.a.c();
    }

    @Override
    public Chainable setName(Vl0 name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return this;
    }

    @Override
    public Chainable markSignatureChanged() {
        return this;
    }

    @Override
    public ContentInfo toContentInfo() {
        return (ContentInfo) this.payload;
    }

    @Override
    public void onUnderrun(long sizeMs, long elapsedMs, int size) {
        ActionRunner internalHandler = ((PlaybackController) payload).runner;
        Handler handler = (Handler) internalHandler.handler;
        if (handler != null) {
            handler.post(new HandlerTask(internalHandler, size, sizeMs, elapsedMs));
        }
    }

    @Override
    public int getWidth() {
        // Swaps the view's own start and end padding for l0 and m0. A measured width of 200 with
        // paddings of 16 and 16 and l0 = m0 = 24 gives 200 - 16 - 16 + 24 + 24 = 216.
        ExtendedFloatingActionButton extendedFloatingActionButton = (ExtendedFloatingActionButton) this.payload;
        return (extendedFloatingActionButton.getMeasuredWidth() - extendedFloatingActionButton.getPaddingStart()) - extendedFloatingActionButton.getPaddingEnd() + extendedFloatingActionButton.l0 + extendedFloatingActionButton.m0;
    }

    @Override
    public void onScrollStateChanged(int i) {
    }

    @Override
    public void onAudioTrackReleased(PlatformConverters config) {
        ActionRunner internalHandler = ((PlaybackController) this.payload).runner;
        Handler handler = (Handler) internalHandler.handler;
        if (handler != null) {
            handler.post(new HandlerTask(internalHandler, config, 6));
        }
    }

    @Override
    public Object collect(Settings key, Object obj, Object extra) {
        AbstractMap.SimpleImmutableEntry simpleImmutableEntry = new AbstractMap.SimpleImmutableEntry(key, obj);
        ((ArrayList) payload).add(simpleImmutableEntry);
        return null;
    }

    @Override
    public void onOffloadBufferFull() {
        // Only wakes the progress tracker, and does nothing when no tracker is attached.
        ProgressTracker tracker = ((PlaybackController) payload).progressTracker;
        if (tracker != null) {
            tracker.wake();
        }
    }

    @Override
    public Chainable preserveSource() {
        return this;
    }

    @Override
    public Chainable dropOriginal() {
        return this;
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder menuBuilder) {
        MenuPresenterHelper menuPresenterHelper = (MenuPresenterHelper) payload;
        if (menuBuilder == menuPresenterHelper.menu) {
            return false;
        }
        // The cast requires any other submenu to be a MenuBuilderWrapper.
        menuPresenterHelper.selectedItemId = ((MenuBuilderWrapper) menuBuilder).item.getItemId();
        MenuPresenterCallback callback = menuPresenterHelper.callback;
        return callback != null ? callback.onOpenSubMenu(menuBuilder) : false;
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, used here for both width and height.
        return new ViewGroup.LayoutParams(-2, -2);

    }

    @Override
    public void onScrolled(int i, float f) {
    }

    @Override
    public Chainable setAdditionalAnnotations(J9 additionalAnnotations) {
        Intrinsics.checkNotNullParameter(additionalAnnotations, "additionalAnnotations");
        return this;
    }

    @Override
    public Chainable hideForClash() {
        return this;
    }

    /**
     * Encodes obj as JSON with the encoders, value encoders, default encoder and null handling
     * held by the PlatformStub payload. On IOException it returns whatever text was written up to
     * that point, which may be empty.
     */
    public String serialize(Object obj) {
        StringWriter stringWriter = new StringWriter();
        try {
            PlatformStub jsonWriter = (PlatformStub) this.payload;

            JsonEncoder encoder = new JsonEncoder(stringWriter, jsonWriter.encoders, jsonWriter.valueEncoders, jsonWriter.defaultEncoder, jsonWriter.ignoreNulls);
            encoder.add(obj);
            encoder.finish();
            // Flushes the encoder's writer so that any pending output reaches stringWriter before
            // toString reads it.
            encoder.writer.flush();

        } catch (IOException unused) {
        }
        return stringWriter.toString();
    }

    /**
     * Returns null rather than false when the key is absent, so a caller can tell an unset value
     * from a disabled one. A key set to false yields Boolean.FALSE.
     */
    public Boolean getSessionsEnabled() {
        Bundle bundle = (Bundle) this.payload;

        Boolean bool = null;
        if (bundle.containsKey("firebase_sessions_enabled")) {
            bool = Boolean.valueOf(bundle.getBoolean("firebase_sessions_enabled"));
        }
        return bool;
    }

    /**
     * Returns the settings file parsed as JSON. It returns null when the file is missing or when
     * reading or parsing throws.
     */
    public JSONObject readSettingsJson() {
        Log.isLoggable("FirebaseCrashlytics", 3);
        FileInputStream fileInputStream = null;
        JSONObject settings = null;

        try {
            File file = (File) payload;

            if (file.exists()) {
                fileInputStream = new FileInputStream(file);

                String readAll = Describer.readAll(fileInputStream);
                settings = new JSONObject(readAll);

            } else {
                Log.isLoggable("FirebaseCrashlytics", 2);
                settings = null;
            }

        } catch (Exception unused) {
            return settings;

        } finally {
            // Runs on every path, including the return from the catch, so the stream is handed to
            // closeQuietly whether or not it was opened.
            Describer.closeQuietly(fileInputStream);
        }
        return settings;
    }

    /**
     * Locks this instance and also the store's own lock, so the clear does not interleave with
     * other code that takes that lock.
     */
    public synchronized void clearPreferences() {
        PreferencesStore preferencesStore = (PreferencesStore) payload;
        ReentrantLock reentrantLock = preferencesStore.lock;
        reentrantLock.lock();
        try {
            preferencesStore.prefs.edit().clear().apply();
        } finally {
            reentrantLock.unlock();
        }
    }

    @Override
    public CloudErrorMessageHolder build() {
        // Hands back the payload, which must be an ActionStub.
        return (ActionStub) payload;
    }

    @Override
    public void accept(Object value) {
        // The value must be a BindResult. The getClass() call below throws if the subscriber in
        // payload is null, before jF.e is reached.
        BindResult bindResult = (BindResult) value;

        as0 subscriber = (as0) payload;

        subscriber.getClass();
        jF.e(subscriber, bindResult);
    }

    @Override
    public Object apply(Object itemList) {

        // Kind 16 reads a value from a fragment and kind 18 sorts a list. Every other kind expects
        // payload to be the JT that maps each item to its delay source.
        switch (kind) {
        case 16:
            BaseFragment screenBase = (BaseFragment) payload;

            FragmentState screenState = screenBase.savedState;
            // Uses the value from saved state when the fragment has one, and otherwise falls back
            // to its view model.
            return screenState != null ? screenState.info.value : screenBase.requireViewModel().value;
        case 18:
            // Sorts the given list in place with the comparator in payload and returns that same
            // list object.
            Collections.sort((List) itemList, (Comparator) payload);
            return itemList;
        }

        // Delays each item until the source returned for it emits once
        Object delaySource = ((JT) payload).apply(itemList);
        // A null source is rejected with this message before the cast.
        Checks.requireNonNull(delaySource, "The itemDelay returned a null ObservableSource");
        ItemSource itemSource = (ItemSource) delaySource;
        return new LimitedSource(itemSource, 1L, 2).map(new ItemMapper(2, itemList)).defaultIfEmpty(itemList);
    }

    @Override
    public Chainable setVisibility(State visibility) {
        Intrinsics.checkNotNullParameter(visibility, "visibility");
        return this;
    }

    @Override
    public void onCloseMenu(MenuBuilder menuBuilder, boolean allMenusAreClosing) {
        // Closing a wrapped submenu first closes its whole root menu; after that the helper's
        // callback, if one is set, is told about the close.
        if (menuBuilder instanceof MenuBuilderWrapper) {
            ((MenuBuilderWrapper) menuBuilder).menu.getRootMenu().close(false);
        }

        MenuPresenterCallback callback = ((MenuPresenterHelper) payload).callback;
        if (callback != null) {
            callback.onCloseMenu(menuBuilder, allMenusAreClosing);
        }
    }

    @Override
    public void onSkipSilenceEnabledChanged(boolean enabled) {
        // Posts the skip-silence flag to the runner. Nothing happens when the runner has no
        // handler.
        ActionRunner internalHandler = ((PlaybackController) payload).runner;
        Handler handler = (Handler) internalHandler.handler;
        if (handler != null) {
            handler.post(new ApplyFlagRunnable(internalHandler, enabled));
        }
    }

    @Override
    public void onAudioSessionIdChanged(int i) {
        int sdkInt = Build.VERSION.SDK_INT;
        PlaybackController playbackController = (PlaybackController) payload;

        // On API 35 and above, the session id also goes to workSpecDao when one exists, before the
        // id is posted to the runner.
        if (sdkInt >= 35) {
            WorkSpecDao2 watchdog = playbackController.workSpecDao;
            if (watchdog != null) {
                watchdog.setSessionId(i);
            }
        }

        ActionRunner internalHandler = playbackController.runner;
        Handler handler = (Handler) internalHandler.handler;
        if (handler != null) {
            handler.post(new IntTask(i, 0, internalHandler));
        }
    }

    @Override
    public void onPositionAdvancing(long playoutStartMs) {
        PlaybackController playbackController = (PlaybackController) payload;
        // The flag is set on the calling thread before posting, so it is set even when the post is
        // skipped because there is no handler.
        playbackController.seekPending = true;

        ActionRunner internalHandler = playbackController.runner;
        Handler handler = (Handler) internalHandler.handler;
        if (handler != null) {
            handler.post(new HandlerTask(internalHandler, playoutStartMs));
        }
    }

    @Override
    public Chainable hideForResolution() {
        return this;
    }

    @Override
    public int getSource() {
        return ((ContentInfo) payload).getSource();
    }

    @Override
    public byte[] getBytes() {
        return (byte[]) payload;
    }

    @Override
    public void onAudioCapabilitiesChanged() {
        ((PlaybackController) payload).release();
    }

    @Override
    public int getFlags() {
        return ((ContentInfo) payload).getFlags();
    }

    @Override
    public ClipData getClip() {
        return ((ContentInfo) payload).getClip();
    }

    @Override
    public int getHeight() {
        return ((ExtendedFloatingActionButton) payload).getMeasuredHeight();
    }

    @Override
    public Chainable setParameters(List list) {
        return this;
    }

    @Override
    public int getPaddingEnd() {
        return ((ExtendedFloatingActionButton) payload).m0;
    }

    @Override
    public void onItemSelected(int i) {
    }

    @Override // retrofit2.Callback
    public void onFailure(Call call, Throwable t) {
        switch (kind) {
        case 3:
            Intrinsics.checkNotNullParameter(call, "call");
            Intrinsics.checkNotNullParameter(t, "t");
            String message = t.getMessage();
            if (message != null) {
                Logger2 logger = LogHolder.logger;
                logger.tag("onFailure: ");
                logger.log(message);
            }
            return;

        default:
            Intrinsics.checkNotNullParameter(call, "call");
            Intrinsics.checkNotNullParameter(t, "t");

            Logger2 logger2 = LogHolder.logger;
            logger2.tag("Genre failure: ");
            logger2.log("");
        }
    }

    @Override // retrofit2.Callback
    public void onResponse(Call call, Response response) {
        int resId = kind;

        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");

        switch (resId) {

        case 3:
            TrackData trackData = (TrackData) response.body();

            new ArrayList<>();
            ArrayList arrayList = new ArrayList();

            // A null body, null data or an empty list all return without updating tracksState, so
            // the previous results stay in place.
            if (trackData != null && trackData.getData() != null) {
                List<TrackDatum> data = trackData.getData();

                if (data == null || data.size() != 0) {
                    List<TrackDatum> data2 = trackData.getData();
                    Integer size = data2 != null ? Integer.valueOf(data2.size()) : null;
                    Intrinsics.checkNotNull(size);
                    int intValue = size.intValue();
                    // Each field is read again from trackData.getData() with null checks, so a
                    // null track or a missing artist or album leaves only that field null.
                    for (int i = 0; i < intValue; i++) {
                        TrackDatum trackDatum;
                        String artistName;
                        Artist artist;
                        String coverUrl;
                        Album album;
                        TrackDatum trackDatum2;
                        Album album2;
                        Integer albumId;
                        TrackDatum trackDatum3;
                        Album album3;
                        TrackDatum trackDatum4;
                        Artist artist2;
                        Integer artistId;
                        TrackDatum trackDatum5;
                        Long trackId;
                        TrackDatum trackDatum6;
                        Integer duration;
                        FileViewModel fileViewModel = new FileViewModel();
                        List<TrackDatum> data4 = trackData.getData();
                        fileViewModel.setFileName((data4 == null || (trackDatum = data4.get(i)) == null) ? null : trackDatum.getTitle());
                        fileViewModel.setKind("FILE");
                        fileViewModel.cloudId = FileBrowserFragment.MATCH_TOKEN;
                        List<TrackDatum> data5 = trackData.getData();
                        if (data5 == null || (trackDatum2 = data5.get(i)) == null || (artist = trackDatum2.getArtist()) == null) {
                            artistName = null;
                        } else {
                            artistName = artist.getName();
                        }
                        fileViewModel.artist = artistName;
                        List<TrackDatum> data6 = trackData.getData();
                        String title = (data6 == null || (trackDatum2 = data6.get(i)) == null || (album2 = trackDatum2.getAlbum()) == null) ? null : album2.getTitle();
                        fileViewModel.album = title;
                        fileViewModel.title = fileViewModel.getFileName();
                        List<TrackDatum> data7 = trackData.getData();
                        if (data7 == null || (trackDatum3 = data7.get(i)) == null || (album3 = trackDatum3.getAlbum()) == null) {
                            albumId = null;
                        } else {
                            albumId = album3.getId();
                        }
                        fileViewModel.albumDeezerId = albumId;
                        List<TrackDatum> data8 = trackData.getData();
                        if (data8 == null || (trackDatum3 = data8.get(i)) == null || (album = trackDatum3.getAlbum()) == null) {
                            coverUrl = null;
                        } else {
                            coverUrl = album.getCoverBig();
                        }
                        fileViewModel.thumbnailLink = coverUrl;
                        List<TrackDatum> data9 = trackData.getData();
                        if (data9 == null || (trackDatum4 = data9.get(i)) == null || (artist2 = trackDatum4.getArtist()) == null) {
                            artistId = null;
                        } else {
                            artistId = artist2.getId();
                        }
                        fileViewModel.artistDeezerId = artistId;
                        List<TrackDatum> data10 = trackData.getData();
                        if (data10 == null || (trackDatum5 = data10.get(i)) == null) {
                            trackId = null;
                        } else {
                            trackId = trackDatum5.getId();
                        }
                        fileViewModel.trackDeezerId = trackId;
                        fileViewModel.driveName = "Online track";
                        fileViewModel.link = StringUtils.join(fileViewModel.getFileName(), fileViewModel.artist);
                        List<TrackDatum> data11 = trackData.getData();
                        if (data11 == null || (trackDatum6 = data11.get(i)) == null) {
                            duration = null;
                        } else {
                            duration = trackDatum6.getDuration();
                        }
                        if (duration != null) {
                            // The int is widened to long before multiplying by 1000, so large
                            // values cannot overflow int. For example, 215 becomes 215000 in
                            // durationMs. A null duration leaves both duration fields unset.
                            long longValue = ((long) duration.intValue()) * 1000;
                            fileViewModel.durationMs = longValue;
                            fileViewModel.durationString = AppUtils.formatMinutesSeconds(longValue);
                        }
                        fileViewModel.isUpdated = Boolean.TRUE;
                        // Post-increments the shared static MainActivity.noPosition, so each track
                        // gets a new id that also becomes the search result's id.
                        fileViewModel.internalId = MainActivity.noPosition++;
                        Logger2 logger2 = LogHolder.logger;
                        logger2.tag("Rilds: ");
                        logger2.log(StringUtils.joinWith(fileViewModel.title, "  ", fileViewModel.durationString));
                        SearchResults searchModelData = new SearchResults(0, 134217727);
                        searchModelData.title = fileViewModel.title;
                        searchModelData.album = fileViewModel.album;
                        searchModelData.artist = fileViewModel.artist;
                        searchModelData.id = fileViewModel.internalId;
                        searchModelData.cloudId = fileViewModel.cloudId;
                        searchModelData.trackId = fileViewModel.trackDeezerId;
                        searchModelData.durationMs = fileViewModel.durationMs;
                        searchModelData.durationText = fileViewModel.durationString;
                        searchModelData.kind = fileViewModel.getKind();
                        searchModelData.driveName = fileViewModel.driveName;
                        searchModelData.coverUrl = fileViewModel.thumbnailLink;
                        searchModelData.link = StringUtils.join(fileViewModel.getFileName(), fileViewModel.artist);
                        Integer albumDeezerId = fileViewModel.albumDeezerId;
                        // albumId is set only when the album id is known; otherwise SearchResults
                        // keeps whatever its constructor set.
                        if (albumDeezerId != null) {
                            searchModelData.albumId = albumDeezerId.intValue();
                        }
                        arrayList.add(searchModelData);
                    }
                    // The whole list replaces the value of tracksState in one call after the loop,
                    // rather than item by item.
                    ImageLiveData sessionsSettingsController = ((AlbumSearchViewModel) payload).tracksState;
                    sessionsSettingsController.getClass();
                    sessionsSettingsController.setValue(null, arrayList);
                    return;
                } else {
                    return;
                }
            }
            return;

        default:
            new ArrayList();
            // Nothing is built or saved when the body is null.
            Genre genre = (Genre) response.body();
            app.beer.model.Genre genre2 = new app.beer.model.Genre(0);

            if (genre != null) {
                // A response without an error copies the genre's fields. An error response instead
                // takes the error's message, code and type as the name, id and type, and every
                // other field keeps its value from new Genre(0).
                if (genre.getError() == null) {
                    genre2.id = genre.getId();
                    genre2.name = genre.getName();
                    genre2.title = genre.getName();
                    genre2.picture = genre.getPicture();
                    genre2.pictureMedium = genre.getPictureMedium();
                    // cover reuses the medium-size picture.
                    genre2.cover = genre.getPictureMedium();
                    genre2.pictureSmall = genre.getPictureSmall();
                    genre2.pictureXl = genre.getPictureXl();
                    genre2.type = genre.getType();
                } else {
                    ErrorGenre error = genre.getError();
                    Intrinsics.checkNotNull(error);
                    genre2.name = error.getMessage();
                    ErrorGenre error2 = genre.getError();
                    Intrinsics.checkNotNull(error2);
                    genre2.id = error2.getCode();
                    String type = genre2.type;
                    ErrorGenre error3 = genre.getError();
                    Intrinsics.checkNotNull(error3);
                    genre2.type = error3.getType();
                }

                CoroutineDispatcher2 coroutineDispatcher2 = eF.a;
                CoroutineJob scope = Dh.a(AppScopes.main);
                MainActivity mainActivity = (MainActivity) payload;

                // SaveGenreLambda gets the activity and the built genre, and is passed to Dh.D
                // together with a scope from AppScopes.main and the activity's coroutineScope.
                Dh.D(scope, mainActivity.coroutineScope, null, new SaveGenreLambda(mainActivity, genre2, null), 2);
            }
        }
    }

    @Override
    public void onAudioTrackInitialized(PlatformConverters config) {
        ActionRunner internalHandler = ((PlaybackController) payload).runner;
        Handler handler = (Handler) internalHandler.handler;
        if (handler != null) {
            handler.post(new HandlerTask(internalHandler, config, 3));
        }
    }

    @Override
    public Chainable setOriginal(Queue original) {
        return this;
    }

    @Override
    public void onSilenceSkipped() {
        ((PlaybackController) payload).stopPending = true;
    }

    @Override
    public int getPaddingStart() {
        return ((ExtendedFloatingActionButton) payload).l0;
    }

    @Override
    public void onAudioSinkError(Exception error) {
        // Logs the error first, then posts it to the runner if the runner has a handler.
        LogUtil.logError("Audio sink error", error);
        ActionRunner internalHandler = ((PlaybackController) payload).runner;
        Handler handler = (Handler) internalHandler.handler;
        if (handler != null) {
            handler.post(new HandlerTask(internalHandler, error, 7));
        }
    }

    @Override
    public String toString() {
        // Kind 10 prints the wrapped ContentInfo; every other kind uses Object's default text.
        switch (kind) {

        case 10:
            return "ContentInfoCompat{" + (ContentInfo) payload + "}";
        }

        return super.toString();
    }

    @Override
    public Chainable forSubstitution() {
        return this;
    }

    @Override
    public Chainable setReturnType(KotlinType type) {
        Intrinsics.checkNotNullParameter(type, "type");
        return this;
    }

    @Override
    public void onPositionDiscontinuity() {
        ((PlaybackController) payload).pausePending = true;
    }

    @Override
    public Chainable copyOverrides() {
        return this;
    }

    @Override
    public void onOffloadBufferEmptying() {
        // Marks the tracker's state as finished when a tracker exists.
        ProgressTracker tracker = ((PlaybackController) payload).progressTracker;
        if (tracker != null) {
            tracker.state.finished = true;
        }
    }

    @Override
    public Chainable setKind(int i) {
        // Passes the value to HashUtil.requireKind and stores nothing.
        HashUtil.requireKind(i, "kind");
        return this;
    }

    // Lets the constructor rethrow checked exceptions unchanged
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, and because T is inferred as an unchecked type at
        // the call site, the compiler requires no throws clause. The RuntimeException return type
        // only lets callers write throw rethrow(...), since the method always throws.
        throw (T) thrown;
    }
}
