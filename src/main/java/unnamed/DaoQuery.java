/*
 * Wraps one of many id-based database lookups in a single callable object. The constructor fixes
 * the kind, the id and the DAO. invoke later receives the connection and runs the query that the
 * kind selects. Every kind except 1 delegates to a static FileDao method, while kind 1 reads a
 * cloud row inline. Any kind outside 0 to 15 falls through to loadById.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;
import kotlin.jvm.functions.Function1;

import app.beer.model.Cloud;
import app.beer.model.DateConverter;

import java.util.Date;
import kotlin.jvm.internal.Intrinsics;

public final class DaoQuery implements Function1 {

    /**
     * Fixed at construction, so a given instance always runs the same query.
     */
    public final int kind;
    public final int fileId;
    public final FileDao dao;


    public DaoQuery(int id, FileDao dao, int kind) {
        this.kind=kind;
        this.fileId = id;
        this.dao=dao;
    }

    /**
     * The argument must be a DatabaseConnection; any other object fails the cast with
     * ClassCastException before any query runs.
     */
    @Override
    public final Object invoke(Object object) {
        int id = this.fileId;
        FileDao dao=this.dao;
        // The kind selects which query runs for the given id
        switch (this.kind){
            case 0: {
                SQLiteConnection connection=(SQLiteConnection) object;
                // Each delegating branch passes the id, the DAO and the connection to its static
                // FileDao method in that same order.
                return FileDao.loadFileById(id, dao, connection);
            }
            case 1: {
                SQLiteConnection _connection=(SQLiteConnection) object;
                // Only this branch uses the converter, for the two Date fields read below.
                DateConverter dateConverter = dao.dateConverter;
                Intrinsics.checkNotNullParameter(_connection, "_connection");
                String string = "Select * from CLOUDS WHERE fId=?";
                // The statement obtained here is closed in the finally block on every path: a row
                // found, no row, or an exception during a read.
                SQLiteStatement stmt = _connection.prepare(string);
                try {
                    // Position 1 corresponds to the only ? in the SQL text.
                    stmt.bindLong(1, id);
                    // Each index is taken once from its column name and reused for every read of
                    // that column, so the reads below do not depend on the column order of SELECT
                    // *.
                    int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "fId");
                    int nameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "cloud_name");
                    int descriptionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "description");
                    int fileModelIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "id_in_fileviewmodel");
                    int thumbnailIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "thumbnailimage");
                    int totalDirIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "totalDirAmount");
                    int totalAudioDirIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "totalAudioDirAmount");
                    int totalAudioFilesIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "totalAudioFilesAmount");
                    int detectedFilesIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "detectedfilesNumber");
                    int startTokenIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "startToken");
                    int addedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "added");
                    int dt2Index = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "dt2");
                    int dt3Index = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "dt3");
                    int updatedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "updated");
                    int uptd1Index = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "uptd1");
                    int uptd2Index = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "uptd2");
                    Cloud cloud = null;
                    // o0 is called only once, so at most one row is read; when it returns false,
                    // cloud stays null and null is returned.
                    if (stmt.step()) {
                        int fId = (int) stmt.getLong(idIndex);
                        // For the nullable columns, each read yields null when l0 is true for that
                        // column and the column's value otherwise.
                        String cloudName = stmt.isNull(nameIndex) ? null : stmt.getText(nameIndex);
                        String description = stmt.isNull(descriptionIndex) ? null : stmt.getText(descriptionIndex);
                        Long fileModelId = stmt.isNull(fileModelIdIndex) ? null : Long.valueOf(stmt.getLong(fileModelIdIndex));
                        byte[] thumbnail = stmt.isNull(thumbnailIndex) ? null : stmt.getBlob(thumbnailIndex);
                        // Counts are read without a null check, and the (int) casts keep only the
                        // low 32 bits of the long values.
                        int totalDirs = (int) stmt.getLong(totalDirIndex);
                        int totalAudioDirs = (int) stmt.getLong(totalAudioDirIndex);
                        int totalAudioFiles = (int) stmt.getLong(totalAudioFilesIndex);
                        int detectedFiles = (int) stmt.getLong(detectedFilesIndex);
                        String startToken = stmt.isNull(startTokenIndex) ? null : stmt.getText(startTokenIndex);
                        long added = stmt.getLong(addedIndex);
                        // dt2 is required: if toDate gives null, whether because the column is
                        // null or for any other reason, an IllegalStateException is thrown and no
                        // Cloud is built.
                        Date dt2 = dateConverter.toDate(stmt.isNull(dt2Index) ? null : Long.valueOf(stmt.getLong(dt2Index)));
                        if (dt2 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                        // dt3, and later uptd2, are read as text without the l0 check used for the
                        // other strings.
                        String dt3 = stmt.getText(dt3Index);
                        long updated = stmt.getLong(updatedIndex);
                        Date uptd1 = dateConverter.toDate(stmt.isNull(uptd1Index) ? null : Long.valueOf(stmt.getLong(uptd1Index)));
                        // uptd1 follows the same rule as dt2 and must not be null.
                        if (uptd1 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                        String uptd2 = stmt.getText(uptd2Index);
                        cloud = new Cloud(
                                fId,
                                cloudName,
                                description,
                                fileModelId,
                                thumbnail,
                                totalDirs,
                                totalAudioDirs,
                                totalAudioFiles,
                                detectedFiles,
                                startToken,
                                added,
                                dt2,
                                dt3,
                                updated,
                                uptd1,
                                uptd2
                        );
                    }
                    // The return value is computed before the finally block runs, so the statement
                    // is closed after the Cloud is built but before the caller receives it.
                    return cloud;
                }
                finally {
                    stmt.close();
                }
            }
            case 2: {
                SQLiteConnection connection=(SQLiteConnection) object;
                return FileDao.loadParentFolders(id, dao, connection);
            }
            case 3: {
                SQLiteConnection connection=(SQLiteConnection) object;
                // Kinds 3, 11 and 15, and likewise kinds 5, 10 and 12, reach different FileDao
                // methods despite similar names, so check the target method before renumbering any
                // kind.
                return FileDao.loadFilesByAlbumId(id, dao, connection);
            }
            case 4: {
                SQLiteConnection connection=(SQLiteConnection) object;
                return FileDao.loadFilesWithoutSampleRate(id, dao, connection);
            }
            case 5: {
                SQLiteConnection connection=(SQLiteConnection) object;
                return FileDao.loadNotUpdatedFiles(id, dao, connection);
            }

            case 6: {
                SQLiteConnection connection=(SQLiteConnection) object;
                return FileDao.loadByDriveId(id, dao, connection);
            }
            case 7: {
                SQLiteConnection connection=(SQLiteConnection) object;
                return FileDao.loadFilesForDrive(id, dao, connection);
            }
            case 8: {
                SQLiteConnection connection=(SQLiteConnection) object;
                return FileDao.loadFilesByArtistId(id, dao, connection);
            }
            case 9: {
                SQLiteConnection connection=(SQLiteConnection) object;
                return FileDao.loadDirectories(id, dao, connection);
            }
            case 10: {
                SQLiteConnection connection=(SQLiteConnection) object;
                return FileDao.filesByAlbumArtist(id, dao, connection);
            }
            case 11: {
                SQLiteConnection _connection=(SQLiteConnection) object;
                return FileDao.findFilesByAlbumId(id, dao, _connection);
            }
            case 12: {
                SQLiteConnection connection=(SQLiteConnection) object;
                return FileDao.loadFilesByAlbumArtistId(id, dao, connection);
            }
            case 13: {
                SQLiteConnection _connection=(SQLiteConnection) object;
                return FileDao.getDriveRoot(id, dao, _connection);
            }
            case 14: {
                SQLiteConnection connection=(SQLiteConnection) object;
                return FileDao.findFileById(id, dao, connection);
            }
            case 15: {
                SQLiteConnection connection=(SQLiteConnection) object;
                return FileDao.loadFilesByAlbumId2(id, dao, connection);
            }
            // Any kind value not matched above, including negative values, reaches this branch.
            default: {
                SQLiteConnection connection=(SQLiteConnection) object;
                return FileDao.loadFileById(id, dao, connection);
            }
        }
    }

}
