package unnamed;

/**
 * Receiver for a stream of items, an error or completion.
 */
public interface ResultObserver2 {

    /**
     * Delivers the next item.
     *
     * @param item the item
     */
    void onNext(Object item);

    void onComplete();

    /**
     * @param throwable the error
     */
    void onError(Throwable throwable);

    /**
     * @param s a subscription
     */
    void onSubscribe(SubscriptionHandle s);
}
