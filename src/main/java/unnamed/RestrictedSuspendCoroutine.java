/*
 * Base for coroutines tied to OH.n. The constructor rejects any non-null continuation whose
 * context differs from OH.n, and getContext always returns OH.n.
 */
package unnamed;

public abstract class RestrictedSuspendCoroutine extends Yh {

    public RestrictedSuspendCoroutine(Ev continuation) {
        super(continuation);
        if (continuation!=null && continuation.getContext()!=OH.n) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext");
        }
    }

    @Override
    public final Wv getContext() {
        return OH.n;
    }

}
