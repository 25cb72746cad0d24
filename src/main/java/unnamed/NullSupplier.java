/*
 * Action that returns null for every type. The two shared instances differ only in type, so either
 * one fits where an action with no result is needed.
 */
package unnamed;

public final class NullSupplier implements Action {
   public static final NullSupplier NULL_SUPPLIER = new NullSupplier(0);
   public static final NullSupplier NULL_SUPPLIER_ALT = new NullSupplier(1);
   public final int type;

   @Override
   public Object invoke() {
      switch(type) {
      case 0:
         return null;
      default:
         return null;
      }
   }

   public NullSupplier(int type) {
      this.type = type;
   }
}
