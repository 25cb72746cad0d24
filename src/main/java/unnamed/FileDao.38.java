/*
 * Runs one SQL query and turns every result row into a FileViewModel. The static
 * readFileViewModels takes the SQL text, its positional string arguments, the owning FileDao and
 * an open connection. It prepares a statement, binds the arguments, looks up each expected column
 * index once, then steps through the rows and copies every column into a new model, keeping SQL
 * NULL as Java null. The statement is closed before the list is returned. From the FileDao
 * instance it reads only dateConverter, which turns stored long values into dates for dt2 and
 * time.
 */
package unnamed;
import app.beer.model.DateConverter;
import app.beer.model.FileViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds one DateConverter and two pairs of insertion/change adapters as public final fields; the
 * static reader below reaches the instance only through its this$0 parameter.
 */
public final class FileDao {
    /**
     * Built once per FileDao and reused for every row and every call that passes this DAO, so dt2
     * and time are always converted the same way.
     */
    public final DateConverter dateConverter = new DateConverter();
    /**
     * readFileViewModels never reads these four adapters; it uses only dateConverter from the
     * instance.
     */
    public final InsertionAdapter insertionAdapter;
    public final ChangeAdapter changeAdapter;
    public final InsertionAdapter secondaryInsertionAdapter;
    public final ChangeAdapter secondaryChangeAdapter;

    // Binds the string arguments to the query, then maps every row to a FileViewModel.
    public static final ArrayList readFileViewModels(String sql, List args, FileDao this$0, DbConnection connection) {
        // The outer try covers everything, including the parameter checks and statement
        // preparation, so any Throwable from any step leaves through the single catch at the end
        // rather than returning a partial list.
        try {
            // this$0 is checked before the converter is read from it; connection is checked next.
            // Neither sql nor args is checked here, so a null args list fails later at
            // args.iterator() and is handled by the outer catch.
            NullChecks.checkParameterNotNull(this$0, "this$0");
            DateConverter converter = this$0.dateConverter;
            NullChecks.checkParameterNotNull(connection, "_connection");
            // Preparation sits outside the inner try: if it throws, there is no statement to
            // close, and the error goes straight to the outer catch.
            DbStatement statement = connection.prepare(sql);
            ArrayList result;
            // From here on the finally block closes the statement whether binding, column lookup
            // or row mapping succeeds or throws.
            try {
                // Arguments are bound in list order, so the list must match the order of the
                // placeholders in sql; a list with fewer items leaves the later placeholders
                // unbound by this loop.
                Iterator iterator = args.iterator();
                // Statement parameters are numbered from 1, so the first list element goes to
                // placeholder 1 and i is advanced after every element, nulls included.
                int i = 1;
                while (iterator.hasNext()) {
                    // Each element is cast to String; an element of any other type throws
                    // ClassCastException, which the outer catch routes out.
                    String arg = (String) iterator.next();
                    // A null element is bound as SQL NULL instead of text, so its position is
                    // still used and later arguments keep their indexes.
                    if (arg == null) {
                        statement.bindNull(i);
                    } else {
                        statement.bindText(i, arg);
                    }
                    i++;
                }
                // Every column index is resolved once before the first row, so the per-row code
                // only does indexed reads. Each lookup throws if the query result has no column of
                // that name, so sql must return all of these names (in any order) or the method
                // fails before reading any row.
                int fIdColumn = StatementUtil.getColumnIndexOrThrow(statement, "fId");
                int dt1Column = StatementUtil.getColumnIndexOrThrow(statement, "dt1");
                int dt2Column = StatementUtil.getColumnIndexOrThrow(statement, "dt2");
                int dt3Column = StatementUtil.getColumnIndexOrThrow(statement, "dt3");
                int fileKindColumn = StatementUtil.getColumnIndexOrThrow(statement, "file_kind");
                int fileLinkColumn = StatementUtil.getColumnIndexOrThrow(statement, "file_link");
                int driveNameColumn = StatementUtil.getColumnIndexOrThrow(statement, "drive_name");
                int driveDisplayNameColumn = StatementUtil.getColumnIndexOrThrow(statement, "drive_display_name");
                int fileIdColumn = StatementUtil.getColumnIndexOrThrow(statement, "file_id");
                int fileNameColumn = StatementUtil.getColumnIndexOrThrow(statement, "file_name");
                int fileMimeTypeColumn = StatementUtil.getColumnIndexOrThrow(statement, "file_mimeType");
                int typeColumn = StatementUtil.getColumnIndexOrThrow(statement, "type");
                int parentIdColumn = StatementUtil.getColumnIndexOrThrow(statement, "parent_id");
                int playUrlColumn = StatementUtil.getColumnIndexOrThrow(statement, "play_url");
                int fileExtColumn = StatementUtil.getColumnIndexOrThrow(statement, "file_ext");
                int rootColumn = StatementUtil.getColumnIndexOrThrow(statement, "root");
                int sizeColumn = StatementUtil.getColumnIndexOrThrow(statement, "size");
                int timeColumn = StatementUtil.getColumnIndexOrThrow(statement, "time");
                int albumColumn = StatementUtil.getColumnIndexOrThrow(statement, "mAlbum");
                int albumIdColumn = StatementUtil.getColumnIndexOrThrow(statement, "mAlbumID");
                int albumArtistColumn = StatementUtil.getColumnIndexOrThrow(statement, "mAlbumArtist");
                int albumArtistIdColumn = StatementUtil.getColumnIndexOrThrow(statement, "mAlbumArtistID");
                int authorColumn = StatementUtil.getColumnIndexOrThrow(statement, "mAuthor");
                int composerColumn = StatementUtil.getColumnIndexOrThrow(statement, "mComposer");
                int writerColumn = StatementUtil.getColumnIndexOrThrow(statement, "mWriter");
                int artistColumn = StatementUtil.getColumnIndexOrThrow(statement, "mArtist");
                int artistIdColumn = StatementUtil.getColumnIndexOrThrow(statement, "mArtistID");
                int cloudIdColumn = StatementUtil.getColumnIndexOrThrow(statement, "mCloudId");
                int cloudNameColumn = StatementUtil.getColumnIndexOrThrow(statement, "mCloudName");
                int bitrateColumn = StatementUtil.getColumnIndexOrThrow(statement, "bitrate");
                int samplerateColumn = StatementUtil.getColumnIndexOrThrow(statement, "samplerate");
                int driveIdColumn = StatementUtil.getColumnIndexOrThrow(statement, "driveId");
                int durationMsColumn = StatementUtil.getColumnIndexOrThrow(statement, "mDurationMs");
                int durationStringColumn = StatementUtil.getColumnIndexOrThrow(statement, "mDurationString");
                int genreColumn = StatementUtil.getColumnIndexOrThrow(statement, "mGenre");
                int colorIdColumn = StatementUtil.getColumnIndexOrThrow(statement, "color_id");
                int isDownloadedColumn = StatementUtil.getColumnIndexOrThrow(statement, "mIsDownloaded");
                int isFolderColumn = StatementUtil.getColumnIndexOrThrow(statement, "mIsFolder");
                int isUpdatedColumn = StatementUtil.getColumnIndexOrThrow(statement, "mIsUpdated");
                int mParentIdColumn = StatementUtil.getColumnIndexOrThrow(statement, "mParentId");
                int titleColumn = StatementUtil.getColumnIndexOrThrow(statement, "mTitle");
                int detectedFilesNumberColumn = StatementUtil.getColumnIndexOrThrow(statement, "detectedfilesNumber");
                int totalAudioFilesAmountColumn = StatementUtil.getColumnIndexOrThrow(statement, "totalAudioFilesAmount");
                int usernameColumn = StatementUtil.getColumnIndexOrThrow(statement, "username");
                int passwordColumn = StatementUtil.getColumnIndexOrThrow(statement, "password");
                int thumbnailLinkColumn = StatementUtil.getColumnIndexOrThrow(statement, "thumbnailimage_link");
                int expandedColumn = StatementUtil.getColumnIndexOrThrow(statement, "expanded");
                int trackDeezerIdColumn = StatementUtil.getColumnIndexOrThrow(statement, "track_deezer_id");
                int albumDeezerIdColumn = StatementUtil.getColumnIndexOrThrow(statement, "album_deezer_id");
                int artistDeezerIdColumn = StatementUtil.getColumnIndexOrThrow(statement, "artist_deezer_id");
                int yearColumn = StatementUtil.getColumnIndexOrThrow(statement, "mYear");
                int trashedColumn = StatementUtil.getColumnIndexOrThrow(statement, "trashed");
                int explicitlyTrashedColumn = StatementUtil.getColumnIndexOrThrow(statement, "explicitlyTrashed");
                int trackNumberColumn = StatementUtil.getColumnIndexOrThrow(statement, "track_number");
                int startPositionColumn = StatementUtil.getColumnIndexOrThrow(statement, "start_position");
                int endPositionColumn = StatementUtil.getColumnIndexOrThrow(statement, "end_position");
                int mainLinkColumn = StatementUtil.getColumnIndexOrThrow(statement, "main_link");
                int deviceMediaIdColumn = StatementUtil.getColumnIndexOrThrow(statement, "deviceMediaId");
                int deviceFileIdColumn = StatementUtil.getColumnIndexOrThrow(statement, "deviceFileId");
                int directoryTypeColumn = StatementUtil.getColumnIndexOrThrow(statement, "directory_type");
                int lastSeenTimestampColumn = StatementUtil.getColumnIndexOrThrow(statement, "last_seen_timestamp");
                int sampleRateIntColumn = StatementUtil.getColumnIndexOrThrow(statement, "sampleRateInt");
                int bitrateIntColumn = StatementUtil.getColumnIndexOrThrow(statement, "bitrateInt");
                int formatColumn = StatementUtil.getColumnIndexOrThrow(statement, "format");
                int subDirCountColumn = StatementUtil.getColumnIndexOrThrow(statement, "sub_dir_count");
                int audioFileCountColumn = StatementUtil.getColumnIndexOrThrow(statement, "audio_file_count");
                int ratingColumn = StatementUtil.getColumnIndexOrThrow(statement, "rating");
                int lastModifiedDateColumn = StatementUtil.getColumnIndexOrThrow(statement, "mLastModifiedDate");
                // The list is created only after every column has been found; a query that returns
                // no rows therefore yields an empty list, not null.
                result = new ArrayList<>();
                // step() advances one row per pass and ends the loop when rows run out; each pass
                // builds exactly one model.
                while (statement.step()) {
                    FileViewModel model = new FileViewModel();
                    // fId is read with no NULL check and narrowed from long to int; a stored value
                    // above the int range wraps, e.g. 4294967297 becomes 1.
                    model.setFId((int) statement.getLong(fIdColumn));
                    // dt1 is kept as the raw long, unlike dt2 which goes through the converter;
                    // NULL becomes a null dt1 rather than 0.
                    if (statement.isNull(dt1Column)) {
                        model.setDt1(null);
                    } else {
                        model.setDt1(statement.getLong(dt1Column));
                    }
                    // dt2 is read as a Long (null when the column is NULL) and handed to the
                    // shared converter, which decides what a null input becomes.
                    model.setDt2(converter.toDate(statement.isNull(dt2Column) ? null : Long.valueOf(statement.getLong(dt2Column))));
                    if (statement.isNull(dt3Column)) {
                        model.setDt3(null);
                    } else {
                        model.setDt3(statement.getText(dt3Column));
                    }
                    // Text columns all follow the same rule: an SQL NULL sets the field to null,
                    // otherwise the stored text is copied unchanged, so an empty string stays an
                    // empty string and is not turned into null.
                    if (statement.isNull(fileKindColumn)) {
                        model.setFile_kind(null);
                    } else {
                        model.setFile_kind(statement.getText(fileKindColumn));
                    }
                    if (statement.isNull(fileLinkColumn)) {
                        model.setFile_link(null);
                    } else {
                        model.setFile_link(statement.getText(fileLinkColumn));
                    }
                    if (statement.isNull(driveNameColumn)) {
                        model.setDrive_name(null);
                    } else {
                        model.setDrive_name(statement.getText(driveNameColumn));
                    }
                    if (statement.isNull(driveDisplayNameColumn)) {
                        model.setDrive_display_name(null);
                    } else {
                        model.setDrive_display_name(statement.getText(driveDisplayNameColumn));
                    }
                    if (statement.isNull(fileIdColumn)) {
                        model.setFile_id(null);
                    } else {
                        model.setFile_id(statement.getText(fileIdColumn));
                    }
                    if (statement.isNull(fileNameColumn)) {
                        model.setFile_name(null);
                    } else {
                        model.setFile_name(statement.getText(fileNameColumn));
                    }
                    if (statement.isNull(fileMimeTypeColumn)) {
                        model.setFile_mimeType(null);
                    } else {
                        model.setFile_mimeType(statement.getText(fileMimeTypeColumn));
                    }
                    if (statement.isNull(typeColumn)) {
                        model.setType(null);
                    } else {
                        model.setType(statement.getText(typeColumn));
                    }
                    if (statement.isNull(parentIdColumn)) {
                        model.setParent_id(null);
                    } else {
                        model.setParent_id(statement.getText(parentIdColumn));
                    }
                    if (statement.isNull(playUrlColumn)) {
                        model.setPlay_url(null);
                    } else {
                        model.setPlay_url(statement.getText(playUrlColumn));
                    }
                    if (statement.isNull(fileExtColumn)) {
                        model.setFile_ext(null);
                    } else {
                        model.setFile_ext(statement.getText(fileExtColumn));
                    }
                    // Boolean columns are stored as integers: NULL gives null, 0 gives false, any
                    // other value gives true. The long is cast to int before the test, so 2 and -1
                    // become true while 4294967296 narrows to 0 and becomes false.
                    Number rootValue;
                    if (statement.isNull(rootColumn)) {
                        rootValue = null;
                    } else {
                        rootValue = (int) statement.getLong(rootColumn);
                    }
                    model.setRoot(rootValue != null ? Boolean.valueOf(rootValue.intValue() != 0) : null);
                    if (statement.isNull(sizeColumn)) {
                        model.setSize(null);
                    } else {
                        model.setSize(statement.getLong(sizeColumn));
                    }
                    // time follows the same path as dt2: a NULL column gives a null Long, which is
                    // passed through converter.toDate like any other value.
                    Long time;
                    if (statement.isNull(timeColumn)) {
                        time = null;
                    } else {
                        time = statement.getLong(timeColumn);
                    }
                    model.setTime(converter.toDate(time));
                    if (statement.isNull(albumColumn)) {
                        model.setMAlbum(null);
                    } else {
                        model.setMAlbum(statement.getText(albumColumn));
                    }
                    // Integer id columns such as mAlbumID are read as long and narrowed to int, so
                    // they share fId's wrap-around for values outside the int range; NULL stays
                    // null.
                    if (statement.isNull(albumIdColumn)) {
                        model.setMAlbumID(null);
                    } else {
                        model.setMAlbumID((int) statement.getLong(albumIdColumn));
                    }
                    if (statement.isNull(albumArtistColumn)) {
                        model.setMAlbumArtist(null);
                    } else {
                        model.setMAlbumArtist(statement.getText(albumArtistColumn));
                    }
                    if (statement.isNull(albumArtistIdColumn)) {
                        model.setMAlbumArtistID(null);
                    } else {
                        model.setMAlbumArtistID((int) statement.getLong(albumArtistIdColumn));
                    }
                    if (statement.isNull(authorColumn)) {
                        model.setMAuthor(null);
                    } else {
                        model.setMAuthor(statement.getText(authorColumn));
                    }
                    if (statement.isNull(composerColumn)) {
                        model.setMComposer(null);
                    } else {
                        model.setMComposer(statement.getText(composerColumn));
                    }
                    if (statement.isNull(writerColumn)) {
                        model.setMWriter(null);
                    } else {
                        model.setMWriter(statement.getText(writerColumn));
                    }
                    if (statement.isNull(artistColumn)) {
                        model.setMArtist(null);
                    } else {
                        model.setMArtist(statement.getText(artistColumn));
                    }
                    if (statement.isNull(artistIdColumn)) {
                        model.setMArtistID(null);
                    } else {
                        model.setMArtistID((int) statement.getLong(artistIdColumn));
                    }
                    if (statement.isNull(cloudIdColumn)) {
                        model.setMCloudId(null);
                    } else {
                        model.setMCloudId((int) statement.getLong(cloudIdColumn));
                    }
                    if (statement.isNull(cloudNameColumn)) {
                        model.setMCloudName(null);
                    } else {
                        model.setMCloudName(statement.getText(cloudNameColumn));
                    }
                    // bitrate and samplerate are read as text here, while bitrateInt and
                    // sampleRateInt further down are read as numbers from their own columns; the
                    // two forms are not derived from each other.
                    if (statement.isNull(bitrateColumn)) {
                        model.setBitrate(null);
                    } else {
                        model.setBitrate(statement.getText(bitrateColumn));
                    }
                    if (statement.isNull(samplerateColumn)) {
                        model.setSamplerate(null);
                    } else {
                        model.setSamplerate(statement.getText(samplerateColumn));
                    }
                    if (statement.isNull(driveIdColumn)) {
                        model.setDriveId(null);
                    } else {
                        model.setDriveId((int) statement.getLong(driveIdColumn));
                    }
                    // mDurationMs keeps the full long, so long durations are not truncated, while
                    // mDurationString is copied as separate text.
                    if (statement.isNull(durationMsColumn)) {
                        model.setMDurationMs(null);
                    } else {
                        model.setMDurationMs(statement.getLong(durationMsColumn));
                    }
                    if (statement.isNull(durationStringColumn)) {
                        model.setMDurationString(null);
                    } else {
                        model.setMDurationString(statement.getText(durationStringColumn));
                    }
                    if (statement.isNull(genreColumn)) {
                        model.setMGenre(null);
                    } else {
                        model.setMGenre(statement.getText(genreColumn));
                    }
                    if (statement.isNull(colorIdColumn)) {
                        model.setColor_id(null);
                    } else {
                        model.setColor_id((int) statement.getLong(colorIdColumn));
                    }
                    // mIsDownloaded, mIsFolder and mIsUpdated each use the integer-to-Boolean rule
                    // described for root, each read independently from its own column.
                    Number downloadedValue;
                    if (statement.isNull(isDownloadedColumn)) {
                        downloadedValue = null;
                    } else {
                        downloadedValue = (int) statement.getLong(isDownloadedColumn);
                    }
                    model.setMIsDownloaded(downloadedValue != null ? Boolean.valueOf(downloadedValue.intValue() != 0) : null);
                    Number folderValue;
                    if (statement.isNull(isFolderColumn)) {
                        folderValue = null;
                    } else {
                        folderValue = (int) statement.getLong(isFolderColumn);
                    }
                    model.setMIsFolder(folderValue != null ? Boolean.valueOf(folderValue.intValue() != 0) : null);
                    Number updatedValue;
                    if (statement.isNull(isUpdatedColumn)) {
                        updatedValue = null;
                    } else {
                        updatedValue = (int) statement.getLong(isUpdatedColumn);
                    }
                    model.setMIsUpdated(updatedValue != null ? Boolean.valueOf(updatedValue.intValue() != 0) : null);
                    // mParentId is a long read from its own column, separate from the text
                    // parent_id above; the two are copied independently and never checked against
                    // each other.
                    if (statement.isNull(mParentIdColumn)) {
                        model.setMParentId(null);
                    } else {
                        model.setMParentId(statement.getLong(mParentIdColumn));
                    }
                    if (statement.isNull(titleColumn)) {
                        model.setMTitle(null);
                    } else {
                        model.setMTitle(statement.getText(titleColumn));
                    }
                    if (statement.isNull(detectedFilesNumberColumn)) {
                        model.setDetectedfilesNumber(null);
                    } else {
                        model.setDetectedfilesNumber((int) statement.getLong(detectedFilesNumberColumn));
                    }
                    if (statement.isNull(totalAudioFilesAmountColumn)) {
                        model.setTotalAudioFilesAmount(null);
                    } else {
                        model.setTotalAudioFilesAmount((int) statement.getLong(totalAudioFilesAmountColumn));
                    }
                    // username and password are copied as stored text into the model, with NULL
                    // kept as null like every other text column.
                    if (statement.isNull(usernameColumn)) {
                        model.setUsername(null);
                    } else {
                        model.setUsername(statement.getText(usernameColumn));
                    }
                    if (statement.isNull(passwordColumn)) {
                        model.setPassword(null);
                    } else {
                        model.setPassword(statement.getText(passwordColumn));
                    }
                    if (statement.isNull(thumbnailLinkColumn)) {
                        model.setThumbnailimage_link(null);
                    } else {
                        model.setThumbnailimage_link(statement.getText(thumbnailLinkColumn));
                    }
                    // expanded uses the same three-way mapping: NULL to null, 0 to false, any
                    // other int to true.
                    Number expandedValue;
                    if (statement.isNull(expandedColumn)) {
                        expandedValue = null;
                    } else {
                        expandedValue = (int) statement.getLong(expandedColumn);
                    }
                    model.setExpanded(expandedValue != null ? Boolean.valueOf(expandedValue.intValue() != 0) : null);
                    // track_deezer_id keeps the full long, while album_deezer_id and
                    // artist_deezer_id are narrowed to int and can wrap for values beyond the int
                    // range.
                    if (statement.isNull(trackDeezerIdColumn)) {
                        model.setTrack_deezer_id(null);
                    } else {
                        model.setTrack_deezer_id(statement.getLong(trackDeezerIdColumn));
                    }
                    if (statement.isNull(albumDeezerIdColumn)) {
                        model.setAlbum_deezer_id(null);
                    } else {
                        model.setAlbum_deezer_id((int) statement.getLong(albumDeezerIdColumn));
                    }
                    if (statement.isNull(artistDeezerIdColumn)) {
                        model.setArtist_deezer_id(null);
                    } else {
                        model.setArtist_deezer_id((int) statement.getLong(artistDeezerIdColumn));
                    }
                    // mYear is narrowed to int; a NULL year stays null instead of becoming 0.
                    if (statement.isNull(yearColumn)) {
                        model.setMYear(null);
                    } else {
                        model.setMYear((int) statement.getLong(yearColumn));
                    }
                    // trashed and explicitlyTrashed are read from separate columns with no link
                    // between them, so any combination, including null for one and true for the
                    // other, passes through as stored.
                    Number trashedValue;
                    if (statement.isNull(trashedColumn)) {
                        trashedValue = null;
                    } else {
                        trashedValue = (int) statement.getLong(trashedColumn);
                    }
                    model.setTrashed(trashedValue != null ? Boolean.valueOf(trashedValue.intValue() != 0) : null);
                    Number explicitlyTrashedValue;
                    if (statement.isNull(explicitlyTrashedColumn)) {
                        explicitlyTrashedValue = null;
                    } else {
                        explicitlyTrashedValue = (int) statement.getLong(explicitlyTrashedColumn);
                    }
                    model.setExplicitlyTrashed(explicitlyTrashedValue != null ? Boolean.valueOf(explicitlyTrashedValue.intValue() != 0) : null);
                    if (statement.isNull(trackNumberColumn)) {
                        model.setTrack_number(null);
                    } else {
                        model.setTrack_number((int) statement.getLong(trackNumberColumn));
                    }
                    // start_position and end_position are kept as longs with NULL preserved;
                    // nothing here checks that the start comes before the end.
                    if (statement.isNull(startPositionColumn)) {
                        model.setStart_position(null);
                    } else {
                        model.setStart_position(statement.getLong(startPositionColumn));
                    }
                    if (statement.isNull(endPositionColumn)) {
                        model.setEnd_position(null);
                    } else {
                        model.setEnd_position(statement.getLong(endPositionColumn));
                    }
                    if (statement.isNull(mainLinkColumn)) {
                        model.setMain_link(null);
                    } else {
                        model.setMain_link(statement.getText(mainLinkColumn));
                    }
                    // deviceMediaId and deviceFileId are full longs with NULL kept as null.
                    if (statement.isNull(deviceMediaIdColumn)) {
                        model.setDeviceMediaId(null);
                    } else {
                        model.setDeviceMediaId(statement.getLong(deviceMediaIdColumn));
                    }
                    if (statement.isNull(deviceFileIdColumn)) {
                        model.setDeviceFileId(null);
                    } else {
                        model.setDeviceFileId(statement.getLong(deviceFileIdColumn));
                    }
                    // directory_type has no NULL check: whatever getText returns for the column
                    // goes straight to toDirectoryType, which alone decides how the text, or its
                    // absence, becomes a directory type.
                    model.setDirectoryType(toDirectoryType(statement.getText(directoryTypeColumn)));
                    // last_seen_timestamp is read with no NULL check and stored as a plain long,
                    // so this column is treated as always present.
                    model.setLastSeenTimestamp(statement.getLong(lastSeenTimestampColumn));
                    if (statement.isNull(sampleRateIntColumn)) {
                        model.setSampleRateInt(null);
                    } else {
                        model.setSampleRateInt((int) statement.getLong(sampleRateIntColumn));
                    }
                    if (statement.isNull(bitrateIntColumn)) {
                        model.setBitrateInt(null);
                    } else {
                        model.setBitrateInt((int) statement.getLong(bitrateIntColumn));
                    }
                    // format is copied as text with NULL kept as null.
                    if (statement.isNull(formatColumn)) {
                        model.setFormat(null);
                    } else {
                        model.setFormat(statement.getText(formatColumn));
                    }
                    // sub_dir_count and audio_file_count are narrowed to int, and a NULL count
                    // stays null rather than 0.
                    if (statement.isNull(subDirCountColumn)) {
                        model.setSubDirCount(null);
                    } else {
                        model.setSubDirCount((int) statement.getLong(subDirCountColumn));
                    }
                    if (statement.isNull(audioFileCountColumn)) {
                        model.setAudioFileCount(null);
                    } else {
                        model.setAudioFileCount((int) statement.getLong(audioFileCountColumn));
                    }
                    // rating is read with no NULL check and narrowed to int, so the query is
                    // expected to supply a value for every row.
                    model.setRating((int) statement.getLong(ratingColumn));
                    // mLastModifiedDate stays a raw long, not a converted date, unlike dt2 and
                    // time.
                    if (statement.isNull(lastModifiedDateColumn)) {
                        model.setMLastModifiedDate(null);
                    } else {
                        model.setMLastModifiedDate(statement.getLong(lastModifiedDateColumn));
                    }
                    // Models are appended in the order the rows are stepped, so the list keeps
                    // whatever order sql produces.
                    result.add(model);
                }
            } finally {
                // Closing here also runs when a column lookup or any per-row read throws, so the
                // statement is never left open on the failing path.
                statement.close();
            }
            // The list is returned only after the statement has been closed, and only when every
            // row was mapped without error.
            return result;
        } catch (Throwable undeclared$) {
            // Every Throwable caught here, checked or not, is passed to sneakyThrow and whatever
            // it returns is thrown, so this method either returns a complete list or ends with an
            // exception; it never returns null.
            throw sneakyThrow(undeclared$);
        }
    }
}
