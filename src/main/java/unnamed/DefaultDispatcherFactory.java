package unnamed;

/**
 * A shared singleton scope whose coroutineContext always returns DefaultContext.INSTANCE, for
 * every caller.
 */
public final class DefaultDispatcherFactory implements CoroutineScope2 {
    public static final DefaultDispatcherFactory INSTANCE = new DefaultDispatcherFactory();

    @Override
    public final CoroutineContext2 coroutineContext() {
        return DefaultContext.INSTANCE;
    }
}
