package unnamed;

/**
 * An {@link ItemListener} that forwards to an {@link ItemHandler}.
 */
public final class ForwardingListener implements ItemListener {

  public final ItemHandler delegate;

  public ForwardingListener(ItemHandler delegate) {
    this.delegate = delegate;
  }

  @Override
  public final void onItem(ItemPayload payload, int i) {
      // Payload and index reach the delegate unchanged, with nothing filtered.
      delegate.handle(payload, i);
  }
}
