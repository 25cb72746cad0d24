package unnamed;

import android.database.Cursor;
import app.beer.model.DateConverter;
import app.beer.model.FileViewModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Loads FileViewModel rows for a prepared query from the database held by the given FileDao.
 */
public final class FileListLoader3 implements Callable {
  
  /**
   * Released by readFileModels3 once its cursor has been read and closed.
   */
  public final SqlQuery query;
  public final FileDao source;
  
  // Runs the query and maps every result row to a FileViewModel; the query is released afterwards.
  private Object readFileModels3() {
    // The cursor is opened before the try block, so the finally block covers only failures that
    // happen after the cursor exists.
    final Cursor cursord = QueryRunner.query(source._db, query, false);
    ArrayList lst;
    try {
      // Every column index is resolved once, before the loop, so each row costs only positional
      // reads. These names must match the column names the query produces, and a renamed column
      // must be renamed here as well.
      final int indexfId = CursorColumns.indexOf(cursord, "fId");
      final int indexdt1 = CursorColumns.indexOf(cursord, "dt1");
      final int indexdt2 = CursorColumns.indexOf(cursord, "dt2");
      final int indexdt3 = CursorColumns.indexOf(cursord, "dt3");
      final int indexfile_kind = CursorColumns.indexOf(cursord, "file_kind");
      final int indexfile_link = CursorColumns.indexOf(cursord, "file_link");
      final int indexdrive_name = CursorColumns.indexOf(cursord, "drive_name");
      final int indexdrive_display_name = CursorColumns.indexOf(cursord, "drive_display_name");
      final int indexfile_id = CursorColumns.indexOf(cursord, "file_id");
      final int indexfile_name = CursorColumns.indexOf(cursord, "file_name");
      final int indexfile_mimeType = CursorColumns.indexOf(cursord, "file_mimeType");
      final int indextype = CursorColumns.indexOf(cursord, "type");
      final int indexparent_id = CursorColumns.indexOf(cursord, "parent_id");
      final int indexplay_url = CursorColumns.indexOf(cursord, "play_url");
      final int indexfile_ext = CursorColumns.indexOf(cursord, "file_ext");
      final int indexroot = CursorColumns.indexOf(cursord, "root");
      final int indexsize = CursorColumns.indexOf(cursord, "size");
      final int indextime = CursorColumns.indexOf(cursord, "time");
      final int indexmAlbum = CursorColumns.indexOf(cursord, "mAlbum");
      final int indexmAlbumID = CursorColumns.indexOf(cursord, "mAlbumID");
      final int indexmAlbumArtist = CursorColumns.indexOf(cursord, "mAlbumArtist");
      final int indexmAlbumArtistID = CursorColumns.indexOf(cursord, "mAlbumArtistID");
      final int indexmAuthor = CursorColumns.indexOf(cursord, "mAuthor");
      final int indexmComposer = CursorColumns.indexOf(cursord, "mComposer");
      final int indexmWriter = CursorColumns.indexOf(cursord, "mWriter");
      final int indexmArtist = CursorColumns.indexOf(cursord, "mArtist");
      final int indexmArtistID = CursorColumns.indexOf(cursord, "mArtistID");
      final int indexmCloudId = CursorColumns.indexOf(cursord, "mCloudId");
      final int indexmCloudName = CursorColumns.indexOf(cursord, "mCloudName");
      final int indexbitrate = CursorColumns.indexOf(cursord, "bitrate");
      final int indexsamplerate = CursorColumns.indexOf(cursord, "samplerate");
      final int indexdriveId = CursorColumns.indexOf(cursord, "driveId");
      final int indexmDurationMs = CursorColumns.indexOf(cursord, "mDurationMs");
      final int indexmDurationString = CursorColumns.indexOf(cursord, "mDurationString");
      final int indexmGenre = CursorColumns.indexOf(cursord, "mGenre");
      final int indexcolor_id = CursorColumns.indexOf(cursord, "color_id");
      final int indexmIsDownloaded = CursorColumns.indexOf(cursord, "mIsDownloaded");
      final int indexmIsFolder = CursorColumns.indexOf(cursord, "mIsFolder");
      final int indexmIsUpdated = CursorColumns.indexOf(cursord, "mIsUpdated");
      final int indexmParentId = CursorColumns.indexOf(cursord, "mParentId");
      final int indexmTitle = CursorColumns.indexOf(cursord, "mTitle");
      final int indexdetectedfilesNumber = CursorColumns.indexOf(cursord, "detectedfilesNumber");
      final int indextotalAudioFilesAmount = CursorColumns.indexOf(cursord, "totalAudioFilesAmount");
      final int indexusername = CursorColumns.indexOf(cursord, "username");
      final int indexpassword = CursorColumns.indexOf(cursord, "password");
      final int indexthumbnailimage_link = CursorColumns.indexOf(cursord, "thumbnailimage_link");
      final int indexexpanded = CursorColumns.indexOf(cursord, "expanded");
      final int indextrack_deezer_id = CursorColumns.indexOf(cursord, "track_deezer_id");
      final int indexalbum_deezer_id = CursorColumns.indexOf(cursord, "album_deezer_id");
      final int indexartist_deezer_id = CursorColumns.indexOf(cursord, "artist_deezer_id");
      final int indexmYear = CursorColumns.indexOf(cursord, "mYear");
      final int indextrashed = CursorColumns.indexOf(cursord, "trashed");
      final int indexexplicitlyTrashed = CursorColumns.indexOf(cursord, "explicitlyTrashed");
      final int indextrack_number = CursorColumns.indexOf(cursord, "track_number");
      final int indexstart_position = CursorColumns.indexOf(cursord, "start_position");
      final int indexend_position = CursorColumns.indexOf(cursord, "end_position");
      final int indexmain_link = CursorColumns.indexOf(cursord, "main_link");
      final int indexdeviceMediaId = CursorColumns.indexOf(cursord, "deviceMediaId");
      final int indexdeviceFileId = CursorColumns.indexOf(cursord, "deviceFileId");
      final int indexdirectory_type = CursorColumns.indexOf(cursord, "directory_type");
      final int indexlast_seen_timestamp = CursorColumns.indexOf(cursord, "last_seen_timestamp");
      final int indexsampleRateInt = CursorColumns.indexOf(cursord, "sampleRateInt");
      final int indexbitrateInt = CursorColumns.indexOf(cursord, "bitrateInt");
      final int indexformat = CursorColumns.indexOf(cursord, "format");
      final int indexsub_dir_count = CursorColumns.indexOf(cursord, "sub_dir_count");
      final int indexaudio_file_count = CursorColumns.indexOf(cursord, "audio_file_count");
      final int indexmLastModifiedDate = CursorColumns.indexOf(cursord, "mLastModifiedDate");
      // The list is presized to the row count. An empty result leaves it empty, because the loop
      // body never runs.
      lst = new ArrayList(cursord.getCount());
      // A fresh cursor sits before the first row, so the first moveToNext lands on row 0. The loop
      // ends when moveToNext returns false after the last row.
      while (true) {
        if (!cursord.moveToNext()) {
          break;
        }
        final FileViewModel item = new FileViewModel();
        // fId is also read without a null check and stored as a primitive int, so the column is
        // assumed present and non-null in every row.
        item.fId = cursord.getInt(indexfId);
        // dt1 keeps the raw stored long, while dt2 and time go through DateConverter.fromLong.
        // Keep each column on its own route when editing the mapping.
        if (cursord.isNull(indexdt1)) {
          item.dt1 = null;
        } else {
          item.dt1 = cursord.getLong(indexdt1);
        }
        Long _t2;
        if (cursord.isNull(indexdt2)) {
          _t2 = null;
        } else {
          _t2 = cursord.getLong(indexdt2);
        }
        // A NULL dt2 is passed on to DateConverter.fromLong as null rather than skipped, so the
        // converter decides what a missing date becomes.
        item.dt2 = DateConverter.fromLong(_t2);
        String _t3;
        if (cursord.isNull(indexdt3)) {
          _t3 = null;
        } else {
          _t3 = cursord.getString(indexdt3);
        }
        item.dt3 = _t3;
        String _t4;
        if (cursord.isNull(indexfile_kind)) {
          _t4 = null;
        } else {
          _t4 = cursord.getString(indexfile_kind);
        }
        // Some columns are passed through setters (setKind, setFileId, setFileName, setMimeType
        // and others) and the rest are assigned to fields directly. Keep each column on the same
        // route when editing.
        item.setKind(_t4);
        String _t5;
        if (cursord.isNull(indexfile_link)) {
          _t5 = null;
        } else {
          _t5 = cursord.getString(indexfile_link);
        }
        item.fileLink = _t5;
        String _t6;
        if (cursord.isNull(indexdrive_name)) {
          _t6 = null;
        } else {
          _t6 = cursord.getString(indexdrive_name);
        }
        item.driveName = _t6;
        String _t7;
        if (cursord.isNull(indexdrive_display_name)) {
          _t7 = null;
        } else {
          _t7 = cursord.getString(indexdrive_display_name);
        }
        item.driveDisplayName = _t7;
        String _t8;
        if (cursord.isNull(indexfile_id)) {
          _t8 = null;
        } else {
          _t8 = cursord.getString(indexfile_id);
        }
        item.setFileId(_t8);
        String _t9;
        if (cursord.isNull(indexfile_name)) {
          _t9 = null;
        } else {
          _t9 = cursord.getString(indexfile_name);
        }
        item.setFileName(_t9);
        String _t10;
        if (cursord.isNull(indexfile_mimeType)) {
          _t10 = null;
        } else {
          _t10 = cursord.getString(indexfile_mimeType);
        }
        item.setMimeType(_t10);
        String _t11;
        if (cursord.isNull(indextype)) {
          _t11 = null;
        } else {
          _t11 = cursord.getString(indextype);
        }
        item.setTypeName(_t11);
        String _t12;
        if (cursord.isNull(indexparent_id)) {
          _t12 = null;
        } else {
          _t12 = cursord.getString(indexparent_id);
        }
        item.parentId = _t12;
        String _t13;
        if (cursord.isNull(indexplay_url)) {
          _t13 = null;
        } else {
          _t13 = cursord.getString(indexplay_url);
        }
        item.playUrl = _t13;
        String _t14;
        if (cursord.isNull(indexfile_ext)) {
          _t14 = null;
        } else {
          _t14 = cursord.getString(indexfile_ext);
        }
        item.setFileExtension(_t14);
        Integer _tmp;
        // Booleans are stored as integers and mapped three ways: NULL gives null, 0 gives false,
        // and any other value gives true, so a stored 2 or -1 reads as true. The same mapping
        // repeats for mIsDownloaded, mIsFolder, mIsUpdated, expanded, trashed and
        // explicitlyTrashed.
        if (cursord.isNull(indexroot)) {
          _tmp = null;
        } else {
          _tmp = cursord.getInt(indexroot);
        }
        Boolean _t15;
        if (_tmp == null) {
          _t15 = null;
        } else {
          if (_tmp != 0) {
            _t15 = true;
          } else {
            _t15 = false;
          }
        }
        item.setRoot(_t15);
        Long _t16;
        if (cursord.isNull(indexsize)) {
          _t16 = null;
        } else {
          _t16 = cursord.getLong(indexsize);
        }
        item.setSize(_t16);
        Long _t17;
        if (cursord.isNull(indextime)) {
          _t17 = null;
        } else {
          _t17 = cursord.getLong(indextime);
        }
        item.setCreatedTime(DateConverter.fromLong(_t17));
        String _t18;
        if (cursord.isNull(indexmAlbum)) {
          _t18 = null;
        } else {
          _t18 = cursord.getString(indexmAlbum);
        }
        item.mAlbum = _t18;
        Integer _t19;
        if (cursord.isNull(indexmAlbumID)) {
          _t19 = null;
        } else {
          _t19 = cursord.getInt(indexmAlbumID);
        }
        item.mAlbumID = _t19;
        String _t20;
        if (cursord.isNull(indexmAlbumArtist)) {
          _t20 = null;
        } else {
          _t20 = cursord.getString(indexmAlbumArtist);
        }
        item.mAlbumArtist = _t20;
        Integer _t21;
        if (cursord.isNull(indexmAlbumArtistID)) {
          _t21 = null;
        } else {
          _t21 = cursord.getInt(indexmAlbumArtistID);
        }
        item.mAlbumArtistID = _t21;
        String _t22;
        if (cursord.isNull(indexmAuthor)) {
          _t22 = null;
        } else {
          _t22 = cursord.getString(indexmAuthor);
        }
        item.mAuthor = _t22;
        String _t23;
        if (cursord.isNull(indexmComposer)) {
          _t23 = null;
        } else {
          _t23 = cursord.getString(indexmComposer);
        }
        item.mComposer = _t23;
        String _t24;
        if (cursord.isNull(indexmWriter)) {
          _t24 = null;
        } else {
          _t24 = cursord.getString(indexmWriter);
        }
        item.mWriter = _t24;
        String _t25;
        if (cursord.isNull(indexmArtist)) {
          _t25 = null;
        } else {
          _t25 = cursord.getString(indexmArtist);
        }
        item.mArtist = _t25;
        Integer _t26;
        if (cursord.isNull(indexmArtistID)) {
          _t26 = null;
        } else {
          _t26 = cursord.getInt(indexmArtistID);
        }
        item.mArtistID = _t26;
        Integer _t27;
        if (cursord.isNull(indexmCloudId)) {
          _t27 = null;
        } else {
          _t27 = cursord.getInt(indexmCloudId);
        }
        item.mCloudId = _t27;
        String _t28;
        if (cursord.isNull(indexmCloudName)) {
          _t28 = null;
        } else {
          _t28 = cursord.getString(indexmCloudName);
        }
        item.mCloudName = _t28;
        // bitrate and samplerate are read as text. Their integer forms come from the separate
        // bitrateInt and sampleRateInt columns further down, and neither pair is derived from the
        // other here.
        String _t29;
        if (cursord.isNull(indexbitrate)) {
          _t29 = null;
        } else {
          _t29 = cursord.getString(indexbitrate);
        }
        item.bitrate = _t29;
        String _t30;
        if (cursord.isNull(indexsamplerate)) {
          _t30 = null;
        } else {
          _t30 = cursord.getString(indexsamplerate);
        }
        item.samplerate = _t30;
        Integer _t31;
        if (cursord.isNull(indexdriveId)) {
          _t31 = null;
        } else {
          _t31 = cursord.getInt(indexdriveId);
        }
        item.driveId = _t31;
        Long _t32;
        if (cursord.isNull(indexmDurationMs)) {
          _t32 = null;
        } else {
          _t32 = cursord.getLong(indexmDurationMs);
        }
        item.mDurationMs = _t32;
        String _t33;
        if (cursord.isNull(indexmDurationString)) {
          _t33 = null;
        } else {
          _t33 = cursord.getString(indexmDurationString);
        }
        item.mDurationString = _t33;
        String _t34;
        if (cursord.isNull(indexmGenre)) {
          _t34 = null;
        } else {
          _t34 = cursord.getString(indexmGenre);
        }
        item.mGenre = _t34;
        Integer _t35;
        if (cursord.isNull(indexcolor_id)) {
          _t35 = null;
        } else {
          _t35 = cursord.getInt(indexcolor_id);
        }
        item.colorId = _t35;
        Integer _tmp_1;
        if (cursord.isNull(indexmIsDownloaded)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = cursord.getInt(indexmIsDownloaded);
        }
        Boolean _t36;
        if (_tmp_1 == null) {
          _t36 = null;
        } else {
          if (_tmp_1 != 0) {
            _t36 = true;
          } else {
            _t36 = false;
          }
        }
        item.mIsDownloaded = _t36;
        Integer _tmp_2;
        if (cursord.isNull(indexmIsFolder)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = cursord.getInt(indexmIsFolder);
        }
        Boolean _t37;
        if (_tmp_2 == null) {
          _t37 = null;
        } else {
          if (_tmp_2 != 0) {
            _t37 = true;
          } else {
            _t37 = false;
          }
        }
        item.mIsFolder = _t37;
        Integer _tmp_3;
        if (cursord.isNull(indexmIsUpdated)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = cursord.getInt(indexmIsUpdated);
        }
        Boolean _t38;
        if (_tmp_3 == null) {
          _t38 = null;
        } else {
          if (_tmp_3 != 0) {
            _t38 = true;
          } else {
            _t38 = false;
          }
        }
        item.mIsUpdated = _t38;
        Long _t39;
        // mParentId is read as a long and is a separate column from parent_id, which was read
        // earlier as a string into parentId.
        if (cursord.isNull(indexmParentId)) {
          _t39 = null;
        } else {
          _t39 = cursord.getLong(indexmParentId);
        }
        item.mParentId = _t39;
        String _t40;
        if (cursord.isNull(indexmTitle)) {
          _t40 = null;
        } else {
          _t40 = cursord.getString(indexmTitle);
        }
        item.mTitle = _t40;
        Integer _t41;
        if (cursord.isNull(indexdetectedfilesNumber)) {
          _t41 = null;
        } else {
          _t41 = cursord.getInt(indexdetectedfilesNumber);
        }
        item.detectedFilesNumber = _t41;
        Integer _t42;
        if (cursord.isNull(indextotalAudioFilesAmount)) {
          _t42 = null;
        } else {
          _t42 = cursord.getInt(indextotalAudioFilesAmount);
        }
        item.totalAudioFilesAmount = _t42;
        String _t43;
        if (cursord.isNull(indexusername)) {
          _t43 = null;
        } else {
          _t43 = cursord.getString(indexusername);
        }
        item.username = _t43;
        String _t44;
        if (cursord.isNull(indexpassword)) {
          _t44 = null;
        } else {
          _t44 = cursord.getString(indexpassword);
        }
        item.password = _t44;
        String _t45;
        if (cursord.isNull(indexthumbnailimage_link)) {
          _t45 = null;
        } else {
          _t45 = cursord.getString(indexthumbnailimage_link);
        }
        item.thumbnailImageLink = _t45;
        Integer _tmp_4;
        if (cursord.isNull(indexexpanded)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = cursord.getInt(indexexpanded);
        }
        Boolean _t46;
        if (_tmp_4 == null) {
          _t46 = null;
        } else {
          if (_tmp_4 != 0) {
            _t46 = true;
          } else {
            _t46 = false;
          }
        }
        item.expanded = _t46;
        Long _t47;
        // The track id is read with getLong, while the album and artist ids below are read with
        // getInt. A change to any of these column types needs the matching getter here.
        if (cursord.isNull(indextrack_deezer_id)) {
          _t47 = null;
        } else {
          _t47 = cursord.getLong(indextrack_deezer_id);
        }
        item.trackDeezerId = _t47;
        Integer _t48;
        if (cursord.isNull(indexalbum_deezer_id)) {
          _t48 = null;
        } else {
          _t48 = cursord.getInt(indexalbum_deezer_id);
        }
        item.albumDeezerId = _t48;
        Integer _t49;
        if (cursord.isNull(indexartist_deezer_id)) {
          _t49 = null;
        } else {
          _t49 = cursord.getInt(indexartist_deezer_id);
        }
        item.artistDeezerId = _t49;
        Integer _t50;
        if (cursord.isNull(indexmYear)) {
          _t50 = null;
        } else {
          _t50 = cursord.getInt(indexmYear);
        }
        item.mYear = _t50;
        Integer _tmp_5;
        if (cursord.isNull(indextrashed)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = cursord.getInt(indextrashed);
        }
        Boolean _t51;
        if (_tmp_5 == null) {
          _t51 = null;
        } else {
          if (_tmp_5 != 0) {
            _t51 = true;
          } else {
            _t51 = false;
          }
        }
        item.setTrashed(_t51);
        Integer _tmp_6;
        if (cursord.isNull(indexexplicitlyTrashed)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = cursord.getInt(indexexplicitlyTrashed);
        }
        Boolean _t52;
        if (_tmp_6 == null) {
          _t52 = null;
        } else {
          if (_tmp_6 != 0) {
            _t52 = true;
          } else {
            _t52 = false;
          }
        }
        item.setExplicitlyTrashed(_t52);
        Integer _t53;
        if (cursord.isNull(indextrack_number)) {
          _t53 = null;
        } else {
          _t53 = cursord.getInt(indextrack_number);
        }
        item.trackNumber = _t53;
        Long _t54;
        if (cursord.isNull(indexstart_position)) {
          _t54 = null;
        } else {
          _t54 = cursord.getLong(indexstart_position);
        }
        item.startPosition = _t54;
        Long _t55;
        if (cursord.isNull(indexend_position)) {
          _t55 = null;
        } else {
          _t55 = cursord.getLong(indexend_position);
        }
        item.endPosition = _t55;
        String _t56;
        if (cursord.isNull(indexmain_link)) {
          _t56 = null;
        } else {
          _t56 = cursord.getString(indexmain_link);
        }
        item.mainLink = _t56;
        Long _t57;
        if (cursord.isNull(indexdeviceMediaId)) {
          _t57 = null;
        } else {
          _t57 = cursord.getLong(indexdeviceMediaId);
        }
        item.deviceMediaId = _t57;
        Long _t58;
        if (cursord.isNull(indexdeviceFileId)) {
          _t58 = null;
        } else {
          _t58 = cursord.getLong(indexdeviceFileId);
        }
        item.deviceFileId = _t58;
        // directory_type and last_seen_timestamp are read with no isNull check, unlike the other
        // nullable columns. The query must therefore return a value in both for every row. A NULL
        // here reaches FileDao.stringToDirectoryType or the long field as whatever the cursor
        // yields for NULL.
        item.directoryType = FileDao.stringToDirectoryType(cursord.getString(indexdirectory_type));
        item.lastSeenTimestamp = cursord.getLong(indexlast_seen_timestamp);
        Integer _t59;
        if (cursord.isNull(indexsampleRateInt)) {
          _t59 = null;
        } else {
          _t59 = cursord.getInt(indexsampleRateInt);
        }
        item.sampleRateInt = _t59;
        Integer _t60;
        if (cursord.isNull(indexbitrateInt)) {
          _t60 = null;
        } else {
          _t60 = cursord.getInt(indexbitrateInt);
        }
        item.bitrateInt = _t60;
        String _t61;
        if (cursord.isNull(indexformat)) {
          _t61 = null;
        } else {
          _t61 = cursord.getString(indexformat);
        }
        item.format = _t61;
        Integer _t62;
        if (cursord.isNull(indexsub_dir_count)) {
          _t62 = null;
        } else {
          _t62 = cursord.getInt(indexsub_dir_count);
        }
        item.subDirCount = _t62;
        Integer _t63;
        if (cursord.isNull(indexaudio_file_count)) {
          _t63 = null;
        } else {
          _t63 = cursord.getInt(indexaudio_file_count);
        }
        item.audioFileCount = _t63;
        Long _t64;
        if (cursord.isNull(indexmLastModifiedDate)) {
          _t64 = null;
        } else {
          _t64 = cursord.getLong(indexmLastModifiedDate);
        }
        item.mLastModifiedDate = _t64;
        lst.add(item);
      }
    } finally {
      // The finally block runs whether mapping completes or a getter throws partway. Once the
      // cursor exists, it is always closed and the query always released. On failure the exception
      // propagates and the partly filled list is never returned.
      cursord.close();
      query.release();
    }
    return lst;
  }
}
