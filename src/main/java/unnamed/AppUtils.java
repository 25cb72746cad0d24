package unnamed;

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

public abstract class AppUtils {

    public static final int[] vectorDrawableAttrs = {android.R.attr.name, android.R.attr.tint, android.R.attr.height, android.R.attr.width, android.R.attr.alpha, android.R.attr.autoMirrored, android.R.attr.tintMode, android.R.attr.viewportWidth, android.R.attr.viewportHeight};
    public static final int[] vectorGroupAttrs = {android.R.attr.name, android.R.attr.pivotX, android.R.attr.pivotY, android.R.attr.scaleX, android.R.attr.scaleY, android.R.attr.rotation, android.R.attr.translateX, android.R.attr.translateY};
    public static final int[] vectorPathAttrs = {android.R.attr.name, android.R.attr.fillColor, android.R.attr.pathData, android.R.attr.strokeColor, android.R.attr.strokeWidth, android.R.attr.trimPathStart, android.R.attr.trimPathEnd, android.R.attr.trimPathOffset, android.R.attr.strokeLineCap, android.R.attr.strokeLineJoin, android.R.attr.strokeMiterLimit, android.R.attr.strokeAlpha, android.R.attr.fillAlpha, android.R.attr.fillType};
    public static final int[] clipPathAttrs = {android.R.attr.name, android.R.attr.pathData, android.R.attr.fillType};
    public static final int[] drawableAttrs = {android.R.attr.drawable};
    public static final int[] animatedVectorAttrs = {android.R.attr.name, android.R.attr.animation};
    public static final boolean[] flags = new boolean[3];
    public static final String[] reservedUserPropertyNames = {"firebase_last_notification", "first_open_time", "first_visit_time", "last_deep_link_referrer", "user_id", "last_advertising_id_reset", "first_open_after_install", "lifetime_user_engagement", "session_user_engagement", "non_personalized_ads", "ga_session_number", "ga_session_id", "last_gclid", "session_number", "session_id"};
    /**
     * Same length and order as reservedUserPropertyNames, paired by index, which is why "_sno" and
     * "_sid" each appear twice.
     */
    public static final String[] reservedParamAbbreviations = {"_ln", "_fot", "_fvt", "_ldl", "_id", "_lair", "_fi", "_lte", "_se", "_npa", "_sno", "_sid", "_lgclid", "_sno", "_sid"};

    /**
     * Values that isNormal rejects are refused first. For other values with a nonzero exponent,
     * the implicit leading bit is added to the 52 stored bits, so 1.0 gives 4503599627370496
     * (2^52). At exponent -1023 (zero and subnormals) there is no implicit bit, so the bits are
     * shifted left by one instead.
     */
    public static long getSignificandBits(double value) {
        double d = value;
        Bk1.k("not a normal value", isNormal(d));
        int exponent = Math.getExponent(d);
        long significand = Double.doubleToRawLongBits(d) & 4503599627370495L;
        return exponent == -1023 ? significand << 1 : significand | 4503599627370496L;
    }

    /**
     * True when no annotation named fqName is found. Lu0 answers directly; anything else is
     * searched through getAnnotationsList.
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
     * Math.getExponent returns 1024 only for NaN and infinities. This therefore accepts every
     * finite value, zero and subnormals included.
     */
    public static boolean isNormal(double d) {
        return Math.getExponent(d) <= 1023;
    }

    /**
     * Returns false unless uid owns com.google.android.gms and that package's info can be read.
     */
    public static boolean isTrustedGmsPackage(Context context, int uid) {
        PackageInfo packageInfo;
        if (!isAppOpAllowed(uid, context, "com.google.android.gms")) {
            return false;
        }
        PackageManager packageManager = context.getPackageManager();
        try {
            // 64 is PackageManager.GET_SIGNATURES, so the returned info carries the package
            // signatures checked below.
            packageInfo = packageManager.getPackageInfo("com.google.android.gms", 64);
        } catch (PackageManager.NameNotFoundException e) {
            Log.isLoggable("UidVerifier", 3);
            return false;
        }
        OW verifier = OW.b(context);
        verifier.getClass();
        return packageInfo != null && (OW.e(packageInfo, false) || (OW.e(packageInfo, true) && KW.a((Context) verifier.n)));
    }

    /**
     * Only the minutes and seconds fields are printed, so whole hours drop out. With a whole-hour
     * time zone offset, 3,725,000 ms gives "02:05".
     */
    public static String formatMinutesSeconds(long millis) {
        String format = new SimpleDateFormat("mm:ss", Locale.US).format(new Date(millis));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    public static eK0 startWorkerPool(Context context) {
        sc1 queueFactory = new sc1(new Yl(22));
        Context applicationContext = context.getApplicationContext();
        el1 objectPairHolder = new el1(applicationContext, 29);
        eK0 workerPool = new eK0(new QE(objectPairHolder), queueFactory);
        yl dispatcher = workerPool.i;
        // Stops any dispatcher and workers already present before new ones start, so the pool
        // never runs two sets of threads. Null slots are skipped.
        if (dispatcher != null) {
            dispatcher.b();
        }
        for (qm0 worker : workerPool.h) {
            if (worker != null) {
                worker.x = true;
                worker.interrupt();
            }
        }
        // The dispatcher starts before the workers, and every slot of h gets a fresh, started
        // worker.
        workerPool.i = new yl(workerPool.c, workerPool.d, workerPool.e, workerPool.g);
        workerPool.i.start();
        for (int i = 0; i < workerPool.h.length; i++) {
            qm0 worker2 = new qm0(workerPool.d, workerPool.f, workerPool.e, workerPool.g);
            workerPool.h[i] = worker2;
            worker2.start();
        }
        return workerPool;
    }

    public static final ArrayList getAnnotationsList(Ju0 annotated, bS fqName) {
        Intrinsics.checkNotNullParameter(annotated, "<this>");
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        ArrayList arrayList = new ArrayList();
        collectAnnotations(annotated, fqName, arrayList);
        return arrayList;
    }

    /**
     * Builds one listing entry from a resource. Without a display name, the name is derived from
     * the decoded path. Any failure, a malformed URL included, is rethrown unchecked.
     */
    public static FileViewModel createFileModel(tz resource, String link, int index) {
        try {
            String source = link;
            Intrinsics.checkNotNullParameter(link, "link");
            URI uri = resource.a;
            String path = uri.getPath();
            hs props = resource.b;
            String name = (String) props.w;
            String fullPath = null;
            if (name == null) {
                if (uri.getPath() != null) {
                    String rawPath = uri.getPath();
                    Intrinsics.checkNotNullExpressionValue(rawPath, "getPath(...)");
                    // URI.getPath is already decoded, so each '%' is escaped again before
                    // URLDecoder runs. Otherwise a literal '%' in a name would be read as the
                    // start of an escape.
                    String escapedPath = DW0.p0(rawPath, "%", "%25");
                    char[] chars = escapedPath.toCharArray();
                    Intrinsics.checkNotNullExpressionValue(chars, "toCharArray(...)");
                    String trimmedPath = chars[escapedPath.length() - 1] == '/' ? StringsKt.dropLast(escapedPath, 1) : escapedPath;
                    name = null;
                    // If decoding fails, name stays null rather than aborting the whole entry.
                    try {
                        name = sW0.a(URLDecoder.decode(trimmedPath, "UTF-8"), "/");
                    } catch (Exception ignored) {
                    }
                } else {
                    name = sW0.a("/", String.valueOf(uri.toURL()));
                }
            }
            String displayName = (String) props.w;
            if (displayName != null) {
                // The name is URL-encoded for joining onto link, and the joined address is then
                // decoded back for fullPath.
                String joined = XT0.m(link, "/", URLEncoder.encode(displayName, "utf-8"));
                URL url = new URL(joined);
                URI joinedUri = new URI(url.getProtocol(), url.getUserInfo(), url.getHost(), url.getPort(), url.getPath(), url.getQuery(), url.getRef());
                try {
                    fullPath = URLDecoder.decode(joinedUri.toString(), "UTF-8");
                } catch (Exception ignored) {
                }
            } else {
                if (uri.toString().charAt(uri.toString().length() - 1) == '/') {
                    String uriString = uri.toString();
                    Intrinsics.checkNotNullExpressionValue(uriString, "toString(...)");
                    source = StringsKt.dropLast(uriString, 1);
                }
                try {
                    fullPath = sW0.a(URLDecoder.decode(source, "UTF-8"), "/");
                } catch (Exception ignored) {
                }
                fullPath = XT0.m(link, "/", fullPath);
            }
            String href = uri.toString();
            String mimeType = (String) props.v;
            String fileType = mimeType.equals("httpd/unix-directory") ? "DIR" : "FILE";
            String kind = mimeType.equals("httpd/unix-directory") ? "DIR" : "FILE";
            Date lastModified = (Date) props.n;
            // Falls back to props.u when no last-modified date is present.
            Date date = lastModified == null ? (Date) props.u : lastModified;
            Integer position = index;
            Long sizeBytes = (Long) props.x;
            return new FileViewModel(0, null, kind, fullPath, null, null, path, name, fileType, null, null, href, sizeBytes, date, null, null, null, null, null, null, null, position, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, -822577, -3);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static int roundToInt(float f) {
        if (!Float.isNaN(f)) {
            return Math.round(f);
        }
        throw new IllegalArgumentException("Cannot round NaN value.");
    }

    public static void removeMatching(List list, rC0 predicate, int from, int to) {
        // Walks the tail from the end down to to + 1, so removing an item never shifts one not yet
        // tested. The item at index to itself is kept and never tested. The tail goes first so its
        // removals cannot shift the [from, to) range.
        for (int size = list.size() - 1; size > to; size--) {
            if (predicate.apply(list.get(size))) {
                list.remove(size);
            }
        }
        // Every item in [from, to) is then removed unconditionally, from the high end. With size
        // 10, from 2 and to 5, indices 9 to 6 are tested, 5 is kept, and 4, 3 and 2 are removed.
        for (int index = to - 1; index >= from; index--) {
            list.remove(index);
        }
    }

    /**
     * Saves under the app's external "images" folder and returns the absolute path, or null when
     * nothing usable was written. Payloads over 300,000 bytes are decoded and re-encoded as JPEG
     * at quality 85. Smaller ones are stored byte for byte.
     */
    public static String saveImageToFile(byte[] image, Context context) {
        File file;
        Intrinsics.checkNotNullParameter(image, "image");
        Intrinsics.checkNotNullParameter(context, "context");
        File imagesDir = new File(context.getExternalFilesDir(null), "images");
        if (!imagesDir.exists() && !imagesDir.mkdirs()) {
            Timber.tag("TrackUtils");
            Timber.d(yu.g("Не удалось создать директорию: ", imagesDir.getAbsolutePath()));
            file = null;
        } else {
            String format = new SimpleDateFormat("ddMMyyyy_HHmm", Locale.US).format(new Date());
            Intrinsics.checkNotNullExpressionValue(format, "format(...)");
            String uuid = UUID.randomUUID().toString();
            Intrinsics.checkNotNullExpressionValue(uuid, "toString(...)");
            // Five characters of a random UUID keep two saves in the same minute from getting the
            // same file name.
            String substring = uuid.substring(0, 5);
            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
            String fileName = qa0.l("MI_", format, substring, ".jpg");
            file = new File(imagesDir, fileName);
        }
        if (file == null) {
            Timber.tag("TrackUtils");
            Timber.d("Error creating media file, check storage permissions.");
            return null;
        }
        // Cleared when opening or writing the output file fails.
        boolean saved = true;
        if (image.length > 300000) {
            Bitmap bitmap = null;
            if (Build.VERSION.SDK_INT >= 28) {
                Timber.tag("TrackUtils");
                Timber.d("Attempting to decode/resize with ImageDecoder.");
                try {
                    O21 headerListener = new O21();
                    ImageDecoder.Source source = ImageDecoder.createSource(image);
                    Intrinsics.checkNotNullExpressionValue(source, "createSource(...)");
                    bitmap = ImageDecoder.decodeBitmap(source, headerListener);
                } catch (ImageDecoder.DecodeException e) {
                    Timber.tag("TrackUtils");
                    Timber.e(yu.g("ImageDecoder.DecodeException in decodeScaledBitmapWithTargetSize: ", fF.p(e)));
                    DO.a().c(e);
                    try {
                        Timber.tag("TrackUtils");
                        Timber.d("Falling back to BitmapFactory for problematic image.");
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
                        boundsOptions.inJustDecodeBounds = true;
                        BitmapFactory.decodeByteArray(image, 0, image.length, boundsOptions);
                        int outHeight = boundsOptions.outHeight;
                        int outWidth = boundsOptions.outWidth;
                        int sampleSize = 1;
                        // Picks a power-of-two sample size that keeps both halved sides at least
                        // 800. For 4000 x 3000 the halves are 2000 and 1500, which pass at 1. At 2
                        // they are 1000 and 750, so the loop stops and the image decodes at 2000 x
                        // 1500.
                        if (outHeight > 800 || outWidth > 800) {
                            int halfHeight = outHeight / 2;
                            int halfWidth = outWidth / 2;
                            while (halfHeight / sampleSize >= 800 && halfWidth / sampleSize >= 800) {
                                sampleSize *= 2;
                            }
                        }
                        options.inSampleSize = sampleSize;
                        bitmap = BitmapFactory.decodeByteArray(image, 0, image.length, options);
                    } catch (Exception e2) {
                        Timber.tag("TrackUtils");
                        Timber.e(yu.g("BitmapFactory fallback also failed: ", e2.getMessage()));
                        DO.a().c(e2);
                    }
                } catch (Exception e3) {
                    Timber.tag("TrackUtils");
                    Timber.e(yu.g("Generic Exception in decodeScaledBitmapWithTargetSize: ", e3.getMessage()));
                    DO.a().c(e3);
                }
            } else {
                Timber.tag("TrackUtils");
                Timber.d("Attempting to decode/resize with BitmapFactory (legacy).");
                try {
                    Bitmap decodeByteArray = BitmapFactory.decodeByteArray(image, 0, image.length);
                    Intrinsics.checkNotNullExpressionValue(decodeByteArray, "decodeByteArray(...)");
                    int width = decodeByteArray.getWidth();
                    int height = decodeByteArray.getHeight();
                    // The width is capped at 1200 with the aspect ratio kept, but only when the
                    // decoded bitmap exceeds 1,000,000 bytes. 4000 x 3000 becomes 1200 x 900.
                    int targetWidth = Math.min(1200, width);
                    int targetHeight = (int) (height * ((double) targetWidth / width));
                    if (decodeByteArray.getByteCount() > 1000000) {
                        Bitmap createScaledBitmap = Bitmap.createScaledBitmap(decodeByteArray, targetWidth, targetHeight, false);
                        Intrinsics.checkNotNullExpressionValue(createScaledBitmap, "createScaledBitmap(...)");
                        bitmap = createScaledBitmap;
                    } else {
                        bitmap = decodeByteArray;
                    }
                } catch (Exception e4) {
                    Timber.tag("TrackUtils");
                    Timber.e(yu.g("Error decoding/resizing with legacy BitmapFactory: ", e4.getMessage()));
                    DO.a().c(e4);
                }
            }
            if (bitmap != null) {
                FileOutputStream fileOutputStream = null;
                try {
                    try {
                        fileOutputStream = new FileOutputStream(file);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, fileOutputStream);
                    } catch (Exception e) {
                        saved = false;
                        throw e;
                    }
                    Timber.tag("TrackUtils");
                    Timber.d("Compressed image saved to: " + file.getAbsolutePath());
                } catch (Exception e) {
                    Timber.tag("TrackUtils");
                    Timber.e("Error saving compressed image: " + e.getMessage());
                    DO.a().c(e);
                } finally {
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
            } else {
                // When every decode path failed, the original bytes are kept rather than losing
                // the image.
                Timber.tag("TrackUtils");
                Timber.w(XT0.f(image.length, "Failed to decode/resize image, attempting to save original (size: ", ")."));
                FileOutputStream fileOutputStream = null;
                try {
                    try {
                        fileOutputStream = new FileOutputStream(file);
                        fileOutputStream.write(image);
                    } catch (Exception e) {
                        saved = false;
                        throw e;
                    }
                    Timber.tag("TrackUtils");
                    Timber.d("Original image (large) saved due to decode/resize failure: " + file.getAbsolutePath());
                } catch (Exception e) {
                    Timber.tag("TrackUtils");
                    Timber.e("Error saving original (large) image: " + e.getMessage());
                    DO.a().c(e);
                } finally {
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
            }
        } else {
            FileOutputStream fileOutputStream = null;
            try {
                try {
                    fileOutputStream = new FileOutputStream(file);
                    fileOutputStream.write(image);
                } catch (Exception e) {
                    saved = false;
                    throw e;
                }
                Timber.tag("TrackUtils");
                Timber.d("Original image (small) saved: " + file.getAbsolutePath());
            } catch (Exception e) {
                Timber.tag("TrackUtils");
                Timber.e("Error saving original (small) image: " + e.getMessage());
                DO.a().c(e);
            } finally {
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
        // A failed write, a missing file or an empty file all delete the file and return null, so
        // callers never get a path to an empty image.
        if (!saved || !file.exists() || file.length() <= 0) {
            Timber.tag("TrackUtils");
            Timber.e(yu.g("Failed to save image properly or resulting file is empty. Path: ", file.getAbsolutePath()));
            if (file.exists()) {
                file.delete();
            }
            return null;
        }
        Timber.tag("TrackUtils");
        Timber.d("Final check OK, path: " + file.getAbsolutePath() + ", size: " + file.length());
        return file.getAbsolutePath();
    }

    /**
     * checkPackage throws SecurityException when uid does not own packageName. Only that case maps
     * to false; a missing AppOpsManager still throws.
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

    public static final Object runInTransaction(fL0 database, GT block, Iv continuation) {
        Jv dispatcher;
        hL0 roomTransactionWrapper = new hL0(database, block, null);
        // A caller already inside a transaction carries that transaction's dispatcher in its
        // coroutine context. Reusing it keeps nested calls on that transaction instead of queuing
        // them on the executor.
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
                Intrinsics.throwUninitializedPropertyAccessException("internalTransactionExecutor");
                throw null;
            }
        } catch (RejectedExecutionException e) {
            cancellableContinuation.n(new IllegalStateException("Unable to acquire a thread to perform the database transaction.", e));
        }
        return cancellableContinuation.r();
    }

    public static HashSet getTableColumns(SQLiteDatabase database, String tableName) {
        HashSet columns = new HashSet();
        // LIMIT 0 returns no rows, but the cursor still reports every column name.
        Cursor cursor = database.rawQuery("SELECT * FROM " + tableName + " LIMIT 0", null);
        try {
            Collections.addAll(columns, cursor.getColumnNames());
            cursor.close();
            return columns;
        } catch (Throwable th) {
            cursor.close();
            throw th;
        }
    }

    public static void restrictDatabasePermissions(yk1 audienceContext, SQLiteDatabase database) {
        int unused = Wh1.a;
        File file = new File(database.getPath());
        // Read and write must be cleared for everyone before they are granted to the owner alone.
        // In the other order these calls would take the owner's bits away again. Failures are only
        // logged, never thrown.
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
        if (!tableExists) {
            database.execSQL(createSql);
        }
        try {
            HashSet tableColumns = getTableColumns(database, tableName);
            // Names are split on bare commas with no trimming, so requiredColumns must read like
            // "a,b,c". "a, b" would look for a column named " b". Each match is taken out of the
            // set, so only unlisted columns remain at the end.
            for (String column : requiredColumns.split(",")) {
                if (!tableColumns.remove(column)) {
                    throw new SQLiteException("Table " + tableName + " is missing required column: " + column);
                }
            }
            // additionalColumns must have even length, since entry i + 1 is read for every name at
            // i. A listed column that already exists is left alone; a missing one gets its
            // statement run.
            if (additionalColumns != null) {
                // Pairs of column name and the statement that adds it.
                for (int i = 0; i < additionalColumns.length; i += 2) {
                    if (!tableColumns.remove(additionalColumns[i])) {
                        database.execSQL(additionalColumns[i + 1]);
                    }
                }
            }
            // Extra columns are only logged and never fail the check.
            if (!tableColumns.isEmpty()) {
                audienceContext.C.c("Table has extra columns. table, columns", tableName, TextUtils.join(", ", tableColumns));
            }
        } catch (SQLiteException e2) {
            audienceContext.z.a(tableName, "Failed to verify columns on table that was just created");
            throw e2;
        }
    }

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
        nc1.g(Jy.A()).c(build);
    }

    /**
     * sRGB decoding of a channel in [0, 1]. For example, 0.5 maps to about 0.214.
     */
    public static float toLinearSrgb(float f) {
        return f <= 0.04045f ? f / 12.92f : (float) Math.pow((f + 0.055f) / 1.055f, 2.4000000953674316d);
    }

    /**
     * Inverse of toLinearSrgb. 0.41666... is 1/2.4, so toSrgb(0.214) is about 0.5.
     */
    public static float toSrgb(float f) {
        return f <= 0.0031308f ? 12.92f * f : (float) ((Math.pow(f, 0.4166666567325592d) * 1.0549999475479126d) - ((double) 0.055f));
    }

    /**
     * 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. Only spans of the same class with exactly this range
     * and flag are removed first, so repeated calls do not stack copies. Other spans of that class
     * stay.
     */
    public static void replaceSpan(SpannableStringBuilder builder, Object span, int start, int end) {
        Object[] spans = builder.getSpans(start, end, span.getClass());
        for (Object existing : spans) {
            if (builder.getSpanStart(existing) == start && builder.getSpanEnd(existing) == end && builder.getSpanFlags(existing) == 33) {
                builder.removeSpan(existing);
            }
        }
        builder.setSpan(span, start, end, 33);
    }

    public static void require(String message, boolean condition) throws hx0 {
        if (!condition) {
            throw hx0.a(null, message);
        }
    }

    public static void applyMatchConstraints(Vu container, g90 system, Uu widget) {
        // o and p are reset to -1 so an axis not handled below stays unmarked. A handled axis is
        // set to 2.
        widget.o = -1;
        widget.p = -1;
        Tu wrapContent = Tu.WRAP_CONTENT;
        Tu matchParent = Tu.MATCH_PARENT;
        // Applies only when the widget is MATCH_PARENT on this axis and the container is not
        // WRAP_CONTENT. Both edges are fixed at their offsets. With container.r() at 1000 and
        // offsets 16 and 24, left is 16, right 976 and width 960, raised to c0 if that is larger.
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
            // The baseline is pinned b0 below the top edge.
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
     * With a cause present, a failure while closing goes to be.c along with that cause instead of
     * being thrown, so it never replaces the cause. Without a cause, a close failure propagates
     * unchecked.
     */
    public static final void closeFinally(Closeable closeable, Throwable cause) {
        try {
            if (closeable != null) {
                if (cause != null) {
                    try {
                        closeable.close();
                    } catch (Throwable suppressed) {
                        be.c(cause, suppressed);
                    }
                } else {
                    closeable.close();
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final void collectAnnotations(Ju0 annotated, bS fqName, ArrayList arrayList) {
        Intrinsics.checkNotNullParameter(annotated, "<this>");
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        if (annotated instanceof Lu0) {
            ((Lu0) annotated).c(fqName, arrayList);
        } else {
            arrayList.addAll((Collection) annotated.a(fqName));
        }
    }

    public static final J9 combine(J9 first, J9 second) {
        Intrinsics.checkNotNullParameter(first, "first");
        Intrinsics.checkNotNullParameter(second, "second");
        // An empty side returns the other side unchanged, so no wrapper is built.
        if (first.isEmpty()) {
            return second;
        }
        if (second.isEmpty()) {
            return first;
        }
        return new L9(new J9[]{first, second});
    }

    /**
     * True only when every bit of flag is set. Value 6 with flag 2 is true, but with flag 3 it is
     * false. A flag of 0 is always true.
     */
    public static final boolean hasFlag(int value, int flag) {
        if ((value & flag) == flag) {
            return true;
        }
        return false;
    }

    /**
     * A fraction at or below 0 gives from, and one at or above 1 gives to, with no conversion. In
     * between, red, green and blue are mixed in linear light and converted back, while alpha is
     * mixed directly. Halfway from opaque black to opaque white comes out near 188 per channel
     * rather than 128.
     */
    public static int blendColors(int from, float fraction, int to) {
        if (from == to) {
            return from;
        }
        if (fraction <= 0.0f) {
            return from;
        }
        if (fraction >= 1.0f) {
            return to;
        }
        float startAlpha = ((float) ((from >> 24) & 255)) / 255.0f;
        float startRed = toLinearSrgb(((float) ((from >> 16) & 255)) / 255.0f);
        float startGreen = toLinearSrgb(((float) ((from >> 8) & 255)) / 255.0f);
        float startBlue = toLinearSrgb(((float) (from & 255)) / 255.0f);
        float endRed = toLinearSrgb(((float) ((to >> 16) & 255)) / 255.0f);
        float endGreen = toLinearSrgb(((float) ((to >> 8) & 255)) / 255.0f);
        float endBlue = toLinearSrgb(((float) (to & 255)) / 255.0f);
        float alpha = yu.c(((float) ((to >> 24) & 255)) / 255.0f, startAlpha, fraction, startAlpha);
        float red = yu.c(endRed, startRed, fraction, startRed);
        float green = yu.c(endGreen, startGreen, fraction, startGreen);
        float blue = yu.c(endBlue, startBlue, fraction, startBlue);
        return Math.round(alpha * 255.0f) << 24 | (Math.round(toSrgb(red) * 255.0f) << 16) | (Math.round(toSrgb(green) * 255.0f) << 8) | Math.round(toSrgb(blue) * 255.0f);
    }

    public static FileViewModel createFileModelForLink(tz resource, String link, int index) {
        try {
            Intrinsics.checkNotNullParameter(link, "link");
            URI uri = resource.a;
            String path = uri.getPath();
            hs props = resource.b;
            String name = (String) props.w;
            String fullPath = null;
            if (name == null) {
                if (uri.getPath() != null) {
                    String rawPath = uri.getPath();
                    Intrinsics.checkNotNullExpressionValue(rawPath, "getPath(...)");
                    String escapedPath = DW0.p0(rawPath, "%", "%25");
                    char[] chars = escapedPath.toCharArray();
                    Intrinsics.checkNotNullExpressionValue(chars, "toCharArray(...)");
                    String trimmedPath = chars[escapedPath.length() - 1] == '/' ? StringsKt.dropLast(escapedPath, 1) : escapedPath;
                    name = null;
                    try {
                        name = sW0.a(URLDecoder.decode(trimmedPath, "UTF-8"), "/");
                    } catch (Exception ignored) {
                    }
                } else {
                    name = sW0.a("/", String.valueOf(uri.toURL()));
                }
            }
            if (uri.getPath() != null) {
                String uriPath = uri.getPath();
                Intrinsics.checkNotNull(uriPath);
                char[] charArray = uriPath.toCharArray();
                Intrinsics.checkNotNullExpressionValue(charArray, "toCharArray(...)");
                if (charArray[uriPath.length() - 1] == '/') {
                    StringsKt.dropLast(uriPath, 1);
                }
                String relative = null;
                try {
                    relative = sW0.a(uri.getPath(), "/");
                } catch (Exception ignored) {
                }
                URL url = new URL(XT0.m(link, "/", URLEncoder.encode(relative, "utf-8")));
                URI joinedUri = new URI(url.getProtocol(), url.getUserInfo(), url.getHost(), url.getPort(), url.getPath(), url.getQuery(), url.getRef());
                try {
                    fullPath = URLDecoder.decode(joinedUri.toString(), "utf-8");
                } catch (Exception ignored) {
                }
            } else {
                fullPath = XT0.m(link, "/", sW0.a("/", String.valueOf(uri.toURL())));
            }
            String href = uri.toString();
            String mimeType = (String) props.v;
            String fileType;
            if (mimeType.equals("httpd/unix-directory")) {
                fileType = "DIR";
            } else {
                String filePath = uri.getPath();
                Intrinsics.checkNotNullExpressionValue(filePath, "getPath(...)");
                // Unlike createFileModel, a non-directory path ending in ".cue" gets fileType
                // "CUE", while kind stays DIR or FILE.
                fileType = DW0.i0(filePath, ".cue", true) ? "CUE" : "FILE";
            }
            String kind = mimeType.equals("httpd/unix-directory") ? "DIR" : "FILE";
            Date lastModified = (Date) props.n;
            Date date = lastModified == null ? (Date) props.u : lastModified;
            Integer position = index;
            Long sizeBytes = (Long) props.x;
            return new FileViewModel(0, null, kind, fullPath, null, null, path, name, fileType, null, null, href, sizeBytes, date, null, null, null, null, null, null, null, position, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, -822577, -3);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static AppUtils createInterpolator(int type, double[] times, double[][] values) {
        // A single sample forces type 2 whatever type was asked for: a fixed curve holding
        // times[0] and values[0]. Types other than 0 and 2 fall through to the default curve.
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

    public static final Object getExtensionOrNull(RU ru, TU extension) {
        Intrinsics.checkNotNullParameter(ru, "<this>");
        Intrinsics.checkNotNullParameter(extension, "extension");
        if (ru.l(extension)) {
            return ru.k(extension);
        }
        return null;
    }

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
            // An index at or past the stored element count returns null instead of throwing. A
            // non-repeated extension throws IllegalArgumentException.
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
     * defaultValue is returned only for an empty collection. A null first element comes back as
     * null.
     */
    public static Object firstOrDefault(AbstractCollection collection, Object defaultValue) {
        Iterator iterator = collection.iterator();
        if (!iterator.hasNext()) {
            return defaultValue;
        }
        return iterator.next();
    }

    public static Object lastElement(Iterable iterable) {
        if (iterable instanceof List) {
            List list = (List) iterable;
            if (!list.isEmpty()) {
                return list.get(list.size() - 1);
            }
            throw new NoSuchElementException();
        }
        // For a non-List, an empty iterable also ends in NoSuchElementException, thrown by the
        // first next().
        Iterator iterator = iterable.iterator();
        while (true) {
            Object next = iterator.next();
            if (!iterator.hasNext()) {
                return next;
            }
        }
    }

    public static int getBitrateForCode(int code) {
        if (code == 20) {
            return 63750;
        }
        if (code == 30) {
            return 2250000;
        }
        switch (code) {
            case 5:
                return 80000;
            case 6:
                return 768000;
            case 7:
                return 192000;
            case 8:
                return 2250000;
            case 9:
                return 40000;
            case 10:
                return 100000;
            case 11:
                return 16000;
            case 12:
                return 7000;
            case 14:
                return 3062500;
            case 15:
                return 8000;
            case 16:
                return 256000;
            case 17:
                return 336000;
            case 18:
                return 768000;
            // Unknown codes return -2147483647, so callers must check for it before using the
            // result as a rate.
            default:
                return -2147483647;
        }
    }

    public static String joinDistinctTitles(int limit, List list) {
        Collection collection = (Collection) list;
        // A null or empty list, or one whose files have no usable album artist or album, yields an
        // empty string.
        if (collection == null || collection.isEmpty()) {
            return "";
        }
        ArrayList titles = new ArrayList();
        Iterator iterator = ((Iterable) list).iterator();
        while (iterator.hasNext()) {
            FileViewModel fileViewModel = (FileViewModel) iterator.next();
            String[] names = new String[]{fileViewModel.albumArtist, fileViewModel.album};
            ArrayList candidates = dc.s0(names);
            ArrayList nonBlank = new ArrayList();
            for (Object candidate : candidates) {
                if (!StringsKt.isBlank((String) candidate)) {
                    nonBlank.add(candidate);
                }
            }
            fs.S(titles, nonBlank);
        }
        if (titles.isEmpty()) {
            return "";
        }
        // Most frequent titles first, limited to the requested count.
        Iterable top = (Iterable) Zr.B0((Iterable) Zr.A0(as.j(new P21(titles)).entrySet(), new hz0(9)), limit);
        ArrayList keys = new ArrayList(bs.P(top, 10));
        for (Map.Entry entry : (Iterable<Map.Entry>) top) {
            keys.add((String) entry.getKey());
        }
        return Zr.n0(keys, ", ", null, null, null, 62);
    }

    /**
     * An empty list throws NoSuchElementException from next(). For more than one element, the
     * message shows at most five and then ", ...". For example, [a, b, c, d, e, f] gives "expected
     * one element but was: <a, b, c, d, e, ...>".
     */
    public static Object singleElement(List list) {
        Iterator iterator = list.iterator();
        Object next = iterator.next();
        if (!iterator.hasNext()) {
            return next;
        }
        StringBuilder sb = new StringBuilder("expected one element but was: <");
        sb.append(next);
        int i = 0;
        while (i < 4 && iterator.hasNext()) {
            sb.append(", ");
            sb.append(iterator.next());
            i++;
        }
        if (iterator.hasNext()) {
            sb.append(", ...");
        }
        sb.append('>');
        throw new IllegalArgumentException(sb.toString());
    }

    public abstract void getPos(double t, double[] out);

    public abstract double[] getKnots();

    public abstract void writeBytes(byte[] buffer, int offset, int length) throws IOException;

    public abstract double getValue(double t);

    public abstract void getPosDiff(double t, double[] out);

    public abstract void getPosFloat(double t, float[] out);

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
                // A parent that declares no parent of its own is treated as the task root and gets
                // a main launcher intent. Otherwise it gets a plain component intent.
                return getParentActivityName(activity, parentComponent) == null ? Intent.makeMainActivity(parentComponent) : new Intent().setComponent(parentComponent);
            } catch (PackageManager.NameNotFoundException ignored) {
                return null;
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static Intent getParentIntentForComponent(ba activity, ComponentName componentName) throws PackageManager.NameNotFoundException {
        String parentActivityName = getParentActivityName(activity, componentName);
        if (parentActivityName == null) {
            return null;
        }
        // The parent is resolved in componentName's package, not the activity's. Lookup failures
        // reach the caller.
        ComponentName parentComponent = new ComponentName(componentName.getPackageName(), parentActivityName);
        if (getParentActivityName(activity, parentComponent) == null) {
            return Intent.makeMainActivity(parentComponent);
        }
        return new Intent().setComponent(parentComponent);
    }

    public static String getParentActivityName(Activity activity, ComponentName componentName) throws PackageManager.NameNotFoundException {
        int flags;
        PackageManager packageManager = activity.getPackageManager();
        if (Build.VERSION.SDK_INT >= 29) {
            flags = 269222528;
        } else {
            flags = 787072;
        }
        ActivityInfo activityInfo = packageManager.getActivityInfo(componentName, flags);
        String parentName = activityInfo.parentActivityName;
        if (parentName != null) {
            return parentName;
        }
        BaseBundle metaData = activityInfo.metaData;
        String result = null;
        if (metaData == null) {
            return null;
        }
        // The manifest's parentActivityName wins, and this meta-data is only the fallback. A
        // leading '.' is relative to the activity's own package, so ".Main" in package "a.b"
        // becomes "a.b.Main".
        String string = metaData.getString("android.support.PARENT_ACTIVITY");
        if (string != null) {
            if (string.charAt(0) == '.') {
                result = activity.getPackageName() + string;
            } else {
                result = string;
            }
        }
        return result;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased at run time, so the throwable passes through unchanged. The
        // RuntimeException return type only lets callers write "throw sneakyThrow(...)", which
        // tells the compiler the path ends there.
        throw (T) thrown;
    }
}
