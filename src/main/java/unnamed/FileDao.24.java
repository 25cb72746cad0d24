/*
 * Reads the files linked to one playlist whose created value is later than a given bound, and
 * turns each result row into a FileViewModel. The single static method takes the owning FileDao
 * only to reach its shared DateConverter. It runs one grouped, sorted SQL query over Files joined
 * with PlayListitem through the supplied DatabaseConnection and looks up every column position by
 * name once. It then walks the rows, turning nullable columns into boxed values, integer flags
 * into Booleans and two columns into dates through the converter. The statement is closed whether
 * the list is built or an exception escapes.
 */
package unnamed;
import app.beer.model.DateConverter;
import app.beer.model.FileViewModel;

import java.util.ArrayList;

/**
 * Instances carry the converter and adapters; the query method is static, so the caller passes the
 * instance whose converter should be used.
 */
public final class FileDao {
    /**
     * One converter per dao, created with the instance; every row of one loadRecentPlaylistFiles
     * call goes through this same object for its dt2 and time values.
     */
    public final DateConverter dateConverter = new DateConverter();

    public final MediaEntityInsertionAdapter fileQueries;

    public final DbHelper __db;

    public final MediaEntityInsertionAdapter cacheDatabase;

    /**
     * Returns one FileViewModel per distinct file link in the playlist, newest-bound filtered and
     * sorted by color_id descending. Any exception from preparing, binding, stepping or reading is
     * passed on to the caller after the statement is closed.
     */
    public static final ArrayList loadRecentPlaylistFiles(long playlistId, Long createdAfter, FileDao dao, DatabaseConnection connection) throws Exception {
        DateConverter dateConverter;
        // Read before the connection check, so a null dao fails with a NullPointerException here,
        // before any statement exists.
        dateConverter = dao.dateConverter;
        // The connection is checked before a statement is prepared, and the label passed is
        // "_connection", not the parameter's Java name.
        ParameterChecks.checkNotNullParameter(connection, "_connection");
        // The comma join is an inner join on Files.file_link = PlayListitem.link. GROUP BY
        // Files.file_link collapses repeats, so a file whose link appears in three playlist
        // entries comes back as one row. ORDER BY Files.color_id DESC puts higher color_id first;
        // rows with equal color_id have no order set by the query. The created column is
        // unqualified, so the database resolves it to whichever joined table has it.
        final String query = "SELECT Files.* FROM Files, PlayListitem WHERE Files.file_link=PlayListitem.link and PlayListitem.playlist_id=? and created>? GROUP BY Files.file_link  ORDER BY Files.color_id DESC";
        // The prepared statement holds resources until closed; the try opened next guarantees
        // close runs even if binding or reading throws.
        final QueryStatement _stmt = connection.query(query);
        try {
            // Placeholders are numbered from 1 in the order the ? marks appear: the first is
            // PlayListitem.playlist_id.
            _stmt.bind(1, playlistId);
            // The second placeholder is the exclusive lower bound on created: with createdAfter
            // 1000, a row with created 1000 is dropped and one with 1001 is kept.
            _stmt.bind(2, createdAfter);
            // Every index is looked up by name once, before the loop, so row reading does not
            // depend on the column order Files.* produces; renaming a Files column means changing
            // the matching name string here.
            final int idx = CursorColumns.getColumnIndex(_stmt, "fId");
            final int idx_1 = CursorColumns.getColumnIndex(_stmt, "dt1");
            final int idx_2 = CursorColumns.getColumnIndex(_stmt, "dt2");
            final int idx_3 = CursorColumns.getColumnIndex(_stmt, "dt3");
            final int idx_4 = CursorColumns.getColumnIndex(_stmt, "file_kind");
            final int idx_5 = CursorColumns.getColumnIndex(_stmt, "file_link");
            final int idx_6 = CursorColumns.getColumnIndex(_stmt, "drive_name");
            final int idx_7 = CursorColumns.getColumnIndex(_stmt, "drive_display_name");
            final int idx_8 = CursorColumns.getColumnIndex(_stmt, "file_id");
            final int idx_9 = CursorColumns.getColumnIndex(_stmt, "file_name");
            final int idx_10 = CursorColumns.getColumnIndex(_stmt, "file_mimeType");
            final int idx_11 = CursorColumns.getColumnIndex(_stmt, "type");
            final int idx_12 = CursorColumns.getColumnIndex(_stmt, "parent_id");
            final int idx_13 = CursorColumns.getColumnIndex(_stmt, "play_url");
            final int idx_14 = CursorColumns.getColumnIndex(_stmt, "file_ext");
            final int idx_15 = CursorColumns.getColumnIndex(_stmt, "root");
            final int idx_16 = CursorColumns.getColumnIndex(_stmt, "size");
            final int idx_17 = CursorColumns.getColumnIndex(_stmt, "time");
            final int idx_18 = CursorColumns.getColumnIndex(_stmt, "mAlbum");
            final int idx_19 = CursorColumns.getColumnIndex(_stmt, "mAlbumID");
            final int idx_20 = CursorColumns.getColumnIndex(_stmt, "mAlbumArtist");
            final int idx_21 = CursorColumns.getColumnIndex(_stmt, "mAlbumArtistID");
            final int idx_22 = CursorColumns.getColumnIndex(_stmt, "mAuthor");
            final int idx_23 = CursorColumns.getColumnIndex(_stmt, "mComposer");
            final int idx_24 = CursorColumns.getColumnIndex(_stmt, "mWriter");
            final int idx_25 = CursorColumns.getColumnIndex(_stmt, "mArtist");
            final int idx_26 = CursorColumns.getColumnIndex(_stmt, "mArtistID");
            final int idx_27 = CursorColumns.getColumnIndex(_stmt, "mCloudId");
            final int idx_28 = CursorColumns.getColumnIndex(_stmt, "mCloudName");
            final int idx_29 = CursorColumns.getColumnIndex(_stmt, "bitrate");
            final int idx_30 = CursorColumns.getColumnIndex(_stmt, "samplerate");
            final int idx_31 = CursorColumns.getColumnIndex(_stmt, "driveId");
            final int idx_32 = CursorColumns.getColumnIndex(_stmt, "mDurationMs");
            final int idx_33 = CursorColumns.getColumnIndex(_stmt, "mDurationString");
            final int idx_34 = CursorColumns.getColumnIndex(_stmt, "mGenre");
            // color_id is also the sort key of the query, so the list order follows this column.
            final int idx_35 = CursorColumns.getColumnIndex(_stmt, "color_id");
            final int idx_36 = CursorColumns.getColumnIndex(_stmt, "mIsDownloaded");
            final int idx_37 = CursorColumns.getColumnIndex(_stmt, "mIsFolder");
            final int idx_38 = CursorColumns.getColumnIndex(_stmt, "mIsUpdated");
            final int idx_39 = CursorColumns.getColumnIndex(_stmt, "mParentId");
            final int idx_40 = CursorColumns.getColumnIndex(_stmt, "mTitle");
            final int idx_41 = CursorColumns.getColumnIndex(_stmt, "detectedfilesNumber");
            final int idx_42 = CursorColumns.getColumnIndex(_stmt, "totalAudioFilesAmount");
            final int idx_43 = CursorColumns.getColumnIndex(_stmt, "username");
            final int idx_44 = CursorColumns.getColumnIndex(_stmt, "password");
            final int idx_45 = CursorColumns.getColumnIndex(_stmt, "thumbnailimage_link");
            final int idx_46 = CursorColumns.getColumnIndex(_stmt, "expanded");
            final int idx_47 = CursorColumns.getColumnIndex(_stmt, "track_deezer_id");
            final int idx_48 = CursorColumns.getColumnIndex(_stmt, "album_deezer_id");
            final int idx_49 = CursorColumns.getColumnIndex(_stmt, "artist_deezer_id");
            final int idx_50 = CursorColumns.getColumnIndex(_stmt, "mYear");
            final int idx_51 = CursorColumns.getColumnIndex(_stmt, "trashed");
            final int idx_52 = CursorColumns.getColumnIndex(_stmt, "explicitlyTrashed");
            final int idx_53 = CursorColumns.getColumnIndex(_stmt, "track_number");
            final int idx_54 = CursorColumns.getColumnIndex(_stmt, "start_position");
            final int idx_55 = CursorColumns.getColumnIndex(_stmt, "end_position");
            final int idx_56 = CursorColumns.getColumnIndex(_stmt, "main_link");
            final int idx_57 = CursorColumns.getColumnIndex(_stmt, "deviceMediaId");
            final int idx_58 = CursorColumns.getColumnIndex(_stmt, "deviceFileId");
            final int idx_59 = CursorColumns.getColumnIndex(_stmt, "directory_type");
            final int idx_60 = CursorColumns.getColumnIndex(_stmt, "last_seen_timestamp");
            final int idx_61 = CursorColumns.getColumnIndex(_stmt, "sampleRateInt");
            final int idx_62 = CursorColumns.getColumnIndex(_stmt, "bitrateInt");
            final int idx_63 = CursorColumns.getColumnIndex(_stmt, "format");
            final int idx_64 = CursorColumns.getColumnIndex(_stmt, "sub_dir_count");
            final int idx_65 = CursorColumns.getColumnIndex(_stmt, "audio_file_count");
            // rating and mLastModifiedDate are the last two columns read per row.
            final int idx_67 = CursorColumns.getColumnIndex(_stmt, "rating");
            final int idx_68 = CursorColumns.getColumnIndex(_stmt, "mLastModifiedDate");
            // The list starts empty; when no row matches, this empty list is returned, never null.
            ArrayList _result = new ArrayList();
            // Each step moves to the next row; the loop ends once step returns false, after the
            // last row.
            while (_stmt.step()) {
                FileViewModel _item;
                // A new object per row, so items in the list never share state.
                _item = new FileViewModel();
                final int _tmp;
                // fId has no isNull check and is narrowed from long to int; a stored 2147483648
                // would wrap to -2147483648 by Java's narrowing rule.
                _tmp = (int)_stmt.getLong(idx);
                _item.setFId(_tmp);
                final Long _tmp_1;
                // isNull is checked first because a primitive getLong cannot carry SQL NULL; a
                // NULL cell leaves the boxed value null instead of a number. The same pattern
                // repeats for every nullable column below.
                if (_stmt.isNull(idx_1)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _stmt.getLong(idx_1);
                }
                // dt1 is stored as the raw Long, unlike dt2 just below, which goes through the
                // converter.
                _item.setDt1(_tmp_1);
                final Long _tmp_2;
                if (_stmt.isNull(idx_2)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _stmt.getLong(idx_2);
                }
                // The boxed value, null included, is handed to dateConverter.toDate; what a null
                // turns into is decided by DateConverter.
                _item.setDt2(dateConverter.toDate(_tmp_2));
                final String _tmp_4;
                if (_stmt.isNull(idx_3)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _stmt.getString(idx_3);
                }
                // dt3 is kept as text, so the three dt columns come back as a Long, a converted
                // date and a String.
                _item.setDt3(_tmp_4);
                final String _tmp_5;
                if (_stmt.isNull(idx_4)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _stmt.getString(idx_4);
                }
                _item.setFile_kind(_tmp_5);
                final String _tmp_6;
                if (_stmt.isNull(idx_5)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _stmt.getString(idx_5);
                }
                // file_link is the column the query groups on, so within one result list no two
                // items carry the same non-null link.
                _item.setFile_link(_tmp_6);
                final String _tmp_7;
                if (_stmt.isNull(idx_6)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = _stmt.getString(idx_6);
                }
                _item.setDrive_name(_tmp_7);
                final String _tmp_8;
                if (_stmt.isNull(idx_7)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = _stmt.getString(idx_7);
                }
                _item.setDrive_display_name(_tmp_8);
                final String _tmp_9;
                if (_stmt.isNull(idx_8)) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = _stmt.getString(idx_8);
                }
                _item.setFile_id(_tmp_9);
                final String _tmp_10;
                if (_stmt.isNull(idx_9)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = _stmt.getString(idx_9);
                }
                _item.setFile_name(_tmp_10);
                final String _tmp_11;
                if (_stmt.isNull(idx_10)) {
                    _tmp_11 = null;
                } else {
                    _tmp_11 = _stmt.getString(idx_10);
                }
                _item.setFile_mimeType(_tmp_11);
                final String _tmp_12;
                if (_stmt.isNull(idx_11)) {
                    _tmp_12 = null;
                } else {
                    _tmp_12 = _stmt.getString(idx_11);
                }
                _item.setType(_tmp_12);
                final String _tmp_13;
                if (_stmt.isNull(idx_12)) {
                    _tmp_13 = null;
                } else {
                    _tmp_13 = _stmt.getString(idx_12);
                }
                _item.setParent_id(_tmp_13);
                final String _tmp_14;
                if (_stmt.isNull(idx_13)) {
                    _tmp_14 = null;
                } else {
                    _tmp_14 = _stmt.getString(idx_13);
                }
                _item.setPlay_url(_tmp_14);
                final String _tmp_15;
                if (_stmt.isNull(idx_14)) {
                    _tmp_15 = null;
                } else {
                    _tmp_15 = _stmt.getString(idx_14);
                }
                _item.setFile_ext(_tmp_15);
                final Integer _tmp_16;
                // root is stored as an integer; it is read as a nullable Integer first and turned
                // into a Boolean just below.
                if (_stmt.isNull(idx_15)) {
                    _tmp_16 = null;
                } else {
                    final int _tmp_17;
                    // The long is narrowed to int before the Boolean test, so only the low 32 bits
                    // decide whether the flag is true.
                    _tmp_17 = (int)_stmt.getLong(idx_15);
                    _tmp_16 = _tmp_17;
                }
                final Boolean _tmp_18;
                // Three-way mapping: NULL gives null, 0 gives false, any other value gives true,
                // so 1, 2 and -1 all read as true. The same mapping is used for the mIsDownloaded,
                // mIsFolder, mIsUpdated, expanded, trashed and explicitlyTrashed flags.
                _tmp_18 = _tmp_16==null?null:(_tmp_16 != 0);
                _item.setRoot(_tmp_18);
                final Long _tmp_19;
                if (_stmt.isNull(idx_16)) {
                    _tmp_19 = null;
                } else {
                    _tmp_19 = _stmt.getLong(idx_16);
                }
                _item.setSize(_tmp_19);
                final Long _tmp_20;
                if (_stmt.isNull(idx_17)) {
                    _tmp_20 = null;
                } else {
                    _tmp_20 = _stmt.getLong(idx_17);
                }
                // time, like dt2, is passed through the shared converter rather than stored as a
                // number.
                _item.setTime(dateConverter.toDate(_tmp_20));
                final String _tmp_22;
                if (_stmt.isNull(idx_18)) {
                    _tmp_22 = null;
                } else {
                    _tmp_22 = _stmt.getString(idx_18);
                }
                _item.setMAlbum(_tmp_22);
                final Integer _tmp_23;
                if (_stmt.isNull(idx_19)) {
                    _tmp_23 = null;
                } else {
                    final int _tmp_24;
                    // Integer ID columns are narrowed from long to int like fId, but keep null
                    // when the cell is NULL.
                    _tmp_24 = (int)_stmt.getLong(idx_19);
                    _tmp_23 = _tmp_24;
                }
                _item.setMAlbumID(_tmp_23);
                final String _tmp_25;
                if (_stmt.isNull(idx_20)) {
                    _tmp_25 = null;
                } else {
                    _tmp_25 = _stmt.getString(idx_20);
                }
                _item.setMAlbumArtist(_tmp_25);
                final Integer _tmp_26;
                if (_stmt.isNull(idx_21)) {
                    _tmp_26 = null;
                } else {
                    final int _tmp_27;
                    _tmp_27 = (int)_stmt.getLong(idx_21);
                    _tmp_26 = _tmp_27;
                }
                _item.setMAlbumArtistID(_tmp_26);
                final String _tmp_28;
                if (_stmt.isNull(idx_22)) {
                    _tmp_28 = null;
                } else {
                    _tmp_28 = _stmt.getString(idx_22);
                }
                _item.setMAuthor(_tmp_28);
                final String _tmp_29;
                if (_stmt.isNull(idx_23)) {
                    _tmp_29 = null;
                } else {
                    _tmp_29 = _stmt.getString(idx_23);
                }
                _item.setMComposer(_tmp_29);
                final String _tmp_30;
                if (_stmt.isNull(idx_24)) {
                    _tmp_30 = null;
                } else {
                    _tmp_30 = _stmt.getString(idx_24);
                }
                _item.setMWriter(_tmp_30);
                final String _tmp_31;
                if (_stmt.isNull(idx_25)) {
                    _tmp_31 = null;
                } else {
                    _tmp_31 = _stmt.getString(idx_25);
                }
                _item.setMArtist(_tmp_31);
                final Integer _tmp_32;
                if (_stmt.isNull(idx_26)) {
                    _tmp_32 = null;
                } else {
                    final int _tmp_33;
                    _tmp_33 = (int)_stmt.getLong(idx_26);
                    _tmp_32 = _tmp_33;
                }
                _item.setMArtistID(_tmp_32);
                final Integer _tmp_34;
                if (_stmt.isNull(idx_27)) {
                    _tmp_34 = null;
                } else {
                    final int _tmp_35;
                    _tmp_35 = (int)_stmt.getLong(idx_27);
                    _tmp_34 = _tmp_35;
                }
                _item.setMCloudId(_tmp_34);
                final String _tmp_36;
                if (_stmt.isNull(idx_28)) {
                    _tmp_36 = null;
                } else {
                    _tmp_36 = _stmt.getString(idx_28);
                }
                _item.setMCloudName(_tmp_36);
                final String _tmp_37;
                if (_stmt.isNull(idx_29)) {
                    _tmp_37 = null;
                } else {
                    _tmp_37 = _stmt.getString(idx_29);
                }
                // bitrate and samplerate are read here as text; the integer forms come from the
                // separate sampleRateInt and bitrateInt columns further down, and the two are
                // never cross-checked.
                _item.setBitrate(_tmp_37);
                final String _tmp_38;
                if (_stmt.isNull(idx_30)) {
                    _tmp_38 = null;
                } else {
                    _tmp_38 = _stmt.getString(idx_30);
                }
                _item.setSamplerate(_tmp_38);
                final Integer _tmp_39;
                if (_stmt.isNull(idx_31)) {
                    _tmp_39 = null;
                } else {
                    final int _tmp_40;
                    _tmp_40 = (int)_stmt.getLong(idx_31);
                    _tmp_39 = _tmp_40;
                }
                _item.setDriveId(_tmp_39);
                final Long _tmp_41;
                if (_stmt.isNull(idx_32)) {
                    _tmp_41 = null;
                } else {
                    _tmp_41 = _stmt.getLong(idx_32);
                }
                // The duration in milliseconds keeps full long width, while mDurationString holds
                // its own separate text form.
                _item.setMDurationMs(_tmp_41);
                final String _tmp_42;
                if (_stmt.isNull(idx_33)) {
                    _tmp_42 = null;
                } else {
                    _tmp_42 = _stmt.getString(idx_33);
                }
                _item.setMDurationString(_tmp_42);
                final String _tmp_43;
                if (_stmt.isNull(idx_34)) {
                    _tmp_43 = null;
                } else {
                    _tmp_43 = _stmt.getString(idx_34);
                }
                _item.setMGenre(_tmp_43);
                final Integer _tmp_44;
                if (_stmt.isNull(idx_35)) {
                    _tmp_44 = null;
                } else {
                    final int _tmp_45;
                    _tmp_45 = (int)_stmt.getLong(idx_35);
                    _tmp_44 = _tmp_45;
                }
                // Sort key of the query; a NULL here reaches the item as null, not as 0.
                _item.setColor_id(_tmp_44);
                final Integer _tmp_46;
                if (_stmt.isNull(idx_36)) {
                    _tmp_46 = null;
                } else {
                    final int _tmp_47;
                    _tmp_47 = (int)_stmt.getLong(idx_36);
                    _tmp_46 = _tmp_47;
                }
                final Boolean _tmp_48;
                _tmp_48 = _tmp_46==null?null:(_tmp_46 != 0);
                // Same three-way flag mapping as root: NULL stays null, zero is false, anything
                // else is true.
                _item.setMIsDownloaded(_tmp_48);
                final Integer _tmp_49;
                if (_stmt.isNull(idx_37)) {
                    _tmp_49 = null;
                } else {
                    final int _tmp_50;
                    _tmp_50 = (int)_stmt.getLong(idx_37);
                    _tmp_49 = _tmp_50;
                }
                final Boolean _tmp_51;
                _tmp_51 = _tmp_49==null?null:(_tmp_49 != 0);
                // mIsFolder follows the same mapping; an unset flag stays null rather than
                // defaulting to false.
                _item.setMIsFolder(_tmp_51);
                final Integer _tmp_52;
                if (_stmt.isNull(idx_38)) {
                    _tmp_52 = null;
                } else {
                    final int _tmp_53;
                    _tmp_53 = (int)_stmt.getLong(idx_38);
                    _tmp_52 = _tmp_53;
                }
                final Boolean _tmp_54;
                _tmp_54 = _tmp_52==null?null:(_tmp_52 != 0);
                _item.setMIsUpdated(_tmp_54);
                final Long _tmp_55;
                if (_stmt.isNull(idx_39)) {
                    _tmp_55 = null;
                } else {
                    _tmp_55 = _stmt.getLong(idx_39);
                }
                // mParentId is a nullable Long, stored apart from the String parent_id read
                // earlier; the two are not compared.
                _item.setMParentId(_tmp_55);
                final String _tmp_56;
                if (_stmt.isNull(idx_40)) {
                    _tmp_56 = null;
                } else {
                    _tmp_56 = _stmt.getString(idx_40);
                }
                _item.setMTitle(_tmp_56);
                final Integer _tmp_57;
                if (_stmt.isNull(idx_41)) {
                    _tmp_57 = null;
                } else {
                    final int _tmp_58;
                    _tmp_58 = (int)_stmt.getLong(idx_41);
                    _tmp_57 = _tmp_58;
                }
                // Both counters are narrowed to int and stay null when the cell is NULL, so
                // callers must tell "unknown" from 0.
                _item.setDetectedfilesNumber(_tmp_57);
                final Integer _tmp_59;
                if (_stmt.isNull(idx_42)) {
                    _tmp_59 = null;
                } else {
                    final int _tmp_60;
                    _tmp_60 = (int)_stmt.getLong(idx_42);
                    _tmp_59 = _tmp_60;
                }
                _item.setTotalAudioFilesAmount(_tmp_59);
                final String _tmp_61;
                if (_stmt.isNull(idx_43)) {
                    _tmp_61 = null;
                } else {
                    _tmp_61 = _stmt.getString(idx_43);
                }
                _item.setUsername(_tmp_61);
                final String _tmp_62;
                if (_stmt.isNull(idx_44)) {
                    _tmp_62 = null;
                } else {
                    _tmp_62 = _stmt.getString(idx_44);
                }
                _item.setPassword(_tmp_62);
                final String _tmp_63;
                if (_stmt.isNull(idx_45)) {
                    _tmp_63 = null;
                } else {
                    _tmp_63 = _stmt.getString(idx_45);
                }
                _item.setThumbnailimage_link(_tmp_63);
                final Integer _tmp_64;
                if (_stmt.isNull(idx_46)) {
                    _tmp_64 = null;
                } else {
                    final int _tmp_65;
                    _tmp_65 = (int)_stmt.getLong(idx_46);
                    _tmp_64 = _tmp_65;
                }
                final Boolean _tmp_66;
                _tmp_66 = _tmp_64==null?null:(_tmp_64 != 0);
                _item.setExpanded(_tmp_66);
                final Long _tmp_67;
                if (_stmt.isNull(idx_47)) {
                    _tmp_67 = null;
                } else {
                    _tmp_67 = _stmt.getLong(idx_47);
                }
                // The track id keeps full long width, while the album and artist ids that follow
                // are narrowed to int.
                _item.setTrack_deezer_id(_tmp_67);
                final Integer _tmp_68;
                if (_stmt.isNull(idx_48)) {
                    _tmp_68 = null;
                } else {
                    final int _tmp_69;
                    _tmp_69 = (int)_stmt.getLong(idx_48);
                    _tmp_68 = _tmp_69;
                }
                _item.setAlbum_deezer_id(_tmp_68);
                final Integer _tmp_70;
                if (_stmt.isNull(idx_49)) {
                    _tmp_70 = null;
                } else {
                    final int _tmp_71;
                    _tmp_71 = (int)_stmt.getLong(idx_49);
                    _tmp_70 = _tmp_71;
                }
                _item.setArtist_deezer_id(_tmp_70);
                final Integer _tmp_72;
                if (_stmt.isNull(idx_50)) {
                    _tmp_72 = null;
                } else {
                    final int _tmp_73;
                    _tmp_73 = (int)_stmt.getLong(idx_50);
                    _tmp_72 = _tmp_73;
                }
                _item.setMYear(_tmp_72);
                final Integer _tmp_74;
                if (_stmt.isNull(idx_51)) {
                    _tmp_74 = null;
                } else {
                    final int _tmp_75;
                    _tmp_75 = (int)_stmt.getLong(idx_51);
                    _tmp_74 = _tmp_75;
                }
                final Boolean _tmp_76;
                _tmp_76 = _tmp_74==null?null:(_tmp_74 != 0);
                // trashed and explicitlyTrashed are mapped independently, so any mix of null, true
                // and false can reach the item.
                _item.setTrashed(_tmp_76);
                final Integer _tmp_77;
                if (_stmt.isNull(idx_52)) {
                    _tmp_77 = null;
                } else {
                    final int _tmp_78;
                    _tmp_78 = (int)_stmt.getLong(idx_52);
                    _tmp_77 = _tmp_78;
                }
                final Boolean _tmp_79;
                _tmp_79 = _tmp_77==null?null:(_tmp_77 != 0);
                _item.setExplicitlyTrashed(_tmp_79);
                final Integer _tmp_80;
                if (_stmt.isNull(idx_53)) {
                    _tmp_80 = null;
                } else {
                    final int _tmp_81;
                    _tmp_81 = (int)_stmt.getLong(idx_53);
                    _tmp_80 = _tmp_81;
                }
                _item.setTrack_number(_tmp_80);
                final Long _tmp_82;
                if (_stmt.isNull(idx_54)) {
                    _tmp_82 = null;
                } else {
                    _tmp_82 = _stmt.getLong(idx_54);
                }
                // start_position and end_position are nullable Longs; nothing here checks that the
                // start comes before the end.
                _item.setStart_position(_tmp_82);
                final Long _tmp_83;
                if (_stmt.isNull(idx_55)) {
                    _tmp_83 = null;
                } else {
                    _tmp_83 = _stmt.getLong(idx_55);
                }
                _item.setEnd_position(_tmp_83);
                final String _tmp_84;
                if (_stmt.isNull(idx_56)) {
                    _tmp_84 = null;
                } else {
                    _tmp_84 = _stmt.getString(idx_56);
                }
                _item.setMain_link(_tmp_84);
                final Long _tmp_85;
                if (_stmt.isNull(idx_57)) {
                    _tmp_85 = null;
                } else {
                    _tmp_85 = _stmt.getLong(idx_57);
                }
                _item.setDeviceMediaId(_tmp_85);
                final Long _tmp_86;
                if (_stmt.isNull(idx_58)) {
                    _tmp_86 = null;
                } else {
                    _tmp_86 = _stmt.getLong(idx_58);
                }
                _item.setDeviceFileId(_tmp_86);
                final String _tmp_87;
                // directory_type has no isNull check; whatever getString gives for the cell goes
                // straight into toDirectoryType, and that conversion decides the result.
                _tmp_87 = _stmt.getString(idx_59);
                _item.setDirectoryType(toDirectoryType(_tmp_87));
                final long _tmp_89;
                // last_seen_timestamp is read into a primitive long with no isNull check, so the
                // setter always gets a plain number, never null.
                _tmp_89 = _stmt.getLong(idx_60);
                _item.setLastSeenTimestamp(_tmp_89);
                final Integer _tmp_90;
                if (_stmt.isNull(idx_61)) {
                    _tmp_90 = null;
                } else {
                    final int _tmp_91;
                    _tmp_91 = (int)_stmt.getLong(idx_61);
                    _tmp_90 = _tmp_91;
                }
                // The integer sample rate and bitrate are kept as nullable Integers, apart from
                // the text forms read earlier.
                _item.setSampleRateInt(_tmp_90);
                final Integer _tmp_92;
                if (_stmt.isNull(idx_62)) {
                    _tmp_92 = null;
                } else {
                    final int _tmp_93;
                    _tmp_93 = (int)_stmt.getLong(idx_62);
                    _tmp_92 = _tmp_93;
                }
                _item.setBitrateInt(_tmp_92);
                final String _tmp_94;
                if (_stmt.isNull(idx_63)) {
                    _tmp_94 = null;
                } else {
                    _tmp_94 = _stmt.getString(idx_63);
                }
                _item.setFormat(_tmp_94);
                final Integer _tmp_95;
                if (_stmt.isNull(idx_64)) {
                    _tmp_95 = null;
                } else {
                    final int _tmp_96;
                    _tmp_96 = (int)_stmt.getLong(idx_64);
                    _tmp_95 = _tmp_96;
                }
                // Folder counts are narrowed to int and may be null when the row has none stored.
                _item.setSubDirCount(_tmp_95);
                final Integer _tmp_97;
                if (_stmt.isNull(idx_65)) {
                    _tmp_97 = null;
                } else {
                    final int _tmp_98;
                    _tmp_98 = (int)_stmt.getLong(idx_65);
                    _tmp_97 = _tmp_98;
                }
                _item.setAudioFileCount(_tmp_97);
                final int _tmp_99;
                // rating, like fId, is read straight into a primitive int with no isNull check.
                _tmp_99 = (int)_stmt.getLong(idx_67);
                _item.setRating(_tmp_99);
                final Long _tmp_100;
                if (_stmt.isNull(idx_68)) {
                    _tmp_100 = null;
                } else {
                    _tmp_100 = _stmt.getLong(idx_68);
                }
                // mLastModifiedDate is kept as a raw Long and not converted to a date, unlike time
                // and dt2.
                _item.setMLastModifiedDate(_tmp_100);
                // Rows are appended in the order step delivers them, so the list keeps the query's
                // color_id ordering.
                _result.add(_item);
            }
            // The list is built before the finally block runs, so the caller gets the full result
            // only after every row has been read.
            return _result;
        } finally {
            // Runs on the normal return and on any exception; an exception from the try is still
            // passed on once close finishes.
            _stmt.close();
        }
    }
}
