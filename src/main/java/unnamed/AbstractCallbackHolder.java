/*
 * Abstract base that implements CallbackHolder without adding any members.
 */
package unnamed;

public abstract class AbstractCallbackHolder implements CallbackHolder {
}
