package unnamed;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import kotlin.jvm.functions.Function1;

/**
 * Every interface method casts target to a type chosen by kind, so a kind must always be paired
 * with the target type its branch expects, or a ClassCastException follows.
 * Only RxJava's function and consumer for the player's progress timer (kinds 10 to 13) are built
 * here; the rest of the class waits in ActionDispatcherPending.java.
 */
public final class ActionDispatcher implements Function<Object, Long>, Consumer<Object> {
   public final int kind;
   public final Object target;

   public ActionDispatcher(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public void accept(Object value) {
      // Kinds 11 and 13 take the same path.
      switch (this.kind) {
         case 11:
            ((Function1)this.target).invoke(value);
            break;
         case 12:
            ((Function1)this.target).invoke(value);
            break;
         case 13:
            ((Function1)this.target).invoke(value);
            break;
      }
   }

   @Override
   public Long apply(Object value) {
      return (Long)((Function1)this.target).invoke(value);
   }
}
