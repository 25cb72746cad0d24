/*
 * Holds a single LyricsJob that is fixed at construction.
 */
package unnamed;

public final class ViewModelHolder {
    public final LyricsJob viewModel;

    public ViewModelHolder(LyricsJob viewModel) {
        this.viewModel = viewModel;
    }
}
