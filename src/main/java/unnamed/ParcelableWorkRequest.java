/*
 * Wraps a td1 so it can be carried in a Parcel. writeToParcel writes the request field by field,
 * and the Parcel constructor reads the same fields back in exactly that order, rebuilding
 * constraints, optional periodicity and the trailing values into a new td1. The two sides must
 * stay in step: adding, removing or reordering a write without the matching read shifts every
 * later value. SDK version checks on both sides, at 28 and 31, decide whether some values are
 * present at all.
 */
package unnamed;

import android.net.NetworkRequest;
import android.net.Uri;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public final class ParcelableWorkRequest implements Parcelable {
    /**
     * Zero-length template for toArray, which then allocates an array of the list's size.
     */
    public static final String[] EMPTY_STRINGS = new String[0];
    /**
     * Android rebuilds instances through this public static CREATOR field; here it is a
     * ResultCallbackCreator built with code 8.
     */
    public static final Parcelable.Creator<ParcelableWorkRequest> CREATOR = new ResultCallbackCreator(8);

    public ParcelableWorkRequest(td1 request) {
        this.request = request;
    }

    public final td1 request;

    public ParcelableWorkRequest(Parcel in) {
        UUID id = UUID.fromString(in.readString());
        sd1 state = DbConverters.v(in.readInt());
        byte[] createByteArray = in.createByteArray();
        DataMap data = DataMap.DEFAULT;
        // A missing byte array, or one that Md0.k turns into null, falls back to DataMap.DEFAULT;
        // the second data block below follows the same rule.
        DataMap build = createByteArray != null ? Md0.k(createByteArray) : DataMap.DEFAULT;
        if (build == null) {
            build = DataMap.DEFAULT;
        }
        q10.l(build, "data");
        // Tags come back as a set, so the order in which they were written is not kept.
        Set hashSet = new HashSet(Arrays.asList(in.createStringArray()));
        byte[] createByteArray2 = in.createByteArray();
        DataMap build2 = createByteArray2 != null ? Md0.k(createByteArray2) : DataMap.DEFAULT;
        if (build2 == null) {
            build2 = DataMap.DEFAULT;
        }
        q10.l(build2, "data");
        int readInt = in.readInt();
        int readInt2 = in.readInt();
        int networkDefault = NetworkRequest2.b;
        qm0 defaultNetworkType = qm0.NOT_REQUIRED;
        Set triggers = new LinkedHashSet();
        // From here through the optional network request, the reads must match what
        // nw0.writeToParcel writes for info.h, in the same order.
        qm0 networkType = DbConverters.t(in.readInt());
        NetworkRequest2 networkRequestCompat = new NetworkRequest2(null);
        boolean firstFlag = in.readInt() == 1;
        boolean secondFlag = in.readInt() == 1;
        boolean thirdFlag = in.readInt() == 1;
        boolean fourthFlag = in.readInt() == 1;
        // The trigger block is present only when this marker int is 1; otherwise the trigger set
        // stays empty.
        if (in.readInt() == 1) {
            for (Uu next : (LinkedHashSet<Uu>) DbConverters.i(in.createByteArray())) {
                Uri uri = next.a;
                boolean descendants = next.b;
                triggers.add(new Uu(uri, descendants));
            }
        }
        long readLong = in.readLong();
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        q10.l(timeUnit, "timeUnit");
        // Converting milliseconds to milliseconds leaves the value unchanged. The first long read
        // becomes the last long argument of Wu, and the second one goes just before it.
        long toMillis = timeUnit.toMillis(readLong);
        long millis = timeUnit.toMillis(in.readLong());
        // A network request follows only on SDK 28 and above when its marker int is 1. It replaces
        // the network type with NOT_REQUIRED, and on SDK 31 and above a request carrying a network
        // specifier is rejected with IllegalArgumentException.
        if (Build.VERSION.SDK_INT >= 28 && in.readInt() == 1) {
            NetworkRequest networkRequest = Hl1.p(
                    in.createIntArray(),
                    in.createIntArray()
            );
            networkType = qm0.NOT_REQUIRED;
            if (Build.VERSION.SDK_INT >= 28) {
                if (Build.VERSION.SDK_INT >= 31 && networkRequest.getNetworkSpecifier() != null) {
                    throw new IllegalArgumentException("NetworkRequests with NetworkSpecifiers set aren't supported.");
                }
                networkRequestCompat = new NetworkRequest2(networkRequest);
            }
        }
        Set triggerSet = CollectionCopier.S0(triggers);
        // The four flags are passed to Wu in the order second, fourth, first, third.
        Wu constraints = new Wu(networkRequestCompat, networkType, secondFlag, fourthFlag, firstFlag, thirdFlag, millis, toMillis, triggerSet);
        long readLong2 = in.readLong();
        // Periodicity is read only when its marker int is 1, mirroring the null check in
        // writeToParcel.
        rd1 periodicity = in.readInt() == 1 ? new rd1(in.readLong(), in.readLong()) : null;
        // Below SDK 31 no final int was written, so -256 is used in its place.
        request = new td1(id,
                state,
                hashSet,
                build,
                build2,
                readInt,
                readInt2,
                constraints,
                readLong2,
                periodicity,
                in.readLong(),
                Build.VERSION.SDK_INT >= 31 ? in.readInt() : -256);
    }

    @Override
    public final int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        td1 info = request;
        dest.writeString(info.a.toString());
        dest.writeInt(DbConverters.N(info.b));
        DataMap outputData = info.d;
        q10.l(outputData, "data");
        DataMap empty = DataMap.DEFAULT;
        dest.writeByteArray(Md0.G(outputData));
        dest.writeStringArray((String[]) new ArrayList<>(info.c).toArray(EMPTY_STRINGS));
        DataMap progress = info.e;
        q10.l(progress, "data");
        dest.writeByteArray(Md0.G(progress));
        dest.writeInt(info.f);
        dest.writeInt(info.g);
        new nw0(info.h).writeToParcel(dest, flags);
        dest.writeLong(info.i);
        // Marker int 1 tells the reader that two longs of periodicity follow.
        dest.writeInt((info.j != null ? 1 : 0));
        rd1 periodicity = info.j;
        if (periodicity != null) {
            dest.writeLong(periodicity.a);
            dest.writeLong(periodicity.b);
        }
        dest.writeLong(info.k);
        // Uses the same SDK 31 check as the reader, so writer and reader must run on the same
        // release for the final int to line up.
        if (Build.VERSION.SDK_INT >= 31) {
            dest.writeInt(info.l);
        }
    }
}
