/*
 * Exception whose message lists sniff failures when there are any.
 */
package unnamed;

import java.util.AbstractCollection;

public final class SniffFailureException extends ExtractorException {
    public final DefaultColor sniffFailures;

    public SniffFailureException(String message, ArrayImmutableList failures) {
        super(message, null, false, 1);
        this.sniffFailures = DefaultColor.copyOf(failures);
    }

    @Override // java.lang.Throwable
    public final String getMessage() {
        String message = super.getMessage();
        AbstractCollection defaultColor = this.sniffFailures;
        boolean isEmpty = defaultColor.isEmpty();
        // With no failures the plain message is returned; otherwise the failures' string form
        // follows a new line, as in "bad\nsniff failures: " plus the collection.
        if (isEmpty) {
            return message;
        }
        return message + "\nsniff failures: " + defaultColor;
    }
}
