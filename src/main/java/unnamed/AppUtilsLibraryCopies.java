/*
 * Static helpers with no shared state, grouped by job rather than by caller: annotation lookups by
 * qualified name, an app-ops and package-signature check, a worker-pool start, list trimming, a
 * suspending database transaction runner, SQLite file permissions and table schema checks, a
 * download work request, layout constraint sizing, curve creation, repeated-field extension reads
 * and parent-activity intents. The annotation helpers chain: isAnnotationAbsent falls back on
 * getAnnotationsList, which fills a new list through collectAnnotations. isTrustedGmsPackage calls
 * isAppOpAllowed before it reads package info. The table check and both intent helpers rely on
 * AppUtils.getTableColumns and AppUtils.getParentActivityName.
 */
package unnamed;

/*
 * Library code that the shrinker had merged into AppUtils (kotlin-reflect annotations and protobuf
 * extensions, Volley's request queue, GMS UidVerifier, Firebase measurement tables, the constraint
 * solver, CurveFit, NavUtils, Room's transaction runner and WorkManager helpers; the WebDAV listing helpers are now ArtworkUtils),
 * moved here verbatim. Only files not yet built call some of it (as AppUtils.runInTransaction,
 * enqueueFileDownload, createInterpolator); it stays out of the build (not-yet-built.txt).
 */
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.os.BaseBundle;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;

import androidx.work.WorkManager;
import app.beer.MyApplication;
import app.beer.model.FileViewModel;
import app.beer.service.DownloadFileWorker;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.RejectedExecutionException;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import timber.log.Timber;

import static unnamed.AppUtils.getParentActivityName;
import static unnamed.AppUtils.getTableColumns;

/**
 * No instances and no fields: every member is static and takes everything it works on as
 * arguments.
 */
final class AppUtilsLibraryCopies {
    /**
     * For an Lu0 the answer is its own b(fqName); for anything else it is true exactly when no
     * annotation with fqName is found.
     */
    public static final boolean isAnnotationAbsent(Ju0 annotated, bS fqName) {
        Intrinsics.checkNotNullParameter(annotated, "<this>");
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        if (annotated instanceof Lu0) {
            return ((Lu0) annotated).b(fqName);
        }
        return getAnnotationsList(annotated, fqName).isEmpty();
    }

    /**
     * Returns false unless isAppOpAllowed confirms that uid owns com.google.android.gms and that
     * package is installed. Its info is read with flag 64, PackageManager.GET_SIGNATURES, so the
     * info handed to OW.e includes signatures.
     */
    public static boolean isTrustedGmsPackage(Context context, int uid) {
        PackageInfo packageInfo;
        if (!isAppOpAllowed(uid, context, "com.google.android.gms")) {
            return false;
        }
        PackageManager packageManager = context.getPackageManager();
        try {
            packageInfo = packageManager.getPackageInfo("com.google.android.gms", 64);
        } catch (PackageManager.NameNotFoundException e) {
            Log.isLoggable("UidVerifier", 3);
            return false;
        }
        OW verifier = OW.b(context);
        verifier.getClass();
        // True needs e to hold for the false argument, or e to hold for the true argument together
        // with KW.a on the verifier's n; a null packageInfo gives false.
        return packageInfo != null && (OW.e(packageInfo, false) || (OW.e(packageInfo, true) && KW.a((Context) verifier.n)));
    }

    /**
     * Builds a pool and restarts its threads in a fixed order. A dispatcher already held in i gets
     * b(), and each existing worker in h has x set and is interrupted. Only then are one new
     * dispatcher and one new worker per slot of h created and started. On a fresh pool, the null
     * checks let i and empty slots pass.
     */
    public static eK0 startWorkerPool(Context context) {
        sc1 queueFactory = new sc1(new Yl(22));
        Context applicationContext = context.getApplicationContext();
        el1 objectPairHolder = new el1(applicationContext, 29);
        eK0 workerPool = new eK0(new QE(objectPairHolder), queueFactory);
        yl dispatcher = workerPool.i;
        if (dispatcher != null) {
            dispatcher.b();
        }
        for (qm0 worker : workerPool.h) {
            if (worker != null) {
                worker.x = true;
                worker.interrupt();
            }
        }
        // The dispatcher takes c, d, e and g, and each worker takes d, f, e and g, so d, e and g
        // are handed to every thread.
        workerPool.i = new yl(workerPool.c, workerPool.d, workerPool.e, workerPool.g);
        workerPool.i.start();
        for (int i = 0; i < workerPool.h.length; i++) {
            qm0 worker2 = new qm0(workerPool.d, workerPool.f, workerPool.e, workerPool.g);
            workerPool.h[i] = worker2;
            worker2.start();
        }
        return workerPool;
    }

    /**
     * Returns a new list on each call; an empty list means nothing matched fqName.
     */
    public static final ArrayList getAnnotationsList(Ju0 annotated, bS fqName) {
        Intrinsics.checkNotNullParameter(annotated, "<this>");
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        ArrayList arrayList = new ArrayList();
        collectAnnotations(annotated, fqName, arrayList);
        return arrayList;
    }

    /**
     * The tail pass runs first so the indices below to are still valid when the second pass uses
     * them. With six elements, from 1 and to 3, elements 5 and 4 go if the predicate accepts them,
     * element 3 always stays, and elements 2 and 1 always go. A to at or past the last index skips
     * the tail pass.
     */
    public static void removeMatching(List list, rC0 predicate, int from, int to) {
        for (int size = list.size() - 1; size > to; size--) {
            if (predicate.apply(list.get(size))) {
                list.remove(size);
            }
        }
        // Removal runs from the highest index down, so each removal leaves the lower targets where
        // they were.
        for (int index = to - 1; index >= from; index--) {
            list.remove(index);
        }
    }

    /**
     * checkPackage throws SecurityException when packageName does not belong to uid, and that
     * becomes false. A missing app-ops service throws NullPointerException, which is not caught
     * here.
     */
    public static boolean isAppOpAllowed(int uid, Context context, String packageName) {
        Nu0 appOps = hd1.a(context);
        appOps.getClass();
        try {
            AppOpsManager appOpsManager = (AppOpsManager) appOps.n.getSystemService("appops");
            if (appOpsManager != null) {
                appOpsManager.checkPackage(uid, packageName);
                return true;
            }
            throw new NullPointerException("context.getSystemService(Context.APP_OPS_SERVICE) is null");
        } catch (SecurityException ignored) {
            return false;
        }
    }

    /**
     * When the caller's context holds a W21 element with a dispatcher n, the block runs through
     * withContext on that dispatcher. Otherwise the coroutine waits on a new cancellable
     * continuation while kn runs the wrapper on database.c.
     */
    public static final Object runInTransaction(fL0 database, GT block, Iv continuation) {
        Jv dispatcher;
        hL0 roomTransactionWrapper = new hL0(database, block, null);
        W21 transactionContextHolder = (W21) continuation.getContext().C(W21.v);
        if (transactionContextHolder != null) {
            dispatcher = transactionContextHolder.n;
        } else {
            dispatcher = null;
        }
        if (dispatcher != null) {
            return BuildersKt.withContext(dispatcher, roomTransactionWrapper, continuation);
        }
        Yv context = continuation.getContext();
        Qm cancellableContinuation = new Qm(1, IntrinsicsKt.intercepted(continuation));
        cancellableContinuation.s();
        try {
            la executor = database.c;
            if (executor != null) {
                executor.execute(new kn(context, cancellableContinuation, database, roomTransactionWrapper));
            } else {
                // A database whose c was never set fails here, naming internalTransactionExecutor.
                Intrinsics.throwUninitializedPropertyAccessException("internalTransactionExecutor");
                throw null;
            }
        } catch (RejectedExecutionException e) {
            cancellableContinuation.n(new IllegalStateException("Unable to acquire a thread to perform the database transaction.", e));
        }
        return cancellableContinuation.r();
    }

    /**
     * Read and write are first removed for everyone and then granted back to the owner alone. In
     * the reverse order, the later removals would also take away the owner's grants. Each failing
     * step passes its message to C.b, and the remaining steps still run.
     */
    public static void restrictDatabasePermissions(yk1 audienceContext, SQLiteDatabase database) {
        int unused = Wh1.a;
        File file = new File(database.getPath());
        if (!file.setReadable(false, false)) {
            audienceContext.C.b("Failed to turn off database read permission");
        }
        if (!file.setWritable(false, false)) {
            audienceContext.C.b("Failed to turn off database write permission");
        }
        if (!file.setReadable(true, true)) {
            audienceContext.C.b("Failed to turn on database read permission for owner");
        }
        if (!file.setWritable(true, true)) {
            audienceContext.C.b("Failed to turn on database write permission for owner");
        }
    }

    /**
     * Creates the table with createSql when SQLITE_MASTER has no row with that name, then checks
     * its columns against requiredColumns and additionalColumns. Names in the comma-separated
     * requiredColumns must match exactly, so a space after a comma becomes part of the name.
     */
    public static void verifyTableSchema(yk1 audienceContext, SQLiteDatabase database, String tableName, String createSql, String requiredColumns, String[] additionalColumns) {
        boolean tableExists;
        Cursor cursor = null;
        try {
            cursor = database.query("SQLITE_MASTER", new String[]{"name"}, "name=?", new String[]{tableName}, null, null, null);
            tableExists = cursor.moveToFirst();
        } catch (SQLiteException e) {
            audienceContext.C.c("Error querying for table", tableName, e);
            tableExists = false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // A failed lookup counts as no table, so createSql runs in that case too.
        if (!tableExists) {
            database.execSQL(createSql);
        }
        try {
            // Each matched column is removed from the set, so the columns left at the end are
            // named nowhere. With required "id,name", additionalColumns {"age", its statement} and
            // table columns id, name and note: age is missing, so its statement runs, and note is
            // left over and reported as extra.
            HashSet tableColumns = getTableColumns(database, tableName);
            for (String column : requiredColumns.split(",")) {
                if (!tableColumns.remove(column)) {
                    // A missing required column is never added: it throws, and the catch below
                    // reports it before rethrowing.
                    throw new SQLiteException("Table " + tableName + " is missing required column: " + column);
                }
            }
            if (additionalColumns != null) {
                // Pairs of column name and the statement that adds it.
                for (int i = 0; i < additionalColumns.length; i += 2) {
                    if (!tableColumns.remove(additionalColumns[i])) {
                        database.execSQL(additionalColumns[i + 1]);
                    }
                }
            }
            if (!tableColumns.isEmpty()) {
                audienceContext.C.c("Table has extra columns. table, columns", tableName, TextUtils.join(", ", tableColumns));
            }
        } catch (SQLiteException e2) {
            // The report carries only the table name and a fixed message, and the exception still
            // reaches the caller.
            audienceContext.z.a(tableName, "Failed to verify columns on table that was just created");
            throw e2;
        }
    }

    /**
     * Puts url, token and filename under the keys url, auth and filename in the request's input
     * data, builds constraints and a DownloadFileWorker request, and enqueues it. Only url is
     * checked for null.
     */
    public static void enqueueFileDownload(String url, String filename, String token) {
        Intrinsics.checkNotNullParameter(url, "url");
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("url", url);
        linkedHashMap.put("auth", token);
        linkedHashMap.put("filename", filename);
        Dy inputData = new Dy(linkedHashMap);
        G41.S(inputData);
        int unused = um0.b;
        LinkedHashSet triggers = new LinkedHashSet();
        um0 networkSpec = new um0(null);
        Set triggerSet = Zr.I0(triggers);
        Yu constraints = new Yu(networkSpec, 2, false, false, false, false, -1L, -1L, triggerSet);
        Md workRequestBuilder = new Md(DownloadFileWorker.class);
        workRequestBuilder.b("DEVICE");
        Cc1 workSpec = (Cc1) workRequestBuilder.v;
        workSpec.e = inputData;
        workSpec.j = constraints;
        bu0 build = workRequestBuilder.c();
        Nl0 serviceProvider = MyApplication.serviceProvider;
        // Enqueued on the application context's WorkManager; the method returns nothing, so
        // callers get no handle to the request.
        WorkManager.getInstance(MyApplication.appContext).enqueue(build);
    }

    /**
     * Sizes a MATCH_PARENT widget to fill the container along each axis, minus the anchors' g
     * offsets, and clamps the result to its minimum. o and p start at -1 and become 2 only for the
     * axes handled.
     */
    public static void applyMatchConstraints(Vu container, g90 system, Uu widget) {
        widget.o = -1;
        widget.p = -1;
        Tu wrapContent = Tu.WRAP_CONTENT;
        Tu matchParent = Tu.MATCH_PARENT;
        // An axis is handled only when the container is not WRAP_CONTENT on it and the widget is
        // MATCH_PARENT. For example, with container r() of 300 and anchor g values of 16 and 16,
        // left is 16, right is 284, and V becomes 268, or c0 if that is larger.
        if (container.T[0] != wrapContent && widget.T[0] == matchParent) {
            zu leftAnchor = widget.I;
            int left = leftAnchor.g;
            zu rightAnchor = widget.K;
            int right = container.r() - rightAnchor.g;
            leftAnchor.i = system.k(leftAnchor);
            rightAnchor.i = system.k(rightAnchor);
            system.d(leftAnchor.i, left);
            system.d(rightAnchor.i, right);
            widget.o = 2;
            widget.Z = left;
            int width = right - left;
            widget.V = width;
            int minWidth = widget.c0;
            if (width < minWidth) {
                widget.V = minWidth;
            }
        }
        if (container.T[1] != wrapContent && widget.T[1] == matchParent) {
            zu topAnchor = widget.J;
            int top = topAnchor.g;
            zu bottomAnchor = widget.L;
            int bottom = container.l() - bottomAnchor.g;
            topAnchor.i = system.k(topAnchor);
            bottomAnchor.i = system.k(bottomAnchor);
            system.d(topAnchor.i, top);
            system.d(bottomAnchor.i, bottom);
            // A positive b0, or an h0 of 8, also fixes the baseline anchor at top plus b0.
            if (widget.b0 > 0 || widget.h0 == 8) {
                zu baselineAnchor = widget.M;
                baselineAnchor.i = system.k(baselineAnchor);
                system.d(baselineAnchor.i, widget.b0 + top);
            }
            widget.p = 2;
            widget.a0 = top;
            int height = bottom - top;
            widget.W = height;
            int minHeight = widget.d0;
            if (height < minHeight) {
                widget.W = minHeight;
            }
        }
    }

    /**
     * Results are appended to whatever arrayList already holds: an Lu0 fills the list itself
     * through c, and any other object adds everything its a(fqName) returns.
     */
    public static final void collectAnnotations(Ju0 annotated, bS fqName, ArrayList arrayList) {
        Intrinsics.checkNotNullParameter(annotated, "<this>");
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        if (annotated instanceof Lu0) {
            ((Lu0) annotated).c(fqName, arrayList);
        } else {
            arrayList.addAll((Collection) annotated.a(fqName));
        }
    }

    /**
     * If either side is empty, the other is returned unchanged and no new object is made; two
     * non-empty ones are wrapped in an L9 in the order first, second.
     */
    public static final J9 combine(J9 first, J9 second) {
        Intrinsics.checkNotNullParameter(first, "first");
        Intrinsics.checkNotNullParameter(second, "second");
        if (first.isEmpty()) {
            return second;
        }
        if (second.isEmpty()) {
            return first;
        }
        return new L9(new J9[]{first, second});
    }

    /**
     * A single time point always gives type 2, whatever type was asked for: a fixed curve holding
     * times[0] and values[0]. Type 0 builds an Rj0 from all points. Any other type builds an a90
     * whose l is sized to the width of values[0]; for example, three values per point give an l of
     * length 3.
     */
    public static AppUtils createInterpolator(int type, double[] times, double[][] values) {
        if (times.length == 1) {
            type = 2;
        }
        switch (type) {
            case 0:
                return new Rj0(times, values);
            case 2:
                double time = times[0];
                double[] firstValues = values[0];
                iy fixedCurve = new iy();
                fixedCurve.j = time;
                fixedCurve.k = firstValues;
                return fixedCurve;
            default:
                a90 curveFit = new a90();
                int length = values[0].length;
                curveFit.l = new double[length];
                curveFit.j = times;
                curveFit.k = values;
                if (length > 2) {
                    double previous = 0.0;
                    for (int i = 0; i < times.length; i++) {
                        double current = values[i][0];
                        if (i > 0) {
                            Math.hypot(current - previous, current - previous);
                        }
                        previous = current;
                    }
                }
                return curveFit;
        }
    }

    /**
     * Returns k(extension) only when l(extension) is true; otherwise returns null.
     */
    public static final Object getExtensionOrNull(RU ru, TU extension) {
        Intrinsics.checkNotNullParameter(ru, "<this>");
        Intrinsics.checkNotNullParameter(extension, "extension");
        if (ru.l(extension)) {
            return ru.k(extension);
        }
        return null;
    }

    /**
     * Reads one element of a repeated extension. A descriptor whose v is false throws
     * IllegalArgumentException. An index at or past the stored list's size returns null instead of
     * throwing, and a missing list counts as size 0. With two stored elements, index 1 returns the
     * second element converted by extension.a, and index 2 returns null.
     */
    public static final Object getRepeatedExtensionAt(RU ru, TU extension, int index) {
        Intrinsics.checkNotNullParameter(ru, "<this>");
        Intrinsics.checkNotNullParameter(extension, "extension");
        ru.o(extension);
        bM fields = ru.n;
        fields.getClass();
        SU descriptor = extension.d;
        if (descriptor.v) {
            GT0 fieldMap = fields.a;
            Object current = fieldMap.get(descriptor);
            if (index < (current == null ? 0 : ((List) current).size())) {
                ru.o(extension);
                if (descriptor.v) {
                    Object elements = fieldMap.get(descriptor);
                    if (elements != null) {
                        return extension.a(((List) elements).get(index));
                    }
                    throw new IndexOutOfBoundsException();
                }
                throw new IllegalArgumentException("getRepeatedField() can only be called on repeated fields.");
            }
            return null;
        }
        throw new IllegalArgumentException("getRepeatedField() can only be called on repeated fields.");
    }

    /**
     * Uses the activity's own getParentActivityIntent when it gives one. Otherwise it reads the
     * declared parent name and builds an intent for that class in the activity's package. A parent
     * that declares no parent of its own gets Intent.makeMainActivity; any other parent gets a
     * plain component intent.
     */
    public static Intent getParentIntent(ba activity) {
        Intent parentActivityIntent = activity.getParentActivityIntent();
        if (parentActivityIntent != null) {
            return parentActivityIntent;
        }
        try {
            ComponentName componentName = activity.getComponentName();
            String parentActivityName = getParentActivityName(activity, componentName);
            if (parentActivityName == null) {
                return null;
            }
            ComponentName parentComponent = new ComponentName(activity, parentActivityName);
            try {
                // A parent that cannot be found gives null, but a NameNotFoundException for the
                // activity's own component becomes an IllegalArgumentException.
                return getParentActivityName(activity, parentComponent) == null ? Intent.makeMainActivity(parentComponent) : new Intent().setComponent(parentComponent);
            } catch (PackageManager.NameNotFoundException ignored) {
                return null;
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Makes the same choice as getParentIntent for any component, but puts the parent in
     * componentName's package and lets NameNotFoundException reach the caller.
     */
    public static Intent getParentIntentForComponent(ba activity, ComponentName componentName) throws PackageManager.NameNotFoundException {
        String parentActivityName = getParentActivityName(activity, componentName);
        if (parentActivityName == null) {
            return null;
        }
        ComponentName parentComponent = new ComponentName(componentName.getPackageName(), parentActivityName);
        if (getParentActivityName(activity, parentComponent) == null) {
            return Intent.makeMainActivity(parentComponent);
        }
        return new Intent().setComponent(parentComponent);
    }
}
