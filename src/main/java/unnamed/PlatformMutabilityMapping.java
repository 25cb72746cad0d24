/*
 * Value holding three MutabilityType entries. Equality, hashing and text are each built from all
 * three fields in declaration order.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PlatformMutabilityMapping {
    public final MutabilityType javaClass;
    public final MutabilityType kotlinReadOnly;
    public final MutabilityType kotlinMutable;

    public PlatformMutabilityMapping(MutabilityType mutabilityType, MutabilityType mutabilityType2, MutabilityType mutabilityType3) {
        this.javaClass = mutabilityType;
        this.kotlinReadOnly = mutabilityType2;
        this.kotlinMutable = mutabilityType3;
    }

    @Override
    public final boolean equals(Object obj) {
        // The identity check skips the field comparison when an object is compared with itself.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlatformMutabilityMapping)) {
            return false;
        }
        PlatformMutabilityMapping platformMutabilityMapping = (PlatformMutabilityMapping) obj;
        // areEqual treats two nulls as equal, so equals copes with null fields even though
        // hashCode does not.
        return Intrinsics.areEqual(this.javaClass, platformMutabilityMapping.javaClass) && Intrinsics.areEqual(this.kotlinReadOnly, platformMutabilityMapping.kotlinReadOnly) && Intrinsics.areEqual(this.kotlinMutable, platformMutabilityMapping.kotlinMutable);
    }

    @Override
    public final int hashCode() {
        // Standard 31-based combination in the order javaClass, kotlinReadOnly, kotlinMutable.
        // Example: hashes 1, 2 and 3 give (1*31 + 2)*31 + 3 = 1026. Each field must be non-null
        // here.
        return this.kotlinMutable.hashCode() + ((this.kotlinReadOnly.hashCode() + (this.javaClass.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "PlatformMutabilityMapping(javaClass=" + this.javaClass + ", kotlinReadOnly=" + this.kotlinReadOnly + ", kotlinMutable=" + this.kotlinMutable + ")";
    }
}
