/*
 * Not built: the callback roles R8 had merged into CallbackHolder, moved here word for word as a
 * subclass. They are library copies (kotlin metadata reading, billing's result forwarding,
 * protobuf factories, Glide's stream encoder and cache-key digest, appcompat Toolbar menus, rx
 * consumers, phenotype flags) and app jobs that nothing in the build reaches (Deezer track-search
 * replies, the player's track-link resolver reading MainActivity.defaultPalette as its link
 * cache); the okhttp byte fetch (NewFetchAlbumArt's downloads) is back in CallbackHolder. Nothing built hands a CallbackHolder to any of these interfaces, and their
 * types are not in the tree; a role goes back into the build when a caller needs it.
 */
/*
 * Bundles many unrelated callback implementations into one class whose behavior depends on what
 * the single target field holds. Each callback method casts target to the type it expects, so a
 * holder must be built with the object that matches the interface it will be used through.
 * Constructors either set target directly or build an IntCollector or a four-byte ByteBuffer from
 * an int code. Network callbacks turn Retrofit and OkHttp replies into FileViewModel lists or
 * resumed byte arrays. openDataSpec resolves playable track URLs through the shared link cache,
 * starting a fetch task and polling until a link appears.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;

import app.beer.MainActivity;
import app.beer.deezer.TrackInfo.Album;
import app.beer.deezer.TrackInfo.Artist;
import app.beer.deezer.TrackInfo.TrackData;
import app.beer.deezer.TrackInfo.TrackDatum;
import app.beer.model.FileViewModel;
import app.beer.service.PlayerService;

import com.android.billingclient.api.ProxyBillingActivityV2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Callback;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

public class CallbackHolderPending extends CallbackHolder implements
        MenuCallback,
        Callback,
        MediaSpecResolver,
        DispatchListener,
        ValueConsumer,
        ValueFunction,
        retrofit2.Callback,
        ArgumentVisitor,
        ResultListener,
        ValueFactory,
        FileEncoder,
        DigestUpdater,
        ActivityResultListener,
        RequestFailureListener, MessageTypeFactory,
        ValueSupplier {
    /**
     * Code 16 gives a four-byte ByteBuffer, the form updateDigest needs to serialize one int; any
     * other code gives an IntCollector built with 2, which maybeAdd appends to.
     */
    public CallbackHolderPending(int i) {
        switch (i) {
            case 16:
                target = ByteBuffer.allocate(4);
                return;
            default:
                target = new IntCollector(2);
                return;
        }
    }

    public CallbackHolderPending(Object obj) {
        super(obj);
    }

    @Override
    public void reset() {
    }

    @Override
    public void onEvent(AnnotationName annotationName, ClassLiteral classLiteral) {
    }

    /**
     * Maps annotation argument names to array collectors: data and filePartClassNames share
     * collector kind 0, strings uses kind 1, and every other name gets null.
     */
    @Override
    public ArrayVisitor createFieldAdapter(final AnnotationName annotationName) {
        String name = annotationName.asString();
        if ("data".equals(name) || "filePartClassNames".equals(name)) {
            return new StringArrayCollector(this, 0);
        }
        if ("strings".equals(name)) {
            return new StringArrayCollector(this, 1);
        }
        return null;
    }

    /**
     * Ignores the url and header map and marks the RequestTracker target complete with the status,
     * exception and body, passing true as the first flag on every failure.
     */
    @Override
    public void onFailed(String str, int i, IOException iOException, byte[] bytes, Map map) {
        RequestTracker requestTracker = (RequestTracker) target;
        requestTracker.complete(true, i, iOException, bytes);
    }

    @Override
    public void onAttach(AnnotationName annotationName, ClassReference classReference, AnnotationName enumEntryName) {

    }

    /**
     * Reads the billing response code from the returned intent and forwards it with the intent
     * extras to the activity's ResultReceiver when one is set. It then always finishes the
     * activity, so the receiver is notified before finish.
     */
    @Override
    public void onResult(Object obj) {
        ActivityOutcome outcome = (ActivityOutcome) obj;
        ProxyBillingActivityV2 proxyBillingActivityV2 =
                (ProxyBillingActivityV2) target;
        int responseCode = BillingResults.fromIntent(outcome.data, "ProxyBillingActivityV2").responseCode;


        ResultReceiver resultReceiver = proxyBillingActivityV2.N;
        if (resultReceiver != null) {

            Intent intent = outcome.data;
            // A null result intent sends null extras rather than failing.
            resultReceiver.send(responseCode, intent == null ? null : intent.getExtras());
        }
        if (outcome.resultCode != -1 || responseCode != 0) {

            Log.isLoggable("ProxyBillingActivityV2", 5);
        }
        proxyBillingActivityV2.finish();
    }

    /**
     * Delegates to the first factory in the target array that supports the class, so array order
     * decides priority when several match; if none match, it throws.
     */
    @Override
    public MessageLayout createFactory(final Class<?> cls) {
        for (final MessageTypeFactory factory : ((MessageTypeFactory[]) target)) {
            if (factory.isSupported(cls)) {
                return factory.createFactory(cls);
            }
        }
        throw new UnsupportedOperationException(
                "No factory is available for message type: " + cls.getName());
    }

    /**
     * Fills the ClassHeaderBuilder target. version is taken only when the value is an int array
     * and is otherwise left unchanged, while multifileClassName becomes null for any non-string
     * value; other names are ignored.
     */
    @Override
    public void setValue(AnnotationName annotationName, Object obj) {
        final String name = annotationName.asString();
        ClassHeaderBuilder headerBuilder = (ClassHeaderBuilder) target;
        if ("version".equals(name)) {
            if (obj instanceof int[]) {
                headerBuilder.version = (int[]) obj;
            }
        } else if ("multifileClassName".equals(name)) {
            headerBuilder.multifileClassName = obj instanceof String ? (String) obj : null;
        }
    }

    /**
     * A Retrofit failure only logs the error message under a tag; no results are published, so the
     * search cache keeps its previous contents.
     */
    @Override
    public void onFailure(Call call, Throwable th) {
        Timber.tag("Tracks: ");
        Timber.d( MapUtil.pairOf(
                "error", th.getMessage()
        ));
    }

    /**
     * Converts a Retrofit track-search body into FileViewModel rows and hands them to the search
     * model's cache; a null body, null data or an empty list produces no update.
     */
    @Override
    public void onResponse(Call call, Response response) {


        TrackData trackData = (TrackData) response.body();
        ArrayList arrayList = new ArrayList();

        if ((trackData != null ? trackData.getData() : null) != null) {

            if (trackData.getData() == null || trackData.getData().size() != 0) {

                Integer count = trackData.getData() != null ? trackData.getData().size() : null;
                Intrinsics.checkNotNull(count);
                for (int i = 0; i < count; i++) {

                    FileViewModel fileViewModel = new FileViewModel();
                    TrackDatum datum = trackData.getData() != null ? trackData.getData().get(i) : null;
                    Artist artist = datum != null ? datum.getArtist() : null;
                    Album album = datum != null ? datum.getAlbum() : null;
                    fileViewModel.setFile_name(datum != null ? datum.getTitle() : null);
                    fileViewModel.setFile_kind("FILE");
                    fileViewModel.setMCloudId(FileBrowserFragment.PAGE_LIMIT);
                    fileViewModel.setMArtist(artist != null ? artist.getName() : null);
                    fileViewModel.setMAlbum(album != null ? album.getTitle() : null);
                    fileViewModel.setMTitle(fileViewModel.getFile_name());
                    fileViewModel.setAlbum_deezer_id(album != null ? album.getId() : null);
                    fileViewModel.setArtist_deezer_id(artist != null ? artist.getId() : null);
                    fileViewModel.setDrive_name("Online track");
                    fileViewModel.setTrack_deezer_id(datum != null ? datum.getId() : null);
                    Integer duration = datum != null ? datum.getDuration() : null;


                    // The link is the title and artist concatenated, so Song and Band give
                    // SongBand; a null in either part becomes the text null under Java string
                    // concatenation.
                    fileViewModel.setFile_link(((Object) fileViewModel.getFile_name()) + fileViewModel.getMArtist());
                    if (duration != null) {

                        // Duration arrives in seconds and is stored in milliseconds, so 215
                        // becomes 215000 before formatting; the long cast comes first, so the
                        // multiply cannot overflow int.
                        fileViewModel.setMDurationMs((long) duration.intValue() * 1000);
                        Long mDurationMs = fileViewModel.getMDurationMs();
                        Intrinsics.checkNotNull(mDurationMs);
                        fileViewModel.setMDurationString(ArtworkUtils.formatDuration(mDurationMs));
                    }
                    fileViewModel.setMComposer(artist != null ? artist.getPictureBig() : null);
                    fileViewModel.setMIsUpdated(Boolean.TRUE);
                    fileViewModel.setThumbnailimage_link(album != null ? album.getCoverBig() : null);

                    // Each row takes the next value of the static counter in MainActivity, so ids
                    // keep increasing across searches.
                    fileViewModel.setFId(MainActivity.defaultColorId++);
                    Timber.tag("Rilds: ");
                    Timber.d( Strings.concat(
                            fileViewModel.getMTitle(), "  ", fileViewModel.getMDurationString()
                    ));
                    arrayList.add(fileViewModel);
                }
                // target must be a TrackSearchModel; when no cache is attached, the built list is
                // discarded.
                DeezerCache deezerCache = ((TrackSearchModel) target).searchResults;
                if (deezerCache != null) {
                    deezerCache.update(arrayList);
                }
            }
        }
    }

    /**
     * Only a single-character string is mapped through SymbolTypes.forChar; null, empty or longer
     * strings give UNINITIALIZED. For example a gives forChar('a'), while ab gives UNINITIALIZED.
     * The result becomes the target.
     */
    public static CallbackHolder fromString(String str) {


        SymbolType symbolType = (TextUtils.isEmpty(str) || str.length() > 1) ? SymbolType.UNINITIALIZED : SymbolTypes.forChar(str.charAt(0));
        return new CallbackHolderPending(symbolType);
    }

    /**
     * Runs the same scan as createFactory and returns true as soon as any factory in the target
     * array supports the class; an empty array gives false.
     */
    @Override
    public boolean isSupported(Class<?> cls) {
        for (MessageTypeFactory factory : ((MessageTypeFactory[]) target)) {
            if (factory.isSupported(cls)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Appends to the IntCollector target only when the flag is set, so the holder must come from
     * the int-code constructor with a code other than 16.
     */
    public void maybeAdd(int i, boolean shouldAdd) {
        if (shouldAdd) {
            ((IntCollector) target).add(i);
        }
    }

    /**
     * Hashes the key bytes followed by the int value as four big-endian bytes, so value 1 adds 00
     * 00 00 01. A null value leaves the digest untouched and does not even add the key.
     */
    @Override
    public void updateDigest(final byte[] bytes, final Object o, final MessageDigest messageDigest) {
        Integer num = (Integer) o;
        if (num == null) {
            return;
        }
        messageDigest.update(bytes);
        // The shared ByteBuffer is reused across calls, so it is locked and rewound to 0 before
        // each putInt; without the rewind, the second put would overflow the four-byte buffer.
        synchronized (((ByteBuffer) target)) {
            ((Buffer)((ByteBuffer) target)).position(0);
            messageDigest.update(((ByteBuffer) target).putInt(num.intValue()).array());
        }
    }



    /**
     * Lazily builds the process-wide flag store with double-checked locking. The static field is
     * read once without the lock, then again under the class lock, so only one thread loads it and
     * later calls return the cached value.
     */
    @Override
    public Object get() {
        Context context = (Context) target;
        MaybeValue optional = FlagStoreHolder.cachedStore;
        if (optional == null) {
            synchronized (FlagStoreHolder.class) {
                optional = FlagStoreHolder.cachedStore;

                if (optional == null) {
                    String type = Build.TYPE;
                    String tags = Build.TAGS;

                    FlagConfig flagConfig = FlagConfigHolder.config;
                    // Only eng or userdebug builds signed with dev or test keys load flags, read
                    // from device-protected storage. All other builds cache EmptyValue, which is
                    // also stored, so this check runs once per process.
                    if ((type.equals("eng") || type.equals("userdebug"))
                            && (tags.contains("dev-keys") || tags.contains("test-keys"))) {

                        Context deviceProtectedStorageContext =
                                !context.isDeviceProtectedStorage()
                                        ? context.createDeviceProtectedStorageContext()
                                        : context;
                        optional = FlagStoreLoader.load(deviceProtectedStorageContext);

                    } else {
                        optional = EmptyValue.INSTANCE;
                    }
                    FlagStoreHolder.cachedStore = optional;
                }
            }
        }
        return optional;
    }

    /**
     * Always returns false, so the menu item is never reported as handled here.
     */
    @Override
    public boolean acceptMenuItem(MenuBuilder menuBuilder, MenuItem menuItem) {


        MenuModeListener menuCallback = ((Toolbar) target).h0;
        return false;
    }

    /**
     * When the overflow presenter is absent or not showing, every registered menu provider first
     * prepares the menu, then the toolbar's own listener, if set, toggles the panel. Iterating the
     * CopyOnWriteArrayList walks a snapshot, so providers added during the loop are not visited.
     */
    @Override
    public void togglePanelMenu(MenuBuilder menuBuilder) {
        Toolbar toolbar = (Toolbar) target;
        OverflowMenuPresenter presenter = toolbar.n.J;
        if (presenter == null || !presenter.isOverflowShowing()) {
            Iterator it = ((CopyOnWriteArrayList) toolbar.W.s).iterator();
            while (it.hasNext()) {
                ((MenuProviderEntry) it.next()).provider.prepareMenu(menuBuilder);
            }
        }

        MenuModeListener menuCallback = toolbar.h0;
        if (menuCallback != null) {
            menuCallback.togglePanelMenu(menuBuilder);
        }
    }

    /**
     * Returns the spec rewritten to a playable URL for the target track. A cached entry with a
     * non-empty track list and a selected index is used directly; otherwise a fetch task is
     * launched and this thread blocks on the cache.
     */
    @Override
    public MediaSpec openDataSpec(MediaSpec dataSpec) {

        FileViewModel mediaItem = (FileViewModel) target;


        TrackLinkCache linkCache = MainActivity.defaultPalette;

        Map map = (HashMap) linkCache.current();
        DeezerTrackInfo deezerTrackInfo = map != null ? (DeezerTrackInfo) map.get(mediaItem.getTrack_deezer_id())
                : null;
        // On a cache miss, an empty DeezerTrackInfo is stored under the track id so later lookups
        // find an entry; a null id stores nothing.
        if (deezerTrackInfo == null) {
            new ArrayList();
            Long track_deezer_id = mediaItem.getTrack_deezer_id();
            if (track_deezer_id != null) {
                linkCache.put(track_deezer_id.longValue(), new DeezerTrackInfo());
            }
        }

        if (deezerTrackInfo != null) {

            ArrayList arrayList = deezerTrackInfo.tracks;
            if (arrayList != null) {

                if (Integer.valueOf(arrayList.size()).intValue() > 0) {

                    // selectedIndex picks the track, so index 1 of three tracks uses the second
                    // URL; the index must lie within the list.
                    Integer num = deezerTrackInfo.selectedIndex;
                    if (num != null) {

                        Intrinsics.checkNotNull(num);


                        DeezerTrack deezerTrack = (DeezerTrack)
                                arrayList.get(num);
                        return dataSpec
                                .withUri(Uri.parse(deezerTrack.url));
                    }
                }
            }
        }

        TaskDispatcher dispatcher = TaskDispatchers.defaultDispatcher;
        // Starts FetchTrackLinkTask for the item; the loop below reads the result only from the
        // cache, never from the task itself.
        CoroutineLauncher.launch(ScopeFactory.scopeOf(ContextHolder.context), PlayerService.mainScope, null, new FetchTrackLinkTask(mediaItem, null), 2);

        // Poll the cache until the started task has stored a link for this track
        while (true) {
            String apiPath = null;
            // Spins without sleeping or a time limit until the entry's list is non-empty and its
            // first track has a url; this path always uses the first track, not selectedIndex.
            while (apiPath == null) {

                DeezerCache deezerCache = MainActivity.defaultPalette;
                Map map2 = (HashMap) deezerCache.current();
                DeezerTrackInfo deezerTrackInfo2 = map2 != null ? (DeezerTrackInfo) map2.get(mediaItem.getTrack_deezer_id()) : null;
                ArrayList arrayList2 = deezerTrackInfo2 != null ? deezerTrackInfo2.tracks : null;
                if (arrayList2 != null) {

                    Map map3 = (HashMap) deezerCache.current();

                    ArrayList deezerTrackList = null;
                    if (map3 != null) {
                        Long track_deezer_id2 = mediaItem.getTrack_deezer_id();


                        DeezerTrackInfo deezerTrackInfo3 = (DeezerTrackInfo) map3.get(track_deezer_id2);
                        if (deezerTrackInfo3 != null) {

                            ArrayList arrayList3 = deezerTrackInfo3.tracks;
                            if (arrayList3 != null) {

                                deezerTrackList = arrayList3;
                            }
                        }
                    }


                    Integer num2 = deezerTrackList != null ? deezerTrackList.size() : null;
                    Intrinsics.checkNotNull(num2);
                    if (num2.intValue() > 0) {

                        Map map5 = (HashMap) deezerCache.current();

                        DeezerTrackInfo deezerTrackInfo4 = null;
                        if (map5 != null) {
                            deezerTrackInfo4 = (DeezerTrackInfo) map5.get(mediaItem.getTrack_deezer_id());
                        }
                        if (deezerTrackInfo4 != null) {
                            ArrayList arrayList4 = deezerTrackInfo4.tracks;
                            if (arrayList4 != null) {
                                DeezerTrack deezerTrack2 = (DeezerTrack) arrayList4.get(0);
                                if (deezerTrack2 != null) {
                                    apiPath = deezerTrack2.url;
                                }
                            }
                        }
                    }
                }
            }

            // A url equal to no inet is turned into an IOException carrying the track id, thrown
            // unchecked through sneakyThrow because the method declares no exceptions.
            if (apiPath.equals("no inet")) {
                throw sneakyThrow(new IOException("no inet" + mediaItem.getTrack_deezer_id()));
            }
                return dataSpec.withUri(Uri.parse(apiPath));
        }
    }

    /**
     * Forwards the event to the source's dispatcher handler. The handler gets the event as a
     * ScopedEvent when it is one and null otherwise, together with a TaggedCallback of kind 2 that
     * wraps the original event.
     */
    @Override
    public void dispatch(DispatchEvent event) {


        EventDispatcher eventDispatcher = ((EventSource) target).dispatcher;

        ScopedEvent scopedEvent = event instanceof ScopedEvent ? (ScopedEvent) event : null;

        TaggedCallback callback = new TaggedCallback(2, event);

        ((EventHandler) eventDispatcher.handler).handle(scopedEvent, callback);
    }

    @Override
    public void accept(Object obj) {
        ((EventObserver) target).onNext(obj);
    }

    /**
     * Calls the combiner with a one-element array holding the value; a null result fails with the
     * given message instead of being returned.
     */
    @Override
    public Object apply(Object obj) {
        Object apply = ((CombineOperator) target).combiner.apply(new Object[]{obj});
        NullGuard.requireNonNull(apply, "The combiner returned a null value");
        return apply;
    }

    /**
     * Completes the pending value with the first window's position, or with a fixed constant when
     * the timeline is empty, since window 0 cannot be read then.
     */
    @Override
    public void seekToFirstWindow(Object obj) {


        MediaTimeline timeline = (MediaTimeline) obj;
        if (timeline.isEmpty()) {

            ((PendingValue) target).complete(-9223372036854775807L);
        } else {
            ((PendingValue) target).complete(timeline.getWindow(0, new TimelineWindow(), 0L).positionMs);
        }
    }

    /**
     * Builds a lazily evaluated value over an IndexedProvider of the ValueSource target, created
     * with 20 as its first argument.
     */
    @Override
    public Object createValue() {
        IndexedProvider provider = new IndexedProvider(20, (ValueSource) this.target);
        return new ValueWrapper(new LazyValue(provider));
    }

    /**
     * Fails the PendingValue target; this is the error counterpart of seekToFirstWindow.
     */
    @Override
    public void onError(Throwable th) {
        PendingValue pendingValue = (PendingValue) target;
        pendingValue.fail(th);
    }

    @Override
    public ArgumentVisitor createSubAdapter(ClassReference classReference, AnnotationName annotationName) {
        return null;
    }

    /**
     * Copies the stream into the file in 64 KiB chunks, using a buffer borrowed from the pool. It
     * returns true only when every byte was written and the stream closed, and false on an
     * IOException. The finally block always returns the buffer and closes the output again; the
     * input stream is left open for the caller.
     */
    @Override
    public boolean encode(Object obj, File file, EncodeOptions options) {
        InputStream inputStream = (InputStream) obj;
        ByteArrayPool arrayPool = (ByteArrayPool) target;
        byte[] buffer = (byte[]) arrayPool.get(byte[].class, 65536);
        boolean z = false;
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            while (true) {
                int read = inputStream.read(buffer);
                // read returns -1 only at end of stream; a zero-length read just loops again.
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
            outputStream.close();
            z = true;
        } catch (IOException unused) {
            Log.isLoggable("StreamEncoder", 3);
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException unused) {
                }
            }
            arrayPool.put(buffer);
        }
        return z;
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
