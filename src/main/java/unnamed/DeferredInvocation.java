/*
 * Packs one deferred call whose meaning depends on the constructor used. With an index and two
 * PositionInfo values, invoke passes them to a PlayerEventListener as a position update. With a
 * ScreenHost and a Message, execute has the host's dispatcher dispatch the message at index plus
 * one. The fields are typed Object so either pairing fits, and the method that does not match the
 * construction fails its casts.
 */
package unnamed;

public final class DeferredInvocation implements Executable, Invocable {
  public final int index;
  public final Object first;
  public final Object second;

  public DeferredInvocation(int index, PositionInfo info, PositionInfo info2) {
    this.index = index;
    this.second = info2;
    this.first = info;
  }

  public DeferredInvocation(ScreenHost self, Message message, int i) {
    this.first = self;
    this.second = message;
    this.index = i;
  }

  @Override
  public void invoke(Object callback) {
    PlayerEventListener listener = (PlayerEventListener) callback;
    listener.onPositionUpdate(index, (PositionInfo) first, (PositionInfo) second);
  }

  @Override
  public Object execute() {
    // Hands the message on to the following position.
    int next = index + 1;
    ((ScreenHost) first).dispatcher.dispatch((Message) second, next, false);
    return null;
  }
}
