/*
 * Serves both RequestHandler and ConnectionSource from a single delegate, with kind choosing its
 * type: kind 0 casts it to FirstDelegate, any other kind to SecondDelegate. handle forwards its
 * three arguments unchanged, and getConnection returns the delegate's connection field. A delegate
 * that does not match its kind throws ClassCastException on each call.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class DelegatingPair implements RequestHandler, ConnectionSource {
   public final int kind;
   public final Object delegate;

   public DelegatingPair(int kind, Object delegate) {
      this.kind = kind;
      this.delegate = delegate;
   }

   @Override
   public final Object handle(String name, Function1 block, Completion completion) {
      switch (this.kind) {
         case 0:
            FirstDelegate first = (FirstDelegate) this.delegate;
            return first.handle(name, block, completion);
         default:
            SecondDelegate second = (SecondDelegate) this.delegate;
            return second.handle(name, block, completion);
      }
   }

   @Override
   public final DatabaseConnection getConnection() {
      switch (this.kind) {
         case 0:
            FirstDelegate first = (FirstDelegate) this.delegate;
            return first.connection;
         default:
            SecondDelegate second = (SecondDelegate) this.delegate;
            return second.connection;
      }
   }
}
