/*
 * Wraps one of many id-based database lookups in a single callable object. The constructor fixes
 * the kind, the id and the DAO. invoke later receives the connection and runs the query that the
 * kind selects. Every kind except 1 delegates to a static FileDao method, while kind 1 reads a
 * cloud row inline. Any kind outside 0 to 15 falls through to loadById.
 */
package unnamed;

import app.beer.model.Cloud;
import app.beer.model.DateConverter;

import java.util.Date;
import kotlin.jvm.internal.Intrinsics;

public final class DaoQuery implements BT {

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
        int v = this.fileId;
        FileDao d=this.dao;
        // The kind selects which query runs for the given id
        switch (this.kind){
            case 0: {
                DatabaseConnection connection=(DatabaseConnection) object;
                // Each delegating branch passes the id, the DAO and the connection to its static
                // FileDao method in that same order.
                return FileDao.loadFileById(v, d, connection);
            }
            case 1: {
                DatabaseConnection _connection=(DatabaseConnection) object;
                // Only this branch uses the converter, for the two Date fields read below.
                DateConverter dateConverter = d.dateConverter;
                Intrinsics.checkNotNullParameter(_connection, "_connection");
                String string = "Select * from CLOUDS WHERE fId=?";
                // The statement obtained here is closed in the finally block on every path: a row
                // found, no row, or an exception during a read.
                QueryCursor stmt = _connection.A0(string);
                try {
                    // Position 1 corresponds to the only ? in the SQL text.
                    stmt.h(1, v);
                    // Each index is taken once from its column name and reused for every read of
                    // that column, so the reads below do not depend on the column order of SELECT
                    // *.
                    int idIndex = CursorColumns.q(stmt, "fId");
                    int nameIndex = CursorColumns.q(stmt, "cloud_name");
                    int descriptionIndex = CursorColumns.q(stmt, "description");
                    int fileModelIdIndex = CursorColumns.q(stmt, "id_in_fileviewmodel");
                    int thumbnailIndex = CursorColumns.q(stmt, "thumbnailimage");
                    int totalDirIndex = CursorColumns.q(stmt, "totalDirAmount");
                    int totalAudioDirIndex = CursorColumns.q(stmt, "totalAudioDirAmount");
                    int totalAudioFilesIndex = CursorColumns.q(stmt, "totalAudioFilesAmount");
                    int detectedFilesIndex = CursorColumns.q(stmt, "detectedfilesNumber");
                    int startTokenIndex = CursorColumns.q(stmt, "startToken");
                    int addedIndex = CursorColumns.q(stmt, "added");
                    int dt2Index = CursorColumns.q(stmt, "dt2");
                    int dt3Index = CursorColumns.q(stmt, "dt3");
                    int updatedIndex = CursorColumns.q(stmt, "updated");
                    int uptd1Index = CursorColumns.q(stmt, "uptd1");
                    int uptd2Index = CursorColumns.q(stmt, "uptd2");
                    Cloud cloud = null;
                    // o0 is called only once, so at most one row is read; when it returns false,
                    // cloud stays null and null is returned.
                    if (stmt.o0()) {
                        int fId = (int) stmt.Y(idIndex);
                        // For the nullable columns, each read yields null when l0 is true for that
                        // column and the column's value otherwise.
                        String cloudName = stmt.l0(nameIndex) ? null : stmt.s(nameIndex);
                        String description = stmt.l0(descriptionIndex) ? null : stmt.s(descriptionIndex);
                        Long fileModelId = stmt.l0(fileModelIdIndex) ? null : Long.valueOf(stmt.Y(fileModelIdIndex));
                        byte[] thumbnail = stmt.l0(thumbnailIndex) ? null : stmt.L(thumbnailIndex);
                        // Counts are read without a null check, and the (int) casts keep only the
                        // low 32 bits of the long values.
                        int totalDirs = (int) stmt.Y(totalDirIndex);
                        int totalAudioDirs = (int) stmt.Y(totalAudioDirIndex);
                        int totalAudioFiles = (int) stmt.Y(totalAudioFilesIndex);
                        int detectedFiles = (int) stmt.Y(detectedFilesIndex);
                        String startToken = stmt.l0(startTokenIndex) ? null : stmt.s(startTokenIndex);
                        long added = stmt.Y(addedIndex);
                        // dt2 is required: if toDate gives null, whether because the column is
                        // null or for any other reason, an IllegalStateException is thrown and no
                        // Cloud is built.
                        Date dt2 = dateConverter.toDate(stmt.l0(dt2Index) ? null : Long.valueOf(stmt.Y(dt2Index)));
                        if (dt2 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                        // dt3, and later uptd2, are read as text without the l0 check used for the
                        // other strings.
                        String dt3 = stmt.s(dt3Index);
                        long updated = stmt.Y(updatedIndex);
                        Date uptd1 = dateConverter.toDate(stmt.l0(uptd1Index) ? null : Long.valueOf(stmt.Y(uptd1Index)));
                        // uptd1 follows the same rule as dt2 and must not be null.
                        if (uptd1 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                        String uptd2 = stmt.s(uptd2Index);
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
                DatabaseConnection connection=(DatabaseConnection) object;
                return FileDao.loadParentFolders(v, d, connection);
            }
            case 3: {
                DatabaseConnection connection=(DatabaseConnection) object;
                // Kinds 3, 11 and 15, and likewise kinds 5, 10 and 12, reach different FileDao
                // methods despite similar names, so check the target method before renumbering any
                // kind.
                return FileDao.loadFilesByAlbumId(v, d, connection);
            }
            case 4: {
                DatabaseConnection connection=(DatabaseConnection) object;
                return FileDao.loadFilesWithoutSampleRate(v, d, connection);
            }
            case 5: {
                DatabaseConnection connection=(DatabaseConnection) object;
                return FileDao.loadFilesByAlbumArtist(v, d, connection);
            }

            case 6: {
                DatabaseConnection connection=(DatabaseConnection) object;
                return FileDao.loadByDriveId(v, d, connection);
            }
            case 7: {
                DatabaseConnection connection=(DatabaseConnection) object;
                return FileDao.loadFilesForDrive(v, d, connection);
            }
            case 8: {
                DatabaseConnection connection=(DatabaseConnection) object;
                return FileDao.loadFilesByArtistId(v, d, connection);
            }
            case 9: {
                DatabaseConnection connection=(DatabaseConnection) object;
                return FileDao.loadDirectories(v, d, connection);
            }
            case 10: {
                DatabaseConnection connection=(DatabaseConnection) object;
                return FileDao.filesByAlbumArtist(v, d, connection);
            }
            case 11: {
                DatabaseConnection _connection=(DatabaseConnection) object;
                return FileDao.findFilesByAlbumId(v, d, _connection);
            }
            case 12: {
                DatabaseConnection connection=(DatabaseConnection) object;
                return FileDao.loadFilesByAlbumArtistId(v, d, connection);
            }
            case 13: {
                DatabaseConnection _connection=(DatabaseConnection) object;
                return FileDao.queryFileModel(v, d, _connection);
            }
            case 14: {
                DatabaseConnection connection=(DatabaseConnection) object;
                return FileDao.findFileById(v, d, connection);
            }
            case 15: {
                DatabaseConnection connection=(DatabaseConnection) object;
                return FileDao.loadFilesByAlbumId2(v, d, connection);
            }
            // Any kind value not matched above, including negative values, reaches this branch.
            default: {
                DatabaseConnection connection=(DatabaseConnection) object;
                return FileDao.loadById(v, d, connection);
            }
        }
    }

}
