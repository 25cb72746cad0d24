/*
 * Declares a component owner that can also supply its ActionRunner binding.
 */
package unnamed;

public interface BindingProvider extends ComponentOwner {

    ActionRunner getBinding();

}
