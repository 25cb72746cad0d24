/*
 * Combines Holder with a one-argument Kotlin function and exposes a CompositeCallback.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface ComponentProvider extends Holder, Function1 {
    CompositeCallback getProvider();
}
