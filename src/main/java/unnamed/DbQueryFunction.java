/*
 * Runs one of five fixed SQL reads against a DatabaseConnection and maps the rows to model
 * objects; queryKind, fixed at construction, picks the read. Kinds 0 and 3 and the default branch
 * filter by the optional id. Their SQL tests the id twice, as "col=? OR ? is null", so a null id
 * matches every row. Kind 1 needs a real id, and kind 2 returns a single name or null instead of a
 * list. Every branch closes its statement in a finally block, and any failure leaves through
 * rethrow with its original type.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;
import kotlin.jvm.functions.Function1;

import app.beer.model.Artist;
import app.beer.model.GenresStat;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class DbQueryFunction implements Function1 {
   /**
    * 0 gives genre statistics, 1 album images, 2 a drive display name, 3 album artists, and any
    * other value the Artists table.
    */
   public final int queryKind;
   /**
    * Drive or album id used as the filter. For kinds 0, 3 and the default branch, null means no
    * filter. For kind 2, null means no match, and kind 1 must be given a non-null value.
    */
   public final Integer id;

   public DbQueryFunction(Integer id, int queryKind) {
      this.queryKind = queryKind;
      this.id = id;
   }

   @Override
   public final Object invoke(Object arg) {
      try {
         switch (queryKind) {
            case 0: {
               SQLiteConnection connection = (SQLiteConnection) arg;
               Intrinsics.checkNotNullParameter(connection, "_connection");
               // Counts distinct albums and all rows per genre among FILE rows, leaving out rows
               // whose mCloudId is 20. With id 3, both placeholders get 3, so only driveId 3 rows
               // count. With null, the second test is true for every row.
               SQLiteStatement statement = connection.prepare("SELECT DISTINCT mGenre as genre_name, count( DISTINCT mAlbum) as album_number, count(*) as track_number FROM Files WHERE (driveId=? or ? is null) AND (file_kind='FILE') and (mCloudId<>20) GROUP BY mGenre");
               Integer id = this.id;
               ArrayList list;
               try {
                  // Both placeholders carry the same value, because the SQL compares the id once
                  // for equality and once for null.
                  if (id == null) {
                     statement.bindNull(1);
                  } else {
                     statement.bindLong(1, id.intValue());
                  }
                  if (id == null) {
                     statement.bindNull(2);
                  } else {
                     statement.bindLong(2, id.intValue());
                  }
                  list = new ArrayList<>();
                  while (statement.step()) {
                     String genre = statement.getText(0);
                     boolean albumCountNull = statement.isNull(1);
                     Integer trackCount = null;
                     // Counts arrive as long and are narrowed to int. A NULL column becomes a null
                     // Integer, not 0.
                     Integer albumCount = albumCountNull ? null : Integer.valueOf((int) statement.getLong(1));
                     if (!statement.isNull(2)) {
                        trackCount = (int) statement.getLong(2);
                     }
                     list.add(new GenresStat(genre, albumCount, trackCount));
                  }
               } finally {
                  // Closing in finally releases the statement even when a bind or step throws. The
                  // list is returned only after the close.
                  statement.close();
               }
               return list;
            }
            case 1: {
               SQLiteConnection connection = (SQLiteConnection) arg;
               Intrinsics.checkNotNullParameter(connection, "_connection");
               // Reads the image link, type and id of the album rows whose fId equals id. Each row
               // becomes an AlbumImage whose last two fields are left null.
               SQLiteStatement statement = connection.prepare("SELECT DISTINCT thumbnailimage_link as imageLink, discogs_res as imageType, album_deezer_id as imageId FROM Albums where fId=?");
               Integer id = this.id;
               ArrayList list;
               try {
                  // Unboxing makes a non-null id a precondition for this kind. A null id throws
                  // before any row is read, and the finally still closes the statement.
                  statement.bindLong(1, id.intValue());
                  list = new ArrayList<>();
                  while (statement.step()) {
                     boolean linkNull = statement.isNull(0);
                     Integer imageId = null;
                     String imageLink = linkNull ? null : statement.getText(0);
                     Integer imageType = statement.isNull(1) ? null : Integer.valueOf((int) statement.getLong(1));
                     if (!statement.isNull(2)) {
                        imageId = (int) statement.getLong(2);
                     }
                     list.add(new AlbumImage(imageLink, imageType, imageId, null, null));
                  }
               } finally {
                  statement.close();
               }
               return list;
            }
            case 2: {
               SQLiteConnection connection = (SQLiteConnection) arg;
               Intrinsics.checkNotNullParameter(connection, "_connection");
               // Finds the display name on the DRIVE or DEVICE row for this drive id. The "? IS
               // NOT NULL" term makes a null id match no row, so the result is then null.
               SQLiteStatement statement = connection.prepare("Select drive_display_name from Files WHERE driveId=? and (file_mimeType=\"DRIVE\" or file_mimeType=\"DEVICE\") and ? IS NOT NULL");
               Integer id = this.id;
               try {
                  if (id == null) {
                     statement.bindNull(1);
                  } else {
                     statement.bindLong(1, id.intValue());
                  }
                  if (id == null) {
                     statement.bindNull(2);
                  } else {
                     statement.bindLong(2, id.intValue());
                  }
                  // Only the first row is read. No row, or a NULL name, gives null. The value is
                  // computed before the finally closes the statement.
                  return statement.step() && !statement.isNull(0) ? statement.getText(0) : null;
               } finally {
                  statement.close();
               }
            }
            case 3: {
               SQLiteConnection connection = (SQLiteConnection) arg;
               Intrinsics.checkNotNullParameter(connection, "_connection");
               // Reads album artists with columns at fixed positions 0 to 17, in SELECT order, and
               // GROUP BY gives one row per album_artist_name. Adding or reordering a selected
               // column means shifting every index used below.
               SQLiteStatement statement = connection.prepare("SELECT fId, album_artist_name as artist_name, id_in_fileviewmodel,cloud_id,drive_id, thumbnailimage_link,discogs_result, discogs_res, vibrant,darkVibrant, lightVibrant, muted, darkMuted, lightMuted, dominant, titleTextColor, bodyTextColor,artist_deezer_id FROM AlbumArtists WHERE drive_id=? OR ? is null GROUP BY album_artist_name");
               Integer id = this.id;
               ArrayList list;
               try {
                  if (id == null) {
                     statement.bindNull(1);
                  } else {
                     statement.bindLong(1, id.intValue());
                  }
                  if (id == null) {
                     statement.bindNull(2);
                  } else {
                     statement.bindLong(2, id.intValue());
                  }
                  list = new ArrayList<>();
                  while (statement.step()) {
                     // fId and id_in_fileviewmodel are taken as plain ints. Every later column
                     // maps NULL to a null value instead.
                     int fId = (int) statement.getLong(0);
                     boolean nameNull = statement.isNull(1);
                     Integer deezerId = null;
                     String artistName = nameNull ? null : statement.getText(1);
                     int idInFileViewModel = (int) statement.getLong(2);
                     // The nullable ints all follow one pattern: check isNull at the index, then
                     // narrow getLong to int. For example, a stored colour value 5 becomes Integer
                     // 5.
                     Integer cloudId = statement.isNull(3) ? null : Integer.valueOf((int) statement.getLong(3));
                     Integer driveId = statement.isNull(4) ? null : Integer.valueOf((int) statement.getLong(4));
                     String thumbnailLink = statement.isNull(5) ? null : statement.getText(5);
                     String discogsResult = statement.isNull(6) ? null : statement.getText(6);
                     Integer discogsRes = statement.isNull(7) ? null : Integer.valueOf((int) statement.getLong(7));
                     Integer vibrant = statement.isNull(8) ? null : Integer.valueOf((int) statement.getLong(8));
                     Integer darkVibrant = statement.isNull(9) ? null : Integer.valueOf((int) statement.getLong(9));
                     Integer lightVibrant = statement.isNull(10) ? null : Integer.valueOf((int) statement.getLong(10));
                     Integer muted = statement.isNull(11) ? null : Integer.valueOf((int) statement.getLong(11));
                     Integer darkMuted = statement.isNull(12) ? null : Integer.valueOf((int) statement.getLong(12));
                     Integer lightMuted = statement.isNull(13) ? null : Integer.valueOf((int) statement.getLong(13));
                     Integer dominant = statement.isNull(14) ? null : Integer.valueOf((int) statement.getLong(14));
                     Integer titleTextColor = statement.isNull(15) ? null : Integer.valueOf((int) statement.getLong(15));
                     Integer bodyTextColor = statement.isNull(16) ? null : Integer.valueOf((int) statement.getLong(16));
                     if (!statement.isNull(17)) {
                        deezerId = (int) statement.getLong(17);
                     }
                     // This query has no picture_big column, so that argument stays null.
                     list.add(new Artist(fId, artistName, idInFileViewModel, cloudId, driveId, thumbnailLink, null, discogsResult, discogsRes, vibrant,
                           darkVibrant, lightVibrant, muted, darkMuted, lightMuted, dominant, titleTextColor,
                           bodyTextColor, deezerId));
                  }
               } finally {
                  statement.close();
               }
               return list;
            }
            default: {
               SQLiteConnection connection = (SQLiteConnection) arg;
               Intrinsics.checkNotNullParameter(connection, "_connection");
               // SELECT * leaves column order to the table. So each column's position is looked up
               // by name before stepping, and the mapping keeps working if the table's layout
               // changes.
               SQLiteStatement statement = connection.prepare("SELECT DISTINCT * FROM Artists WHERE drive_id=? OR ? is null GROUP BY artist_name");
               Integer id = this.id;
               ArrayList list;
               try {
                  if (id == null) {
                     statement.bindNull(1);
                  } else {
                     statement.bindLong(1, id.intValue());
                  }
                  if (id == null) {
                     statement.bindNull(2);
                  } else {
                     statement.bindLong(2, id.intValue());
                  }
                  // Positions are the same for every row of one statement, so they are resolved
                  // once here rather than inside the loop.
                  int fIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "fId");
                  int artistNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "artist_name");
                  int idInFileViewModelIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id_in_fileviewmodel");
                  int cloudIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "cloud_id");
                  int driveIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "drive_id");
                  int thumbnailLinkIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "thumbnailimage_link");
                  int pictureBigIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "picture_big");
                  int discogsResultIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "discogs_result");
                  int discogsResIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "discogs_res");
                  int vibrantIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "vibrant");
                  int darkVibrantIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "darkVibrant");
                  int lightVibrantIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lightVibrant");
                  int mutedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "muted");
                  int darkMutedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "darkMuted");
                  int lightMutedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lightMuted");
                  int dominantIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "dominant");
                  int titleTextColorIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "titleTextColor");
                  int bodyTextColorIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "bodyTextColor");
                  int deezerIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "artist_deezer_id");
                  list = new ArrayList<>();
                  // Same mapping as kind 3, plus picture_big, which the AlbumArtists query does
                  // not select.
                  while (statement.step()) {
                     int fId = (int) statement.getLong(fIdIndex);
                     boolean nameNull = statement.isNull(artistNameIndex);
                     Integer deezerId = null;
                     String artistName = nameNull ? null : statement.getText(artistNameIndex);
                     int idInFileViewModel = (int) statement.getLong(idInFileViewModelIndex);
                     Integer cloudId;
                     if (statement.isNull(cloudIdIndex)) {
                        cloudId = null;
                     } else {
                        cloudId = (int) statement.getLong(cloudIdIndex);
                     }
                     // driveId is copied from the row, so it can differ from the id filter only
                     // when the filter is null.
                     Integer driveId = statement.isNull(driveIdIndex) ? null : Integer.valueOf((int) statement.getLong(driveIdIndex));
                     String thumbnailLink = statement.isNull(thumbnailLinkIndex) ? null : statement.getText(thumbnailLinkIndex);
                     String pictureBig = statement.isNull(pictureBigIndex) ? null : statement.getText(pictureBigIndex);
                     String discogsResult = statement.isNull(discogsResultIndex) ? null : statement.getText(discogsResultIndex);
                     Integer discogsRes = statement.isNull(discogsResIndex) ? null : Integer.valueOf((int) statement.getLong(discogsResIndex));
                     Integer vibrant = statement.isNull(vibrantIndex) ? null : Integer.valueOf((int) statement.getLong(vibrantIndex));
                     Integer darkVibrant = statement.isNull(darkVibrantIndex) ? null : Integer.valueOf((int) statement.getLong(darkVibrantIndex));
                     Integer lightVibrant = statement.isNull(lightVibrantIndex) ? null : Integer.valueOf((int) statement.getLong(lightVibrantIndex));
                     Integer muted;
                     if (statement.isNull(mutedIndex)) {
                        muted = null;
                     } else {
                        muted = (int) statement.getLong(mutedIndex);
                     }
                     Integer darkMuted;
                     if (statement.isNull(darkMutedIndex)) {
                        darkMuted = null;
                     } else {
                        darkMuted = (int) statement.getLong(darkMutedIndex);
                     }
                     Integer lightMuted;
                     if (statement.isNull(lightMutedIndex)) {
                        lightMuted = null;
                     } else {
                        lightMuted = (int) statement.getLong(lightMutedIndex);
                     }
                     Integer dominant;
                     if (statement.isNull(dominantIndex)) {
                        dominant = null;
                     } else {
                        dominant = (int) statement.getLong(dominantIndex);
                     }
                     Integer titleTextColor;
                     if (statement.isNull(titleTextColorIndex)) {
                        titleTextColor = null;
                     } else {
                        titleTextColor = (int) statement.getLong(titleTextColorIndex);
                     }
                     Integer bodyTextColor;
                     if (statement.isNull(bodyTextColorIndex)) {
                        bodyTextColor = null;
                     } else {
                        bodyTextColor = (int) statement.getLong(bodyTextColorIndex);
                     }
                     if (!statement.isNull(deezerIdIndex)) {
                        deezerId = (int) statement.getLong(deezerIdIndex);
                     }
                     // The argument order must match the Artist constructor. picture_big goes
                     // seventh, right after the thumbnail link, where kind 3 passes null.
                     list.add(new Artist(fId, artistName, idInFileViewModel, cloudId, driveId, thumbnailLink, pictureBig, discogsResult, discogsRes, vibrant,
                           darkVibrant, lightVibrant, muted, darkMuted, lightMuted, dominant, titleTextColor,
                           bodyTextColor, deezerId));
                  }
               } finally {
                  statement.close();
               }
               return list;
            }
         }
      } catch (Throwable thrown) {
         // Catches failures from prepare, binding, stepping and closing alike, and lets checked
         // ones out without wrapping them.
         throw rethrow(thrown);
      }
   }

   // Rethrows any throwable unchecked, so invoke needs no throws clause.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
