package unnamed;

import android.app.Application;

import androidx.room.util.DBUtil;

import app.beer.MyApplication;
import app.beer.dao.AppDatabase;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;

public final class DatabaseViewModel extends AppViewModel {
    /**
     * Read once at construction, so MyApplication.database must be set before this view model is
     * created.
     */
    public final AppDatabase database = MyApplication.database;
    public final MutableLiveData<java.util.List<app.beer.model.SearchResults>> repository = new MutableLiveData<>();

    /** The activity's default view-model factory builds it with no arguments (CloudSearchFragment). */
    public DatabaseViewModel() {
        this(MyApplication.instance);
    }

    public DatabaseViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        MutableLiveData allDrivesItemVar = new MutableLiveData();
        allDrivesItemVar.setValue("");
    }

    /**
     * Reads every album (type 1), artist (2) and scanned track (3) of the library off the main
     * thread (MusicQueryFunction 14) and posts them to repository, the local search's source.
     */
    public void loadAsync() {
        new Thread(() -> repository.postValue((java.util.List<app.beer.model.SearchResults>) DBUtil.performBlocking(database, true, false, new MusicQueryFunction(14)))).start();
    }
}
