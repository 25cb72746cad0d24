/*
 * Supplies, on each invoke, one of three objects from the owner fragment's host activity, chosen
 * by kind. Kind 0 gives the view model store, kind 1 the creation extras, and any other value the
 * provider factory.
 */
package unnamed;

public final class ViewModelProviderFunction extends LambdaBase implements Action {
   public final int kind;
   public final FileBrowserFragment owner;

   public ViewModelProviderFunction(FileBrowserFragment owner, int kind) {
      super(0);
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return this.owner.hostActivity().viewModelStore();
         case 1:
            return this.owner.hostActivity().creationExtras();
         default:
            return this.owner.hostActivity().providerFactory();
      }
   }
}
