/*
 * Adds a two-argument invokeWith to AsyncFunctionBase, which ThresholdSuspendFunction implements.
 */
package unnamed;

public interface AsyncInvokeFunction extends AsyncFunctionBase {
   Object invokeWith(Object first, Object second);
}
