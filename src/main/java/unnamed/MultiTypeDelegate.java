/*
 * Serves as one delegate class for many unrelated callbacks: each instance carries a type code and
 * a target object, and every method casts target to the kind of object it needs and forwards to it
 * or acts on it. Which methods may be called depends on what target holds: a RecyclerView for the
 * notify and scrap-lookup methods, a NestedScrollView for fling and scroll, a Context for package
 * queries, an array of two MessageInfoSource for message lookups, and so on. Only supply and
 * accept branch on type. A call on an instance whose target is of another kind fails with
 * ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.recyclerview.widget.RecyclerView;

import app.beer.MainActivity;
import app.beer.deezer.TrackInfo.Album;
import app.beer.deezer.TrackInfo.Artist;
import app.beer.deezer.TrackInfo.TrackData;
import app.beer.deezer.TrackInfo.TrackDatum;
import app.beer.model.FileViewModel;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.material.behavior.SwipeDismissBehavior;

import java.io.IOException;
import java.io.Serializable;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MultiTypeDelegate implements NetworkCallback, FlingTarget, BundleEventListener, ValueConsumer, Callback, CompletionListener, AnnotationValueVisitor, ResultCallback, NameFilter, LazyProvider, InstallResultCallback, InstanceSupplier, DigestKeyUpdater, ViewCommand, MessageInfoSource, HolderListener, QueryTextListener {
    public final int type;

    /**
     * Left null by the one-argument constructor; being public and non-final, it can be assigned
     * later, before any method that casts it is called.
     */
    public Object target;

    public MultiTypeDelegate(int i) {
        this.type = i;
    }

    public MultiTypeDelegate(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    public MultiTypeDelegate() {
        this.type = 18;
        // An 8-byte buffer is exactly the room update needs to write one long.
        this.target = ByteBuffer.allocate(8);
    }

    @Override
    public MessageSchemaInfo messageInfoFor(Class cls) {
        // Tries the two sources in order; the first that supports cls answers, so source 0 wins
        // when both do.
        for (int i = 0; i < 2; i++) {
            MessageInfoSource factory = ((MessageInfoSource[]) this.target)[i];
            if (factory.isSupported(cls)) {
                return factory.messageInfoFor(cls);
            }
        }
        throw new UnsupportedOperationException("No factory is available for message type: ".concat(cls.getName()));
    }

    public PackageInfo queryPackageInfo(int i, String str) throws PackageManager.NameNotFoundException {
        // Arguments are taken flags first and package name second, the reverse of getPackageInfo.
        return ((Context) this.target).getPackageManager().getPackageInfo(str, i);
    }

    public boolean isCallerInstantApp() {
        int callingUid = Binder.getCallingUid();
        int myUid = android.os.Process.myUid();
        Context context = (Context) this.target;
        // A call from this app's own uid is judged by its own context; otherwise the package name
        // of the calling uid is looked up, and a uid with no name counts as not instant.
        if (callingUid == myUid) {
            return InstantAppChecker.isInstantApp(context);
        }
        String nameForUid = context.getPackageManager().getNameForUid(Binder.getCallingUid());
        if (nameForUid != null) {
            return context.getPackageManager().isInstantApp(nameForUid);
        }
        return false;
    }

    @Override
    public Object supply() {
        // Type 20 forwards to another supplier, type 21 wraps the context held by a nested
        // MultiTypeDelegate's ContextHolder in a ContextResource, and every other type returns the
        // target ContextHolder's context directly.
        int i = this.type;
        if (i == 20) {
            return ((InstanceSupplier) this.target).supply();
        }
        if (i != 21) {
            return ((ContextHolder) this.target).context;
        }
        Context context = ((ContextHolder) ((MultiTypeDelegate) this.target).target).context;
        return new ContextResource(context);
    }

    public void notifyItemRangeChanged(int i, int i2, Object obj) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        int childCount = recyclerView.v.l();
        // The range is half-open: i = 3, i2 = 2 gives i3 = 5, touching positions 3 and 4.
        int i3 = i2 + i;
        for (int i4 = 0; i4 < childCount; i4++) {
            View child = recyclerView.v.k(i4);
            BaseViewHolder holder = RecyclerView.Q(child);
            if (holder != null && !holder.shouldIgnore() && holder.position >= i && holder.position < i3) {
                holder.addFlags(2);
                // A null payload sets flag 1024; once that flag is set, later payloads are no
                // longer collected for the holder.
                if (obj == null) {
                    holder.addFlags(1024);
                } else if ((holder.flags & 1024) == 0) {
                    // The list is made on first use, and unmodifiedPayloads is a read-only view of
                    // that same list, so later adds show through it.
                    if (holder.payloads == null) {
                        ArrayList arrayList = new ArrayList();
                        holder.payloads = arrayList;
                        holder.unmodifiedPayloads = Collections.unmodifiableList(arrayList);
                    }
                    holder.payloads.add(obj);
                }
                ((RecyclerLayoutParams) child.getLayoutParams()).insetsDirty = true;
            }
        }
        ViewRecycler recycler = recyclerView.s;
        ArrayList arrayList2 = recycler.cachedViews;
        int size = arrayList2.size();
        // Cached holders in range are recycled, not updated; walking from the end keeps lower
        // indices valid if recycleCachedViewAt removes entry i5.
        for (int i5 = size - 1; i5 >= 0; i5--) {
            BaseViewHolder baseViewHolder = (BaseViewHolder) arrayList2.get(i5);
            if (baseViewHolder != null) {
                int i6 = baseViewHolder.position;
                if (i6 >= i && i6 < i3) {
                    baseViewHolder.addFlags(2);
                    recycler.recycleCachedViewAt(i5);
                }
            }
        }
        recyclerView.B0 = true;
    }

    public void notifyItemRangeInserted(int i, int i2) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        int childCount = recyclerView.v.l();
        for (int i3 = 0; i3 < childCount; i3++) {
            BaseViewHolder holder = RecyclerView.Q(recyclerView.v.k(i3));
            // Every attached holder at or after the insert start moves by the inserted count: for
            // i = 4, i2 = 2 a holder at 6 becomes 8, one at 3 stays.
            if (holder != null && !holder.shouldIgnore() && holder.position >= i) {
                if (RecyclerView.T0) {
                    holder.toString();
                }
                holder.offsetPosition(i2, false);
                recyclerView.x0.f = true;
            }
        }
        ArrayList arrayList = recyclerView.s.cachedViews;
        int size = arrayList.size();
        for (int i4 = 0; i4 < size; i4++) {
            BaseViewHolder baseViewHolder = (BaseViewHolder) arrayList.get(i4);
            // Cached holders are shifted the same way rather than dropped, so their positions stay
            // consistent with the attached ones.
            if (baseViewHolder != null && baseViewHolder.position >= i) {
                if (RecyclerView.T0) {
                    baseViewHolder.toString();
                }
                baseViewHolder.offsetPosition(i2, false);
            }
        }
        recyclerView.requestLayout();
        recyclerView.A0 = true;
    }

    public void notifyItemMoved(int i, int i2) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        int childCount = recyclerView.v.l();
        int start;
        int end;
        int offset;
        // Only positions from source to destination, inclusive, change. Moving 2 to 5 gives start
        // 2, end 5, offset -1: the holder at 2 goes to 5 (by i2 - i) and those at 3, 4, 5 go to 2,
        // 3, 4; moving 5 to 2 shifts 2, 3, 4 up by one instead.
        if (i < i2) {
            start = i;
            end = i2;
            offset = -1;
        } else {
            start = i2;
            end = i;
            offset = 1;
        }
        for (int i4 = 0; i4 < childCount; i4++) {
            BaseViewHolder holder = RecyclerView.Q(recyclerView.v.k(i4));
            if (holder != null && holder.position >= start && holder.position <= end) {
                if (RecyclerView.T0) {
                    holder.toString();
                }
                if (holder.position == i) {
                    holder.offsetPosition(i2 - i, false);
                } else {
                    holder.offsetPosition(offset, false);
                }
                recyclerView.x0.f = true;
            }
        }
        ArrayList arrayList = recyclerView.s.cachedViews;
        int size = arrayList.size();
        for (int i5 = 0; i5 < size; i5++) {
            BaseViewHolder baseViewHolder = (BaseViewHolder) arrayList.get(i5);
            if (baseViewHolder != null) {
                int i6 = baseViewHolder.position;
                if (i6 >= start && i6 <= end) {
                    if (i6 == i) {
                        baseViewHolder.offsetPosition(i2 - i, false);
                    } else {
                        baseViewHolder.offsetPosition(offset, false);
                    }
                    if (RecyclerView.T0) {
                        baseViewHolder.toString();
                    }
                }
            }
        }
        recyclerView.requestLayout();
        recyclerView.A0 = true;
    }

    @Override
    public void onEvent(String str, String str2, Bundle bundle) {
        boolean isEmpty = TextUtils.isEmpty(str);
        EventLogger eventLogger = (EventLogger) this.target;
        // A non-empty origin is rejected; the getClass calls only throw NullPointerException if
        // owner or clock is null.
        if (!isEmpty) {
            ((MeasurementHost) eventLogger.owner).getClass();
            throw new IllegalStateException("Unexpected call on client side");
        }
        ((MeasurementHost) eventLogger.owner).clock.getClass();
        // Empty-origin events are logged as "_err" with origin "auto", stamped with the wall-clock
        // time in milliseconds.
        eventLogger.logEventInternal("auto", "_err", bundle, true, true, System.currentTimeMillis());
    }

    @Override
    public void accept(Object obj) {
        // Type 3 passes the value as an error to an ErrorReceiver; any other type hands it to
        // DisposableOps.replace with the target container.
        if (this.type == 3) {
            Throwable th = (Throwable) obj;
            ((ErrorReceiver) this.target).onError(th);
            return;
        }
        DisposableItem item = (DisposableItem) obj;
        DisposableContainer container = (DisposableContainer) this.target;
        container.getClass();
        DisposableOps.replace(container, item);
    }

    @Override
    public void onSuccess(Object obj) {
        // Pairs with onError: both complete the same CompletionSource, this one with the unwrapped
        // value, that one with the exception.
        ResultWrapper result = (ResultWrapper) obj;
        ((CompletionSource) this.target).setResult(result.value);
    }

    @Override
    public void onHolder(Holder holder) {
        ((HolderRelay) this.target).onHolder(holder);
    }

    @Override
    public void onResultReceived(int i, Serializable serializable) {
        if (i == 6 || i == 7 || i == 8) {
            Throwable th = (Throwable) serializable;
        }
        ((ProfileInstallReceiver) this.target).setResultCode(i);
    }

    @Override
    public void update(byte[] bArr, Object obj, MessageDigest messageDigest) {
        Long l = (Long) obj;
        messageDigest.update(bArr);
        // The buffer is shared by every call, so writing it and reading its array happen under its
        // lock; position is reset first because putLong writes at the current position and the
        // buffer holds only one long.
        synchronized (this.target) {
            ((Buffer) this.target).position(0);
            // The digest receives the key bytes and then the long's 8 bytes in ByteBuffer's
            // default big-endian order.
            messageDigest.update(((ByteBuffer) this.target).putLong(l.longValue()).array());
        }
    }

    @Override
    public Object get() {
        // Each call makes a new open helper for the events database from the held context, at the
        // current schema version.
        Context context = (Context) ((InstanceHolder) this.target).instance;
        int intValue = ((Integer) Integer.valueOf(EventStoreOpenHelper.SCHEMA_VERSION)).intValue();
        return new EventStoreOpenHelper(intValue, context, "com.google.android.datatransport.events");
    }

    @Override
    public boolean perform(View view) {
        SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) this.target;
        if (!swipeDismissBehavior.w(view)) {
            return false;
        }
        boolean z = true;
        boolean z2 = view.getLayoutDirection() == 1;
        int i = swipeDismissBehavior.d;
        // z stays true only for d == 0 with right-to-left layout or d == 1 with left-to-right
        // layout; then the view is pushed left by its width, otherwise right, and alpha 0 hides it
        // while it stays in its parent.
        if ((i != 0 || !z2) && (i != 1 || z2)) {
            z = false;
        }
        int width = view.getWidth();
        if (z) {
            width = -width;
        }
        WeakHashMap weakHashMap = ViewCompatHelper.viewMap;
        view.offsetLeftAndRight(width);
        view.setAlpha(0.0f);
        return true;
    }

    @Override
    public void visitEnd() {
    }

    @Override
    public void visitClassLiteral(SymbolName name, ClassLiteral value) {
    }

    @Override
    public ArrayValueVisitor visitArray(SymbolName name) {
        // Only an array argument named "b" gets a visitor; every other name yields null.
        if ("b".equals(name.asString())) {
            return new TypedVisitor(this, 2);
        }
        return null;
    }

    @Override
    public void onComplete(String str, int i, IOException iOException, byte[] bArr, Map map) {
        ((UploadHandler) this.target).handleResponse(str, i, iOException, bArr, map);
    }

    @Override
    public void visitEnum(SymbolName name, ClassIdentifier enumClassId, SymbolName entryName) {
    }

    @Override
    public void onResult(Object obj) {
        ActivityResultData activityResult = (ActivityResultData) obj;
        ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2) this.target;
        proxyBillingActivityV2.getClass();
        Intent intent = activityResult.data;
        // The response code is parsed from the result intent; the receiver, when set, gets it with
        // the intent's extras or null, and the activity finishes in every case.
        int i2 = BillingHelper.parseResult(intent, "ProxyBillingActivityV2").responseCode;
        ResultReceiver resultReceiver = proxyBillingActivityV2.M;
        if (resultReceiver != null) {
            resultReceiver.send(i2, intent == null ? null : intent.getExtras());
        }
        if (activityResult.resultCode != -1 || i2 != 0) {
            Log.isLoggable("ProxyBillingActivityV2", 5);
        }
        proxyBillingActivityV2.finish();
    }

    @Override
    public boolean startFling(float f) {
        // A zero velocity leaves any running fling alone and reports false.
        if (f == 0.0F) {
            return false;
        }
        // The running fling is aborted before the new one starts; the float velocity is truncated
        // toward zero.
        stopFling();
        ((NestedScrollView) this.target).j((int) f);
        return true;
    }

    @Override
    public void onQueryTextChanged(String str) {
        PlayListTracksFragment playListTracksFragment = (PlayListTracksFragment) this.target;
        // Repeated identical queries are ignored; lastQuery is stored before trimming, so it keeps
        // the raw text.
        if (Intrinsics.areEqual(str, playListTracksFragment.lastQuery)) {
            return;
        }
        playListTracksFragment.lastQuery = str;
        Intrinsics.checkNotNull(str);
        // Trim leading and trailing whitespace.
        int length = str.length() - 1;
        boolean z = false;
        int i = 0;
        while (i <= length) {
            // Characters with code up to 32 are trimmed. While z is false, i scans forward; at the
            // first kept character z turns true and length scans back from the end. For "  ab "
            // this ends with i = 2, length = 3, giving "ab".
            boolean z2 = Intrinsics.compare(str.charAt(!z ? i : length), 32) <= 0;
            if (z) {
                if (!z2) {
                    break;
                } else {
                    length--;
                }
            } else if (!z2) {
                z = true;
            } else {
                i++;
            }
        }
        // Trimming only picks the branch: both branches filter the adapter with the untrimmed
        // lastQuery, and nothing happens when the adapter is null.
        if (!Intrinsics.areEqual(str.subSequence(i, length + 1).toString(), "")) {
            TrackListAdapter trackListAdapter = playListTracksFragment.adapter;
            if (trackListAdapter != null) {
                new SearchFilter(trackListAdapter, 2).filter(playListTracksFragment.lastQuery);
                return;
            }
            return;
        }
        TrackListAdapter trackListAdapter2 = playListTracksFragment.adapter;
        if (trackListAdapter2 != null) {
            new SearchFilter(trackListAdapter2, 2).filter(playListTracksFragment.lastQuery);
        }
    }

    @Override
    public void visit(SymbolName name, Object value) {
    }

    @Override
    public void onError(Throwable th) {
        ((CompletionSource) this.target).setException(th);
    }

    @Override
    public AnnotationValueVisitor visitAnnotation(ClassIdentifier classId, SymbolName name) {
        return null;
    }

    @Override
    public boolean accepts(String str) {
        return false;
    }

    @Override
    public float getScaledScrollFactor() {
        return -((NestedScrollView) this.target).getVerticalScrollFactorCompat();
    }

    @Override
    public boolean isSupported(Class cls) {
        // Uses the same two sources as messageInfoFor, so a true result here means messageInfoFor
        // finds a factory for cls.
        for (int i = 0; i < 2; i++) {
            if (((MessageInfoSource[]) this.target)[i].isSupported(cls)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void stopFling() {
        ((NestedScrollView) this.target).t.abortAnimation();
    }

    public void dispatchUpdate(UpdateOp op) {
        int i = op.cmd;
        RecyclerView recyclerView = (RecyclerView) this.target;
        // Dispatches on op.cmd: 1 to c0, 2 to f0, 4 to g0, 8 to e0, each with the op's start and
        // count; any other command is ignored.
        if (i != 1) {
            if (i != 2) {
                if (i != 4) {
                    if (i != 8) {
                        return;
                    }
                    recyclerView.D.e0(op.positionStart, op.itemCount);
                    return;
                }
                recyclerView.D.g0(op.positionStart, op.itemCount);
                return;
            }
            recyclerView.D.f0(op.positionStart, op.itemCount);
            return;
        }
        recyclerView.D.c0(op.positionStart, op.itemCount);
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(th, "t");
        Logger2 logger2 = AppLogger.logger;
        logger2.tag("Tracks: ");
        logger2.log(MapUtil.pair("error", th.getMessage()));
    }

    @Override
    public void onResponse(Call call, Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        TrackData trackData = (TrackData) response.body();
        ArrayList arrayList = new ArrayList();
        // A null body, a null data list or an empty list leaves the cache untouched.
        if ((trackData != null ? trackData.getData() : null) == null) {
            return;
        }
        List<TrackDatum> data = trackData.getData();
        if (data != null && data.size() == 0) {
            return;
        }
        List<TrackDatum> data2 = trackData.getData();
        Integer count = data2 != null ? Integer.valueOf(data2.size()) : null;
        Intrinsics.checkNotNull(count);
        int intValue = count.intValue();
        // Each step rereads the list and null-checks the item and its artist or album, so missing
        // parts become null fields rather than exceptions.
        for (int i = 0; i < intValue; i++) {
            FileViewModel fileViewModel = new FileViewModel();
            TrackDatum trackDatum;
            Artist artist;
            Album album;
            List<TrackDatum> data3 = trackData.getData();
            fileViewModel.setFile_name((data3 == null || (trackDatum = data3.get(i)) == null) ? null : trackDatum.getTitle());
            fileViewModel.setFile_kind("FILE");
            fileViewModel.setMCloudId(FileBrowserFragment.PAGE_LIMIT);
            List<TrackDatum> data4 = trackData.getData();
            fileViewModel.setMArtist((data4 == null || (trackDatum = data4.get(i)) == null || (artist = trackDatum.getArtist()) == null) ? null : artist.getName());
            List<TrackDatum> data5 = trackData.getData();
            fileViewModel.setMAlbum((data5 == null || (trackDatum = data5.get(i)) == null || (album = trackDatum.getAlbum()) == null) ? null : album.getTitle());
            fileViewModel.setMTitle(fileViewModel.getFile_name());
            List<TrackDatum> data6 = trackData.getData();
            fileViewModel.setAlbum_deezer_id((data6 == null || (trackDatum = data6.get(i)) == null || (album = trackDatum.getAlbum()) == null) ? null : album.getId());
            List<TrackDatum> data7 = trackData.getData();
            fileViewModel.setArtist_deezer_id((data7 == null || (trackDatum = data7.get(i)) == null || (artist = trackDatum.getArtist()) == null) ? null : artist.getId());
            fileViewModel.setDrive_name("Online track");
            List<TrackDatum> data8 = trackData.getData();
            fileViewModel.setTrack_deezer_id((data8 == null || (trackDatum = data8.get(i)) == null) ? null : trackDatum.getId());
            // The link is plain concatenation of title and artist, so a null part shows up as the
            // text "null".
            fileViewModel.setFile_link(fileViewModel.getFile_name() + fileViewModel.getMArtist());
            List<TrackDatum> data9 = trackData.getData();
            fileViewModel.setMComposer((data9 == null || (trackDatum = data9.get(i)) == null || (artist = trackDatum.getArtist()) == null) ? null : artist.getPictureBig());
            List<TrackDatum> data10 = trackData.getData();
            Integer duration = (data10 == null || (trackDatum = data10.get(i)) == null) ? null : trackDatum.getDuration();
            if (duration != null) {
                // The duration is multiplied by 1000 before being stored and formatted: 215
                // becomes 215000; with no duration both fields stay unset.
                fileViewModel.setMDurationMs((long) duration.intValue() * 1000);
                Long mDurationMs = fileViewModel.getMDurationMs();
                Intrinsics.checkNotNull(mDurationMs);
                fileViewModel.setMDurationString(ArtworkUtils.formatDuration(mDurationMs));
            }
            fileViewModel.setMIsUpdated(Boolean.TRUE);
            List<TrackDatum> data11 = trackData.getData();
            fileViewModel.setThumbnailimage_link((data11 == null || (trackDatum = data11.get(i)) == null || (album = trackDatum.getAlbum()) == null) ? null : album.getCoverBig());
            // Ids come from a static counter on MainActivity, read and then incremented, so each
            // track takes the next value, across calls too.
            int i2 = MainActivity.defaultColorId;
            MainActivity.defaultColorId = i2 + 1;
            fileViewModel.setFId(i2);
            Logger2 logger2 = AppLogger.logger;
            logger2.tag("Rilds: ");
            logger2.log(Strings.concat(fileViewModel.getMTitle(), "  ", fileViewModel.getMDurationString()));
            arrayList.add(fileViewModel);
        }
        DeezerCache deezerCache = ((TrackSearchRequest) this.target).cache;
        if (deezerCache != null) {
            deezerCache.setTracks(arrayList);
        }
    }

    public void logEvent(int i, String str, List list, boolean z, boolean z2) {
        BaseNode node = (LoggingComponent) this.target;
        LogChannel channel;
        // The level goes through a switch-map lookup. Cases 2 and 3 take the primary channel when
        // z is true, else the secondary one when z2 is false, else the plain one; any unmatched
        // case logs to debug.
        switch (LogLevelSwitchMap.ordinals[Strings.ordinalOf(i)]) {
            case 1:
                channel = node.getAccess().verbose;
                break;
            case 2:
                if (z) {
                    channel = node.getAccess().errorPrimary;
                    break;
                } else if (!z2) {
                    channel = node.getAccess().errorSecondary;
                    break;
                } else {
                    channel = node.getAccess().error;
                    break;
                }
            case 3:
                if (z) {
                    channel = node.getAccess().warningPrimary;
                    break;
                } else if (!z2) {
                    channel = node.getAccess().warningSecondary;
                    break;
                } else {
                    channel = node.getAccess().warning;
                    break;
                }
            case 4:
                channel = node.getAccess().info;
                break;
            default:
                channel = node.getAccess().debug;
                break;
        }
        // Up to three arguments are passed on; a list of zero or more than three logs str alone,
        // dropping the arguments. The one-argument form takes the argument before the message.
        int size = list.size();
        if (size != 1) {
            if (size != 2) {
                if (size != 3) {
                    channel.log(str);
                    return;
                } else {
                    channel.logWithArgs(str, list.get(0), list.get(1), list.get(2));
                    return;
                }
            }
            channel.logWithArgs(str, list.get(0), list.get(1));
            return;
        }
        channel.logWithArg(list.get(0), str);
    }

    public ClassLookupResult findKotlinClass(ClassIdentifier classId, MetadataVersion jvmMetadataVersion) {
        Intrinsics.checkNotNullParameter(classId, "classId");
        Intrinsics.checkNotNullParameter(jvmMetadataVersion, "jvmMetadataVersion");
        // Builds the binary class name: nested-class dots become '$' and the package is prefixed
        // unless it is the root, so Outer.Inner in a.b becomes a.b.Outer$Inner.
        String s = StringsKt.replace(classId.getRelativeClassName().asString(), '.', '$');
        if (!classId.getPackageName().isRoot()) {
            s = classId.getPackageName() + "." + s;
        }
        Class loadedClass = ClassLoading.tryLoadClass((ClassLoader) this.target, s);
        // Null results when the class cannot be loaded or KotlinClassReader gives nothing.
        LoadedKotlinClass kotlinClass = loadedClass != null ? KotlinClassReader.create(loadedClass) : null;
        if (kotlinClass != null) {
            return new ClassLookupResult(25, kotlinClass);
        }
        return null;
    }

    public BaseViewHolder findScrapViewHolder(int i) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        int childCount = recyclerView.v.l();
        BaseViewHolder baseViewHolder = null;
        for (int i2 = 0; i2 < childCount; i2++) {
            BaseViewHolder candidate = RecyclerView.Q(recyclerView.v.k(i2));
            // Returns the first attached, non-removed holder at position i whose itemView is not
            // in v.u; a match whose view is in v.u is only remembered.
            if (candidate != null && !candidate.isRemoved() && candidate.position == i) {
                if (!((ArrayList) recyclerView.v.u).contains(candidate.itemView)) {
                    return candidate;
                }
                baseViewHolder = candidate;
            }
        }
        if (baseViewHolder == null) {
            return null;
        }
        // The remembered holder is returned only if its view is no longer in v.u at this point;
        // otherwise the result is null.
        if (((ArrayList) recyclerView.v.u).contains(baseViewHolder.itemView)) {
            boolean unused = RecyclerView.S0;
            return null;
        }
        return baseViewHolder;
    }
}
