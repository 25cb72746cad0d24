/*
 * Wraps a PropertyRef as a Function1. Invoking it reads the property's lazily held delegate, casts
 * that to MutablePropertyReference, passes the argument to its setValue, and returns Unit.
 * getOwner and getOriginal both return the same property.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MutablePropertyReference extends Reference implements Function1 {
    public final PropertyRef property;

    public MutablePropertyReference(PropertyRef propertyRef) {
        super();
        Intrinsics.checkNotNullParameter(propertyRef, "property");
        this.property = propertyRef;
    }

    @Override
    public final Holder getOwner() {
        return this.property;
    }

    @Override
    public final Object invoke(Object obj) {
        ((MutablePropertyReference) ((LazyValue) this.property.delegate).getValue()).setValue(obj);
        return Unit.INSTANCE;
    }

    @Override
    public final BaseProperty getOriginal() {
        return this.property;
    }
}
