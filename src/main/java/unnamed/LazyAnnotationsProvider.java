/*
 * Supplies one of two values chosen by kind: kind 0 returns what the owner's holder provider
 * resolves to, and any other kind builds a WARNING-level diagnostic for that provider and returns
 * its collected results.
 */
package unnamed;

import java.util.List;

public final class LazyAnnotationsProvider extends FunctionBase implements Supplier {
    public final int kind;
    public final AnnotationOwner this$0;

    public LazyAnnotationsProvider(AnnotationOwner owner, int i) {
        super(0);
        this.kind = i;
        this.this$0 = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.this$0.holder.provider.resolve();
            default:
                List list = DbUtil.collect(DiagnosticFactory.create(this.this$0.holder.provider, "This member is not fully supported by Kotlin compiler, so it may be absent or have different signature in next major version", "", "WARNING", true));
                // An empty result maps to the shared INSTANCE_I9 constant instead of a new
                // wrapper.
                if (list.isEmpty()) {
                    return PlatformConverters.INSTANCE_I9;
                }
                return new ImmutableListWrapper(0, list);
        }
    }
}
