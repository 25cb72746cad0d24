package unnamed;

import androidx.lifecycle.ViewModel;

public final class RepositoryViewModel extends ViewModel {

    public final DeezerApiService repository;
    public final int mode;
    public SearchPagingSource2 firstLoader;
    public Flow3 secondLoader;

    /**
     * Only repository and mode are set here; both loaders stay null until assigned.
     */
    public RepositoryViewModel(DeezerApiService repository, int mode) {
        super();
        this.repository = repository;
        this.mode = mode;
    }

}
