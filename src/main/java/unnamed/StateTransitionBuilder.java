/*
 * State transition whose createState ignores the existing flag and always returns a new
 * CloudErrorMessage built from MessageKind.EMPTY, false and 4.
 */
package unnamed;

public final class StateTransitionBuilder extends StateTransitionBase {
    @Override
    public final CloudErrorMessage createState(boolean existing) {
        MessageKind kind = MessageKind.EMPTY;
        return new CloudErrorMessage(kind, false, 4);
    }

    public StateTransitionBuilder(StateContext context, Supplier supplier) {
        super(context, supplier);
    }
}
