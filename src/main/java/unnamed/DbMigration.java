/*
 * One step of AppDatabase's migrations from version 29 to 41 (kind numbers the steps). The SQL of
 * the single steps is not kept, so every step brings the database to the current schema at once:
 * missing tables and columns are added, stored rows stay, and the later steps find nothing to do.
 */
package unnamed;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class DbMigration extends Migration {
    public final int kind;

    public DbMigration(int startVersion, int endVersion, int kind) {
        super(startVersion, endVersion);
        this.kind = kind;
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        AppDatabaseOpenDelegate.upgrade(db);
    }
}
