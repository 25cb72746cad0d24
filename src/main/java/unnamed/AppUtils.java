/*
 * Collects unrelated static helpers together with six abstract instance methods. The helpers cover
 * reading the bits of a double, formatting minutes and seconds, saving JPEG images under app
 * storage, listing SQLite columns, blending colors in linear light, replacing spans, small
 * collection queries and looking up an activity's parent from its manifest entry. Only a few call
 * each other: blendColors goes through toLinearSrgb and toSrgb, and closeFinally rethrows through
 * sneakyThrow. Apart from the constant arrays and the shared flags array, the class keeps no
 * state, so its static helpers can be called in any order.
 */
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
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;

import app.beer.MyApplication;
import app.beer.model.FileViewModel;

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
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.RejectedExecutionException;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import timber.log.Timber;

/**
 * Abstract because of the six abstract methods further down. Every helper is static and is called
 * on the class itself.
 */
public abstract class AppUtils {

    /**
     * Each of these six arrays holds framework attribute ids. Position matters: any index taken
     * into an array points at the id in that slot, so reordering entries changes what such an
     * index means.
     */
    public static final int[] vectorDrawableAttrs = {android.R.attr.name, android.R.attr.tint, android.R.attr.height, android.R.attr.width, android.R.attr.alpha, android.R.attr.autoMirrored, android.R.attr.tintMode, android.R.attr.viewportWidth, android.R.attr.viewportHeight};
    public static final int[] vectorGroupAttrs = {android.R.attr.name, android.R.attr.pivotX, android.R.attr.pivotY, android.R.attr.scaleX, android.R.attr.scaleY, android.R.attr.rotation, android.R.attr.translateX, android.R.attr.translateY};
    public static final int[] vectorPathAttrs = {android.R.attr.name, android.R.attr.fillColor, android.R.attr.pathData, android.R.attr.strokeColor, android.R.attr.strokeWidth, android.R.attr.trimPathStart, android.R.attr.trimPathEnd, android.R.attr.trimPathOffset, android.R.attr.strokeLineCap, android.R.attr.strokeLineJoin, android.R.attr.strokeMiterLimit, android.R.attr.strokeAlpha, android.R.attr.fillAlpha, android.R.attr.fillType};
    public static final int[] clipPathAttrs = {android.R.attr.name, android.R.attr.pathData, android.R.attr.fillType};
    public static final int[] drawableAttrs = {android.R.attr.drawable};
    public static final int[] animatedVectorAttrs = {android.R.attr.name, android.R.attr.animation};
    /**
     * Shared mutable static state: three entries, all false until some caller writes them.
     */
    public static final boolean[] flags = new boolean[3];
    /**
     * Parallel to reservedParamAbbreviations. Both hold 15 entries and pair up by index, e.g.
     * "first_open_time" with "_fot".
     */
    public static final String[] reservedUserPropertyNames = {"firebase_last_notification", "first_open_time", "first_visit_time", "last_deep_link_referrer", "user_id", "last_advertising_id_reset", "first_open_after_install", "lifetime_user_engagement", "session_user_engagement", "non_personalized_ads", "ga_session_number", "ga_session_id", "last_gclid", "session_number", "session_id"};
    /**
     * "_sno" and "_sid" each appear twice, paired with both the "ga_" and the plain session names.
     * A lookup by abbreviation therefore stops at the first match.
     */
    public static final String[] reservedParamAbbreviations = {"_ln", "_fot", "_fvt", "_ldl", "_id", "_lair", "_fi", "_lte", "_se", "_npa", "_sno", "_sid", "_lgclid", "_sno", "_sid"};

    public static long getSignificandBits(double value) {
        double d = value;
        // Math.getExponent returns 1024 for NaN and infinity, so only those fail here. Zero and
        // subnormals pass.
        com.google.common.base.Preconditions.checkArgument(isNormal(d), "not a normal value");
        int exponent = Math.getExponent(d);
        // The mask keeps the 52 stored fraction bits of the IEEE 754 layout and drops the sign and
        // exponent.
        long significand = Double.doubleToRawLongBits(d) & 4503599627370495L;
        // An exponent of -1023 marks zero or a subnormal, which has no implicit leading bit, so
        // the fraction is shifted instead. Otherwise bit 52 is set for the implicit 1. Example:
        // 1.0 has fraction bits 0 and returns 2^52.
        return exponent == -1023 ? significand << 1 : significand | 4503599627370496L;
    }

    public static boolean isNormal(double d) {
        return Math.getExponent(d) <= 1023;
    }

    /**
     * Only the minutes and seconds fields are printed, so whole hours drop out. Formatting is done
     * in UTC, so 3,725,000 ms gives "02:05".
     */
    public static String formatMinutesSeconds(long millis) {
        SimpleDateFormat minutesSecondsFormat = new SimpleDateFormat("mm:ss", Locale.US);
        // Without UTC, the default zone's offset would be added. Zones with half-hour offsets
        // would then shift the minutes field, e.g. 0 ms would print "30:00".
        minutesSecondsFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        String format = minutesSecondsFormat.format(new Date(millis));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    public static int roundToInt(float f) {
        if (!Float.isNaN(f)) {
            // Math.round(float) clamps values beyond the int range to Integer.MIN_VALUE or
            // MAX_VALUE. NaN would quietly give 0, which is why it is rejected below.
            return Math.round(f);
        }
        throw new IllegalArgumentException("Cannot round NaN value.");
    }

    /**
     * Returns the absolute path of the written file, or null when the directory can't be created
     * or the final check fails. Inputs of 300000 bytes or fewer are written as given. Larger ones
     * are decoded, shrunk and recompressed, falling back to the raw bytes when decoding yields
     * nothing.
     */
    public static String saveImageToFile(byte[] image, Context context) {
        File file;
        Intrinsics.checkNotNullParameter(image, "image");
        Intrinsics.checkNotNullParameter(context, "context");
        File imagesDir = new File(context.getExternalFilesDir(null), "images");
        if (!imagesDir.exists() && !imagesDir.mkdirs()) {
            Timber.tag("TrackUtils");
            Timber.d("Не удалось создать директорию: " + imagesDir.getAbsolutePath());
            file = null;
        } else {
            String format = new SimpleDateFormat("ddMMyyyy_HHmm", Locale.US).format(new Date());
            Intrinsics.checkNotNullExpressionValue(format, "format(...)");
            String uuid = UUID.randomUUID().toString();
            Intrinsics.checkNotNullExpressionValue(uuid, "toString(...)");
            String substring = uuid.substring(0, 5);
            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
            // The name is "MI_", the current date and minute, the first five characters of a
            // random UUID, and ".jpg". Two saves within the same minute still get different names
            // unless those five characters happen to collide.
            String fileName = "MI_" + format + substring + ".jpg";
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
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Timber.tag("TrackUtils");
                Timber.d("Attempting to decode/resize with ImageDecoder.");
                try {
                    // The target width is capped at 1200 and the height scales by the same ratio.
                    // Example: a 4000x3000 image decodes to 1200x900, while a 1000x800 image keeps
                    // its size.
                    ImageDecoder.OnHeaderDecodedListener headerListener = (decoder, info, src) -> { int w = Math.min(1200, info.getSize().getWidth()); decoder.setTargetSize(w, (int) (info.getSize().getHeight() * ((double) w / info.getSize().getWidth()))); };
                    ImageDecoder.Source source = ImageDecoder.createSource(image);
                    Intrinsics.checkNotNullExpressionValue(source, "createSource(...)");
                    bitmap = ImageDecoder.decodeBitmap(source, headerListener);
                } catch (ImageDecoder.DecodeException e) {
                    Timber.tag("TrackUtils");
                    Timber.e("ImageDecoder.DecodeException in decodeScaledBitmapWithTargetSize: " + e.getMessage());
                    CrashReporter.getInstance().recordException(e);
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
                        // Picks a power-of-two sample size that halves while both half-dimensions
                        // stay at least 800. Example: 4000x3000 gives halves 2000x1500. Size 1
                        // passes, size 2 gives 1000 and 750 and stops, so sampleSize is 2 and the
                        // decode is about 2000x1500.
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
                        Timber.e("BitmapFactory fallback also failed: " + e2.getMessage());
                        CrashReporter.getInstance().recordException(e2);
                    }
                } catch (Exception e3) {
                    Timber.tag("TrackUtils");
                    Timber.e("Generic Exception in decodeScaledBitmapWithTargetSize: " + e3.getMessage());
                    CrashReporter.getInstance().recordException(e3);
                }
            } else {
                Timber.tag("TrackUtils");
                Timber.d("Attempting to decode/resize with BitmapFactory (legacy).");
                try {
                    Bitmap decodeByteArray = BitmapFactory.decodeByteArray(image, 0, image.length);
                    // A null from decodeByteArray makes this check throw. The catch below then
                    // leaves bitmap null, so the original bytes get written.
                    Intrinsics.checkNotNullExpressionValue(decodeByteArray, "decodeByteArray(...)");
                    int width = decodeByteArray.getWidth();
                    int height = decodeByteArray.getHeight();
                    int targetWidth = Math.min(1200, width);
                    int targetHeight = (int) (height * ((double) targetWidth / width));
                    // Only bitmaps whose pixel memory exceeds 1,000,000 bytes are scaled. A
                    // smaller bitmap keeps its size but is still recompressed as JPEG at quality
                    // 85.
                    if (decodeByteArray.getByteCount() > 1000000) {
                        Bitmap createScaledBitmap = Bitmap.createScaledBitmap(decodeByteArray, targetWidth, targetHeight, false);
                        Intrinsics.checkNotNullExpressionValue(createScaledBitmap, "createScaledBitmap(...)");
                        bitmap = createScaledBitmap;
                    } else {
                        bitmap = decodeByteArray;
                    }
                } catch (Exception e4) {
                    Timber.tag("TrackUtils");
                    Timber.e("Error decoding/resizing with legacy BitmapFactory: " + e4.getMessage());
                    CrashReporter.getInstance().recordException(e4);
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
                        // Rethrown so the outer catch logs and reports the failure once. The flag
                        // records that the open or write itself failed.
                        throw e;
                    }
                    Timber.tag("TrackUtils");
                    Timber.d("Compressed image saved to: " + file.getAbsolutePath());
                } catch (Exception e) {
                    Timber.tag("TrackUtils");
                    Timber.e("Error saving compressed image: " + e.getMessage());
                    CrashReporter.getInstance().recordException(e);
                } finally {
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
            } else {
                Timber.tag("TrackUtils");
                Timber.w("Failed to decode/resize image, attempting to save original (size: " + image.length + ").");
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
                    CrashReporter.getInstance().recordException(e);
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
                CrashReporter.getInstance().recordException(e);
            } finally {
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
        // This check also catches a missing or zero-length file when no exception cleared the
        // flag. The partial file is deleted so no broken image is left behind.
        if (!saved || !file.exists() || file.length() <= 0) {
            Timber.tag("TrackUtils");
            Timber.e("Failed to save image properly or resulting file is empty. Path: " + file.getAbsolutePath());
            if (file.exists()) {
                file.delete();
            }
            return null;
        }
        Timber.tag("TrackUtils");
        Timber.d("Final check OK, path: " + file.getAbsolutePath() + ", size: " + file.length());
        return file.getAbsolutePath();
    }

    public static HashSet getTableColumns(SQLiteDatabase database, String tableName) {
        HashSet columns = new HashSet();
        // LIMIT 0 returns no rows, but the cursor still reports every column name, so the table's
        // data is never read. The table name is placed into the SQL text as given.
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

    public static float toLinearSrgb(float f) {
        // The sRGB decoding curve: linear below 0.04045, power 2.4 above. Example: 0.5 maps to
        // about 0.214.
        return f <= 0.04045f ? f / 12.92f : (float) Math.pow((f + 0.055f) / 1.055f, 2.4000000953674316d);
    }

    public static float toSrgb(float f) {
        // Inverse of toLinearSrgb, using exponent 1/2.4. Example: 0.214 maps back to about 0.5.
        return f <= 0.0031308f ? 12.92f * f : (float) ((Math.pow(f, 0.4166666567325592d) * 1.0549999475479126d) - ((double) 0.055f));
    }

    public static void replaceSpan(SpannableStringBuilder builder, Object span, int start, int end) {
        Object[] spans = builder.getSpans(start, end, span.getClass());
        for (Object existing : spans) {
            // Only spans of the same class with identical bounds and EXCLUSIVE_EXCLUSIVE flags are
            // removed, so repeated calls don't stack duplicates. Spans with other bounds or flags
            // stay in place.
            if (builder.getSpanStart(existing) == start && builder.getSpanEnd(existing) == end && builder.getSpanFlags(existing) == Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) {
                builder.removeSpan(existing);
            }
        }
        builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public static void require(String message, boolean condition) throws androidx.media3.common.ParserException {
        if (!condition) {
            // The exception is built with a null cause and marks the input as a malformed
            // container.
            throw androidx.media3.common.ParserException.createForMalformedContainer(message, null);
        }
    }

    /**
     * With a cause present, a failure while closing is added to that cause with addSuppressed
     * instead of being thrown, so it never replaces the cause. Without a cause, a close failure
     * propagates unchecked.
     */
    public static final void closeFinally(Closeable closeable, Throwable cause) {
        try {
            if (closeable != null) {
                if (cause != null) {
                    try {
                        closeable.close();
                    } catch (Throwable suppressed) {
                        kotlin.ExceptionsKt.addSuppressed(cause, suppressed);
                    }
                } else {
                    closeable.close();
                }
            }
        } catch (Throwable thrown) {
            // Close failures on the no-cause path, including checked IOException, arrive here and
            // are rethrown as they are. sneakyThrow never returns normally.
            throw sneakyThrow(thrown);
        }
    }

    public static final boolean hasFlag(int value, int flag) {
        // True only when every bit of flag is set in value. Example: value 0b110 with flag 0b010
        // is true, with flag 0b011 false. A flag of 0 is always true.
        if ((value & flag) == flag) {
            return true;
        }
        return false;
    }

    public static int blendColors(int from, float fraction, int to) {
        if (from == to) {
            return from;
        }
        // Fractions outside 0..1 are clamped to the end colors rather than extrapolated.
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
        // Alpha is interpolated directly, while the color channels are interpolated after
        // conversion to linear light.
        float alpha = (((float) ((to >> 24) & 255)) / 255.0f - startAlpha) * fraction + startAlpha;
        float red = (endRed - startRed) * fraction + startRed;
        float green = (endGreen - startGreen) * fraction + startGreen;
        float blue = (endBlue - startBlue) * fraction + startBlue;
        // Channels go back through toSrgb before packing. Example: black to white at fraction 0.5
        // gives a gray of about 188 per channel, not 128, with alpha staying 255.
        return Math.round(alpha * 255.0f) << 24 | (Math.round(toSrgb(red) * 255.0f) << 16) | (Math.round(toSrgb(green) * 255.0f) << 8) | Math.round(toSrgb(blue) * 255.0f);
    }

    public static Object firstOrDefault(AbstractCollection collection, Object defaultValue) {
        Iterator iterator = collection.iterator();
        if (!iterator.hasNext()) {
            return defaultValue;
        }
        // The first element follows the collection's iteration order, which for hash-based sets is
        // arbitrary.
        return iterator.next();
    }

    public static Object lastElement(Iterable iterable) {
        // Lists are read by index in constant time. Any other iterable is walked to its end.
        if (iterable instanceof List) {
            List list = (List) iterable;
            if (!list.isEmpty()) {
                return list.get(list.size() - 1);
            }
            throw new NoSuchElementException();
        }
        Iterator iterator = iterable.iterator();
        while (true) {
            // On an empty iterable, next() throws NoSuchElementException, the same exception as
            // the empty-list path above.
            Object next = iterator.next();
            if (!iterator.hasNext()) {
                return next;
            }
        }
    }

    /**
     * Fixed table from an integer code to a value. Codes 8 and 30 share 2250000, and codes 6 and
     * 18 share 768000.
     */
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
            default:
                // Unknown codes, including 13, 19 and anything negative, return Integer.MIN_VALUE
                // + 1 rather than throwing.
                return -2147483647;
        }
    }

    /**
     * Every element must be a FileViewModel, or the cast throws ClassCastException. Each item
     * contributes its album artist and album when non-null and non-blank, so one name can be
     * counted twice per item.
     */
    public static String joinDistinctTitles(int limit, List list) {
        if (list == null || list.isEmpty()) {
            return "";
        }
        ArrayList titles = new ArrayList();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            FileViewModel fileViewModel = (FileViewModel) iterator.next();
            String[] names = new String[]{fileViewModel.getMAlbumArtist(), fileViewModel.getMAlbum()};
            List candidates = kotlin.collections.ArraysKt.filterNotNull(names);
            ArrayList nonBlank = new ArrayList();
            for (Object candidate : candidates) {
                if (!StringsKt.isBlank((String) candidate)) {
                    nonBlank.add(candidate);
                }
            }
            titles.addAll(nonBlank);
        }
        if (titles.isEmpty()) {
            return "";
        }
        // Most frequent titles first, limited to the requested count.
        Iterable top = ((List<String>) titles).stream().collect(java.util.stream.Collectors.groupingBy(t -> t, LinkedHashMap::new, java.util.stream.Collectors.counting())).entrySet().stream().sorted(Map.Entry.comparingByValue(Collections.reverseOrder())).limit(limit).collect(java.util.stream.Collectors.toList());
        ArrayList keys = new ArrayList();
        for (Map.Entry entry : (Iterable<Map.Entry>) top) {
            keys.add((String) entry.getKey());
        }
        return String.join(", ", keys);
    }

    public static Object singleElement(List list) {
        Iterator iterator = list.iterator();
        // An empty list throws NoSuchElementException here, before any size check.
        Object next = iterator.next();
        if (!iterator.hasNext()) {
            return next;
        }
        StringBuilder sb = new StringBuilder("expected one element but was: <");
        sb.append(next);
        int i = 0;
        // The message shows at most five elements, then ", ..." if more remain. Example: [1..7]
        // gives "expected one element but was: <1, 2, 3, 4, 5, ...>".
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

    /**
     * Instance methods that each subclass must implement. No static helper here depends on them.
     */
    public abstract void getPos(double t, double[] out);

    public abstract double[] getKnots();

    public abstract void writeBytes(byte[] buffer, int offset, int length) throws IOException;

    public abstract double getValue(double t);

    public abstract void getPosDiff(double t, double[] out);

    public abstract void getPosFloat(double t, float[] out);

    public static String getParentActivityName(Activity activity, ComponentName componentName) throws PackageManager.NameNotFoundException {
        int flags;
        PackageManager packageManager = activity.getPackageManager();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // These PackageManager flag sets are chosen by SDK level and passed unchanged to
            // getActivityInfo.
            flags = 269222528;
        } else {
            flags = 787072;
        }
        // Throws NameNotFoundException when the component isn't known to the package manager.
        ActivityInfo activityInfo = packageManager.getActivityInfo(componentName, flags);
        String parentName = activityInfo.parentActivityName;
        // The manifest parentActivityName attribute takes precedence. The meta-data entry is
        // consulted only when it is null.
        if (parentName != null) {
            return parentName;
        }
        BaseBundle metaData = activityInfo.metaData;
        String result = null;
        if (metaData == null) {
            return null;
        }
        String string = metaData.getString("android.support.PARENT_ACTIVITY");
        if (string != null) {
            // A leading dot marks a name relative to the calling activity's package. Example:
            // package "a.b" with ".Main" gives "a.b.Main".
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
        // Erasure makes this cast unchecked, so any throwable passes through as it is. The return
        // type only lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
