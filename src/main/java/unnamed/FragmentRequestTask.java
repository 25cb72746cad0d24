/*
 * When executed, asks the action handler for a provider and creates a registration for the
 * fragment. The key is built from the fragment's id and a per-fragment counter, and the
 * registration is stored in the shared reference.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class FragmentRequestTask extends AbstractTask {
    public final BaseFragment fragment;
    public final ActionHandler factory;
    public final AtomicReference resultRef;
    public final LogUtil options;
    public final ResultCallback callback;

    public FragmentRequestTask(BaseFragment baseFragment, ActionHandler actionHandler, AtomicReference atomicReference, LogUtil logUtil, ResultCallback resultCallback) {
        this.fragment = baseFragment;
        this.factory = actionHandler;
        this.resultRef = atomicReference;
        this.options = logUtil;
        this.callback = resultCallback;
    }

    @Override
    public final void execute() {
        BaseFragment baseFragment = this.fragment;
        // For fragment id 5 with counter 3 the key is fragment_5_rq#3. getAndIncrement gives each
        // execution in a fragment its own number.
        Registration registration = ((ActionProvider) this.factory.apply(null)).create("fragment_" + baseFragment.fragmentId + "_rq#" + baseFragment.requestCounter.getAndIncrement(), baseFragment, this.options, this.callback);
        this.resultRef.set(registration);
    }
}
