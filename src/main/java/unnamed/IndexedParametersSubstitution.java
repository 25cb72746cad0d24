/*
 * Type substitution that replaces type parameters by position, so parameters[i] maps to
 * arguments[i]. get resolves a type to the type parameter that declares it, then uses that
 * parameter's own index to reach the slot directly instead of searching the array.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class IndexedParametersSubstitution extends TypeSubstitution {
    public final TypeParameterDescriptor[] parameters;
    public final TypeProjection[] arguments;
    public final boolean nullable;

    public IndexedParametersSubstitution(TypeParameterDescriptor[] typeParameterDescriptorArr, TypeProjection[] typeProjectionArr, boolean z) {
        Intrinsics.checkNotNullParameter(typeParameterDescriptorArr, "parameters");
        Intrinsics.checkNotNullParameter(typeProjectionArr, "arguments");
        this.parameters = typeParameterDescriptorArr;
        this.arguments = typeProjectionArr;
        this.nullable = z;
    }

    @Override
    public final boolean isNullable() {
        return this.nullable;
    }

    @Override
    public final TypeProjection get(KotlinType kotlinType) {
        ClassifierDescriptor classifierDescriptor = kotlinType.getConstructor().getDeclarationDescriptor();
        // A type whose classifier is anything other than a type parameter has no substitute here,
        // so get returns null for it.
        TypeParameterDescriptor typeParameterDescriptor = classifierDescriptor instanceof TypeParameterDescriptor ? (TypeParameterDescriptor) classifierDescriptor : null;
        if (typeParameterDescriptor == null) {
            return null;
        }
        int index = typeParameterDescriptor.getIndex();
        TypeParameterDescriptor[] typeParameterDescriptorArr = this.parameters;
        // The index alone is not enough, because a parameter of another declaration can share it,
        // so the slot must also hold a parameter with the same type constructor. Example: with
        // parameters [K, V], looking up V (index 1) returns arguments[1], while a foreign
        // parameter with index 1, or any index of 2 or more, returns null.
        if (index >= typeParameterDescriptorArr.length || !Intrinsics.areEqual(typeParameterDescriptorArr[index].getTypeConstructor(), typeParameterDescriptor.getTypeConstructor())) {
            return null;
        }
        // arguments is read at the same position, so it needs an entry for every index that passes
        // the check above.
        return this.arguments[index];
    }

    @Override
    public final boolean isEmpty() {
        // Emptiness depends only on arguments, not on parameters.
        return this.arguments.length == 0;
    }
}
