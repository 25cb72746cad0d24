/*
 * Base adapter whose items live in a TrackList: submitted lists go to the TrackList, and item
 * lookups and counts read the TrackList's current items.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class AsyncFileAdapter extends RecyclerAdapter {
    public final TrackList differ;

    public AsyncFileAdapter(DiffItemCallback itemCallback) {
        ListChangeListener listener = new ListChangeListener(this);
        Object mainExecutor = TrackList.mainThreadExecutor;
        DelegatingAdapter delegatingAdapter = new DelegatingAdapter(this);
        // The diff executor is created once and shared by all adapters.
        synchronized (FlowUtils.executorLock) {
            // Checked under the lock so that concurrent first constructions create only one pool.
            if (FlowUtils.diffExecutor == null) {
                FlowUtils.diffExecutor = Executors.newFixedThreadPool(2);
            }
        }
        ExecutorService executor = FlowUtils.diffExecutor;
        // The TrackList is given a DelegatingAdapter wrapping this adapter, plus the shared
        // two-thread pool and the item callback.
        differ = new TrackList(delegatingAdapter, new ObjectPairHolder(4, executor, itemCallback, false));
        differ.listeners.add(listener);
    }

    public final Object getItem(int position) {
        return differ.items.get(position);
    }

    @Override
    public int getItemCount() {
        return differ.items.size();
    }

    public final void submitList(List newList) {
        differ.submit(newList, null);
    }

    /**
     * Same as submitList, but passes the callback to TrackList.submit instead of null.
     */
    public final void submitListWithCallback(List newList, Runnable callback) {
        differ.submit(newList, callback);
    }
}
