/*
 * A setter function object for a mutable property. invoke fetches the property's setter lazily and
 * forwards the receiver, extension and value to its setValue, then returns Unit. Both getOwner and
 * getProperty return the same property.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class PropertyDelegate2 extends SetterBase implements FlowFunction {
   public final MutablePropertyImpl property;

   public PropertyDelegate2(MutablePropertyImpl property) {
      super();
      // Throws NullPointerException for a null property.
      Intrinsics.checkNotNullParameter(property, "property");
      this.property = property;
   }

   @Override
   public final Object invoke(Object receiver, Object extension, Object value) {
      ((PropertyDelegate2) ((LazyValue) this.property.setter).getValue()).setValue(receiver, extension, value);
      return Unit.INSTANCE;
   }

   @Override
   public final Holder getOwner() {
      return this.property;
   }

   @Override
   public final PropertyImpl getProperty() {
      return this.property;
   }
}
