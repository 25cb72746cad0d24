/*
 * Kotlin's Function2 under the name invokeWith that its Java coroutine bodies implement;
 * invoke, which the coroutine builders call, hands on to it.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface AsyncInvokeFunction extends Function2<Object, Object, Object> {
   Object invokeWith(Object first, Object second);

   @Override
   default Object invoke(Object first, Object second) {
      return invokeWith(first, second);
   }
}
