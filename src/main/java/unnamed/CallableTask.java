/*
 * Marker interface that gives a raw Callable a type of its own.
 */
package unnamed;

import java.util.concurrent.Callable;

public interface CallableTask extends Callable {}
