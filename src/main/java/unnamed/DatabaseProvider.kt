package unnamed

import android.content.Context
import app.beer.MyApplication
import app.beer.dao.AppDatabase

/** Hands out the one Room database that MyApplication builds. */
object DatabaseProvider {
    @JvmStatic
    fun getDatabase(context: Context): AppDatabase = MyApplication.database
}
