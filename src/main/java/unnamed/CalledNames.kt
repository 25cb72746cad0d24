/*
 * Members under the names that bodies outside these classes read, where the class keeps the thing
 * private or under another name; each hands on to the one the class uses. `database` is the app's
 * one AppDatabase, from DatabaseProvider.
 */
package unnamed

import app.beer.MainActivity
import app.beer.dao.AppDatabase
import app.beer.model.FileViewModel
import app.beer.service.DeletionWorker

val DeletionWorker.database: AppDatabase? get() = DatabaseProvider.getDatabase(applicationContext)
val GenresFragment.database: AppDatabase? get() = DatabaseProvider.getDatabase(requireContext())
val PlayListTracksFragment.database: AppDatabase? get() = DatabaseProvider.getDatabase(requireContext())
val GenresFragment.genreSelectionTracker get() = genreSelection
var GenresFragment.selectionEnabled: Boolean
    get() = inSelectionMode
    set(value) { inSelectionMode = value }
val GenresFragment.albumSelectionTracker get() = albumSelection

/** The bodies hand showSelectView a ViewVisibilityAction, a function that returns its case's value. */
fun MainActivity.showSelectView(action: ViewVisibilityAction) = showSelectView { action() }

/** Plays files as the new queue, from the first; without a player nothing plays. */
fun MainActivity.playFiles(files: ArrayList<FileViewModel>) = playerService?.play(files)

/** A browser row's file. */
val FileListItem.file: FileViewModel get() = model
