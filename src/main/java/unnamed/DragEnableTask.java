/*
 * Runnable bound to an equalizer screen that writes a debug log and sets a DragState's dragEnabled
 * field to false.
 */
package unnamed;

import timber.log.Timber;

/**
 * Runnable that logs and clears the drag flag of the given state.
 */
public final class DragEnableTask implements Runnable {
    public final int variant;
    public final EqualizerFragment equalizerFragment;
    public final DragState dragStateController;

    public DragEnableTask(EqualizerFragment fragment, DragState switchView, int variant) {
        this.variant = variant;
        this.equalizerFragment = fragment;
        this.dragStateController = switchView;
    }

    @Override
    public final void run() {
        // Timber.tag applies only to the next log call, so it must come right before Timber.d.
        Timber.tag("Equa 0: "+" ");
        Timber.d("Drag enabled");
        this.dragStateController.dragEnabled = false;
    }
}
