/*
 * Reads and watches rows of a file catalogue kept in a database. The static reader runs one
 * parameterised SELECT on the Files table. It looks up each column's index by name once, then
 * walks the rows and copies every column into a new FileViewModel. Along the way it turns nullable
 * integer flags into Boolean and passes two long columns through the shared DateConverter. The
 * instance methods hand small callback objects built around this DAO to helpers on the held
 * database, either once (fetchList, queryById) or tied to changes in the CLOUDS table.
 */
package unnamed;
import app.beer.model.DateConverter;
import app.beer.model.FileViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one DateConverter and a database handle shared by every method; all fields are final, so
 * nothing in the class swaps them after construction.
 */
public final class FileDao {
    /**
     * One converter per DAO instance; the static reader reaches it through its dao argument, so
     * passing a different DAO changes which converter decodes dt2 and time.
     */
    public final DateConverter dateConverter = new DateConverter();
    /**
     * The handle every instance method works against: fetchList and queryById pass it to H61
     * helpers, and observeClouds asks it, via i(), for the object that watches tables.
     */
    public final WK0 database;
    public final fM0 primaryAdapter;
    public final fM0 secondaryAdapter;

    // Reads every file of the given album artist and maps each row to a FileViewModel.
    public static final ArrayList readFilesByAlbumArtist(String albumArtist, FileDao dao, QM0 connection) {
        // Everything sits inside one try, so any Throwable, checked or not, from preparing,
        // binding, reading or closing ends up in rethrow at the bottom.
        try {
            DateConverter converter = dao.dateConverter;
            // The album artist is bound to the ? placeholder rather than joined into the SQL text,
            // so quotes or other SQL characters in the name are compared literally; the test is
            // plain equality, not a pattern match.
            WM0 statement = connection.A0("SELECT * FROM Files WHERE Files.mAlbumArtist=?");
            ArrayList list;
            // The inner try starts only once the statement exists, so close in the finally is
            // called on a prepared statement and is not attempted when A0 itself fails.
            try {
                // Placeholder positions start at 1, the first and only ? in the query.
                statement.b0(1, albumArtist);
                // Column positions are looked up by name once, before any row is read, because
                // SELECT * fixes no column order; each index is then reused for every row, so the
                // loop does no name lookups.
                int fIdColumn = H61.q(statement, "fId");
                int dt1Column = H61.q(statement, "dt1");
                int dt2Column = H61.q(statement, "dt2");
                int dt3Column = H61.q(statement, "dt3");
                int fileKindColumn = H61.q(statement, "file_kind");
                int fileLinkColumn = H61.q(statement, "file_link");
                int driveNameColumn = H61.q(statement, "drive_name");
                int driveDisplayNameColumn = H61.q(statement, "drive_display_name");
                int fileIdColumn = H61.q(statement, "file_id");
                int fileNameColumn = H61.q(statement, "file_name");
                int fileMimeTypeColumn = H61.q(statement, "file_mimeType");
                int typeColumn = H61.q(statement, "type");
                int parentIdColumn = H61.q(statement, "parent_id");
                int playUrlColumn = H61.q(statement, "play_url");
                int fileExtColumn = H61.q(statement, "file_ext");
                int rootColumn = H61.q(statement, "root");
                int sizeColumn = H61.q(statement, "size");
                int timeColumn = H61.q(statement, "time");
                int albumColumn = H61.q(statement, "mAlbum");
                int albumIdColumn = H61.q(statement, "mAlbumID");
                int albumArtistColumn = H61.q(statement, "mAlbumArtist");
                int albumArtistIdColumn = H61.q(statement, "mAlbumArtistID");
                int authorColumn = H61.q(statement, "mAuthor");
                int composerColumn = H61.q(statement, "mComposer");
                int writerColumn = H61.q(statement, "mWriter");
                int artistColumn = H61.q(statement, "mArtist");
                int artistIdColumn = H61.q(statement, "mArtistID");
                int cloudIdColumn = H61.q(statement, "mCloudId");
                int cloudNameColumn = H61.q(statement, "mCloudName");
                int bitrateColumn = H61.q(statement, "bitrate");
                int samplerateColumn = H61.q(statement, "samplerate");
                int driveIdColumn = H61.q(statement, "driveId");
                int durationMsColumn = H61.q(statement, "mDurationMs");
                int durationStringColumn = H61.q(statement, "mDurationString");
                int genreColumn = H61.q(statement, "mGenre");
                int colorIdColumn = H61.q(statement, "color_id");
                int isDownloadedColumn = H61.q(statement, "mIsDownloaded");
                int isFolderColumn = H61.q(statement, "mIsFolder");
                int isUpdatedColumn = H61.q(statement, "mIsUpdated");
                int mParentIdColumn = H61.q(statement, "mParentId");
                int titleColumn = H61.q(statement, "mTitle");
                int detectedFilesNumberColumn = H61.q(statement, "detectedfilesNumber");
                int totalAudioFilesAmountColumn = H61.q(statement, "totalAudioFilesAmount");
                int usernameColumn = H61.q(statement, "username");
                int passwordColumn = H61.q(statement, "password");
                int thumbnailLinkColumn = H61.q(statement, "thumbnailimage_link");
                int expandedColumn = H61.q(statement, "expanded");
                int trackDeezerIdColumn = H61.q(statement, "track_deezer_id");
                int albumDeezerIdColumn = H61.q(statement, "album_deezer_id");
                int artistDeezerIdColumn = H61.q(statement, "artist_deezer_id");
                int yearColumn = H61.q(statement, "mYear");
                int trashedColumn = H61.q(statement, "trashed");
                int explicitlyTrashedColumn = H61.q(statement, "explicitlyTrashed");
                int trackNumberColumn = H61.q(statement, "track_number");
                int startPositionColumn = H61.q(statement, "start_position");
                int endPositionColumn = H61.q(statement, "end_position");
                int mainLinkColumn = H61.q(statement, "main_link");
                int deviceMediaIdColumn = H61.q(statement, "deviceMediaId");
                int deviceFileIdColumn = H61.q(statement, "deviceFileId");
                int directoryTypeColumn = H61.q(statement, "directory_type");
                int lastSeenTimestampColumn = H61.q(statement, "last_seen_timestamp");
                int sampleRateIntColumn = H61.q(statement, "sampleRateInt");
                int bitrateIntColumn = H61.q(statement, "bitrateInt");
                int formatColumn = H61.q(statement, "format");
                int subDirCountColumn = H61.q(statement, "sub_dir_count");
                int audioFileCountColumn = H61.q(statement, "audio_file_count");
                int ratingColumn = H61.q(statement, "rating");
                int lastModifiedDateColumn = H61.q(statement, "mLastModifiedDate");
                // Created only after all lookups succeed; if no row matches, the loop body never
                // runs and the caller gets this empty list, never null.
                list = new ArrayList<>();
                // Each o0 call moves to the next row, and the loop ends when it returns false;
                // every pass builds a fresh model, so no model is shared between rows.
                while (statement.o0()) {
                    FileViewModel model = new FileViewModel();
                    // fId is read with no null test and narrowed to int, keeping only the low 32
                    // bits of the long that Y returns, e.g. 4294967297 becomes 1.
                    model.setFId((int) statement.Y(fIdColumn));
                    // Every nullable column follows this shape: l0 is checked first, and when it
                    // is true the setter gets null instead of a value read from the column, so an
                    // absent value stays null on the model rather than turning into 0 or an empty
                    // string.
                    if (statement.l0(dt1Column)) {
                        model.setDt1(null);
                    } else {
                        // dt1 keeps the raw long from the column; unlike dt2 and time, it does not
                        // pass through the converter.
                        model.setDt1(statement.Y(dt1Column));
                    }
                    // dt2 is boxed to Long, or left null when l0 is true, and that Long goes to
                    // converter.toDate, so whatever the converter yields for null is what the
                    // model gets.
                    model.setDt2(converter.toDate(statement.l0(dt2Column) ? null : Long.valueOf(statement.Y(dt2Column))));
                    if (statement.l0(dt3Column)) {
                        model.setDt3(null);
                    } else {
                        // dt3 is read as text with s, unlike dt1 and dt2, which are read as
                        // numbers with Y.
                        model.setDt3(statement.s(dt3Column));
                    }
                    if (statement.l0(fileKindColumn)) {
                        model.setFile_kind(null);
                    } else {
                        model.setFile_kind(statement.s(fileKindColumn));
                    }
                    // file_link through file_ext are all text columns copied one to one, each set
                    // to null when l0 reports the column as null.
                    if (statement.l0(fileLinkColumn)) {
                        model.setFile_link(null);
                    } else {
                        model.setFile_link(statement.s(fileLinkColumn));
                    }
                    if (statement.l0(driveNameColumn)) {
                        model.setDrive_name(null);
                    } else {
                        model.setDrive_name(statement.s(driveNameColumn));
                    }
                    if (statement.l0(driveDisplayNameColumn)) {
                        model.setDrive_display_name(null);
                    } else {
                        model.setDrive_display_name(statement.s(driveDisplayNameColumn));
                    }
                    if (statement.l0(fileIdColumn)) {
                        model.setFile_id(null);
                    } else {
                        model.setFile_id(statement.s(fileIdColumn));
                    }
                    if (statement.l0(fileNameColumn)) {
                        model.setFile_name(null);
                    } else {
                        model.setFile_name(statement.s(fileNameColumn));
                    }
                    if (statement.l0(fileMimeTypeColumn)) {
                        model.setFile_mimeType(null);
                    } else {
                        model.setFile_mimeType(statement.s(fileMimeTypeColumn));
                    }
                    if (statement.l0(typeColumn)) {
                        model.setType(null);
                    } else {
                        model.setType(statement.s(typeColumn));
                    }
                    if (statement.l0(parentIdColumn)) {
                        model.setParent_id(null);
                    } else {
                        model.setParent_id(statement.s(parentIdColumn));
                    }
                    if (statement.l0(playUrlColumn)) {
                        model.setPlay_url(null);
                    } else {
                        model.setPlay_url(statement.s(playUrlColumn));
                    }
                    if (statement.l0(fileExtColumn)) {
                        model.setFile_ext(null);
                    } else {
                        model.setFile_ext(statement.s(fileExtColumn));
                    }
                    // root is stored as an integer and handed on as a Boolean: null stays null, 0
                    // becomes false and any other value becomes true, e.g. 1 and 5 both give true.
                    Number rootValue;
                    if (statement.l0(rootColumn)) {
                        rootValue = null;
                    } else {
                        // The cast narrows before the != 0 test, so a stored value whose low 32
                        // bits are zero, such as 4294967296, reads as false.
                        rootValue = (int) statement.Y(rootColumn);
                    }
                    model.setRoot(rootValue != null ? Boolean.valueOf(rootValue.intValue() != 0) : null);
                    if (statement.l0(sizeColumn)) {
                        model.setSize(null);
                    } else {
                        // size keeps the full long, with no narrowing.
                        model.setSize(statement.Y(sizeColumn));
                    }
                    Long time;
                    if (statement.l0(timeColumn)) {
                        time = null;
                    } else {
                        time = statement.Y(timeColumn);
                    }
                    // time goes through the same converter as dt2, with null passed straight to
                    // toDate.
                    model.setTime(converter.toDate(time));
                    if (statement.l0(albumColumn)) {
                        model.setMAlbum(null);
                    } else {
                        model.setMAlbum(statement.s(albumColumn));
                    }
                    if (statement.l0(albumIdColumn)) {
                        model.setMAlbumID(null);
                    } else {
                        // ID columns such as mAlbumID, mAlbumArtistID, mArtistID and mCloudId are
                        // narrowed to int, with the same low-32-bit truncation as fId.
                        model.setMAlbumID((int) statement.Y(albumIdColumn));
                    }
                    if (statement.l0(albumArtistColumn)) {
                        model.setMAlbumArtist(null);
                    } else {
                        model.setMAlbumArtist(statement.s(albumArtistColumn));
                    }
                    if (statement.l0(albumArtistIdColumn)) {
                        model.setMAlbumArtistID(null);
                    } else {
                        model.setMAlbumArtistID((int) statement.Y(albumArtistIdColumn));
                    }
                    if (statement.l0(authorColumn)) {
                        model.setMAuthor(null);
                    } else {
                        model.setMAuthor(statement.s(authorColumn));
                    }
                    if (statement.l0(composerColumn)) {
                        model.setMComposer(null);
                    } else {
                        model.setMComposer(statement.s(composerColumn));
                    }
                    if (statement.l0(writerColumn)) {
                        model.setMWriter(null);
                    } else {
                        model.setMWriter(statement.s(writerColumn));
                    }
                    if (statement.l0(artistColumn)) {
                        model.setMArtist(null);
                    } else {
                        model.setMArtist(statement.s(artistColumn));
                    }
                    if (statement.l0(artistIdColumn)) {
                        model.setMArtistID(null);
                    } else {
                        model.setMArtistID((int) statement.Y(artistIdColumn));
                    }
                    if (statement.l0(cloudIdColumn)) {
                        model.setMCloudId(null);
                    } else {
                        model.setMCloudId((int) statement.Y(cloudIdColumn));
                    }
                    if (statement.l0(cloudNameColumn)) {
                        model.setMCloudName(null);
                    } else {
                        model.setMCloudName(statement.s(cloudNameColumn));
                    }
                    if (statement.l0(bitrateColumn)) {
                        model.setBitrate(null);
                    } else {
                        // bitrate and samplerate are read as text here; the numeric sampleRateInt
                        // and bitrateInt columns further down fill separate fields.
                        model.setBitrate(statement.s(bitrateColumn));
                    }
                    if (statement.l0(samplerateColumn)) {
                        model.setSamplerate(null);
                    } else {
                        model.setSamplerate(statement.s(samplerateColumn));
                    }
                    if (statement.l0(driveIdColumn)) {
                        model.setDriveId(null);
                    } else {
                        model.setDriveId((int) statement.Y(driveIdColumn));
                    }
                    if (statement.l0(durationMsColumn)) {
                        model.setMDurationMs(null);
                    } else {
                        // mDurationMs keeps the full long, while mDurationString is read on its
                        // own from a separate text column.
                        model.setMDurationMs(statement.Y(durationMsColumn));
                    }
                    if (statement.l0(durationStringColumn)) {
                        model.setMDurationString(null);
                    } else {
                        model.setMDurationString(statement.s(durationStringColumn));
                    }
                    if (statement.l0(genreColumn)) {
                        model.setMGenre(null);
                    } else {
                        model.setMGenre(statement.s(genreColumn));
                    }
                    if (statement.l0(colorIdColumn)) {
                        model.setColor_id(null);
                    } else {
                        model.setColor_id((int) statement.Y(colorIdColumn));
                    }
                    // mIsDownloaded, mIsFolder and mIsUpdated use the same integer-to-Boolean rule
                    // as root: null stays null, 0 gives false, non-zero gives true.
                    Number downloadedValue;
                    if (statement.l0(isDownloadedColumn)) {
                        downloadedValue = null;
                    } else {
                        downloadedValue = (int) statement.Y(isDownloadedColumn);
                    }
                    model.setMIsDownloaded(downloadedValue != null ? Boolean.valueOf(downloadedValue.intValue() != 0) : null);
                    Number folderValue;
                    if (statement.l0(isFolderColumn)) {
                        folderValue = null;
                    } else {
                        folderValue = (int) statement.Y(isFolderColumn);
                    }
                    model.setMIsFolder(folderValue != null ? Boolean.valueOf(folderValue.intValue() != 0) : null);
                    Number updatedValue;
                    if (statement.l0(isUpdatedColumn)) {
                        updatedValue = null;
                    } else {
                        updatedValue = (int) statement.Y(isUpdatedColumn);
                    }
                    model.setMIsUpdated(updatedValue != null ? Boolean.valueOf(updatedValue.intValue() != 0) : null);
                    if (statement.l0(mParentIdColumn)) {
                        model.setMParentId(null);
                    } else {
                        // mParentId keeps the long, whereas parent_id above is read as text, so
                        // the model carries both, each from its own column.
                        model.setMParentId(statement.Y(mParentIdColumn));
                    }
                    if (statement.l0(titleColumn)) {
                        model.setMTitle(null);
                    } else {
                        model.setMTitle(statement.s(titleColumn));
                    }
                    if (statement.l0(detectedFilesNumberColumn)) {
                        model.setDetectedfilesNumber(null);
                    } else {
                        model.setDetectedfilesNumber((int) statement.Y(detectedFilesNumberColumn));
                    }
                    if (statement.l0(totalAudioFilesAmountColumn)) {
                        model.setTotalAudioFilesAmount(null);
                    } else {
                        model.setTotalAudioFilesAmount((int) statement.Y(totalAudioFilesAmountColumn));
                    }
                    if (statement.l0(usernameColumn)) {
                        model.setUsername(null);
                    } else {
                        model.setUsername(statement.s(usernameColumn));
                    }
                    if (statement.l0(passwordColumn)) {
                        model.setPassword(null);
                    } else {
                        model.setPassword(statement.s(passwordColumn));
                    }
                    if (statement.l0(thumbnailLinkColumn)) {
                        model.setThumbnailimage_link(null);
                    } else {
                        model.setThumbnailimage_link(statement.s(thumbnailLinkColumn));
                    }
                    // expanded, trashed and explicitlyTrashed follow the same null, zero and
                    // non-zero mapping as the other flag columns.
                    Number expandedValue;
                    if (statement.l0(expandedColumn)) {
                        expandedValue = null;
                    } else {
                        expandedValue = (int) statement.Y(expandedColumn);
                    }
                    model.setExpanded(expandedValue != null ? Boolean.valueOf(expandedValue.intValue() != 0) : null);
                    if (statement.l0(trackDeezerIdColumn)) {
                        model.setTrack_deezer_id(null);
                    } else {
                        // track_deezer_id keeps the full long, while the album and artist ids
                        // below are narrowed to int.
                        model.setTrack_deezer_id(statement.Y(trackDeezerIdColumn));
                    }
                    if (statement.l0(albumDeezerIdColumn)) {
                        model.setAlbum_deezer_id(null);
                    } else {
                        model.setAlbum_deezer_id((int) statement.Y(albumDeezerIdColumn));
                    }
                    if (statement.l0(artistDeezerIdColumn)) {
                        model.setArtist_deezer_id(null);
                    } else {
                        model.setArtist_deezer_id((int) statement.Y(artistDeezerIdColumn));
                    }
                    if (statement.l0(yearColumn)) {
                        model.setMYear(null);
                    } else {
                        model.setMYear((int) statement.Y(yearColumn));
                    }
                    Number trashedValue;
                    if (statement.l0(trashedColumn)) {
                        trashedValue = null;
                    } else {
                        trashedValue = (int) statement.Y(trashedColumn);
                    }
                    model.setTrashed(trashedValue != null ? Boolean.valueOf(trashedValue.intValue() != 0) : null);
                    Number explicitlyTrashedValue;
                    if (statement.l0(explicitlyTrashedColumn)) {
                        explicitlyTrashedValue = null;
                    } else {
                        explicitlyTrashedValue = (int) statement.Y(explicitlyTrashedColumn);
                    }
                    model.setExplicitlyTrashed(explicitlyTrashedValue != null ? Boolean.valueOf(explicitlyTrashedValue.intValue() != 0) : null);
                    if (statement.l0(trackNumberColumn)) {
                        model.setTrack_number(null);
                    } else {
                        model.setTrack_number((int) statement.Y(trackNumberColumn));
                    }
                    if (statement.l0(startPositionColumn)) {
                        model.setStart_position(null);
                    } else {
                        // start_position and end_position keep full longs and are nullable
                        // independently, so one may be set while the other is null.
                        model.setStart_position(statement.Y(startPositionColumn));
                    }
                    if (statement.l0(endPositionColumn)) {
                        model.setEnd_position(null);
                    } else {
                        model.setEnd_position(statement.Y(endPositionColumn));
                    }
                    if (statement.l0(mainLinkColumn)) {
                        model.setMain_link(null);
                    } else {
                        model.setMain_link(statement.s(mainLinkColumn));
                    }
                    if (statement.l0(deviceMediaIdColumn)) {
                        model.setDeviceMediaId(null);
                    } else {
                        // deviceMediaId and deviceFileId keep full longs.
                        model.setDeviceMediaId(statement.Y(deviceMediaIdColumn));
                    }
                    if (statement.l0(deviceFileIdColumn)) {
                        model.setDeviceFileId(null);
                    } else {
                        model.setDeviceFileId(statement.Y(deviceFileIdColumn));
                    }
                    // directory_type is read as text with no l0 test and passed to
                    // toDirectoryType, so that method receives whatever s yields for the row,
                    // including for a null column.
                    model.setDirectoryType(toDirectoryType(statement.s(directoryTypeColumn)));
                    // last_seen_timestamp is also read without a null test and not converted, so
                    // the model always receives the long that Y returns.
                    model.setLastSeenTimestamp(statement.Y(lastSeenTimestampColumn));
                    if (statement.l0(sampleRateIntColumn)) {
                        model.setSampleRateInt(null);
                    } else {
                        model.setSampleRateInt((int) statement.Y(sampleRateIntColumn));
                    }
                    if (statement.l0(bitrateIntColumn)) {
                        model.setBitrateInt(null);
                    } else {
                        model.setBitrateInt((int) statement.Y(bitrateIntColumn));
                    }
                    if (statement.l0(formatColumn)) {
                        model.setFormat(null);
                    } else {
                        model.setFormat(statement.s(formatColumn));
                    }
                    // sub_dir_count and audio_file_count are nullable ints, so a null stays
                    // distinct from 0 on the model.
                    if (statement.l0(subDirCountColumn)) {
                        model.setSubDirCount(null);
                    } else {
                        model.setSubDirCount((int) statement.Y(subDirCountColumn));
                    }
                    if (statement.l0(audioFileCountColumn)) {
                        model.setAudioFileCount(null);
                    } else {
                        model.setAudioFileCount((int) statement.Y(audioFileCountColumn));
                    }
                    // rating, like fId, is set on every row with no null test and narrowed to int.
                    model.setRating((int) statement.Y(ratingColumn));
                    if (statement.l0(lastModifiedDateColumn)) {
                        model.setMLastModifiedDate(null);
                    } else {
                        model.setMLastModifiedDate(statement.Y(lastModifiedDateColumn));
                    }
                    // Rows are appended in the order the cursor yields them; the query has no
                    // ORDER BY, so that order is left to the database.
                    list.add(model);
                }
            } finally {
                // Runs whether the loop finishes or a read throws, so the statement is closed
                // before the list is returned or the error reaches the outer catch.
                statement.close();
            }
            // Reached only after close has run, with every matching row already mapped.
            return list;
        } catch (Throwable undeclared) {
            // Any Throwable, including errors and checked exceptions, is passed to rethrow, and
            // what it returns is thrown; a partly filled list is never returned.
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds a zL0 tied to this DAO with the number 6 and runs it through H61.E against the
     * database with the flags true and false; the cast means H61.E's result must be a List, or a
     * ClassCastException is thrown here.
     */
    public final List fetchList() {
        zL0 block = new zL0(this, 6);
        return (List) H61.E(database, true, false, block);
    }

    /**
     * Wraps the id and this DAO in an xF0 and hands it to H61.G, together with the caller's
     * continuation and the same true, false flags as fetchList; the Object returned is passed back
     * unchanged.
     */
    public final Object queryById(long id, EY0 continuation) {
        return H61.G(continuation, new xF0(1, id, this), database, true, false);
    }

    // Emits whenever the CLOUDS table changes.
    public final cL0 observeClouds() {
        // Only the CLOUDS table name is registered, so changes to Files or other tables are not
        // watched; the callback is the same zL0 type fetchList uses, built with 5 instead of 6.
        return database.i().b(new String[]{"CLOUDS"}, false, new zL0(this, 5));
    }
}
