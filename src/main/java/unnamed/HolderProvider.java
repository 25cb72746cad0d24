/*
 * Holder that is also a no-argument function and exposes its HolderBinding.
 */
package unnamed;

public interface HolderProvider extends Holder, NullaryFunction {
    HolderBinding getHolder();
}
