/*
 * Holds a type parameter together with a type attribute set and compares by value. equals,
 * hashCode and toString all read both fields, so two instances built from equal parts behave as
 * the same key in a hash map or set. The constructor rejects null for either argument through
 * Kotlin's parameter checks, which lets hashCode call both fields without a null test.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class DataToEraseUpperBound {
    public final TypeParameterDescriptor typeParameter;
    public final TypeAttributeSet typeAttr;

    public DataToEraseUpperBound(TypeParameterDescriptor typeParameterDescriptor, TypeAttributeSet typeAttributes) {
        Intrinsics.checkNotNullParameter(typeParameterDescriptor, "typeParameter");
        Intrinsics.checkNotNullParameter(typeAttributes, "typeAttr");
        this.typeParameter = typeParameterDescriptor;
        this.typeAttr = typeAttributes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof DataToEraseUpperBound)) {
            return false;
        }
        DataToEraseUpperBound dataToEraseUpperBound = (DataToEraseUpperBound) obj;
        return Intrinsics.areEqual(dataToEraseUpperBound.typeParameter, this.typeParameter) && Intrinsics.areEqual(dataToEraseUpperBound.typeAttr, this.typeAttr);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.typeParameter.hashCode();
        // The parameter hash is counted 32 times. For example, a parameter hash of 2 and an
        // attribute hash of 5 give 5 + 62 + 2 = 69.
        return this.typeAttr.hashCode() + (hashCode * 31) + hashCode;
    }

    @Override
    public final String toString() {
        return "DataToEraseUpperBound(typeParameter=" + this.typeParameter + ", typeAttr=" + this.typeAttr + ")";
    }
}
