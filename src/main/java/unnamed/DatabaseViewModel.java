package unnamed;

import android.app.Application;

import app.beer.MyApplication;
import app.beer.dao.AppDatabase;
import kotlin.jvm.internal.Intrinsics;

public final class DatabaseViewModel extends AppViewModel {
    /**
     * Read once at construction, so MyApplication.database must be set before this view model is
     * created.
     */
    public final AppDatabase database = MyApplication.database;
    public final AllDrivesItem repository = new AllDrivesItem();

    public DatabaseViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        AllDrivesItem allDrivesItemVar = new AllDrivesItem();
        allDrivesItemVar.setValue("");
    }
}
