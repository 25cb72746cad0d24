/*
 * Adapts one object, held in the untyped target field, to many small callback and helper
 * interfaces. Most instance methods cast target to the type they need and forward to it, so an
 * instance only works for the methods that match what its constructor or setReportingTarget
 * stored. The calls cover protocol-buffer style field writers, byte readers over an InputStream, a
 * network cache directory with sanitized or hashed file names, event and crash logging handed to a
 * background worker, a scan for ID3 tags, navigation and toolbar actions, and an artist list built
 * from a search response. Static helpers build event JSON, cache names, collection item info and
 * image format flags without touching target.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.browse.MediaBrowser;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.service.media.MediaBrowserService;
import android.util.Log;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.appcompat.widget.SearchView;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.beer.MainActivity;
import app.beer.R;
import app.beer.deezer.ArtistSearch.ArtistDatum;
import app.beer.deezer.ArtistSearch.ArtistSearch;
import app.beer.model.Artist;

import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class DelegatingAdapter implements Supplier, Function, Predicate, Consumer, Callback, ScrollListener, NavigationHost, DataObserver, ErrorHandler, LogSink, ProtoWriter, Function3, Accumulator, Tagged, Resettable, ResultCallback, Listener, Transformer {
    /**
     * Each delegating method casts this to its own expected type, so a mismatch fails with
     * ClassCastException at that call; only logEvent checks it for null before use.
     */
    public Object target;

    @Override
    public final Object apply(Object obj) {
        // Here target must be a Class; the cast returns obj unchanged, throws ClassCastException
        // for a non-null object of another type, and lets null through.
        return ((Class) this.target).cast(obj);
    }

    @Override
    public final boolean accepts2(String musicId) {
        // Rejects every id without looking at it.
        return false;
    }

    @Override
    public final float getVerticalScrollFactor() {
        return -((NestedScrollView) this.target).getVerticalScrollFactorCompat();
    }

    @Override
    public final void logEvent(String str, Bundle bundle) {
        // With no reporting target set, the event is dropped silently.
        ReportingTarget reportingTarget = (ReportingTarget) this.target;
        if (reportingTarget != null) {
            try {
                // The event is serialized as JSON behind a fixed prefix; a JSONException while
                // building it discards the event with nothing logged.
                String str2 = "$A$:" + buildEventJson(str, bundle);
                ReportingSession reportingSession = reportingTarget.session;
                long currentTimeMillis = System.currentTimeMillis();
                long j = reportingSession.startTimeMillis;
                CrashHandler crashHandler = reportingSession.crashHandler;
                crashHandler.getClass();
                // The timestamp handed on is relative: milliseconds since the session started, not
                // wall-clock time.
                LogEventTask logEventTask = new LogEventTask(crashHandler, currentTimeMillis - j, str2);
                // Writing happens on the crash handler's worker, so this returns before the event
                // is stored.
                crashHandler.worker.enqueue(logEventTask);
            } catch (JSONException unused) {
            }
        }
    }

    /**
     * Selector constructor: 19 gives a ByteCursor created with 10 for findMetadataChunk, which
     * grows it to 20 on its first miss; any other value gives an empty AtomicReference.
     */
    public DelegatingAdapter(int i) {
        switch (i) {
            case 19:
                this.target = new ByteCursor(10);
                return;
            default:
                this.target = new AtomicReference(null);
                return;
        }
    }

    /**
     * Leaves target null until something assigns it, as setReportingTarget does.
     */
    public DelegatingAdapter() {
    }

    /**
     * Produces an object with a name and a parameters object holding one entry per bundle key; an
     * empty bundle gives an empty parameters object.
     */
    public static String buildEventJson(String name, Bundle bundle) throws JSONException {
        JSONObject record = new JSONObject();
        JSONObject params = new JSONObject();
        for (String str : bundle.keySet()) {
            params.put(str, bundle.get(str));
        }
        record.put("name", name);
        record.put("parameters", params);
        return record.toString();
    }

    @Override
    public final void stopFling() {
        ((NestedScrollView) this.target).w.abortAnimation();
    }

    @Override
    public final boolean onFlingScroll(float f) {
        // A zero velocity means there is nothing to fling, so it reports unhandled and leaves any
        // running fling alone.
        if (f == 0.0f) {
            return false;
        }
        // The current fling is stopped before the new one starts at the truncated velocity, e.g.
        // 1250.7 becomes 1250.
        stopFling();
        ((NestedScrollView) this.target).j((int) f);
        return true;
    }

    @Override
    public final Object invoke(Settings settings, Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        // The stored Settings is queried with the given settings, and the result is resolved in
        // the scope passed as obj.
        return ((Resolver) obj2).resolve(((Settings) this.target).fetch(settings), scope);
    }

    public static DelegatingAdapter obtainCollectionItem(boolean z, int i, int i2, int i3, int i4) {
        // Android's argument order is rowIndex, rowSpan, columnIndex, columnSpan, heading,
        // selected, so heading is always false and z becomes the selected flag.
        return new DelegatingAdapter(AccessibilityNodeInfo.CollectionItemInfo.obtain(i, i2, i3, i4, false, z));
    }

    public static int imageFormatFlags(ParamsSnapshot params) {
        String imageMimeType = params.mimeType;
        // A null mime type, or one that fails the AsciiDecoder check, gives all-zero flags.
        if (imageMimeType != null && AsciiDecoder.isValid(imageMimeType)) {
            String str = Internal.TAG;
            String type = params.mimeType;
            // getClass only forces a null check here.
            type.getClass();
            // PNG, BMP, HEIF, HEIC, JPEG and WebP share one result; AVIF gets it only on API level
            // 34 and up, otherwise it falls back to the same value as an unrecognized type.
            switch (type) {
                case "image/png":
                case "image/bmp":
                case "image/heif":
                case "image/heic":
                case "image/jpeg":
                case "image/webp":
                    return ImageFormats.flags(4, 0, 0, 0);
                case "image/avif":
                    if (Build.VERSION.SDK_INT >= 34) {
                        return ImageFormats.flags(4, 0, 0, 0);
                    }
                    return ImageFormats.flags(1, 0, 0, 0);
                default:
                    return ImageFormats.flags(1, 0, 0, 0);
            }
        }
        return ImageFormats.flags(0, 0, 0, 0);
    }

    /**
     * Returns the first ID3 tag found at the head of input, parsed with predicate, or null; later
     * back-to-back tags are skipped, and at most i single-byte slides are tried between tags.
     */
    public final FilterSpec findMetadataChunk(yA input, RZ predicate, int i) throws IOException {
        FilterSpec filterSpec = null;
        int i2 = 0;
        while (true) {
            int i3 = 0;
            while (true) {
                int i4 = i3 % 10;
                int i5 = i4 + 10;
                ByteCursor byteCursor = (ByteCursor) this.target;
                // Once the sliding window reaches the end of the 20-byte buffer, its last nine
                // bytes move to the front so the next single byte lands at index 9.
                if (i4 == 0 && i3 != 0) {
                    byte[] bArr = byteCursor.data;
                    System.arraycopy(bArr, 10, bArr, 0, 9);
                }
                // The first pass fills a full 10-byte window at indices 0 to 9; after that the
                // window slides one byte per miss.
                int readLength = i3 == 0 ? 10 : 1;
                try {
                    input.readFullyInto(byteCursor.data, i5 - readLength, readLength, false);
                } catch (EOFException unused) {
                    // Running out of input rewinds the peek position and skips only the tags
                    // already consumed, returning whatever was parsed so far.
                    input.peekOffset = 0;
                    input.skipFully(i2, false);
                    return filterSpec;
                }
                byteCursor.setPosition(i4);
                byteCursor.setLimit(i5);
                if (byteCursor.bytesRemaining() < 3) {
                    throw new IndexOutOfBoundsException("position=" + byteCursor.position + ", limit=" + byteCursor.limit);
                }
                int readUInt24 = byteCursor.readUInt24();
                // Rewinds the three bytes just read, so headerStart marks the window start and
                // both the byte check below and skip(6) count from there.
                int headerStart = byteCursor.position -= 3;
                // "ID3" tag header
                if (readUInt24 == 4801587) {
                    // Six bytes from the header start lie the four size bytes; the size is
                    // synch-safe, seven bits per byte, so 00 00 02 01 means 2*128+1 = 257 and the
                    // whole tag is 267 bytes with its 10-byte header.
                    byteCursor.skip(6);
                    int readSynchSafeInt = byteCursor.readSynchSafeInt();
                    int i6 = readSynchSafeInt + 10;
                    if (filterSpec == null) {
                        // Only the first tag is kept: its 10 header bytes are copied out of the
                        // window and the body is read in after them before parsing.
                        byte[] bArr2 = new byte[i6];
                        System.arraycopy(byteCursor.data, headerStart, bArr2, 0, 10);
                        input.readFullyInto(bArr2, 10, readSynchSafeInt, false);
                        filterSpec = new SZ(predicate).X(i6, bArr2);
                    } else {
                        input.skipFully(readSynchSafeInt, false);
                    }
                    // i2 totals the bytes of every tag consumed, so the final skip lands just
                    // after the last one.
                    i2 += i6;
                    // Breaking restarts i3 at 0 and scans the bytes after this tag for another
                    // header.
                    break;
                }
                // The window slides on only while Jy.G returns -1 for its first byte; any other
                // result ends the scan.
                if (Jy.G(byteCursor.readByteValue()) == -1) {
                    if (i3 == 0) {
                        // The first miss grows the buffer to 20 bytes so the window can slide
                        // across indices 0 to 19.
                        byteCursor.reserve(20);
                    }
                    // At most i slides are tried before giving up.
                    if (++i3 <= i) {
                        continue;
                    }
                }
                // Leaves input positioned right after the last consumed tag, with peeked bytes
                // discarded.
                input.peekOffset = 0;
                input.skipFully(i2, false);
                return filterSpec;
            }
        }
    }

    /**
     * Strips every non-word character from the key and appends the extension, prefixed with .temp
     * for files still being written.
     */
    public static String buildCacheFileName(String str, FileExtension fileExtension, boolean z) {
        String str2 = fileExtension.value;
        if (z) {
            str2 = ".temp".concat(str2);
        }
        String replaceAll = str.replaceAll("\\W+", "");
        // The stripped key may use 242 minus the suffix length characters, e.g. 237 for a
        // 5-character suffix; anything longer is replaced by the 32-hex-digit MD5 of its bytes.
        int length = 242 - str2.length();
        if (replaceAll.length() > length) {
            try {
                byte[] digest = MessageDigest.getInstance("MD5").digest(replaceAll.getBytes());
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < digest.length; i++) {
                    // %02x treats a Byte as unsigned, so negative bytes also print as two
                    // lowercase hex digits, e.g. -1 gives ff.
                    sb.append(String.format("%02x", Byte.valueOf(digest[i])));
                }
                replaceAll = sb.toString();
            } catch (NoSuchAlgorithmException unused) {
                // Without MD5 the key is cut to the allowed length instead.
                replaceAll = replaceAll.substring(0, length);
            }
        }
        return ErrorLogs.buildName("lottie_cache_", replaceAll, str2);
    }

    /**
     * Holds the crash handler's lock while submitting the report job, so concurrent uncaught
     * exceptions are recorded one at a time.
     */
    public final void recordUncaughtException(Item3 item3, Thread thread, Throwable th) {
        CrashHandler crashHandler = (CrashHandler) this.target;
        synchronized (crashHandler) {
            Objects.toString(th);
            thread.getName();
            Log.isLoggable("FirebaseCrashlytics", 3);
            long currentTimeMillis = System.currentTimeMillis();
            Xp1 submitTask = crashHandler.worker.submitTask(new ReportJob(crashHandler, currentTimeMillis, th, thread, item3));
            try {
                // Any exception from A61.a on the submitted task is swallowed so the crashing
                // thread's handling goes on.
                A61.a(submitTask);
            } catch (Exception unused) {
            }
        }
    }

    /**
     * Tries the JSON, ZIP and GZIP names in that order and returns the first that exists, or null;
     * only final names are checked, never .temp ones.
     */
    public final File findCachedFile(String str) {
        File file = new File(getNetworkCacheDir(), buildCacheFileName(str, FileExtension.JSON, false));
        if (file.exists()) {
            return file;
        }
        File file2 = new File(getNetworkCacheDir(), buildCacheFileName(str, FileExtension.ZIP, false));
        if (file2.exists()) {
            return file2;
        }
        File file3 = new File(getNetworkCacheDir(), buildCacheFileName(str, FileExtension.GZIP, false));
        if (file3.exists()) {
            return file3;
        }
        return null;
    }

    /**
     * A plain file sitting on the directory's path is deleted first so mkdirs can create the
     * directory; this runs on every lookup and save.
     */
    public final File getNetworkCacheDir() {
        ContextHolder contextHolder = (ContextHolder) this.target;
        contextHolder.getClass();
        File file = new File(contextHolder.context.getCacheDir(), "lottie_network_cache");
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * A top-level class is resolved by simple name in the first package fragment found for the
     * parent of its package name; null comes back when there is no fragment or the resolver finds
     * nothing.
     */
    public final Gq findClassDescriptor(JavaClassReference jClass) {
        E10.i(jClass, "javaClass");
        bS fqName = jClass.packageFqName();
        Class clazz = jClass.clazz.getDeclaringClass();
        Gq classDescriptor = null;
        JavaClassReference javaClassReference = clazz != null ? new JavaClassReference(clazz) : null;
        if (javaClassReference == null) {
            bS parent = fqName.e();
            E10.h(parent, "parent(...)");
            PackageFragment packageFragment = (PackageFragment) CollectionUtils.firstOrNull(((R70) this.target).a(parent));
            if (packageFragment != null) {
                ClassResolver classResolver = packageFragment.container.resolver;
                classResolver.getClass();
                classDescriptor = classResolver.resolveClass(jClass.simpleName(), jClass);
            }
            return classDescriptor;
        }
        // Nested class: look it up in the scope of its declaring class
        Gq outerDescriptor = findClassDescriptor(javaClassReference);
        ClassifierLookup lookup = outerDescriptor != null ? outerDescriptor.m0() : null;
        dr classifier = lookup != null ? lookup.findClassifier(jClass.simpleName(), ScopeKind.FROM_JAVA_LOADER) : null;
        // Any classifier other than a Gq, or a missing outer descriptor, yields null.
        if (classifier instanceof Gq) {
            classDescriptor = (Gq) classifier;
        }
        return classDescriptor;
    }

    /**
     * Folds one element into the target accumulator and returns the same container, so it can
     * serve as a reduce step.
     */
    @Override
    public final Object apply(Object obj, Object obj2) {
        ((Accumulator) this.target).accept(obj, (Element) obj2);
        return obj;
    }

    /**
     * Indexes obj2 into the map under the key the target function computes from it; a duplicate
     * key replaces the earlier value.
     */
    @Override
    public final void accept(Object obj, Object obj2) {
        ((Map) obj).put(((Function3) this.target).apply(obj2), obj2);
    }

    /**
     * Copies input in 1 KB chunks into a .temp-named file and returns that file; the input stream
     * is closed even when opening or writing the file fails.
     */
    public final File saveToCache(String str, InputStream inputStream, FileExtension fileExtension) throws IOException {
        String name = buildCacheFileName(str, fileExtension, true);
        File cacheFile = new File(getNetworkCacheDir(), name);
        try {
            OutputStream fos = new FileOutputStream(cacheFile);
            try {
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    fos.write(buffer, 0, read);
                }
                fos.flush();
            } finally {
                fos.close();
            }
        } finally {
            inputStream.close();
        }
        return cacheFile;
    }

    public DelegatingAdapter(Object target) {
        this.target = target;
    }

    /**
     * A list becomes a list of MediaItems, a single Parcel one MediaItem, and anything else, null
     * included, sends null.
     */
    public final void sendMediaResult(Object obj) {
        ArrayList list = null;
        MediaBrowserService.Result result = (MediaBrowserService.Result) this.target;
        if (obj instanceof List) {
            List parcels = (List) obj;
            if (parcels != null) {
                list = new ArrayList<>(parcels.size());
                for (Parcel parcel : (List<Parcel>) parcels) {
                    // Each parcel is rewound to position 0 so reading starts at its first byte,
                    // and is recycled once unmarshalled, so the caller must not use it afterwards.
                    parcel.setDataPosition(0);
                    list.add((MediaBrowser.MediaItem) MediaBrowser.MediaItem.CREATOR.createFromParcel(parcel));
                    parcel.recycle();
                }
            }
            result.sendResult(list);
        } else if (obj instanceof Parcel) {
            Parcel parcel = (Parcel) obj;
            parcel.setDataPosition(0);
            result.sendResult(MediaBrowser.MediaItem.CREATOR.createFromParcel(parcel));
            parcel.recycle();
        } else {
            result.sendResult(null);
        }
    }

    /**
     * Items 0 to 7 open the main pager, showEqua, the queue sheet, search, settings, support,
     * about and help; every index, unknown ones too, posts a NavigationRunnable 200 ms later.
     */
    @Override
    public final void onNavigationClick(View navView, int i) {
        MainActivity activity = (MainActivity) this.target;
        switch (i) {
            case 0: {
                // Any existing Mainviewpager fragment is removed in a committed transaction before
                // the pager is shown again.
                mS findFragmentByTag = activity.p().G("Mainviewpager");
                DS fragmentManager = activity.p();
                fragmentManager.getClass();
                FragmentTransactionImpl beginTransaction = new FragmentTransactionImpl(fragmentManager);
                if (findFragmentByTag != null) {
                    beginTransaction.remove(findFragmentByTag);
                }
                beginTransaction.commit();
                activity.showMainViewpager();
                Logger2 logger = LogHolder.logger;
                logger.setTag("Navigation: ");
                logger.log(String.valueOf(i));
                break;
            }
            case 1: {
                Logger2 logger2 = LogHolder.logger;
                logger2.setTag("Navigation: ");
                logger2.log(String.valueOf(i));
                activity.showEqua();
                break;
            }
            case 2: {
                Logger2 logger3 = LogHolder.logger;
                logger3.setTag("Navigation: ");
                logger3.log(String.valueOf(i));
                activity.getClass();
                BottomSheetDialogFragment fragment = new QueueDialogFragment();
                DS supportFragmentManager = activity.p();
                E10.h(supportFragmentManager, "getSupportFragmentManager(...)");
                fragment.show(supportFragmentManager, "queueDialog");
                break;
            }
            case 3: {
                Logger2 logger4 = LogHolder.logger;
                logger4.setTag("Open search ");
                logger4.log(String.valueOf(i));
                activity.showSearch();
                break;
            }
            case 4: {
                Logger2 logger5 = LogHolder.logger;
                logger5.setTag("Open search ");
                logger5.log(String.valueOf(i));
                activity.showSettings();
                break;
            }
            case 5: {
                Logger2 logger6 = LogHolder.logger;
                logger6.setTag("Navigation: ");
                logger6.log(String.valueOf(i));
                activity.showSupportDevelopment();
                break;
            }
            case 6: {
                Logger2 logger7 = LogHolder.logger;
                logger7.setTag("Navigation: ");
                logger7.log(String.valueOf(i));
                activity.showAbout();
                break;
            }
            case 7: {
                Logger2 logger8 = LogHolder.logger;
                logger8.setTag("Navigation: ");
                logger8.log(String.valueOf(i));
                activity.showHelp();
                break;
            }
            default:
                break;
        }
        // new Handler() binds to the calling thread's looper, so this must run on a thread that
        // has one, such as the main thread.
        new Handler().postDelayed(new NavigationRunnable(activity, 1), 200L);
    }

    @Override
    public final short readByte() throws IOException {
        // Returns 0 to 255 as a short; end of stream raises EndOfInputException instead of
        // returning -1.
        int read = ((InputStream) this.target).read();
        if (read == -1) {
            throw new EndOfInputException();
        }
        return (short) read;
    }

    public final void writeBool(int i, boolean z) throws IOException {
        ((ProtoOutput) this.target).writeBool(i, z);
    }

    public final void writeBytes(int i, il byteString) throws IOException {
        ((ProtoOutput) this.target).writeBytes(i, byteString);
    }

    public final void writeDouble(int i, double d) throws IOException {
        ProtoOutput protoOutput = (ProtoOutput) this.target;
        protoOutput.getClass();
        // Writes the double's IEEE 754 bits unchanged, NaN payloads included, as a fixed 64-bit
        // field.
        protoOutput.writeFixed64(i, Double.doubleToRawLongBits(d));
    }

    public final void writeFixed32(int i, int i2) throws IOException {
        ((ProtoOutput) this.target).writeFixed32(i, i2);
    }

    /**
     * Enum values are written as int32.
     */
    public final void writeEnum(int i, int i2) throws IOException {
        ((ProtoOutput) this.target).writeInt32(i, i2);
    }

    public final void writeFixed64(int i, long j) throws IOException {
        ((ProtoOutput) this.target).writeFixed64(i, j);
    }

    public final void writeFloat(int i, float f) throws IOException {
        ProtoOutput protoOutput = (ProtoOutput) this.target;
        protoOutput.getClass();
        // Writes the float's IEEE 754 bits unchanged as a fixed 32-bit field.
        protoOutput.writeFixed32(i, Float.floatToRawIntBits(f));
    }

    public final void writeGroup(int i, Object obj, Serializer serializer) throws IOException {
        e1 message = (e1) obj;
        ProtoOutput protoOutput = (ProtoOutput) this.target;
        // A group is bracketed by a start tag (wire type 3) and an end tag (wire type 4) with the
        // same field number, and carries no length prefix.
        protoOutput.writeTag(i, 3);
        serializer.serialize(message, protoOutput.context);
        protoOutput.writeTag(i, 4);
    }

    public final void writeInt32(int i, int i2) throws IOException {
        ((ProtoOutput) this.target).writeInt32(i, i2);
    }

    public final void writeMessage(int i, Object obj, Serializer serializer) throws IOException {
        ProtoOutput protoOutput = (ProtoOutput) this.target;
        e1 message = (e1) obj;
        // Length-delimited (wire type 2): the message size is computed first because it must
        // precede the body.
        protoOutput.writeTag(i, 2);
        protoOutput.writeLength(message.computeSize(serializer));
        serializer.serialize(message, protoOutput.context);
    }

    public final void writeSFixed32(int i, int i2) throws IOException {
        ((ProtoOutput) this.target).writeFixed32(i, i2);
    }

    public final void writeSFixed64(int i, long j) throws IOException {
        ((ProtoOutput) this.target).writeFixed64(i, j);
    }

    // ZigZag encoding
    public final void writeSInt32(int i, int i2) throws IOException {
        ((ProtoOutput) this.target).writeUInt32(i, i2 >> 31 ^ (i2 << 1));
    }

    public final void writeUInt32(int i, int i2) throws IOException {
        ((ProtoOutput) this.target).writeUInt32(i, i2);
    }

    // ZigZag encoding
    public final void writeSInt64(int i, long j) throws IOException {
        ((ProtoOutput) this.target).writeUInt64(i, j >> 63 ^ (j << 1));
    }

    /**
     * int64 is handed to writeUInt64 as its two's-complement bits, so a negative value is written
     * as a large unsigned number.
     */
    public final void writeInt64(int i, long j) throws IOException {
        ((ProtoOutput) this.target).writeUInt64(i, j);
    }

    public final void writeUInt64(int i, long j) throws IOException {
        ((ProtoOutput) this.target).writeUInt64(i, j);
    }

    @Override
    public final void onValue(Object obj) {
        // Unwraps the value from the result before emitting it.
        ResultValue resultValue = (ResultValue) obj;
        ((ValueSink) this.target).emit(resultValue.value);
    }

    @Override
    public final void onError(Throwable th) {
        ((ValueSink) this.target).error(th);
    }

    @Override
    public final void log(String str) {
        FileBrowserFragment fileBrowserFragment = (FileBrowserFragment) this.target;
        SearchView searchView = fileBrowserFragment.searchView;
        // The scroller is hidden while the search view's l0 flag is false.
        if (searchView != null && !searchView.l0) {
            View view = fileBrowserFragment.scroller;
            if (view != null) {
                view.setVisibility(4);
            }
        }
        // Text equal to the stored query is ignored; new text is stored in the model and posted to
        // its live query.
        if (E10.b(str, fileBrowserFragment.getBrowserModel().query)) {
            return;
        }
        Logger2 logger = LogHolder.logger;
        logger.setTag("AlbumGridFrag");
        logger.log(" onQueryTextChange sharedViewModel.filteredList?.clear()");
        fileBrowserFragment.getBrowserModel().query = str;
        fileBrowserFragment.getBrowserModel().liveQuery.k(str);
        String str2 = fileBrowserFragment.getBrowserModel().query;
        E10.f(str2);
        // Scans inward from both ends while E10.l of the character against 32 is at most 0,
        // leaving i and length bounding the kept middle, e.g. "  ab " keeps "ab".
        int length = str2.length() - 1;
        int i = 0;
        boolean z = false;
        while (i <= length) {
            boolean z2 = E10.l(str2.charAt(!z ? i : length), 32) <= 0;
            if (z) {
                if (!z2) {
                    break;
                } else {
                    length--;
                }
            } else if (z2) {
                i++;
            } else {
                z = true;
            }
        }
        E10.b(str2.subSequence(i, length + 1).toString(), "");
    }

    @Override
    public final void onActivityResult(Object obj) {
        LaunchResult launchResult = (LaunchResult) obj;
        DS fragmentManager = (DS) this.target;
        // Takes the most recent pending launch and hands the result to the fragment registered
        // under its who key; a missing launch or fragment drops the result.
        PendingLaunch pendingLaunch = (PendingLaunch) fragmentManager.G.pollLast();
        if (pendingLaunch != null) {
            String who = pendingLaunch.who;
            mS fragment = fragmentManager.c.q(who);
            if (fragment != null) {
                int resultCode = launchResult.resultCode;
                fragment.C(pendingLaunch.requestCode, resultCode, launchResult.data);
            }
        }
    }

    @Override
    public final Object get() {
        Context context = (Context) ((ContextProvider) this.target).context;
        String packageName = context.getPackageName();
        // A null package name throws, since the provider contract forbids returning null.
        if (packageName == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return packageName;
    }

    @Override
    public final Context getContext() {
        return ((ToolbarHost) this.target).getContext();
    }

    @Override
    public final Drawable getHomeAsUpIndicator() {
        // Reads the theme's homeAsUpIndicator attribute and recycles the attributes once the
        // drawable is taken.
        StyledAttributes obtainStyledAttributes = StyledAttributes.obtainStyledAttributes(((ToolbarHost) this.target).getContext(), null, new int[]{R.attr.homeAsUpIndicator});
        Drawable drawable = obtainStyledAttributes.getDrawable(0);
        obtainStyledAttributes.recycle();
        return drawable;
    }

    @Override
    public final boolean isHomeAsUpEnabled() {
        ToolbarHost host = (ToolbarHost) this.target;
        host.ensureActionBar();
        ViewFinder viewFinder = host.actionBar;
        // Display option bit 4 is home-as-up; without an action bar the answer is false.
        return (viewFinder == null || (viewFinder.getDisplayOptions() & 4) == 0) ? false : true;
    }

    /**
     * Loops until i bytes are read or the stream ends and returns the count, so a short stream
     * gives fewer bytes, e.g. 3 of 8; only a stream already at its end with nothing read throws.
     */
    @Override
    public final int readFully(int i, byte[] bArr) throws IOException {
        int i2 = 0;
        int read = 0;
        for (; i2 < i; i2 += read) {
            read = ((InputStream) this.target).read(bArr, i2, i - i2);
            if (read == -1) {
                break;
            }
        }
        if (i2 == 0 && read == -1) {
            throw new EndOfInputException();
        }
        return i2;
    }

    @Override
    public final int readUnsignedShort() throws IOException {
        // Big-endian: the first byte is the high one, e.g. 0x12 then 0x34 gives 0x1234.
        return readByte() << 8 | readByte();
    }

    @Override
    public final void setNavigationIcon(Drawable icon, int i) {
        ToolbarHost host = (ToolbarHost) this.target;
        host.ensureActionBar();
        ViewFinder viewFinder = host.actionBar;
        if (viewFinder != null) {
            viewFinder.setIcon(icon);
            // The resource id is applied after the drawable.
            viewFinder.setIconResource(i);
        }
    }

    @Override
    public final void setNavigationIconResource(int i) {
        ToolbarHost host = (ToolbarHost) this.target;
        host.ensureActionBar();
        ViewFinder viewFinder = host.actionBar;
        if (viewFinder != null) {
            viewFinder.setIconResource(i);
        }
    }

    @Override
    public final void setReportingTarget(ReportingTarget reportingTarget) {
        // Replaces target, so this adapter becomes the logEvent sink for that reporting target.
        this.target = reportingTarget;
        Log.isLoggable("FirebaseCrashlytics", 3);
    }

    @Override
    public final boolean onDrawerViewTap(View drawerView) {
        DrawerLayout drawerLayout = (DrawerLayout) this.target;
        drawerLayout.getClass();
        // Closes the tapped drawer only when DrawerLayout.o accepts the view and its j state is
        // not 2, and reports whether it did.
        if (DrawerLayout.o(drawerView) && drawerLayout.j(drawerView) != 2) {
            drawerLayout.c(drawerView);
            return true;
        }
        return false;
    }

    /**
     * This and the next three forward range notifications to the observer of the wrapped
     * AdapterNotifier, each to a different one-letter method.
     */
    @Override
    public final void onItemRangeChanged(int i, int i2) {
        ((AdapterNotifier) this.target).observer.e(i, i2);
    }

    @Override
    public final void onItemRangeChangedWithPayload(int i, int i2, Object obj) {
        ((AdapterNotifier) this.target).observer.d(i, i2, obj);
    }

    @Override
    public final void onItemRangeInserted(int i, int i2) {
        ((AdapterNotifier) this.target).observer.f(i, i2);
    }

    @Override
    public final void onItemRangeRemoved(int i, int i2) {
        ((AdapterNotifier) this.target).observer.c(i, i2);
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        E10.i(call, "call");
        E10.i(t, "t");
        Logger2 logger = LogHolder.logger;
        logger.setTag("Artists: ");
        logger.log(HashUtil.formatEntry("error", t.getMessage()));
        // The failure hides the artist list and its title, so the section disappears instead of
        // showing stale content.
        ChartFragment chartFragment = (ChartFragment) this.target;
        View view = chartFragment.playlistsRecycler;
        if (view != null) {
            view.setVisibility(8);
        }
        View view2 = chartFragment.albumsTitleLayout;
        if (view2 != null) {
            view2.setVisibility(8);
        }
    }

    /**
     * Builds one Artist per returned entry, appends a trailing entry, and installs them as a new
     * adapter on playlistsRecycler.
     */
    @Override
    public final void onResponse(Call call, Response response) {
        ArtistSearch artistSearch;
        Integer num;
        String name;
        String number;
        Integer id;
        E10.i(call, "call");
        E10.i(response, "response");
        ArrayList<Artist> arrayList = new ArrayList<>();
        artistSearch = (ArtistSearch) response.body();
        ChartFragment chartFragment = (ChartFragment) this.target;
        // An inactive fragment gets nothing; an active one with no body, null data or an empty
        // list hides the section instead.
        if (chartFragment.isActive() && (artistSearch != null ? artistSearch.getData() : null) != null) {
            List<ArtistDatum> data = artistSearch.getData();
            if (data != null) {
                num = Integer.valueOf(data.size());
            } else {
                num = null;
            }
            E10.f(num);
            if (num.intValue() > 0) {
                List<ArtistDatum> data2 = artistSearch.getData();
                // size is the last index, so the loop runs from 0 to it inclusive, e.g. 3 entries
                // give indices 0, 1 and 2.
                int size = data2 != null ? data2.size() - 1 : 0;
                if (size >= 0) {
                    int i = 0;
                    while (true) {
                        Artist artist = new Artist();
                        List<ArtistDatum> data3 = artistSearch.getData();
                        ArtistDatum datum = data3 != null ? data3.get(i) : null;
                        name = datum != null ? datum.getName() : null;
                        artist.name = name;
                        artist.type = FileBrowserFragment.MATCH_TOKEN;
                        List<ArtistDatum> data4 = artistSearch.getData();
                        ArtistDatum datum2 = data4 != null ? data4.get(i) : null;
                        number = datum2 != null ? datum2.getPicture() : null;
                        artist.picture = number;
                        List<ArtistDatum> data5 = artistSearch.getData();
                        ArtistDatum datum3 = data5 != null ? data5.get(i) : null;
                        String pictureBig = datum3 != null ? datum3.getPictureBig() : null;
                        artist.pictureBig = pictureBig;
                        List<ArtistDatum> data6 = artistSearch.getData();
                        ArtistDatum datum4 = data6 == null ? null : data6.get(i);
                        id = datum4 != null ? datum4.getId() : null;
                        artist.artistId = id;
                        arrayList.add(artist);
                        if (i == size) {
                            break;
                        } else {
                            i++;
                        }
                    }
                }
                Artist artist2 = new Artist();
                // The trailing entry carries no artist data, only kind -10 and its label.
                artist2.kind = -10;
                artist2.name = "Show more..";
                arrayList.add(artist2);
                ChartsPageFragment adapter = new ChartsPageFragment(chartFragment, arrayList);
                RecyclerView recyclerView = chartFragment.playlistsRecycler;
                E10.f(recyclerView);
                recyclerView.setAdapter(adapter);
                return;
            }
        }
        if (chartFragment.isActive()) {
            Logger2 logger = LogHolder.logger;
            logger.setTag("Playlists: ");
            logger.log("no artists");
            View view = chartFragment.playlistsRecycler;
            if (view != null) {
                view.setVisibility(8);
            }
            View view2 = chartFragment.albumsTitleLayout;
            if (view2 != null) {
                view2.setVisibility(8);
            }
        }
    }

    @Override
    public final long skipBytes(long j) throws IOException {
        // A negative count skips nothing.
        if (j < 0) {
            return 0L;
        }
        long j2 = j;
        while (j2 > 0) {
            InputStream inputStream = (InputStream) this.target;
            long skip = inputStream.skip(j2);
            // When skip makes no progress, a single read tells end of stream apart from a stalled
            // skip, consuming one byte otherwise.
            if (skip <= 0) {
                if (inputStream.read() == -1) {
                    break;
                }
                j2--;
            } else {
                j2 -= skip;
            }
        }
        // Returns the number of bytes actually skipped, e.g. 10 requested with 4 left gives 4.
        return j - j2;
    }
}
