/*
 * Runs one of two statements against the database connection passed to invoke. Type 0 looks up an
 * album's two ids by name, drive and album artist; type 1 writes two text values onto a Files row.
 * The constructor's argument order picks the type. For the update, the driveId field holds the
 * file id.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.beer.model.IdPair;

public final class FileMetadataQuery implements Function1 {
   public final int type;
   public final String name;
   public final int driveId;
   public final String artist;

   @Override
   public Object invoke(Object o) {
      switch(this.type) {
      case 0: {
         final int driveId = this.driveId;
         SQLiteConnection _connection = (SQLiteConnection)o;
         final String album = this.name;
         Intrinsics.checkNotNullParameter(album, "$album");
         Intrinsics.checkNotNullParameter(_connection, "_connection");
         // Columns are aliased to first and second, and only the first matching row is read.
         SQLiteStatement stmt = _connection.prepare("SELECT fId as 'first', id_in_fileviewmodel as second FROM Albums WHERE album_name=? AND drive_id=? AND album_artist_name=?");

         IdPair result;
         try {
            stmt.bindText(1, album);
            stmt.bindLong(2, driveId);
            String albumArtist = this.artist;
            if (albumArtist == null) {
               // A null artist is bound as SQL NULL rather than as text.
               stmt.bindNull(3);
            } else {
               stmt.bindText(3, albumArtist);
            }

            boolean hasRow = stmt.step();
            if (hasRow) {
               // Both ids are read as longs and narrowed to int. When no row matches, the result
               // is null.
               int first = (int)stmt.getLong(0);
               int second = (int)stmt.getLong(1);
               result = new IdPair(first, second);
            } else {
               result = null;
            }
         } finally {
            // The finally block closes the statement even when binding or stepping throws.
            stmt.close();
         }

         return result;
      }
      default: {
         final int fileId = this.driveId;
         SQLiteConnection _connection = (SQLiteConnection)o;
         Intrinsics.checkNotNullParameter(_connection, "_connection");
         SQLiteStatement stmt = _connection.prepare("UPDATE Files SET mArtist = ?, mAlbum = ? WHERE fId = ?");

         try {
            String value = this.name;
            if (value == null) {
               stmt.bindNull(1);
            } else {
               stmt.bindText(1, value);
            }

            value = this.artist;
            if (value == null) {
               stmt.bindNull(2);
            } else {
               stmt.bindText(2, value);
            }

            stmt.bindLong(3, fileId);
            stmt.step();
         } finally {
            stmt.close();
         }

         // The update has no value to return, so it returns the shared unit marker.
         return Unit.INSTANCE;
      }
      }
   }

   /**
    * The (String, String, int) order selects the update, with driveId used as the file id.
    */
   public FileMetadataQuery(final String name, final String artist, final int driveId) {
      super();
      this.type = 1;
      this.name = name;
      this.artist = artist;
      this.driveId = driveId;
   }

   /**
    * The (String, int, String) order selects the album lookup.
    */
   public FileMetadataQuery(final String name, final int driveId, final String artist) {
      super();
      this.type = 0;
      this.name = name;
      this.driveId = driveId;
      this.artist = artist;
   }
}
