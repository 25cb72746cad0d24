/*
 * Stateless result: all instances are equal to each other, hash by the class name, print as
 * "Retry" and report Data.EMPTY as their status.
 */
package unnamed;

public final class RetryResult extends ResultBase {
    @Override
    public final Data getStatus() {
        return Data.EMPTY;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires an exact class match, so only another RetryResult is equal.
        return obj != null && RetryResult.class == obj.getClass();
    }

    @Override
    public final int hashCode() {
        return RetryResult.class.getName().hashCode();
    }

    @Override
    public final String toString() {
        return "Retry";
    }
}
