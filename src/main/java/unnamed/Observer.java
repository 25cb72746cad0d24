/*
 * onSubscribe hands over a Disposable, onNext carries each item, and onError or onComplete ends
 * the sequence.
 */
package unnamed;

/**
 * Receives pushed items, followed by a completion or an error signal.
 *
 * @param <T>
 *            the value type
 */
public interface Observer<T> {

    void onSubscribe(Disposable disposable);

    void onNext(T item);

    void onError(Throwable throwable);

    void onComplete();
}
