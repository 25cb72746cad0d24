/*
 * A descriptor whose copy operations only check their arguments and then return this same
 * instance, so copying never creates a new object. It reports no original, ignores the overridden
 * descriptors it is given, is never const, and builds its substitutor as a DelegatingHolder
 * wrapped around itself.
 */
package unnamed;

import java.util.Collection;

public final class NoOpDescriptor extends DescriptorBase {
    public NoOpDescriptor(RequestChain requestChain, DescriptorBase value, AnnotationSet annotationSet, Source source, int i, ExtraInfo extraInfo) {
        super(requestChain, value, annotationSet, source, i, extraInfo);
    }

    @Override
    public final Object getOriginal(Declaration declaration) { return null; }

    @Override
    public final DescriptorBase copy(DeclarationOwner newOwner, CopyOptions options, Visibility visibility) {
        Intrinsics.l(newOwner, "newOwner");
        Intrinsics.l(visibility, "visibility");
        // The kind checked here is the fixed value 2, not anything the caller passed in.
        MapUtil.checkValue(2, "kind");
        return this;
    }

    @Override
    public final CopiedDescriptor copyWithKind(int i, AnnotationSet annotationSet, RequestChain requestChain, OriginalDescriptor original, Source source, ExtraInfo extraInfo) {
        Intrinsics.l(requestChain, "newOwner");
        MapUtil.checkValue(i, "kind");
        Intrinsics.l(annotationSet, "annotations");
        return this;
    }

    @Override
    public final void setOverriddenDescriptors(Collection collection) {
        Intrinsics.l(collection, "overriddenDescriptors");
    }

    @Override
    public final boolean isConst() { return false; }

    @Override
    public final Substitutor createSubstitutor() {
        return new DelegatingHolder(17, this);
    }

    @Override
    public final UpdatedDescriptor updateVisibility(DeclarationOwner owner, CopyOptions options, Visibility visibility) {
        // copy is called only for its argument checks; it returns this, so its result can be
        // dropped and this is returned directly.
        copy(owner, options, visibility);
        return this;
    }
}
