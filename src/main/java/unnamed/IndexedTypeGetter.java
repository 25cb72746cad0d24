/*
 * Zero-argument function that, when invoked, reads the type parameter at a fixed position in its
 * owner's list and returns it as a TypeParameterItem.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class IndexedTypeGetter extends LambdaBase implements NullaryFunction {
    public final DeclarationDescriptor owner;
    public final int index;

    public IndexedTypeGetter(DeclarationDescriptor declarationDescriptor, int i) {
        super(0);
        this.owner = declarationDescriptor;
        this.index = i;
    }

    @Override
    public final Object invoke() {
        // The lookup runs on each invoke; an index outside the list makes get throw.
        Object typeParameter = this.owner.getTypeParameters().get(this.index);
        Intrinsics.checkNotNullExpressionValue(typeParameter, "get(...)");
        return (TypeParameterItem) typeParameter;
    }
}
