/*
 * Parcelable name-and-version pair whose default instance is named CLIENT_TELEMETRY with version
 * 1. Equality, hashing, the text form and parceling all use the effective version from d() rather
 * than the raw fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class UL extends u1 {
    public static final Parcelable.Creator<UL> CREATOR = new Uf1(11);
    public final String n;
    public final long v;
    public final int u;

    public UL() {
        n = "CLIENT_TELEMETRY";
        v = 1L;
        u = -1;
    }

    public UL(int u, String n, long v) {
        this.n = n;
        this.u = u;
        this.v = v;
    }

    public final long d() {
        long version = this.v;
        // A stored version of -1 falls back to u, e.g. v -1 and u 7 give 7; any other v wins even
        // when u is set.
        if (version == -1L) {
            return u;
        }
        return version;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof UL) {
            UL other = (UL) o;
            String name = this.n;
            if ((name != null && name.equals(other.n) || name == null && other.n == null) && d() == other.d()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Object[] values = new Object[2];
        Long version = d();
        values[0] = n;
        values[1] = version;
        return Arrays.hashCode(values);
    }

    @Override
    public final String toString() {
        XC helper = new XC(this);
        helper.c(n, "name");
        helper.c(d(), "version");
        return helper.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Fields are written as numbered entries between the header from Iw0.K and Iw0.L, which
        // closes it; field 2 carries u and field 3 the effective version, not the raw v.
        int header = Iw0.K(parcel, 20293);
        Iw0.G(parcel, 1, n);
        Iw0.M(parcel, 2, 4);
        parcel.writeInt(u);
        long version = d();
        Iw0.M(parcel, 3, 8);
        parcel.writeLong(version);
        Iw0.L(parcel, header);
    }
}
