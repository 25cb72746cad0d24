package unnamed;

import app.beer.dao.AppDatabase_Impl;
import app.beer.model.Cloud;
import app.beer.model.DateConverter;
import app.beer.model.FileViewModel;
import app.beer.model.PlayListitem;

/**
 * Insert statement for one entity table, chosen by tableIndex:
 * 0 = Clouds (ignore), 1 = Files (replace), 2 = Files (ignore),
 * 3 = PlayListitem (replace), any other value = Clouds (abort).
 */
public final class MultiEntityInsertAdapter extends EntityAdapter {
    /**
     * Fixed at construction and read by both createQuery() and bind(). This is what keeps the
     * prepared SQL and the bound values describing the same table and conflict rule.
     */
    public final int tableIndex;
    /**
     * Passed to FileDao.fromDirectoryType when the Files directory_type column is bound. The
     * Clouds and PlayListitem branches do not use it.
     */
    public final FileDao owner;

    /**
     * One instance serves exactly one of the five statements listed above. Inserting into another
     * table, or with another conflict rule, needs a separate adapter with a different tableIndex.
     */
    public MultiEntityInsertAdapter(FileDao owner, AppDatabase_Impl database, int tableIndex) {
        super(database, 0);
        this.tableIndex = tableIndex;
        this.owner = owner;
    }

    /**
     * The returned string depends only on tableIndex, so it is the same on every call for a given
     * adapter.
     */
    @Override
    public final String createQuery() {
        // The number of ? in each string must equal the highest index that the matching bind()
        // branch uses: 16 for Clouds, 67 for Files and 9 for PlayListitem.
        switch (tableIndex) {
            case 0:
                // nullif(?, 0) turns a bound fId of 0 into NULL, so an entity whose fId was never
                // set reaches the table with no key value. For example, fId 0 goes in as NULL and
                // fId 7 goes in as 7. Under OR IGNORE, a row that breaks a key or uniqueness
                // constraint is skipped without an error and the existing row stays as it was.
                return "INSERT OR IGNORE INTO `Clouds` (`fId`,`cloud_name`,`description`,`id_in_fileviewmodel`,`thumbnailimage`,`totalDirAmount`,`totalAudioDirAmount`,`totalAudioFilesAmount`,`detectedfilesNumber`,`startToken`,`added`,`dt2`,`dt3`,`updated`,`uptd1`,`uptd2`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 1:
                // OR REPLACE deletes an existing row that conflicts with the new one and then
                // inserts the new row in its place. The column list and the placeholder list must
                // both stay at 67 entries, in the order that bind() case 1 uses.
                return "INSERT OR REPLACE INTO `Files` (`fId`,`dt1`,`dt2`,`dt3`,`file_kind`,`file_link`,`drive_name`,`drive_display_name`,`file_id`,`file_name`,`file_mimeType`,`type`,`parent_id`,`play_url`,`file_ext`,`root`,`size`,`time`,`mAlbum`,`mAlbumID`,`mAlbumArtist`,`mAlbumArtistID`,`mAuthor`,`mComposer`,`mWriter`,`mArtist`,`mArtistID`,`mCloudId`,`mCloudName`,`bitrate`,`samplerate`,`driveId`,`mDurationMs`,`mDurationString`,`mGenre`,`color_id`,`mIsDownloaded`,`mIsFolder`,`mIsUpdated`,`mParentId`,`mTitle`,`detectedfilesNumber`,`totalAudioFilesAmount`,`username`,`password`,`thumbnailimage_link`,`expanded`,`track_deezer_id`,`album_deezer_id`,`artist_deezer_id`,`mYear`,`trashed`,`explicitlyTrashed`,`track_number`,`start_position`,`end_position`,`main_link`,`deviceMediaId`,`deviceFileId`,`directory_type`,`last_seen_timestamp`,`sampleRateInt`,`bitrateInt`,`format`,`sub_dir_count`,`audio_file_count`,`mLastModifiedDate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 2:
                // Same column list as case 1; only the conflict clause differs. A row that
                // conflicts with an existing one is skipped silently, so the stored row wins. Any
                // column change here must also be made in case 1 and in both Files branches of
                // bind().
                return "INSERT OR IGNORE INTO `Files` (`fId`,`dt1`,`dt2`,`dt3`,`file_kind`,`file_link`,`drive_name`,`drive_display_name`,`file_id`,`file_name`,`file_mimeType`,`type`,`parent_id`,`play_url`,`file_ext`,`root`,`size`,`time`,`mAlbum`,`mAlbumID`,`mAlbumArtist`,`mAlbumArtistID`,`mAuthor`,`mComposer`,`mWriter`,`mArtist`,`mArtistID`,`mCloudId`,`mCloudName`,`bitrate`,`samplerate`,`driveId`,`mDurationMs`,`mDurationString`,`mGenre`,`color_id`,`mIsDownloaded`,`mIsFolder`,`mIsUpdated`,`mParentId`,`mTitle`,`detectedfilesNumber`,`totalAudioFilesAmount`,`username`,`password`,`thumbnailimage_link`,`expanded`,`track_deezer_id`,`album_deezer_id`,`artist_deezer_id`,`mYear`,`trashed`,`explicitlyTrashed`,`track_number`,`start_position`,`end_position`,`main_link`,`deviceMediaId`,`deviceFileId`,`directory_type`,`last_seen_timestamp`,`sampleRateInt`,`bitrateInt`,`format`,`sub_dir_count`,`audio_file_count`,`mLastModifiedDate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 3:
                // Here fId is the fourth column, not the first, so bind() puts it at index 4. A 0
                // there becomes NULL just as for the other tables. playlist_id and track_id are
                // stored as bound.
                return "INSERT OR REPLACE INTO `PlayListitem` (`playlist_id`,`track_id`,`link`,`fId`,`created`,`created_date`,`created_str`,`title`,`artist`) VALUES (?,?,?,nullif(?, 0),?,?,?,?,?)";
            default:
                // Reached for every tableIndex other than 0 to 3, for example 4 or -1. OR ABORT
                // raises a constraint error on conflict and undoes this statement's changes. The
                // IGNORE form in case 0 binds the same sixteen columns but skips the row instead.
                return "INSERT OR ABORT INTO `Clouds` (`fId`,`cloud_name`,`description`,`id_in_fileviewmodel`,`thumbnailimage`,`totalDirAmount`,`totalAudioDirAmount`,`totalAudioFilesAmount`,`detectedfilesNumber`,`startToken`,`added`,`dt2`,`dt3`,`updated`,`uptd1`,`uptd2`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    /**
     * Fills the placeholders of createQuery() for one entity. Indexes are 1-based and positional:
     * index n fills the n-th column of the INSERT column list. Adding or removing a column shifts
     * every later index in the SQL and in the branch together.
     */
    @Override
    public final void bind(SqlStatement statement, Object tmp) {
        // Must switch on the same tableIndex as createQuery(). Each branch binds by placeholder
        // position, so the branch taken has to fill exactly the columns of the statement that was
        // prepared. Both switches send every value outside 0 to 3 to the Cloud layout, which keeps
        // them paired.
        switch (this.tableIndex) {
            case 0: {
                // The cast ties the branch to the entity type. Passing a FileViewModel or
                // PlayListitem to an adapter built with index 0 fails here with a
                // ClassCastException before anything is bound.
                final Cloud _entity = (Cloud) tmp;
                // Bound straight as a number. The nullif in the SQL, not this call, turns 0 into
                // NULL.
                statement.bindLong(1, _entity.fId);
                if (_entity.cloudName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _entity.cloudName);
                }
                if (_entity.description == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _entity.description);
                }
                if (_entity.idInFileViewModel == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, _entity.idInFileViewModel);
                }
                if (_entity.thumbnailImage == null) {
                    statement.bindNull(5);
                } else {
                    // The thumbnail is stored as a BLOB at position 5. A null image is stored as
                    // NULL.
                    statement.bindBlob(5, _entity.thumbnailImage);
                }
                // These four counters and `added` at 11 are bound straight as numbers, with no
                // NULL path.
                statement.bindLong(6, _entity.totalDirAmount);
                statement.bindLong(7, _entity.totalAudioDirAmount);
                statement.bindLong(8, _entity.totalAudioFilesAmount);
                statement.bindLong(9, _entity.detectedFilesNumber);
                if (_entity.startToken == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, _entity.startToken);
                }
                statement.bindLong(11, _entity.added);
                // DateConverter.toLong can give null. That result is checked first so a null is
                // bound as NULL and never reaches bindLong.
                final Long _tmp_1 = DateConverter.toLong(_entity.dt2);
                if (_tmp_1 == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, _tmp_1);
                }
                statement.bindString(13, _entity.dt3);
                statement.bindLong(14, _entity.updated);
                // Columns 12 to 16 mix converted dates and plain values. dt2 and uptd1 go through
                // DateConverter, dt3 and uptd2 are bound as strings and `updated` as a number.
                final Long _tmp_2 = DateConverter.toLong(_entity.uptd1);
                if (_tmp_2 == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindLong(15, _tmp_2);
                }
                statement.bindString(16, _entity.uptd2);
                break;
            }
            case 1: {
                final FileViewModel _entity = (FileViewModel) tmp;
                // Bind positions follow the column order of the INSERT, not the field names.
                // internalId goes to fId (0 stored as NULL through nullif), timestamp to dt1, date
                // to dt2 and dateText to dt3.
                statement.bindLong(1, _entity.internalId);
                if (_entity.timestamp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, _entity.timestamp);
                }
                // date is converted with DateConverter before binding into dt2. A null result
                // becomes NULL.
                final Long _tmp_17 = DateConverter.toLong(_entity.date);
                if (_tmp_17 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, _tmp_17);
                }
                if (_entity.dateText == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _entity.dateText);
                }
                if (_entity.getKind() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _entity.getKind());
                }
                if (_entity.link == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, _entity.link);
                }
                if (_entity.driveName == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, _entity.driveName);
                }
                if (_entity.driveDisplayName == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, _entity.driveDisplayName);
                }
                if (_entity.getFileId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, _entity.getFileId());
                }
                if (_entity.getFileName() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, _entity.getFileName());
                }
                if (_entity.getMimeType() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, _entity.getMimeType());
                }
                if (_entity.getTypeName() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, _entity.getTypeName());
                }
                if (_entity.parentId == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, _entity.parentId);
                }
                if (_entity.playUrl == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, _entity.playUrl);
                }
                if (_entity.getFileExtension() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, _entity.getFileExtension());
                }
                // Nullable booleans are stored in three states: null as NULL, true as 1 and false
                // as 0. The null test must come first because the ternary unboxes the Boolean,
                // which would throw on null. For example, root true binds 1 at position 16.
                final Integer _tmp_18;
                if (_entity.getRoot() == null) {
                    _tmp_18 = null;
                } else {
                    _tmp_18 = _entity.getRoot() ? 1 : 0;
                }
                if (_tmp_18 == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindLong(16, _tmp_18);
                }
                if (_entity.getSize() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindLong(17, _entity.getSize());
                }
                // createdTime fills the `time` column at position 18, after conversion through
                // DateConverter. A null result is stored as NULL.
                final Long _tmp_19 = DateConverter.toLong(_entity.getCreatedTime());
                if (_tmp_19 == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindLong(18, _tmp_19);
                }
                if (_entity.album == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, _entity.album);
                }
                if (_entity.albumId == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindLong(20, _entity.albumId);
                }
                if (_entity.albumArtist == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, _entity.albumArtist);
                }
                if (_entity.albumArtistId == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindLong(22, _entity.albumArtistId);
                }
                // Position 23 is the mAuthor column and takes albumArtistName. albumArtist goes to
                // mAlbumArtist at 21.
                if (_entity.albumArtistName == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, _entity.albumArtistName);
                }
                if (_entity.composer == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, _entity.composer);
                }
                if (_entity.writer == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, _entity.writer);
                }
                if (_entity.artist == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, _entity.artist);
                }
                if (_entity.artistId == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindLong(27, _entity.artistId);
                }
                if (_entity.cloudId == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindLong(28, _entity.cloudId);
                }
                if (_entity.cloudName == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindString(29, _entity.cloudName);
                }
                // bitrate and sampleRate are bound as text at 30 and 31. The integer forms
                // sampleRateInt and bitrateInt go to 62 and 63, so both forms are written on every
                // insert.
                if (_entity.bitrate == null) {
                    statement.bindNull(30);
                } else {
                    statement.bindString(30, _entity.bitrate);
                }
                if (_entity.sampleRate == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindString(31, _entity.sampleRate);
                }
                if (_entity.driveId == null) {
                    statement.bindNull(32);
                } else {
                    statement.bindLong(32, _entity.driveId);
                }
                if (_entity.durationMs == null) {
                    statement.bindNull(33);
                } else {
                    statement.bindLong(33, _entity.durationMs);
                }
                if (_entity.durationString == null) {
                    statement.bindNull(34);
                } else {
                    statement.bindString(34, _entity.durationString);
                }
                if (_entity.genre == null) {
                    statement.bindNull(35);
                } else {
                    statement.bindString(35, _entity.genre);
                }
                if (_entity.colorId == null) {
                    statement.bindNull(36);
                } else {
                    statement.bindLong(36, _entity.colorId);
                }
                final Integer _tmp_20;
                if (_entity.isDownloaded == null) {
                    _tmp_20 = null;
                } else {
                    _tmp_20 = _entity.isDownloaded ? 1 : 0;
                }
                if (_tmp_20 == null) {
                    statement.bindNull(37);
                } else {
                    statement.bindLong(37, _tmp_20);
                }
                final Integer _tmp_21;
                if (_entity.isFolder == null) {
                    _tmp_21 = null;
                } else {
                    _tmp_21 = _entity.isFolder ? 1 : 0;
                }
                if (_tmp_21 == null) {
                    statement.bindNull(38);
                } else {
                    statement.bindLong(38, _tmp_21);
                }
                final Integer _tmp_22;
                if (_entity.isUpdated == null) {
                    _tmp_22 = null;
                } else {
                    _tmp_22 = _entity.isUpdated ? 1 : 0;
                }
                if (_tmp_22 == null) {
                    statement.bindNull(39);
                } else {
                    statement.bindLong(39, _tmp_22);
                }
                if (_entity.parentFolderId == null) {
                    statement.bindNull(40);
                } else {
                    statement.bindLong(40, _entity.parentFolderId);
                }
                if (_entity.title == null) {
                    statement.bindNull(41);
                } else {
                    statement.bindString(41, _entity.title);
                }
                if (_entity.detectedFilesCount == null) {
                    statement.bindNull(42);
                } else {
                    statement.bindLong(42, _entity.detectedFilesCount);
                }
                if (_entity.totalAudioFiles == null) {
                    statement.bindNull(43);
                } else {
                    statement.bindLong(43, _entity.totalAudioFiles);
                }
                if (_entity.username == null) {
                    statement.bindNull(44);
                } else {
                    statement.bindString(44, _entity.username);
                }
                if (_entity.password == null) {
                    statement.bindNull(45);
                } else {
                    statement.bindString(45, _entity.password);
                }
                if (_entity.thumbnailLink == null) {
                    statement.bindNull(46);
                } else {
                    statement.bindString(46, _entity.thumbnailLink);
                }
                final Integer _tmp_23;
                if (_entity.expanded == null) {
                    _tmp_23 = null;
                } else {
                    _tmp_23 = _entity.expanded ? 1 : 0;
                }
                if (_tmp_23 == null) {
                    statement.bindNull(47);
                } else {
                    statement.bindLong(47, _tmp_23);
                }
                // The optional numeric columns from 48 to 59 all follow one rule: null becomes
                // NULL and any other value is stored as a long.
                if (_entity.trackDeezerId == null) {
                    statement.bindNull(48);
                } else {
                    statement.bindLong(48, _entity.trackDeezerId);
                }
                if (_entity.albumDeezerId == null) {
                    statement.bindNull(49);
                } else {
                    statement.bindLong(49, _entity.albumDeezerId);
                }
                if (_entity.artistDeezerId == null) {
                    statement.bindNull(50);
                } else {
                    statement.bindLong(50, _entity.artistDeezerId);
                }
                if (_entity.year == null) {
                    statement.bindNull(51);
                } else {
                    statement.bindLong(51, _entity.year);
                }
                final Integer _tmp_24;
                if (_entity.getTrashed() == null) {
                    _tmp_24 = null;
                } else {
                    _tmp_24 = _entity.getTrashed() ? 1 : 0;
                }
                if (_tmp_24 == null) {
                    statement.bindNull(52);
                } else {
                    statement.bindLong(52, _tmp_24);
                }
                final Integer _tmp_25;
                if (_entity.getExplicitlyTrashed() == null) {
                    _tmp_25 = null;
                } else {
                    _tmp_25 = _entity.getExplicitlyTrashed() ? 1 : 0;
                }
                if (_tmp_25 == null) {
                    statement.bindNull(53);
                } else {
                    statement.bindLong(53, _tmp_25);
                }
                if (_entity.trackNumber == null) {
                    statement.bindNull(54);
                } else {
                    statement.bindLong(54, _entity.trackNumber);
                }
                if (_entity.startPosition == null) {
                    statement.bindNull(55);
                } else {
                    statement.bindLong(55, _entity.startPosition);
                }
                if (_entity.endPosition == null) {
                    statement.bindNull(56);
                } else {
                    statement.bindLong(56, _entity.endPosition);
                }
                if (_entity.mainLink == null) {
                    statement.bindNull(57);
                } else {
                    statement.bindString(57, _entity.mainLink);
                }
                if (_entity.deviceMediaId == null) {
                    statement.bindNull(58);
                } else {
                    statement.bindLong(58, _entity.deviceMediaId);
                }
                if (_entity.deviceFileId == null) {
                    statement.bindNull(59);
                } else {
                    statement.bindLong(59, _entity.deviceFileId);
                }
                // directory_type holds the string that FileDao.fromDirectoryType returns for
                // directoryType, with owner passed along.
                statement.bindString(60, FileDao.fromDirectoryType(owner, _entity.directoryType));
                statement.bindLong(61, _entity.lastSeenTimestamp);
                if (_entity.sampleRateInt == null) {
                    statement.bindNull(62);
                } else {
                    statement.bindLong(62, _entity.sampleRateInt);
                }
                if (_entity.bitrateInt == null) {
                    statement.bindNull(63);
                } else {
                    statement.bindLong(63, _entity.bitrateInt);
                }
                if (_entity.format == null) {
                    statement.bindNull(64);
                } else {
                    statement.bindString(64, _entity.format);
                }
                if (_entity.subDirCount == null) {
                    statement.bindNull(65);
                } else {
                    statement.bindLong(65, _entity.subDirCount);
                }
                if (_entity.audioFileCount == null) {
                    statement.bindNull(66);
                } else {
                    statement.bindLong(66, _entity.audioFileCount);
                }
                // sortKey fills the last column, mLastModifiedDate, at position 67. The bound
                // positions end here to match the 67 placeholders of the Files statements.
                if (_entity.sortKey == null) {
                    statement.bindNull(67);
                } else {
                    statement.bindLong(67, _entity.sortKey);
                }
                break;
            }
            case 2: {
                // Same bindings as case 1, position for position. Only the SQL conflict clause
                // differs, so a change to one branch must be repeated in the other.
                final FileViewModel _entity = (FileViewModel) tmp;
                statement.bindLong(1, _entity.internalId);
                if (_entity.timestamp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, _entity.timestamp);
                }
                final Long _tmp_2 = DateConverter.toLong(_entity.date);
                if (_tmp_2 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, _tmp_2);
                }
                if (_entity.dateText == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _entity.dateText);
                }
                if (_entity.getKind() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _entity.getKind());
                }
                if (_entity.link == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, _entity.link);
                }
                if (_entity.driveName == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, _entity.driveName);
                }
                if (_entity.driveDisplayName == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, _entity.driveDisplayName);
                }
                if (_entity.getFileId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, _entity.getFileId());
                }
                if (_entity.getFileName() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, _entity.getFileName());
                }
                if (_entity.getMimeType() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, _entity.getMimeType());
                }
                if (_entity.getTypeName() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, _entity.getTypeName());
                }
                if (_entity.parentId == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, _entity.parentId);
                }
                if (_entity.playUrl == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, _entity.playUrl);
                }
                if (_entity.getFileExtension() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, _entity.getFileExtension());
                }
                final Integer _tmp_3;
                if (_entity.getRoot() == null) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _entity.getRoot() ? 1 : 0;
                }
                if (_tmp_3 == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindLong(16, _tmp_3);
                }
                if (_entity.getSize() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindLong(17, _entity.getSize());
                }
                final Long _tmp_4 = DateConverter.toLong(_entity.getCreatedTime());
                if (_tmp_4 == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindLong(18, _tmp_4);
                }
                if (_entity.album == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, _entity.album);
                }
                if (_entity.albumId == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindLong(20, _entity.albumId);
                }
                if (_entity.albumArtist == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, _entity.albumArtist);
                }
                if (_entity.albumArtistId == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindLong(22, _entity.albumArtistId);
                }
                if (_entity.albumArtistName == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, _entity.albumArtistName);
                }
                if (_entity.composer == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, _entity.composer);
                }
                if (_entity.writer == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, _entity.writer);
                }
                if (_entity.artist == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, _entity.artist);
                }
                if (_entity.artistId == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindLong(27, _entity.artistId);
                }
                if (_entity.cloudId == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindLong(28, _entity.cloudId);
                }
                if (_entity.cloudName == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindString(29, _entity.cloudName);
                }
                if (_entity.bitrate == null) {
                    statement.bindNull(30);
                } else {
                    statement.bindString(30, _entity.bitrate);
                }
                if (_entity.sampleRate == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindString(31, _entity.sampleRate);
                }
                if (_entity.driveId == null) {
                    statement.bindNull(32);
                } else {
                    statement.bindLong(32, _entity.driveId);
                }
                if (_entity.durationMs == null) {
                    statement.bindNull(33);
                } else {
                    statement.bindLong(33, _entity.durationMs);
                }
                if (_entity.durationString == null) {
                    statement.bindNull(34);
                } else {
                    statement.bindString(34, _entity.durationString);
                }
                if (_entity.genre == null) {
                    statement.bindNull(35);
                } else {
                    statement.bindString(35, _entity.genre);
                }
                if (_entity.colorId == null) {
                    statement.bindNull(36);
                } else {
                    statement.bindLong(36, _entity.colorId);
                }
                final Integer _tmp_5;
                if (_entity.isDownloaded == null) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _entity.isDownloaded ? 1 : 0;
                }
                if (_tmp_5 == null) {
                    statement.bindNull(37);
                } else {
                    statement.bindLong(37, _tmp_5);
                }
                final Integer _tmp_6;
                if (_entity.isFolder == null) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _entity.isFolder ? 1 : 0;
                }
                if (_tmp_6 == null) {
                    statement.bindNull(38);
                } else {
                    statement.bindLong(38, _tmp_6);
                }
                final Integer _tmp_7;
                if (_entity.isUpdated == null) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = _entity.isUpdated ? 1 : 0;
                }
                if (_tmp_7 == null) {
                    statement.bindNull(39);
                } else {
                    statement.bindLong(39, _tmp_7);
                }
                if (_entity.parentFolderId == null) {
                    statement.bindNull(40);
                } else {
                    statement.bindLong(40, _entity.parentFolderId);
                }
                if (_entity.title == null) {
                    statement.bindNull(41);
                } else {
                    statement.bindString(41, _entity.title);
                }
                if (_entity.detectedFilesCount == null) {
                    statement.bindNull(42);
                } else {
                    statement.bindLong(42, _entity.detectedFilesCount);
                }
                if (_entity.totalAudioFiles == null) {
                    statement.bindNull(43);
                } else {
                    statement.bindLong(43, _entity.totalAudioFiles);
                }
                if (_entity.username == null) {
                    statement.bindNull(44);
                } else {
                    statement.bindString(44, _entity.username);
                }
                if (_entity.password == null) {
                    statement.bindNull(45);
                } else {
                    statement.bindString(45, _entity.password);
                }
                if (_entity.thumbnailLink == null) {
                    statement.bindNull(46);
                } else {
                    statement.bindString(46, _entity.thumbnailLink);
                }
                final Integer _tmp_8;
                if (_entity.expanded == null) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = _entity.expanded ? 1 : 0;
                }
                if (_tmp_8 == null) {
                    statement.bindNull(47);
                } else {
                    statement.bindLong(47, _tmp_8);
                }
                if (_entity.trackDeezerId == null) {
                    statement.bindNull(48);
                } else {
                    statement.bindLong(48, _entity.trackDeezerId);
                }
                if (_entity.albumDeezerId == null) {
                    statement.bindNull(49);
                } else {
                    statement.bindLong(49, _entity.albumDeezerId);
                }
                if (_entity.artistDeezerId == null) {
                    statement.bindNull(50);
                } else {
                    statement.bindLong(50, _entity.artistDeezerId);
                }
                if (_entity.year == null) {
                    statement.bindNull(51);
                } else {
                    statement.bindLong(51, _entity.year);
                }
                final Integer _tmp_9;
                if (_entity.getTrashed() == null) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = _entity.getTrashed() ? 1 : 0;
                }
                if (_tmp_9 == null) {
                    statement.bindNull(52);
                } else {
                    statement.bindLong(52, _tmp_9);
                }
                final Integer _tmp_10;
                if (_entity.getExplicitlyTrashed() == null) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = _entity.getExplicitlyTrashed() ? 1 : 0;
                }
                if (_tmp_10 == null) {
                    statement.bindNull(53);
                } else {
                    statement.bindLong(53, _tmp_10);
                }
                if (_entity.trackNumber == null) {
                    statement.bindNull(54);
                } else {
                    statement.bindLong(54, _entity.trackNumber);
                }
                if (_entity.startPosition == null) {
                    statement.bindNull(55);
                } else {
                    statement.bindLong(55, _entity.startPosition);
                }
                if (_entity.endPosition == null) {
                    statement.bindNull(56);
                } else {
                    statement.bindLong(56, _entity.endPosition);
                }
                if (_entity.mainLink == null) {
                    statement.bindNull(57);
                } else {
                    statement.bindString(57, _entity.mainLink);
                }
                if (_entity.deviceMediaId == null) {
                    statement.bindNull(58);
                } else {
                    statement.bindLong(58, _entity.deviceMediaId);
                }
                if (_entity.deviceFileId == null) {
                    statement.bindNull(59);
                } else {
                    statement.bindLong(59, _entity.deviceFileId);
                }
                statement.bindString(60, FileDao.fromDirectoryType(owner, _entity.directoryType));
                statement.bindLong(61, _entity.lastSeenTimestamp);
                if (_entity.sampleRateInt == null) {
                    statement.bindNull(62);
                } else {
                    statement.bindLong(62, _entity.sampleRateInt);
                }
                if (_entity.bitrateInt == null) {
                    statement.bindNull(63);
                } else {
                    statement.bindLong(63, _entity.bitrateInt);
                }
                if (_entity.format == null) {
                    statement.bindNull(64);
                } else {
                    statement.bindString(64, _entity.format);
                }
                if (_entity.subDirCount == null) {
                    statement.bindNull(65);
                } else {
                    statement.bindLong(65, _entity.subDirCount);
                }
                if (_entity.audioFileCount == null) {
                    statement.bindNull(66);
                } else {
                    statement.bindLong(66, _entity.audioFileCount);
                }
                if (_entity.sortKey == null) {
                    statement.bindNull(67);
                } else {
                    statement.bindLong(67, _entity.sortKey);
                }
                break;
            }
            case 3: {
                // Indexes follow the PlayListitem column list: playlist_id 1, track_id 2, link 3,
                // fId 4, created 5, created_date 6, created_str 7, title 8, artist 9.
                final PlayListitem _entity = (PlayListitem) tmp;
                statement.bindLong(1, _entity.playlistId);
                statement.bindLong(2, _entity.trackId);
                if (_entity.link == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _entity.link);
                }
                // fId sits at position 4 in this table. A 0 becomes NULL through the nullif at
                // that place in the SQL.
                statement.bindLong(4, _entity.fId);
                statement.bindLong(5, _entity.created);
                // createdDate is converted through DateConverter into created_date. A null result
                // is stored as NULL, while `created` at 5 is always bound as a number.
                final Long _tmp_15 = DateConverter.toLong(_entity.createdDate);
                if (_tmp_15 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, _tmp_15);
                }
                statement.bindString(7, _entity.createdStr);
                if (_entity.title == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, _entity.title);
                }
                if (_entity.artist == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, _entity.artist);
                }
                break;
            }
            default: {
                // Same sixteen bindings as case 0, kept in step with it because only the conflict
                // clause of the SQL differs.
                final Cloud _entity = (Cloud) tmp;
                statement.bindLong(1, _entity.fId);
                if (_entity.cloudName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _entity.cloudName);
                }
                if (_entity.description == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _entity.description);
                }
                if (_entity.idInFileViewModel == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, _entity.idInFileViewModel);
                }
                if (_entity.thumbnailImage == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindBlob(5, _entity.thumbnailImage);
                }
                statement.bindLong(6, _entity.totalDirAmount);
                statement.bindLong(7, _entity.totalAudioDirAmount);
                statement.bindLong(8, _entity.totalAudioFilesAmount);
                statement.bindLong(9, _entity.detectedFilesNumber);
                if (_entity.startToken == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, _entity.startToken);
                }
                statement.bindLong(11, _entity.added);
                final Long _tmp = DateConverter.toLong(_entity.dt2);
                if (_tmp == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, _tmp);
                }
                statement.bindString(13, _entity.dt3);
                statement.bindLong(14, _entity.updated);
                final Long _tmp_1 = DateConverter.toLong(_entity.uptd1);
                if (_tmp_1 == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindLong(15, _tmp_1);
                }
                statement.bindString(16, _entity.uptd2);
                break;
            }
        }
    }
}
