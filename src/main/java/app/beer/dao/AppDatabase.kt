/*
 * Declares the Room database whose generated subclass supplies the track-queue DAO and the file
 * DAO, plus the migration objects MyApplication registers when building it. Room implements the
 * two abstract getters.
 */
package app.beer.dao

import androidx.room.RoomDatabase
import unnamed.DbMigration
import unnamed.FileDao
import unnamed.TrackQueueDao

abstract class AppDatabase : RoomDatabase() {
    abstract fun getTrackDao(): TrackQueueDao
    abstract fun getAlbumDao(): FileDao

    // Callers reach the one FileDao under these names too.
    val albumDao: FileDao @JvmName("albumDaoValue") get() = getAlbumDao()
    /**
     * Like the aliases that follow, this calls getAlbumDao, so whatever FileDao Room's
     * implementation returns there is returned here too.
     */
    fun albumDao() = getAlbumDao()
    fun fileDao() = getAlbumDao()
    fun getFileDao() = getAlbumDao()
    fun mediaDao() = getAlbumDao()
    fun trackDao() = getAlbumDao()
    fun artistDao() = getAlbumDao()
    fun musicDataDao() = getAlbumDao()
    fun filesDao() = getAlbumDao()

    companion object {
        // Each pairs a start and end schema version. MyApplication passes all of these to
        // Room.databaseBuilder in this order.
        val migration29To30 = DbMigration(29, 30, 10)
        val migration30To31 = DbMigration(30, 31, 11)
        val migration32To33A = DbMigration(32, 33, 12)
        val migration32To33B = DbMigration(32, 33, 13)
        val migration34To35 = DbMigration(34, 35, 14)
        val migration35To36 = DbMigration(35, 36, 15)
        val migration36To37 = DbMigration(36, 37, 16)
        val migration37To38 = DbMigration(37, 38, 17)
        val migration38To39 = DbMigration(38, 39, 18)
        val migration39To40 = DbMigration(39, 40, 19)
        val migration40To41 = DbMigration(40, 41, 20)
    }
}
