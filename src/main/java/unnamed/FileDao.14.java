/*
 * Reads, for one drive, every plain file row whose integer sample rate is still missing, and turns
 * each row into a FileViewModel. The static loader takes an open connection and a FileDao
 * instance, and borrows that instance's DateConverter for the two columns that become dates. It
 * prepares one parameterised statement, looks up every column position by name once, then steps
 * through the rows and copies each column into a new view model. Nullable columns are tested with
 * isNull before reading, so SQL NULL reaches the model as null, and integer flags become
 * three-state Booleans. The statement is closed in a finally block, while the connection stays
 * open and belongs to the caller.
 */
package unnamed;
import app.beer.model.DateConverter;
import app.beer.model.FileViewModel;

import java.util.ArrayList;

/**
 * The query helper is static, so it does not use this instance implicitly: callers pass a FileDao
 * so that its dateConverter field can be shared.
 */
public final class FileDao {
	// Files of the given drive whose sample rate has not been read yet (cue sheets and ranges excluded).
	public static final ArrayList loadFilesWithoutSampleRate(int driveId, FileDao fileDao, DbConnection _connection) throws Exception {
		// The converter is captured once before the loop and reused for every row and both
		// converted columns, so a converter that keeps state would see every value in cursor
		// order.
		DateConverter dateConverter = fileDao.dateConverter;
		// Fails before anything is prepared when no connection is given, so a missing connection
		// never turns into a half-opened statement.
		ParameterChecks.checkNotNull(_connection, "_connection");
		// Because SQL compares NULL as unknown, rows whose file_mimeType is NULL fail both !=
		// tests and are left out, along with CUE and RANGE rows. The IS NULL filter means the
		// returned files are exactly those still lacking sampleRateInt. driveId is bound to the
		// single placeholder rather than spliced into the text.
		DbStatement _stmt = _connection.prepare("SELECT * FROM Files WHERE file_kind = 'FILE' AND file_mimeType != 'CUE' AND file_mimeType != 'RANGE' AND sampleRateInt IS NULL and driveId = ?");
		// Everything after prepare sits inside try so the statement is closed on normal return and
		// on any exception from binding, lookup or reading.
		try {
			// Placeholder positions count from 1; the int drive id is widened to long with no
			// loss.
			_stmt.bindLong(1, driveId);
			// With SELECT * the column order is set by the table, so each position is resolved by
			// name once here instead of on every row; every index below must match one of these
			// lookups.
			int _cursorIndexOffset2 = CursorColumns.columnIndex(_stmt, "fId");
			int _cursorIndexOffset3 = CursorColumns.columnIndex(_stmt, "dt1");
			int _cursorIndexOffset4 = CursorColumns.columnIndex(_stmt, "dt2");
			int _cursorIndexOffset5 = CursorColumns.columnIndex(_stmt, "dt3");
			int _cursorIndexOffset6 = CursorColumns.columnIndex(_stmt, "file_kind");
			int _cursorIndexOffset7 = CursorColumns.columnIndex(_stmt, "file_link");
			int _cursorIndexOffset8 = CursorColumns.columnIndex(_stmt, "drive_name");
			int _cursorIndexOffset9 = CursorColumns.columnIndex(_stmt, "drive_display_name");
			int _cursorIndexOffset10 = CursorColumns.columnIndex(_stmt, "file_id");
			int _cursorIndexOffset11 = CursorColumns.columnIndex(_stmt, "file_name");
			int _cursorIndexOffset12 = CursorColumns.columnIndex(_stmt, "file_mimeType");
			int _cursorIndexOffset13 = CursorColumns.columnIndex(_stmt, "type");
			int _cursorIndexOffset14 = CursorColumns.columnIndex(_stmt, "parent_id");
			int _cursorIndexOffset15 = CursorColumns.columnIndex(_stmt, "play_url");
			int _cursorIndexOffset16 = CursorColumns.columnIndex(_stmt, "file_ext");
			int _cursorIndexOffset17 = CursorColumns.columnIndex(_stmt, "root");
			int _cursorIndexOffset18 = CursorColumns.columnIndex(_stmt, "size");
			int _cursorIndexOffset19 = CursorColumns.columnIndex(_stmt, "time");
			int _cursorIndexOffset20 = CursorColumns.columnIndex(_stmt, "mAlbum");
			int _cursorIndexOffset21 = CursorColumns.columnIndex(_stmt, "mAlbumID");
			int _cursorIndexOffset22 = CursorColumns.columnIndex(_stmt, "mAlbumArtist");
			int _cursorIndexOffset23 = CursorColumns.columnIndex(_stmt, "mAlbumArtistID");
			int _cursorIndexOffset24 = CursorColumns.columnIndex(_stmt, "mAuthor");
			int _cursorIndexOffset25 = CursorColumns.columnIndex(_stmt, "mComposer");
			int _cursorIndexOffset26 = CursorColumns.columnIndex(_stmt, "mWriter");
			int _cursorIndexOffset27 = CursorColumns.columnIndex(_stmt, "mArtist");
			int _cursorIndexOffset28 = CursorColumns.columnIndex(_stmt, "mArtistID");
			int _cursorIndexOffset29 = CursorColumns.columnIndex(_stmt, "mCloudId");
			int _cursorIndexOffset30 = CursorColumns.columnIndex(_stmt, "mCloudName");
			int _cursorIndexOffset31 = CursorColumns.columnIndex(_stmt, "bitrate");
			int _cursorIndexOffset32 = CursorColumns.columnIndex(_stmt, "samplerate");
			int _cursorIndexOffset33 = CursorColumns.columnIndex(_stmt, "driveId");
			int _cursorIndexOffset34 = CursorColumns.columnIndex(_stmt, "mDurationMs");
			int _cursorIndexOffset35 = CursorColumns.columnIndex(_stmt, "mDurationString");
			int _cursorIndexOffset36 = CursorColumns.columnIndex(_stmt, "mGenre");
			int _cursorIndexOffset37 = CursorColumns.columnIndex(_stmt, "color_id");
			int _cursorIndexOffset38 = CursorColumns.columnIndex(_stmt, "mIsDownloaded");
			int _cursorIndexOffset39 = CursorColumns.columnIndex(_stmt, "mIsFolder");
			int _cursorIndexOffset40 = CursorColumns.columnIndex(_stmt, "mIsUpdated");
			int _cursorIndexOffset41 = CursorColumns.columnIndex(_stmt, "mParentId");
			int _cursorIndexOffset42 = CursorColumns.columnIndex(_stmt, "mTitle");
			int _cursorIndexOffset43 = CursorColumns.columnIndex(_stmt, "detectedfilesNumber");
			int _cursorIndexOffset44 = CursorColumns.columnIndex(_stmt, "totalAudioFilesAmount");
			int _cursorIndexOffset45 = CursorColumns.columnIndex(_stmt, "username");
			int _cursorIndexOffset46 = CursorColumns.columnIndex(_stmt, "password");
			int _cursorIndexOffset47 = CursorColumns.columnIndex(_stmt, "thumbnailimage_link");
			int _cursorIndexOffset48 = CursorColumns.columnIndex(_stmt, "expanded");
			int _cursorIndexOffset49 = CursorColumns.columnIndex(_stmt, "track_deezer_id");
			int _cursorIndexOffset50 = CursorColumns.columnIndex(_stmt, "album_deezer_id");
			int _cursorIndexOffset51 = CursorColumns.columnIndex(_stmt, "artist_deezer_id");
			int _cursorIndexOffset52 = CursorColumns.columnIndex(_stmt, "mYear");
			int _cursorIndexOffset53 = CursorColumns.columnIndex(_stmt, "trashed");
			int _cursorIndexOffset54 = CursorColumns.columnIndex(_stmt, "explicitlyTrashed");
			int _cursorIndexOffset55 = CursorColumns.columnIndex(_stmt, "track_number");
			int _cursorIndexOffset56 = CursorColumns.columnIndex(_stmt, "start_position");
			int _cursorIndexOffset57 = CursorColumns.columnIndex(_stmt, "end_position");
			int _cursorIndexOffset58 = CursorColumns.columnIndex(_stmt, "main_link");
			int _cursorIndexOffset59 = CursorColumns.columnIndex(_stmt, "deviceMediaId");
			int _cursorIndexOffset60 = CursorColumns.columnIndex(_stmt, "deviceFileId");
			int _cursorIndexOffset61 = CursorColumns.columnIndex(_stmt, "directory_type");
			int _cursorIndexOffset62 = CursorColumns.columnIndex(_stmt, "last_seen_timestamp");
			int _cursorIndexOffset63 = CursorColumns.columnIndex(_stmt, "sampleRateInt");
			int _cursorIndexOffset64 = CursorColumns.columnIndex(_stmt, "bitrateInt");
			int _cursorIndexOffset65 = CursorColumns.columnIndex(_stmt, "format");
			int _cursorIndexOffset66 = CursorColumns.columnIndex(_stmt, "sub_dir_count");
			int _cursorIndexOffset67 = CursorColumns.columnIndex(_stmt, "audio_file_count");
			int _cursorIndexOffset68 = CursorColumns.columnIndex(_stmt, "rating");
			int _cursorIndexOffset69 = CursorColumns.columnIndex(_stmt, "mLastModifiedDate");
			// A fresh list is built on every call; when no row matches, the loop never runs and an
			// empty list is returned, never null.
			ArrayList _collectionItem = new ArrayList<>();
			// step() moves to the next row and returns false once the rows run out, which ends the
			// loop.
			while (_stmt.step()) {
				// One new model per row, so no model is shared between list entries.
				FileViewModel fileViewModel = new FileViewModel();
				// fId has no NULL guard. The long is narrowed to int, so a stored value above the
				// int range keeps only its low 32 bits, for example 4294967297 becomes 1.
				fileViewModel.setFId((int) _stmt.getLong(_cursorIndexOffset2));
				// The isNull test must come first because getLong returns a primitive and cannot
				// report NULL; this check-then-read pattern repeats for every nullable column
				// below.
				if (_stmt.isNull(_cursorIndexOffset3)) {
					fileViewModel.setDt1(null);
				} else {
					fileViewModel.setDt1(_stmt.getLong(_cursorIndexOffset3));
				}
				DateConverter converter = dateConverter;
				// NULL is passed on to the converter as a null Long rather than skipped, so toDate
				// must accept null input.
				Long _tmp = _stmt.isNull(_cursorIndexOffset4) ? null : Long.valueOf(_stmt.getLong(_cursorIndexOffset4));
				fileViewModel.setDt2(converter.toDate(_tmp));
				if (_stmt.isNull(_cursorIndexOffset5)) {
					fileViewModel.setDt3(null);
				} else {
					// dt3 is stored as text, unlike dt1, which is kept as a raw long, and dt2,
					// which goes through the converter.
					fileViewModel.setDt3(_stmt.getText(_cursorIndexOffset5));
				}
				if (_stmt.isNull(_cursorIndexOffset6)) {
					fileViewModel.setFile_kind(null);
				} else {
					fileViewModel.setFile_kind(_stmt.getText(_cursorIndexOffset6));
				}
				if (_stmt.isNull(_cursorIndexOffset7)) {
					fileViewModel.setFile_link(null);
				} else {
					fileViewModel.setFile_link(_stmt.getText(_cursorIndexOffset7));
				}
				if (_stmt.isNull(_cursorIndexOffset8)) {
					fileViewModel.setDrive_name(null);
				} else {
					fileViewModel.setDrive_name(_stmt.getText(_cursorIndexOffset8));
				}
				if (_stmt.isNull(_cursorIndexOffset9)) {
					fileViewModel.setDrive_display_name(null);
				} else {
					fileViewModel.setDrive_display_name(_stmt.getText(_cursorIndexOffset9));
				}
				if (_stmt.isNull(_cursorIndexOffset10)) {
					fileViewModel.setFile_id(null);
				} else {
					fileViewModel.setFile_id(_stmt.getText(_cursorIndexOffset10));
				}
				if (_stmt.isNull(_cursorIndexOffset11)) {
					fileViewModel.setFile_name(null);
				} else {
					fileViewModel.setFile_name(_stmt.getText(_cursorIndexOffset11));
				}
				if (_stmt.isNull(_cursorIndexOffset12)) {
					fileViewModel.setFile_mimeType(null);
				} else {
					fileViewModel.setFile_mimeType(_stmt.getText(_cursorIndexOffset12));
				}
				if (_stmt.isNull(_cursorIndexOffset13)) {
					fileViewModel.setType(null);
				} else {
					fileViewModel.setType(_stmt.getText(_cursorIndexOffset13));
				}
				if (_stmt.isNull(_cursorIndexOffset14)) {
					fileViewModel.setParent_id(null);
				} else {
					fileViewModel.setParent_id(_stmt.getText(_cursorIndexOffset14));
				}
				if (_stmt.isNull(_cursorIndexOffset15)) {
					fileViewModel.setPlay_url(null);
				} else {
					fileViewModel.setPlay_url(_stmt.getText(_cursorIndexOffset15));
				}
				if (_stmt.isNull(_cursorIndexOffset16)) {
					fileViewModel.setFile_ext(null);
				} else {
					fileViewModel.setFile_ext(_stmt.getText(_cursorIndexOffset16));
				}
				// Integer flag columns map three ways: NULL gives null, 0 gives false, and any
				// other value gives true, so both 1 and -1 read as true.
				Integer _tmp2 = _stmt.isNull(_cursorIndexOffset17) ? null : (int) _stmt.getLong(_cursorIndexOffset17);
				fileViewModel.setRoot(_tmp2 != null ? Boolean.valueOf(_tmp2.intValue() != 0) : null);
				if (_stmt.isNull(_cursorIndexOffset18)) {
					fileViewModel.setSize(null);
				} else {
					fileViewModel.setSize(_stmt.getLong(_cursorIndexOffset18));
				}
				// The same converter instance used for dt2 handles time as well.
				DateConverter timeConverter = dateConverter;
				Long _tmp3 = _stmt.isNull(_cursorIndexOffset19) ? null : _stmt.getLong(_cursorIndexOffset19);
				fileViewModel.setTime(timeConverter.toDate(_tmp3));
				if (_stmt.isNull(_cursorIndexOffset20)) {
					fileViewModel.setMAlbum(null);
				} else {
					fileViewModel.setMAlbum(_stmt.getText(_cursorIndexOffset20));
				}
				if (_stmt.isNull(_cursorIndexOffset21)) {
					fileViewModel.setMAlbumID(null);
				} else {
					// Album id is narrowed from long to int; the same narrowing applies to the
					// other numeric ids read with an (int) cast below.
					fileViewModel.setMAlbumID((int) _stmt.getLong(_cursorIndexOffset21));
				}
				if (_stmt.isNull(_cursorIndexOffset22)) {
					fileViewModel.setMAlbumArtist(null);
				} else {
					fileViewModel.setMAlbumArtist(_stmt.getText(_cursorIndexOffset22));
				}
				if (_stmt.isNull(_cursorIndexOffset23)) {
					fileViewModel.setMAlbumArtistID(null);
				} else {
					fileViewModel.setMAlbumArtistID((int) _stmt.getLong(_cursorIndexOffset23));
				}
				if (_stmt.isNull(_cursorIndexOffset24)) {
					fileViewModel.setMAuthor(null);
				} else {
					fileViewModel.setMAuthor(_stmt.getText(_cursorIndexOffset24));
				}
				if (_stmt.isNull(_cursorIndexOffset25)) {
					fileViewModel.setMComposer(null);
				} else {
					fileViewModel.setMComposer(_stmt.getText(_cursorIndexOffset25));
				}
				if (_stmt.isNull(_cursorIndexOffset26)) {
					fileViewModel.setMWriter(null);
				} else {
					fileViewModel.setMWriter(_stmt.getText(_cursorIndexOffset26));
				}
				if (_stmt.isNull(_cursorIndexOffset27)) {
					fileViewModel.setMArtist(null);
				} else {
					fileViewModel.setMArtist(_stmt.getText(_cursorIndexOffset27));
				}
				if (_stmt.isNull(_cursorIndexOffset28)) {
					fileViewModel.setMArtistID(null);
				} else {
					fileViewModel.setMArtistID((int) _stmt.getLong(_cursorIndexOffset28));
				}
				if (_stmt.isNull(_cursorIndexOffset29)) {
					fileViewModel.setMCloudId(null);
				} else {
					fileViewModel.setMCloudId((int) _stmt.getLong(_cursorIndexOffset29));
				}
				if (_stmt.isNull(_cursorIndexOffset30)) {
					fileViewModel.setMCloudName(null);
				} else {
					fileViewModel.setMCloudName(_stmt.getText(_cursorIndexOffset30));
				}
				// bitrate and samplerate are read as text here; the integer forms come from
				// bitrateInt and sampleRateInt further down.
				if (_stmt.isNull(_cursorIndexOffset31)) {
					fileViewModel.setBitrate(null);
				} else {
					fileViewModel.setBitrate(_stmt.getText(_cursorIndexOffset31));
				}
				if (_stmt.isNull(_cursorIndexOffset32)) {
					fileViewModel.setSamplerate(null);
				} else {
					fileViewModel.setSamplerate(_stmt.getText(_cursorIndexOffset32));
				}
				if (_stmt.isNull(_cursorIndexOffset33)) {
					fileViewModel.setDriveId(null);
				} else {
					fileViewModel.setDriveId((int) _stmt.getLong(_cursorIndexOffset33));
				}
				if (_stmt.isNull(_cursorIndexOffset34)) {
					fileViewModel.setMDurationMs(null);
				} else {
					fileViewModel.setMDurationMs(_stmt.getLong(_cursorIndexOffset34));
				}
				if (_stmt.isNull(_cursorIndexOffset35)) {
					fileViewModel.setMDurationString(null);
				} else {
					fileViewModel.setMDurationString(_stmt.getText(_cursorIndexOffset35));
				}
				if (_stmt.isNull(_cursorIndexOffset36)) {
					fileViewModel.setMGenre(null);
				} else {
					fileViewModel.setMGenre(_stmt.getText(_cursorIndexOffset36));
				}
				if (_stmt.isNull(_cursorIndexOffset37)) {
					fileViewModel.setColor_id(null);
				} else {
					fileViewModel.setColor_id((int) _stmt.getLong(_cursorIndexOffset37));
				}
				// Downloaded, folder and updated flags use the same three-way NULL/zero/non-zero
				// mapping as root.
				Integer _tmp4 = _stmt.isNull(_cursorIndexOffset38) ? null : (int) _stmt.getLong(_cursorIndexOffset38);
				fileViewModel.setMIsDownloaded(_tmp4 != null ? Boolean.valueOf(_tmp4.intValue() != 0) : null);
				Integer _tmp5 = _stmt.isNull(_cursorIndexOffset39) ? null : (int) _stmt.getLong(_cursorIndexOffset39);
				fileViewModel.setMIsFolder(_tmp5 != null ? Boolean.valueOf(_tmp5.intValue() != 0) : null);
				Integer _tmp6 = _stmt.isNull(_cursorIndexOffset40) ? null : (int) _stmt.getLong(_cursorIndexOffset40);
				fileViewModel.setMIsUpdated(_tmp6 != null ? Boolean.valueOf(_tmp6.intValue() != 0) : null);
				if (_stmt.isNull(_cursorIndexOffset41)) {
					fileViewModel.setMParentId(null);
				} else {
					// mParentId stays a long, while parent_id above is read as text.
					fileViewModel.setMParentId(_stmt.getLong(_cursorIndexOffset41));
				}
				if (_stmt.isNull(_cursorIndexOffset42)) {
					fileViewModel.setMTitle(null);
				} else {
					fileViewModel.setMTitle(_stmt.getText(_cursorIndexOffset42));
				}
				if (_stmt.isNull(_cursorIndexOffset43)) {
					fileViewModel.setDetectedfilesNumber(null);
				} else {
					fileViewModel.setDetectedfilesNumber((int) _stmt.getLong(_cursorIndexOffset43));
				}
				if (_stmt.isNull(_cursorIndexOffset44)) {
					fileViewModel.setTotalAudioFilesAmount(null);
				} else {
					fileViewModel.setTotalAudioFilesAmount((int) _stmt.getLong(_cursorIndexOffset44));
				}
				if (_stmt.isNull(_cursorIndexOffset45)) {
					fileViewModel.setUsername(null);
				} else {
					fileViewModel.setUsername(_stmt.getText(_cursorIndexOffset45));
				}
				if (_stmt.isNull(_cursorIndexOffset46)) {
					fileViewModel.setPassword(null);
				} else {
					fileViewModel.setPassword(_stmt.getText(_cursorIndexOffset46));
				}
				if (_stmt.isNull(_cursorIndexOffset47)) {
					fileViewModel.setThumbnailimage_link(null);
				} else {
					fileViewModel.setThumbnailimage_link(_stmt.getText(_cursorIndexOffset47));
				}
				// expanded follows the same three-way Boolean mapping.
				Integer _tmp7 = _stmt.isNull(_cursorIndexOffset48) ? null : (int) _stmt.getLong(_cursorIndexOffset48);
				fileViewModel.setExpanded(_tmp7 != null ? Boolean.valueOf(_tmp7.intValue() != 0) : null);
				if (_stmt.isNull(_cursorIndexOffset49)) {
					fileViewModel.setTrack_deezer_id(null);
				} else {
					// The track id keeps the full long width, while the album and artist ids just
					// below are narrowed to int.
					fileViewModel.setTrack_deezer_id(_stmt.getLong(_cursorIndexOffset49));
				}
				if (_stmt.isNull(_cursorIndexOffset50)) {
					fileViewModel.setAlbum_deezer_id(null);
				} else {
					fileViewModel.setAlbum_deezer_id((int) _stmt.getLong(_cursorIndexOffset50));
				}
				if (_stmt.isNull(_cursorIndexOffset51)) {
					fileViewModel.setArtist_deezer_id(null);
				} else {
					fileViewModel.setArtist_deezer_id((int) _stmt.getLong(_cursorIndexOffset51));
				}
				if (_stmt.isNull(_cursorIndexOffset52)) {
					fileViewModel.setMYear(null);
				} else {
					fileViewModel.setMYear((int) _stmt.getLong(_cursorIndexOffset52));
				}
				// Both trashed flags use the three-way mapping, so a NULL stays distinct from
				// false.
				Integer _tmp8 = _stmt.isNull(_cursorIndexOffset53) ? null : (int) _stmt.getLong(_cursorIndexOffset53);
				fileViewModel.setTrashed(_tmp8 != null ? Boolean.valueOf(_tmp8.intValue() != 0) : null);
				Integer _tmp9 = _stmt.isNull(_cursorIndexOffset54) ? null : (int) _stmt.getLong(_cursorIndexOffset54);
				fileViewModel.setExplicitlyTrashed(_tmp9 != null ? Boolean.valueOf(_tmp9.intValue() != 0) : null);
				if (_stmt.isNull(_cursorIndexOffset55)) {
					fileViewModel.setTrack_number(null);
				} else {
					fileViewModel.setTrack_number((int) _stmt.getLong(_cursorIndexOffset55));
				}
				// Start and end positions are kept as long without narrowing.
				if (_stmt.isNull(_cursorIndexOffset56)) {
					fileViewModel.setStart_position(null);
				} else {
					fileViewModel.setStart_position(_stmt.getLong(_cursorIndexOffset56));
				}
				if (_stmt.isNull(_cursorIndexOffset57)) {
					fileViewModel.setEnd_position(null);
				} else {
					fileViewModel.setEnd_position(_stmt.getLong(_cursorIndexOffset57));
				}
				if (_stmt.isNull(_cursorIndexOffset58)) {
					fileViewModel.setMain_link(null);
				} else {
					fileViewModel.setMain_link(_stmt.getText(_cursorIndexOffset58));
				}
				if (_stmt.isNull(_cursorIndexOffset59)) {
					fileViewModel.setDeviceMediaId(null);
				} else {
					fileViewModel.setDeviceMediaId(_stmt.getLong(_cursorIndexOffset59));
				}
				if (_stmt.isNull(_cursorIndexOffset60)) {
					fileViewModel.setDeviceFileId(null);
				} else {
					fileViewModel.setDeviceFileId(_stmt.getLong(_cursorIndexOffset60));
				}
				// There is no isNull guard here, so how a NULL directory_type is handled depends
				// entirely on getText and toDirectoryType.
				fileViewModel.setDirectoryType(toDirectoryType(_stmt.getText(_cursorIndexOffset61)));
				// Read as a primitive long with no NULL check, so the model always receives a
				// number for this column.
				fileViewModel.setLastSeenTimestamp(_stmt.getLong(_cursorIndexOffset62));
				// The WHERE clause requires sampleRateInt IS NULL, so for rows from this query
				// this branch always stores null and the else path is never taken.
				if (_stmt.isNull(_cursorIndexOffset63)) {
					fileViewModel.setSampleRateInt(null);
				} else {
					fileViewModel.setSampleRateInt((int) _stmt.getLong(_cursorIndexOffset63));
				}
				if (_stmt.isNull(_cursorIndexOffset64)) {
					fileViewModel.setBitrateInt(null);
				} else {
					fileViewModel.setBitrateInt((int) _stmt.getLong(_cursorIndexOffset64));
				}
				if (_stmt.isNull(_cursorIndexOffset65)) {
					fileViewModel.setFormat(null);
				} else {
					fileViewModel.setFormat(_stmt.getText(_cursorIndexOffset65));
				}
				if (_stmt.isNull(_cursorIndexOffset66)) {
					fileViewModel.setSubDirCount(null);
				} else {
					fileViewModel.setSubDirCount((int) _stmt.getLong(_cursorIndexOffset66));
				}
				if (_stmt.isNull(_cursorIndexOffset67)) {
					fileViewModel.setAudioFileCount(null);
				} else {
					fileViewModel.setAudioFileCount((int) _stmt.getLong(_cursorIndexOffset67));
				}
				// rating is read with no NULL check and narrowed to int, so the model always
				// receives a number for it.
				fileViewModel.setRating((int) _stmt.getLong(_cursorIndexOffset68));
				// The last-modified value is kept as a raw long; unlike dt2 and time it does not
				// pass through the converter.
				if (_stmt.isNull(_cursorIndexOffset69)) {
					fileViewModel.setMLastModifiedDate(null);
				} else {
					fileViewModel.setMLastModifiedDate(_stmt.getLong(_cursorIndexOffset69));
				}
				// Models are appended in cursor order; the query has no ORDER BY, so that order is
				// whatever the database returns.
				_collectionItem.add(fileViewModel);
			}
			// Returning from inside try still runs the finally block, so the statement is closed
			// before the caller receives the list.
			return _collectionItem;
		} finally {
			// Only the statement is closed here; the connection passed in is left open for the
			// caller to manage.
			_stmt.close();
		}
	}

	/**
	 * Created once per FileDao and used by the static loader through the instance passed to it, to
	 * turn stored values into dates.
	 */
	public final DateConverter dateConverter = new DateConverter();
	public final MediaEntityInsertionAdapter fileQueries;
	public final DbHelper executor;
	public final MediaEntityInsertionAdapter cacheDatabase;
}
