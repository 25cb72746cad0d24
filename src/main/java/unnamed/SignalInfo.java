/*
 * Value object for a signal with a name, a code and a numeric address. toString, equals and
 * hashCode are all built from those three fields, and name and code must be non-null for equals
 * and hashCode to work.
 */
package unnamed;

public final class SignalInfo extends SignalBase {
    public final String name;
    public final String code;
    public final long address;

    public SignalInfo(long address, String name, String code) {
        this.name = name;
        this.code = code;
        this.address = address;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Signal{name=");
        sb.append(this.name);
        sb.append(", code=");
        sb.append(this.code);
        sb.append(", address=");
        return ErrorLogs.append(sb, this.address, "}");
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SignalBase) {
            SignalBase other = (SignalBase) obj;
            // Two signals are equal when name, code and address all match.
            if (this.name.equals(((SignalInfo) other).name) && this.code.equals(((SignalInfo) other).code) && this.address == ((SignalInfo) other).address) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes each field with the multiplier 1000003 in turn. The address is folded to 32 bits
        // by XORing its high and low halves; for example, address 0x100000001 folds to 1 ^ 1 = 0.
        int hashCode = (this.name.hashCode() ^ 1000003) * 1000003;
        int hashCode2 = this.code.hashCode();
        long j = this.address;
        return (hashCode ^ hashCode2) * 1000003 ^ ((int) (j ^ (j >>> 32)));
    }
}
