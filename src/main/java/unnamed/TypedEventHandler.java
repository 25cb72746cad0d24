/*
 * Casts the two handle arguments to EventSource and EventArgs and passes them to accept.
 */
package unnamed;

public abstract class TypedEventHandler extends PairHandler {
   @Override
   public final void handle(Object obj, Object obj2) {
      this.accept((EventSource) obj, (EventArgs) obj2);
   }

   public abstract void accept(EventSource sender, EventArgs args);
}
