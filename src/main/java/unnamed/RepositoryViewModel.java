/*
 * Holds a repository and a mode for a paging screen; the constructor leaves both loader fields
 * null, and they are filled in from outside.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import kotlinx.coroutines.flow.Flow;

public final class RepositoryViewModel extends ViewModel {

    public final DeezerService repository;
    public final int mode;
    public ChartPagingSource firstLoader;
    public Flow secondLoader;

    public RepositoryViewModel(DeezerService repository, int mode) {
        super();
        this.repository = repository;
        this.mode = mode;
    }

}
