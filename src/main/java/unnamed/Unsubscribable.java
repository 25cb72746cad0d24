package unnamed;

/**
 * A single query reporting whether an unsubscribe has already happened.
 */
public interface Unsubscribable {

	boolean isUnsubscribed();
}
