/*
 * Builds the insert statement and binds its parameters for one of three Room entities, with a
 * constructor index choosing both the table and the conflict rule. Room's EntityInsertAdapter
 * prepares the SQL from createQuery and then calls bind with each entity before running the
 * statement. Both methods therefore switch on the same tableIndex, and each placeholder list must
 * match its bind positions one to one: 16 for Clouds, 67 for Files and 9 for PlayListitem. The
 * only state is the two final fields set at construction. bind reads the owning FileDao's date
 * converter for Date columns and uses its static helper for the directory type.
 */
package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;
import app.beer.model.Cloud;
import app.beer.model.FileViewModel;
import app.beer.model.PlayListitem;

/**
 * Insert statement for one entity table, chosen by tableIndex:
 * 0 = Clouds (ignore), 1 = Files (replace), 2 = Files (ignore),
 * 3 = PlayListitem (replace), any other value = Clouds (abort).
 */
public final class MultiEntityInsertAdapter extends EntityInsertAdapter<Object> {
    /**
     * Fixed at construction, so an instance keeps producing the same statement for its lifetime.
     * createQuery and bind each switch on it and must land on matching branches, since the entity
     * cast in bind depends on it. Values 0 to 3 select a table explicitly; any other value, for
     * example -1 or 4, falls to the Clouds OR ABORT branch in both methods.
     */
    public final int tableIndex;
    /**
     * Its DateConverter turns the Date columns into longs when they are bound.
     */
    public final FileDao owner;

    /**
     * Stores both arguments with no checks. The owner is first dereferenced in bind, at the first
     * date column of the chosen branch, so a null owner only shows up there as a
     * NullPointerException.
     */
    public MultiEntityInsertAdapter(FileDao owner, int tableIndex) {
        this.tableIndex = tableIndex;
        this.owner = owner;
    }

    /**
     * Returns one of five constant SQL strings; nothing is assembled at runtime, so a change to a
     * column list here needs the same change to the bind positions in the matching branch. The
     * first placeholder for fId is wrapped in nullif(?, 0), so a bound fId of 0 is written as
     * NULL. For example, a fresh entity with fId 0 goes in with a NULL key, and one with fId 42
     * goes in with 42.
     */
    @Override
    public final String createQuery() {
        switch (tableIndex) {
            // OR IGNORE: when the new Clouds row breaks a unique or primary key constraint, SQLite
            // skips that row without an error, and the stored row keeps its old values.
            case 0:
                return "INSERT OR IGNORE INTO `Clouds` (`fId`,`cloud_name`,`description`,`id_in_fileviewmodel`,`thumbnailimage`,`totalDirAmount`,`totalAudioDirAmount`,`totalAudioFilesAmount`,`detectedfilesNumber`,`startToken`,`added`,`dt2`,`dt3`,`updated`,`uptd1`,`uptd2`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            // OR REPLACE: SQLite deletes any row that clashes on a unique or primary key and then
            // inserts the new one. All 67 columns of the old Files row are therefore replaced,
            // including those the new entity leaves NULL.
            case 1:
                return "INSERT OR REPLACE INTO `Files` (`fId`,`dt1`,`dt2`,`dt3`,`file_kind`,`file_link`,`drive_name`,`drive_display_name`,`file_id`,`file_name`,`file_mimeType`,`type`,`parent_id`,`play_url`,`file_ext`,`root`,`size`,`time`,`mAlbum`,`mAlbumID`,`mAlbumArtist`,`mAlbumArtistID`,`mAuthor`,`mComposer`,`mWriter`,`mArtist`,`mArtistID`,`mCloudId`,`mCloudName`,`bitrate`,`samplerate`,`driveId`,`mDurationMs`,`mDurationString`,`mGenre`,`color_id`,`mIsDownloaded`,`mIsFolder`,`mIsUpdated`,`mParentId`,`mTitle`,`detectedfilesNumber`,`totalAudioFilesAmount`,`username`,`password`,`thumbnailimage_link`,`expanded`,`track_deezer_id`,`album_deezer_id`,`artist_deezer_id`,`mYear`,`trashed`,`explicitlyTrashed`,`track_number`,`start_position`,`end_position`,`main_link`,`deviceMediaId`,`deviceFileId`,`directory_type`,`last_seen_timestamp`,`sampleRateInt`,`bitrateInt`,`format`,`sub_dir_count`,`audio_file_count`,`mLastModifiedDate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            // Same table and same 67 columns as the replace query, so bind uses identical
            // positions for both. Only the conflict rule differs: here a clashing Files row is
            // kept and the new row is dropped.
            case 2:
                return "INSERT OR IGNORE INTO `Files` (`fId`,`dt1`,`dt2`,`dt3`,`file_kind`,`file_link`,`drive_name`,`drive_display_name`,`file_id`,`file_name`,`file_mimeType`,`type`,`parent_id`,`play_url`,`file_ext`,`root`,`size`,`time`,`mAlbum`,`mAlbumID`,`mAlbumArtist`,`mAlbumArtistID`,`mAuthor`,`mComposer`,`mWriter`,`mArtist`,`mArtistID`,`mCloudId`,`mCloudName`,`bitrate`,`samplerate`,`driveId`,`mDurationMs`,`mDurationString`,`mGenre`,`color_id`,`mIsDownloaded`,`mIsFolder`,`mIsUpdated`,`mParentId`,`mTitle`,`detectedfilesNumber`,`totalAudioFilesAmount`,`username`,`password`,`thumbnailimage_link`,`expanded`,`track_deezer_id`,`album_deezer_id`,`artist_deezer_id`,`mYear`,`trashed`,`explicitlyTrashed`,`track_number`,`start_position`,`end_position`,`main_link`,`deviceMediaId`,`deviceFileId`,`directory_type`,`last_seen_timestamp`,`sampleRateInt`,`bitrateInt`,`format`,`sub_dir_count`,`audio_file_count`,`mLastModifiedDate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            // Nine placeholders. fId is the fourth column of PlayListitem, not the first, so the
            // nullif wrapper sits on the fourth placeholder, and bind fills position 4 with
            // getFId.
            case 3:
                return "INSERT OR REPLACE INTO `PlayListitem` (`playlist_id`,`track_id`,`link`,`fId`,`created`,`created_date`,`created_str`,`title`,`artist`) VALUES (?,?,?,nullif(?, 0),?,?,?,?,?)";
            // Reached by every index outside 0 to 3. OR ABORT makes a constraint clash undo this
            // statement's own changes and report an error to the caller, instead of skipping or
            // replacing the row as the other branches do.
            default:
                return "INSERT OR ABORT INTO `Clouds` (`fId`,`cloud_name`,`description`,`id_in_fileviewmodel`,`thumbnailimage`,`totalDirAmount`,`totalAudioDirAmount`,`totalAudioFilesAmount`,`detectedfilesNumber`,`startToken`,`added`,`dt2`,`dt3`,`updated`,`uptd1`,`uptd2`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    /**
     * Fills the placeholders of the statement that createQuery returned for the same tableIndex,
     * with positions counted from 1 as SQLite requires. The Object argument is cast to the entity
     * class of the branch: a Cloud for 0 and for unlisted values, a FileViewModel for 1 and 2, and
     * a PlayListitem for 3. Any other type throws ClassCastException before anything is bound.
     * Each nullable property is tested before binding so that NULL is stored instead of unboxing a
     * null value into bindLong.
     */
    @Override
    public final void bind(SQLiteStatement statement, Object tmp) {
        // Branch selection mirrors createQuery exactly: 0 and default bind Cloud columns, 1 and 2
        // bind Files columns, and 3 binds PlayListitem columns.
        switch (this.tableIndex) {
            // Cloud columns for the OR IGNORE query, bound at positions 1 to 16 in the order of
            // that column list.
            case 0: {
                final Cloud _entity = (Cloud) tmp;
                // fId is bound with no null branch; a value of 0 reaches the nullif in the SQL and
                // is stored as NULL.
                statement.bindLong(1, _entity.getFId());
                if (_entity.getCloud_name() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, _entity.getCloud_name());
                }
                if (_entity.getDescription() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, _entity.getDescription());
                }
                // A null id is stored as NULL; otherwise the boxed number is unboxed into
                // bindLong.
                if (_entity.getId_in_fileviewmodel() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, _entity.getId_in_fileviewmodel());
                }
                // The thumbnail is written as a raw byte-array blob, or NULL when absent.
                if (_entity.getThumbnailimage() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindBlob(5, _entity.getThumbnailimage());
                }
                // Positions 6 to 9 hold counters bound with no null branch, each widened to long
                // by bindLong.
                statement.bindLong(6, _entity.getTotalDirAmount());
                statement.bindLong(7, _entity.getTotalAudioDirAmount());
                statement.bindLong(8, _entity.getTotalAudioFilesAmount());
                statement.bindLong(9, _entity.getDetectedfilesNumber());
                if (_entity.getStartToken() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindText(10, _entity.getStartToken());
                }
                // added is bound directly as a number, while dt2 next to it goes through the date
                // converter first.
                statement.bindLong(11, _entity.getAdded());
                // The owner's converter turns the Date into a Long. A null result leaves position
                // 12 NULL, and any number is bound unchanged.
                final Long _tmp_1 = owner.dateConverter.toLong(_entity.getDt2());
                if (_tmp_1 == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, _tmp_1);
                }
                // dt3 and uptd2 take bindText with no null branch, unlike cloud_name, description
                // and startToken above, which fall back to bindNull.
                statement.bindText(13, _entity.getDt3());
                statement.bindLong(14, _entity.getUpdated());
                // uptd1 takes the same converter path as dt2, this time into position 15.
                final Long _tmp_2 = owner.dateConverter.toLong(_entity.getUptd1());
                if (_tmp_2 == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindLong(15, _tmp_2);
                }
                // Position 16 is the last placeholder of the Clouds statement. The break keeps
                // control from falling into the Files branch.
                statement.bindText(16, _entity.getUptd2());
                break;
            }
            // Files columns for the OR REPLACE query. The OR IGNORE branch below repeats this
            // binding step for step, so a column added to the Files statements needs the same bind
            // call, at the same position, in both branches.
            case 1: {
                final FileViewModel _entity = (FileViewModel) tmp;
                // Bind positions follow the column order of the INSERT; each column takes the
                // property of the same name (fId 0 is stored as NULL through nullif).
                statement.bindLong(1, _entity.getFId());
                // dt1, dt2 and dt3 take three different paths despite their similar names: a
                // nullable number bound directly, a Date sent through the converter, and nullable
                // text.
                if (_entity.getDt1() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, _entity.getDt1());
                }
                // The Date becomes a Long through the owning FileDao's converter; a null result
                // leaves position 3 NULL.
                final Long _tmp_17 = owner.dateConverter.toLong(_entity.getDt2());
                if (_tmp_17 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, _tmp_17);
                }
                if (_entity.getDt3() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, _entity.getDt3());
                }
                // Positions 5 to 15 are all nullable strings, each passed to bindText, or left
                // NULL when its getter returns null.
                if (_entity.getFile_kind() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, _entity.getFile_kind());
                }
                if (_entity.getFile_link() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, _entity.getFile_link());
                }
                if (_entity.getDrive_name() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, _entity.getDrive_name());
                }
                if (_entity.getDrive_display_name() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, _entity.getDrive_display_name());
                }
                if (_entity.getFile_id() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindText(9, _entity.getFile_id());
                }
                if (_entity.getFile_name() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindText(10, _entity.getFile_name());
                }
                if (_entity.getFile_mimeType() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindText(11, _entity.getFile_mimeType());
                }
                if (_entity.getType() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindText(12, _entity.getType());
                }
                if (_entity.getParent_id() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindText(13, _entity.getParent_id());
                }
                if (_entity.getPlay_url() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindText(14, _entity.getPlay_url());
                }
                if (_entity.getFile_ext() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindText(15, _entity.getFile_ext());
                }
                // Boolean to integer: TRUE becomes 1, FALSE becomes 0, and null stays null, so the
                // column keeps three states. The null test comes first because unboxing a null
                // Boolean in the ternary would throw NullPointerException.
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
                // size is a boxed number, so it is checked for null before being unboxed into
                // bindLong.
                if (_entity.getSize() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindLong(17, _entity.getSize());
                }
                // time is a Date converted the same way as dt2, into position 18.
                final Long _tmp_19 = owner.dateConverter.toLong(_entity.getTime());
                if (_tmp_19 == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindLong(18, _tmp_19);
                }
                // Positions 19 to 29 mix the two kinds: ID columns such as mAlbumID and mArtistID
                // take bindLong, while name columns such as mAlbum and mArtist take bindText. Any
                // of them becomes NULL when its getter returns null.
                if (_entity.getMAlbum() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindText(19, _entity.getMAlbum());
                }
                if (_entity.getMAlbumID() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindLong(20, _entity.getMAlbumID());
                }
                if (_entity.getMAlbumArtist() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindText(21, _entity.getMAlbumArtist());
                }
                if (_entity.getMAlbumArtistID() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindLong(22, _entity.getMAlbumArtistID());
                }
                if (_entity.getMAuthor() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindText(23, _entity.getMAuthor());
                }
                if (_entity.getMComposer() == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindText(24, _entity.getMComposer());
                }
                if (_entity.getMWriter() == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindText(25, _entity.getMWriter());
                }
                if (_entity.getMArtist() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindText(26, _entity.getMArtist());
                }
                if (_entity.getMArtistID() == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindLong(27, _entity.getMArtistID());
                }
                if (_entity.getMCloudId() == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindLong(28, _entity.getMCloudId());
                }
                if (_entity.getMCloudName() == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindText(29, _entity.getMCloudName());
                }
                // bitrate and samplerate are text columns; the separate sampleRateInt and
                // bitrateInt columns at positions 62 and 63 take numbers.
                if (_entity.getBitrate() == null) {
                    statement.bindNull(30);
                } else {
                    statement.bindText(30, _entity.getBitrate());
                }
                if (_entity.getSamplerate() == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindText(31, _entity.getSamplerate());
                }
                if (_entity.getDriveId() == null) {
                    statement.bindNull(32);
                } else {
                    statement.bindLong(32, _entity.getDriveId());
                }
                // The duration is stored twice in different forms: mDurationMs as a number here,
                // and mDurationString as text at position 34.
                if (_entity.getMDurationMs() == null) {
                    statement.bindNull(33);
                } else {
                    statement.bindLong(33, _entity.getMDurationMs());
                }
                if (_entity.getMDurationString() == null) {
                    statement.bindNull(34);
                } else {
                    statement.bindText(34, _entity.getMDurationString());
                }
                if (_entity.getMGenre() == null) {
                    statement.bindNull(35);
                } else {
                    statement.bindText(35, _entity.getMGenre());
                }
                if (_entity.getColor_id() == null) {
                    statement.bindNull(36);
                } else {
                    statement.bindLong(36, _entity.getColor_id());
                }
                // Positions 37 to 39 are three Booleans in a row, each converted to 1, 0 or null
                // as root is.
                final Integer _tmp_20;
                if (_entity.getMIsDownloaded() == null) {
                    _tmp_20 = null;
                } else {
                    _tmp_20 = _entity.getMIsDownloaded() ? 1 : 0;
                }
                if (_tmp_20 == null) {
                    statement.bindNull(37);
                } else {
                    statement.bindLong(37, _tmp_20);
                }
                final Integer _tmp_21;
                if (_entity.getMIsFolder() == null) {
                    _tmp_21 = null;
                } else {
                    _tmp_21 = _entity.getMIsFolder() ? 1 : 0;
                }
                if (_tmp_21 == null) {
                    statement.bindNull(38);
                } else {
                    statement.bindLong(38, _tmp_21);
                }
                final Integer _tmp_22;
                if (_entity.getMIsUpdated() == null) {
                    _tmp_22 = null;
                } else {
                    _tmp_22 = _entity.getMIsUpdated() ? 1 : 0;
                }
                if (_tmp_22 == null) {
                    statement.bindNull(39);
                } else {
                    statement.bindLong(39, _tmp_22);
                }
                // mParentId is a numeric column at position 40, separate from the parent_id text
                // column at position 13.
                if (_entity.getMParentId() == null) {
                    statement.bindNull(40);
                } else {
                    statement.bindLong(40, _entity.getMParentId());
                }
                if (_entity.getMTitle() == null) {
                    statement.bindNull(41);
                } else {
                    statement.bindText(41, _entity.getMTitle());
                }
                // These two counts are nullable here and may be stored as NULL, whereas the Cloud
                // branch binds its counts of the same names with no null branch.
                if (_entity.getDetectedfilesNumber() == null) {
                    statement.bindNull(42);
                } else {
                    statement.bindLong(42, _entity.getDetectedfilesNumber());
                }
                if (_entity.getTotalAudioFilesAmount() == null) {
                    statement.bindNull(43);
                } else {
                    statement.bindLong(43, _entity.getTotalAudioFilesAmount());
                }
                if (_entity.getUsername() == null) {
                    statement.bindNull(44);
                } else {
                    statement.bindText(44, _entity.getUsername());
                }
                if (_entity.getPassword() == null) {
                    statement.bindNull(45);
                } else {
                    statement.bindText(45, _entity.getPassword());
                }
                if (_entity.getThumbnailimage_link() == null) {
                    statement.bindNull(46);
                } else {
                    statement.bindText(46, _entity.getThumbnailimage_link());
                }
                // expanded uses the same Boolean-to-1/0 conversion, into position 47.
                final Integer _tmp_23;
                if (_entity.getExpanded() == null) {
                    _tmp_23 = null;
                } else {
                    _tmp_23 = _entity.getExpanded() ? 1 : 0;
                }
                if (_tmp_23 == null) {
                    statement.bindNull(47);
                } else {
                    statement.bindLong(47, _tmp_23);
                }
                // The three ID columns at positions 48 to 50 take numbers, NULL when absent.
                if (_entity.getTrack_deezer_id() == null) {
                    statement.bindNull(48);
                } else {
                    statement.bindLong(48, _entity.getTrack_deezer_id());
                }
                if (_entity.getAlbum_deezer_id() == null) {
                    statement.bindNull(49);
                } else {
                    statement.bindLong(49, _entity.getAlbum_deezer_id());
                }
                if (_entity.getArtist_deezer_id() == null) {
                    statement.bindNull(50);
                } else {
                    statement.bindLong(50, _entity.getArtist_deezer_id());
                }
                if (_entity.getMYear() == null) {
                    statement.bindNull(51);
                } else {
                    statement.bindLong(51, _entity.getMYear());
                }
                // trashed and explicitlyTrashed fill positions 52 and 53, each converted to 1, 0
                // or null.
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
                // track_number, start_position and end_position are nullable numbers at positions
                // 54 to 56.
                if (_entity.getTrack_number() == null) {
                    statement.bindNull(54);
                } else {
                    statement.bindLong(54, _entity.getTrack_number());
                }
                if (_entity.getStart_position() == null) {
                    statement.bindNull(55);
                } else {
                    statement.bindLong(55, _entity.getStart_position());
                }
                if (_entity.getEnd_position() == null) {
                    statement.bindNull(56);
                } else {
                    statement.bindLong(56, _entity.getEnd_position());
                }
                if (_entity.getMain_link() == null) {
                    statement.bindNull(57);
                } else {
                    statement.bindText(57, _entity.getMain_link());
                }
                if (_entity.getDeviceMediaId() == null) {
                    statement.bindNull(58);
                } else {
                    statement.bindLong(58, _entity.getDeviceMediaId());
                }
                if (_entity.getDeviceFileId() == null) {
                    statement.bindNull(59);
                } else {
                    statement.bindLong(59, _entity.getDeviceFileId());
                }
                // directory_type stores whatever text FileDao.directoryTypeToString returns for
                // the property, and last_seen_timestamp after it is bound as a number. Neither
                // column has a null branch.
                statement.bindText(60, FileDao.directoryTypeToString(_entity.getDirectoryType()));
                statement.bindLong(61, _entity.getLastSeenTimestamp());
                if (_entity.getSampleRateInt() == null) {
                    statement.bindNull(62);
                } else {
                    statement.bindLong(62, _entity.getSampleRateInt());
                }
                if (_entity.getBitrateInt() == null) {
                    statement.bindNull(63);
                } else {
                    statement.bindLong(63, _entity.getBitrateInt());
                }
                if (_entity.getFormat() == null) {
                    statement.bindNull(64);
                } else {
                    statement.bindText(64, _entity.getFormat());
                }
                // Property names here are camel case while the column names are snake case
                // (sub_dir_count, audio_file_count), so the match to the SQL is by position, not
                // by name.
                if (_entity.getSubDirCount() == null) {
                    statement.bindNull(65);
                } else {
                    statement.bindLong(65, _entity.getSubDirCount());
                }
                if (_entity.getAudioFileCount() == null) {
                    statement.bindNull(66);
                } else {
                    statement.bindLong(66, _entity.getAudioFileCount());
                }
                // mLastModifiedDate fills the last column, mLastModifiedDate, at position 67. The bound
                // positions end here to match the 67 placeholders of the Files statements.
                if (_entity.getMLastModifiedDate() == null) {
                    statement.bindNull(67);
                } else {
                    statement.bindLong(67, _entity.getMLastModifiedDate());
                }
                // Ends the replace branch after position 67; without the break, the same entity
                // would be bound a second time by the branch below.
                break;
            }
            // Files columns for the OR IGNORE query. Every position and conversion matches the
            // replace branch; only the names of the temporaries differ.
            case 2: {
                final FileViewModel _entity = (FileViewModel) tmp;
                // Example: with fId 0, nullif stores NULL and a new row is inserted. With fId 42,
                // and a Files row 42 already present, OR IGNORE leaves the old row and skips this
                // one.
                statement.bindLong(1, _entity.getFId());
                if (_entity.getDt1() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, _entity.getDt1());
                }
                // Date to Long through the shared converter, NULL at position 3 when the converter
                // returns null.
                final Long _tmp_2 = owner.dateConverter.toLong(_entity.getDt2());
                if (_tmp_2 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, _tmp_2);
                }
                if (_entity.getDt3() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, _entity.getDt3());
                }
                if (_entity.getFile_kind() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, _entity.getFile_kind());
                }
                if (_entity.getFile_link() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, _entity.getFile_link());
                }
                if (_entity.getDrive_name() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, _entity.getDrive_name());
                }
                if (_entity.getDrive_display_name() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, _entity.getDrive_display_name());
                }
                if (_entity.getFile_id() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindText(9, _entity.getFile_id());
                }
                if (_entity.getFile_name() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindText(10, _entity.getFile_name());
                }
                if (_entity.getFile_mimeType() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindText(11, _entity.getFile_mimeType());
                }
                if (_entity.getType() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindText(12, _entity.getType());
                }
                if (_entity.getParent_id() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindText(13, _entity.getParent_id());
                }
                if (_entity.getPlay_url() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindText(14, _entity.getPlay_url());
                }
                if (_entity.getFile_ext() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindText(15, _entity.getFile_ext());
                }
                // Example: getRoot() returns FALSE, _tmp_3 becomes 0 and position 16 gets 0; if
                // getRoot() returns null, _tmp_3 stays null and bindNull(16) runs instead.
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
                // time again passes through the converter, into position 18.
                final Long _tmp_4 = owner.dateConverter.toLong(_entity.getTime());
                if (_tmp_4 == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindLong(18, _tmp_4);
                }
                if (_entity.getMAlbum() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindText(19, _entity.getMAlbum());
                }
                if (_entity.getMAlbumID() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindLong(20, _entity.getMAlbumID());
                }
                if (_entity.getMAlbumArtist() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindText(21, _entity.getMAlbumArtist());
                }
                if (_entity.getMAlbumArtistID() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindLong(22, _entity.getMAlbumArtistID());
                }
                if (_entity.getMAuthor() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindText(23, _entity.getMAuthor());
                }
                if (_entity.getMComposer() == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindText(24, _entity.getMComposer());
                }
                if (_entity.getMWriter() == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindText(25, _entity.getMWriter());
                }
                if (_entity.getMArtist() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindText(26, _entity.getMArtist());
                }
                if (_entity.getMArtistID() == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindLong(27, _entity.getMArtistID());
                }
                if (_entity.getMCloudId() == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindLong(28, _entity.getMCloudId());
                }
                if (_entity.getMCloudName() == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindText(29, _entity.getMCloudName());
                }
                if (_entity.getBitrate() == null) {
                    statement.bindNull(30);
                } else {
                    statement.bindText(30, _entity.getBitrate());
                }
                if (_entity.getSamplerate() == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindText(31, _entity.getSamplerate());
                }
                if (_entity.getDriveId() == null) {
                    statement.bindNull(32);
                } else {
                    statement.bindLong(32, _entity.getDriveId());
                }
                if (_entity.getMDurationMs() == null) {
                    statement.bindNull(33);
                } else {
                    statement.bindLong(33, _entity.getMDurationMs());
                }
                if (_entity.getMDurationString() == null) {
                    statement.bindNull(34);
                } else {
                    statement.bindText(34, _entity.getMDurationString());
                }
                if (_entity.getMGenre() == null) {
                    statement.bindNull(35);
                } else {
                    statement.bindText(35, _entity.getMGenre());
                }
                if (_entity.getColor_id() == null) {
                    statement.bindNull(36);
                } else {
                    statement.bindLong(36, _entity.getColor_id());
                }
                // Same three Boolean columns as in the replace branch, positions 37 to 39.
                final Integer _tmp_5;
                if (_entity.getMIsDownloaded() == null) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _entity.getMIsDownloaded() ? 1 : 0;
                }
                if (_tmp_5 == null) {
                    statement.bindNull(37);
                } else {
                    statement.bindLong(37, _tmp_5);
                }
                final Integer _tmp_6;
                if (_entity.getMIsFolder() == null) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _entity.getMIsFolder() ? 1 : 0;
                }
                if (_tmp_6 == null) {
                    statement.bindNull(38);
                } else {
                    statement.bindLong(38, _tmp_6);
                }
                final Integer _tmp_7;
                if (_entity.getMIsUpdated() == null) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = _entity.getMIsUpdated() ? 1 : 0;
                }
                if (_tmp_7 == null) {
                    statement.bindNull(39);
                } else {
                    statement.bindLong(39, _tmp_7);
                }
                if (_entity.getMParentId() == null) {
                    statement.bindNull(40);
                } else {
                    statement.bindLong(40, _entity.getMParentId());
                }
                if (_entity.getMTitle() == null) {
                    statement.bindNull(41);
                } else {
                    statement.bindText(41, _entity.getMTitle());
                }
                if (_entity.getDetectedfilesNumber() == null) {
                    statement.bindNull(42);
                } else {
                    statement.bindLong(42, _entity.getDetectedfilesNumber());
                }
                if (_entity.getTotalAudioFilesAmount() == null) {
                    statement.bindNull(43);
                } else {
                    statement.bindLong(43, _entity.getTotalAudioFilesAmount());
                }
                if (_entity.getUsername() == null) {
                    statement.bindNull(44);
                } else {
                    statement.bindText(44, _entity.getUsername());
                }
                if (_entity.getPassword() == null) {
                    statement.bindNull(45);
                } else {
                    statement.bindText(45, _entity.getPassword());
                }
                if (_entity.getThumbnailimage_link() == null) {
                    statement.bindNull(46);
                } else {
                    statement.bindText(46, _entity.getThumbnailimage_link());
                }
                // expanded, position 47, converted like the other Booleans.
                final Integer _tmp_8;
                if (_entity.getExpanded() == null) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = _entity.getExpanded() ? 1 : 0;
                }
                if (_tmp_8 == null) {
                    statement.bindNull(47);
                } else {
                    statement.bindLong(47, _tmp_8);
                }
                if (_entity.getTrack_deezer_id() == null) {
                    statement.bindNull(48);
                } else {
                    statement.bindLong(48, _entity.getTrack_deezer_id());
                }
                if (_entity.getAlbum_deezer_id() == null) {
                    statement.bindNull(49);
                } else {
                    statement.bindLong(49, _entity.getAlbum_deezer_id());
                }
                if (_entity.getArtist_deezer_id() == null) {
                    statement.bindNull(50);
                } else {
                    statement.bindLong(50, _entity.getArtist_deezer_id());
                }
                if (_entity.getMYear() == null) {
                    statement.bindNull(51);
                } else {
                    statement.bindLong(51, _entity.getMYear());
                }
                // trashed and explicitlyTrashed at positions 52 and 53, each 1, 0 or null.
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
                if (_entity.getTrack_number() == null) {
                    statement.bindNull(54);
                } else {
                    statement.bindLong(54, _entity.getTrack_number());
                }
                if (_entity.getStart_position() == null) {
                    statement.bindNull(55);
                } else {
                    statement.bindLong(55, _entity.getStart_position());
                }
                if (_entity.getEnd_position() == null) {
                    statement.bindNull(56);
                } else {
                    statement.bindLong(56, _entity.getEnd_position());
                }
                if (_entity.getMain_link() == null) {
                    statement.bindNull(57);
                } else {
                    statement.bindText(57, _entity.getMain_link());
                }
                if (_entity.getDeviceMediaId() == null) {
                    statement.bindNull(58);
                } else {
                    statement.bindLong(58, _entity.getDeviceMediaId());
                }
                if (_entity.getDeviceFileId() == null) {
                    statement.bindNull(59);
                } else {
                    statement.bindLong(59, _entity.getDeviceFileId());
                }
                // Positions 60 and 61 have no null alternative in either Files branch.
                statement.bindText(60, FileDao.directoryTypeToString(_entity.getDirectoryType()));
                statement.bindLong(61, _entity.getLastSeenTimestamp());
                if (_entity.getSampleRateInt() == null) {
                    statement.bindNull(62);
                } else {
                    statement.bindLong(62, _entity.getSampleRateInt());
                }
                if (_entity.getBitrateInt() == null) {
                    statement.bindNull(63);
                } else {
                    statement.bindLong(63, _entity.getBitrateInt());
                }
                if (_entity.getFormat() == null) {
                    statement.bindNull(64);
                } else {
                    statement.bindText(64, _entity.getFormat());
                }
                if (_entity.getSubDirCount() == null) {
                    statement.bindNull(65);
                } else {
                    statement.bindLong(65, _entity.getSubDirCount());
                }
                if (_entity.getAudioFileCount() == null) {
                    statement.bindNull(66);
                } else {
                    statement.bindLong(66, _entity.getAudioFileCount());
                }
                // Position 67 is the last Files placeholder; the bind count here must stay equal
                // to the placeholder count of both Files statements.
                if (_entity.getMLastModifiedDate() == null) {
                    statement.bindNull(67);
                } else {
                    statement.bindLong(67, _entity.getMLastModifiedDate());
                }
                break;
            }
            // PlayListitem columns for the OR REPLACE query, positions 1 to 9.
            case 3: {
                final PlayListitem _entity = (PlayListitem) tmp;
                // playlist_id and track_id are bound with no null branch.
                statement.bindLong(1, _entity.getPlaylist_id());
                statement.bindLong(2, _entity.getTrack_id());
                if (_entity.getLink() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, _entity.getLink());
                }
                // fId goes to position 4, matching the nullif placeholder there, so a 0 is stored
                // as NULL.
                statement.bindLong(4, _entity.getFId());
                // The creation time appears in three forms: created as a plain number,
                // created_date as a converted Date, and created_str as text.
                statement.bindLong(5, _entity.getCreated());
                // A null result from the converter stores NULL at position 6.
                final Long _tmp_15 = owner.dateConverter.toLong(_entity.getCreated_date());
                if (_tmp_15 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, _tmp_15);
                }
                // created_str has no null branch, while title and artist below fall back to
                // bindNull.
                statement.bindText(7, _entity.getCreated_str());
                if (_entity.getTitle() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, _entity.getTitle());
                }
                if (_entity.getArtist() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindText(9, _entity.getArtist());
                }
                // Position 9 is the last PlayListitem placeholder.
                break;
            }
            // Cloud binding for the OR ABORT query used by every index outside 0 to 3, for example
            // tableIndex 5. Positions and conversions match case 0; only the temporaries' names
            // differ.
            default: {
                final Cloud _entity = (Cloud) tmp;
                // A 0 here again reaches nullif and is stored as NULL.
                statement.bindLong(1, _entity.getFId());
                if (_entity.getCloud_name() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, _entity.getCloud_name());
                }
                if (_entity.getDescription() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, _entity.getDescription());
                }
                if (_entity.getId_in_fileviewmodel() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, _entity.getId_in_fileviewmodel());
                }
                if (_entity.getThumbnailimage() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindBlob(5, _entity.getThumbnailimage());
                }
                statement.bindLong(6, _entity.getTotalDirAmount());
                statement.bindLong(7, _entity.getTotalAudioDirAmount());
                statement.bindLong(8, _entity.getTotalAudioFilesAmount());
                statement.bindLong(9, _entity.getDetectedfilesNumber());
                if (_entity.getStartToken() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindText(10, _entity.getStartToken());
                }
                statement.bindLong(11, _entity.getAdded());
                // dt2 is converted through the owner's converter into position 12, or NULL when
                // the result is null.
                final Long _tmp = owner.dateConverter.toLong(_entity.getDt2());
                if (_tmp == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, _tmp);
                }
                // Text columns dt3 and uptd2, at positions 13 and 16, have no null branch in this
                // copy either.
                statement.bindText(13, _entity.getDt3());
                statement.bindLong(14, _entity.getUpdated());
                // uptd1 is converted into position 15.
                final Long _tmp_1 = owner.dateConverter.toLong(_entity.getUptd1());
                if (_tmp_1 == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindLong(15, _tmp_1);
                }
                // Position 16 completes the Clouds statement used by this branch.
                statement.bindText(16, _entity.getUptd2());
                break;
            }
        }
    }
}
