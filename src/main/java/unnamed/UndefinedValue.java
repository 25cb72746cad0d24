/*
 * Represents an undefined script value. Every instance equals every other and shares one hash. It
 * converts to false and NaN, reports type "undefined", and returns JsValue.UNDEFINED as its
 * prototype. Any function call on it throws IllegalStateException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class UndefinedValue implements JsValue {
   @Override
   public final boolean equals(Object other) {
      boolean same;
      if(other == this) {
         same = true;
      } else {
         same = other instanceof UndefinedValue;
      }

      return same;
   }

   @Override
   public final int hashCode() {
      // The hash comes from the class, so all instances, which compare equal, also hash alike.
      return UndefinedValue.class.hashCode();
   }

   @Override
   public final Boolean toBoolean() {
      return Boolean.valueOf(false);
   }

   @Override
   public final Double toNumber() {
      return Double.valueOf(Double.NaN);
   }

   @Override
   public final JsValue callFunction(String name, JsScope scope, ArrayList arguments) {
      throw new IllegalStateException("Undefined has no function ".concat(name));
   }

   @Override
   public final Iterator iterator() {
      return (Iterator)null;
   }

   @Override
   public final String typeName() {
      return "undefined";
   }

   @Override
   public final JsValue getPrototype() {
      return JsValue.UNDEFINED;
   }
}
