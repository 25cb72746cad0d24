/*
 * Defines equality and a cached hash for type values whose constructor, arguments, nullability,
 * descriptor and annotations are supplied by subclasses. Two instances are equal when their
 * nullability matches and y51.P accepts their descriptors with Rk.N. hashCode combines
 * constructor, arguments and nullability, unless Zl1.v reports true for the instance, in which
 * case it uses the identity hash. Either result is cached.
 */
package unnamed;

import java.util.List;

public abstract class TypeBase implements r9, Z60 {
    /**
     * Zero means "not computed yet", so a hash whose real value is 0 is recomputed on every call.
     */
    public int cachedHashCode;

    public abstract h51 getConstructor();

    public abstract TypeBase substitute(a70 substitution);

    public abstract boolean isMarkedNullable();

    public abstract hh0 getDeclaration();

    public abstract B71 getDescriptor();

    public abstract List getArguments();

    public abstract a51 getAnnotationsSource();

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TypeBase) {
                // The cheap nullability check runs first and rejects a mismatch before the
                // descriptor comparison.
                if (isMarkedNullable() != ((TypeBase) other).isMarkedNullable()) {
                    return false;
                }
                if (y51.P(Rk.N, ((TypeBase) this).getDescriptor(), ((TypeBase) other).getDescriptor())) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final M9 getAnnotations() {
        return Q9.a(getAnnotationsSource());
    }

    @Override
    public final int hashCode() {
        int cachedCode = this.cachedHashCode;
        if (cachedCode != 0) {
            return this.cachedHashCode;
        }
        // Example: constructor hash 2, arguments hash 3 and nullable gives 31*(31*2+3)+1 = 2016.
        int result = Zl1.v(this) ? super.hashCode() : 31 * (31 * getConstructor().hashCode() + getArguments().hashCode()) + (isMarkedNullable() ? 1 : 0);
        this.cachedHashCode = result;
        return result;

    }
}
