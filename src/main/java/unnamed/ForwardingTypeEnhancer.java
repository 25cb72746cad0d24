/*
 * Wraps another TypeSubstitution and forwards each of its four overridden calls to it unchanged,
 * so for these methods the wrapper gives exactly the wrapped substitution's results.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ForwardingTypeEnhancer extends TypeSubstitution {
    public final TypeSubstitution delegate;

    public ForwardingTypeEnhancer(TypeSubstitution typeSubstitution) {
        this.delegate = typeSubstitution;
    }

    @Override
    public final boolean isEmpty() {
        return this.delegate.isEmpty();
    }

    @Override
    public final TypeProjection get(KotlinType key) {
        return this.delegate.get(key);
    }

    @Override
    public final AnnotationDescriptor filterAnnotations(AnnotationDescriptor annotations) {
        // The two methods with non-null checks throw before the delegate is reached when an
        // argument is null; isEmpty and get pass their input through without any check.
        Intrinsics.checkNotNullParameter(annotations, "annotations");
        return this.delegate.filterAnnotations(annotations);
    }

    @Override
    public final KotlinType prepareType(KotlinType kotlinType, Variance2 position) {
        Intrinsics.checkNotNullParameter(kotlinType, "topLevelType");
        Intrinsics.checkNotNullParameter(position, "position");
        return this.delegate.prepareType(kotlinType, position);
    }
}
