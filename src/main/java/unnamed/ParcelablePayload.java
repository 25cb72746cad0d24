/*
 * Parcelable wrapper for one Data value, carried through a Parcel as a single byte array made by
 * ByteStringCodec. Reading mirrors writing: writeToParcel stores the encoded bytes, and the Parcel
 * constructor decodes them back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class ParcelablePayload implements Parcelable {
    public static final Parcelable.Creator<ParcelablePayload> CREATOR = new ParcelableCreator(29);
    public final Data data;

    public ParcelablePayload(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "inParcel");
        byte[] byteArray = parcel.createByteArray();
        Data data = Data.EMPTY;
        // A null array and a null decode result both leave Data.EMPTY in place, so data is never
        // null.
        Data data2 = byteArray != null ? ByteStringCodec.decode(byteArray) : null;
        if (data2 != null) {
            data = data2;
        }
        Intrinsics.checkNotNullParameter(data, "data");
        this.data = data;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        Data data2 = this.data;
        parcel.writeByteArray(ByteStringCodec.encode(data2));
    }
}
