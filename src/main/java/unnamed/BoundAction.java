/*
 * Adapts a Dispatcher to the Receiver interface by fixing one argument and forwarding every
 * request and response pair to its dispatch method.
 */
package unnamed;

public final class BoundAction implements Receiver {

  public final Dispatcher owner;

  public final Object argument;

  public BoundAction(Dispatcher owner, Object argument) {
    this.owner = owner;
    this.argument = argument;
  }

  @Override
  public final void accept(Request request, Response response) {
    owner.dispatch(argument, request, response);
  }
}
