/*
 * Runnable that closes a bottom sheet tied to a FileBrowserFragment, picking which sheet by the
 * variant fixed at construction.
 */
package unnamed;

public final class DismissTask implements Runnable {
    public final int variant;
    public final FileBrowserFragment fragment;

    public DismissTask(FileBrowserFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Variant 1 looks up the dialog by tag in the fragment's manager; 0 and every other value
        // dismiss the pending navigation sheet instead.
        switch (variant) {
            case 1: {
                DS fragmentManager = fragment.M;
                // When the manager or the tagged dialog is absent, the task returns without
                // effect.
                if (fragmentManager != null) {
                    mS dialog = fragmentManager.G("BottomDialogFragment");
                    if (dialog != null) {
                        ((BottomDialogFragment) dialog).x0();
                    }
                }
                return;
            }
            case 0:
            default: {
                BottomSheetFragment bs = fragment.pendingNav;
                if (bs != null) {
                    bs.x0();
                }
                return;
            }
        }
    }
}
