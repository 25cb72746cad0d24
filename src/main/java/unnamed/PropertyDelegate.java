/*
 * Delegate that forwards invoke(receiver, value) as a setValue call on the PropertyDelegate held
 * in the property's lazy delegate and returns Unit; getProperty and getAccessor both expose the
 * same descriptor.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class PropertyDelegate extends AbstractDelegate implements Delegate {
   public final PropertyDescriptor property;

   public PropertyDelegate(PropertyDescriptor property) {
      super();
      Intrinsics.checkNotNullParameter(property, "property");
      this.property = property;
   }

   public final Object invoke(Object receiver, Object value) {
      ((PropertyDelegate) ((LazyValue) this.property.delegate).getValue()).setValue(receiver, value);
      return Unit.INSTANCE;
   }

   public final Holder getProperty() {
      return this.property;
   }

   public final Accessor getAccessor() {
      return this.property;
   }
}
