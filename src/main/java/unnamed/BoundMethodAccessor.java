/*
 * Function reference to a named method, built either unbound with the shared no-receiver marker or
 * bound to a given receiver.
 */
package unnamed;

public class BoundMethodAccessor extends FunctionReference {
    public BoundMethodAccessor(int arity, Class owner, String name, String signature, int flags) {
        super(arity, CallableRefs.NO_RECEIVER, owner, name, signature, flags);
    }

    public BoundMethodAccessor(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
