/*
 * Unchecked exception base that carries the fragment it concerns along with its message.
 */
package unnamed;

public abstract class AbstractFragmentException extends RuntimeException {
    public final Fragment fragment;

    public AbstractFragmentException(Fragment f, String msg) {
        super(msg);
        this.fragment = f;
    }
}
