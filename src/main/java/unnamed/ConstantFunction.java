/*
 * Native script function whose result depends only on kind and ignores both scope and arguments.
 */
package unnamed;

import java.util.List;

public final class ConstantFunction extends NativeFunction {
   public final int kind;

   public ConstantFunction(String name, int kind) {
      super(name);
      this.kind = kind;
   }

   @Override
   public final JsValue call(JsScope scope, List args) {
      JsValue value;
      // Kind 0 gives the number zero, kind 1 and any unknown kind give undefined, and kinds 2 and
      // 3 return this function object.
      switch(this.kind) {
      case 0:
         value = new JsNumber(0.0D);
         break;
      case 1:
         value = JsValue.UNDEFINED;
         break;
      case 2:
      case 3:
         value = this;
         break;
      default:
         value = JsValue.UNDEFINED;
      }

      return value;
   }
}
