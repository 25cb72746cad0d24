/*
 * `database` under the name that bodies outside these classes read, where the class keeps its
 * AppDatabase private or under another name: the app's one database, from DatabaseProvider.
 */
package unnamed

import app.beer.dao.AppDatabase
import app.beer.service.DeletionWorker

val DeletionWorker.database: AppDatabase? get() = DatabaseProvider.getDatabase(applicationContext)
