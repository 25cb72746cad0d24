package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import android.content.Context;

public final class ViewModelFactory implements ViewModelProvider.Factory {

    public final DeezerService repository;
    public final Context context;
    public Integer optionalFirst;
    public Integer optionalSecond;
    /** -1 for the other constructors; 1 gives the Genres tab's GenresViewModel. */
    public int kind = -1;

    public ViewModelFactory(int kind) {
        this(null, null, null, null);
        this.kind = kind;
    }

    /** PlaylistViewModel's factory: the Deezer client for its online track lists. */
    public ViewModelFactory(DeezerService repository) {
        this(repository, null, null, null);
    }

    public ViewModelFactory(DeezerService repository, Context context, Integer optionalFirst, Integer optionalSecond) {
        super();
        this.repository = repository;
      // A null argument leaves the field null anyway, so both optional values may be null.
      if (optionalSecond != null)   this.optionalSecond = optionalSecond;
        if (optionalFirst != null)      this.optionalFirst = optionalFirst;
        this.context = context;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        if (kind == 1 && modelClass.isAssignableFrom(GenresViewModel.class)) {
            return new GenresViewModel(app.beer.MyApplication.instance);
        }
        // isAssignableFrom also accepts any supertype of PlaylistViewModel, which then gets a
        // PlaylistViewModel; every other class throws.
        if (modelClass.isAssignableFrom(PlaylistViewModel.class)) {
            return new PlaylistViewModel(repository);

        }
        // The change-image dialog's: optionalFirst is the album id, optionalSecond the artist id.
        if (modelClass.isAssignableFrom(ChangeImageViewModel.class)) {
            return new ChangeImageViewModel(repository, context, optionalFirst, optionalSecond);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
