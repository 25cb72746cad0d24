package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import android.content.Context;

public final class ViewModelFactory implements ViewModelProvider.Factory {

    public final DeezerApiService repository;
    public final Context context;
    public Integer optionalFirst;
    public Integer optionalSecond;

    public ViewModelFactory(DeezerApiService repository, Context context, Integer optionalFirst, Integer optionalSecond) {
        super();
        this.repository = repository;
      // A null argument leaves the field null anyway, so both optional values may be null.
      if (optionalSecond != null)   this.optionalSecond = optionalSecond;
        if (optionalFirst != null)      this.optionalFirst = optionalFirst;
        this.context = context;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        // isAssignableFrom also accepts any supertype of PlayerState, which then gets a
        // PlayerState; every other class throws.
        if (modelClass.isAssignableFrom(PlayerState.class)) {
            return new PlayerState(repository, context, optionalFirst, optionalSecond);

        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
