/*
 * Runs one UPDATE on the Files table for a single file id, against the connection passed to
 * invoke. It returns what getTotalChangedRows gives for that connection after the statement runs.
 * kind picks the column: mAlbumID, mAlbumArtistID, or mArtistID for any other value. The same
 * albumId value fills parameter 1 whichever column is chosen, and fileId fills parameter 2.
 * Each call builds and closes its own statement, so one instance can run any number of times.
 */
package unnamed;

import androidx.room.util.SQLiteConnectionUtil;
import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.internal.Intrinsics;

public final class FileIdUpdater implements Function1 {
   // 0: album, 1: album artist, otherwise artist
   public final int kind;
   /**
    * Nullable by design: a null value takes the bindNull(1) branch, and intValue is only reached in
    * the non-null branch, so unboxing never sees null.
    */
   public final Integer albumId;
   public final int fileId;

   public FileIdUpdater(Integer albumId, int fileId, int kind) {
      this.kind = kind;
      this.albumId = albumId;
      this.fileId = fileId;
   }

   @Override
   public final Object invoke(Object value) {
      try {
         switch (this.kind) {
            case 0: {
               int fileId = this.fileId;
               SQLiteConnection connection = (SQLiteConnection)value;
               Intrinsics.checkNotNullParameter(connection, "_connection");
               SQLiteStatement statement = connection.prepare("UPDATE Files SET  mAlbumID=? WHERE fId=?");
               Integer albumId = this.albumId;

               int changes;
               try {
                  if (albumId == null) {
                     statement.bindNull(1);
                  } else {
                     statement.bindLong(1, albumId.intValue());
                  }

                  statement.bindLong(2, fileId);
                  statement.step();
                  // Taken while the statement is still open; the finally block closes it whether
                  // this step succeeds or throws.
                  changes = SQLiteConnectionUtil.getTotalChangedRows(connection);
               } finally {
                  statement.close();
               }

               return changes;
            }
            case 1: {
               int fileId = this.fileId;
               SQLiteConnection connection = (SQLiteConnection)value;
               Intrinsics.checkNotNullParameter(connection, "_connection");
               SQLiteStatement statement = connection.prepare("UPDATE Files SET mAlbumArtistID=? WHERE fId=?");
               Integer albumId = this.albumId;

               int changes;
               try {
                  if (albumId == null) {
                     statement.bindNull(1);
                  } else {
                     statement.bindLong(1, albumId.intValue());
                  }

                  statement.bindLong(2, fileId);
                  statement.step();
                  changes = SQLiteConnectionUtil.getTotalChangedRows(connection);
               } finally {
                  statement.close();
               }

               return changes;
            }
            default: {
               int fileId = this.fileId;
               SQLiteConnection connection = (SQLiteConnection)value;
               Intrinsics.checkNotNullParameter(connection, "_connection");
               SQLiteStatement statement = connection.prepare("UPDATE Files SET mArtistID=? WHERE fId=?");
               Integer albumId = this.albumId;

               int changes;
               try {
                  if (albumId == null) {
                     statement.bindNull(1);
                  } else {
                     statement.bindLong(1, albumId.intValue());
                  }

                  statement.bindLong(2, fileId);
                  statement.step();
                  changes = SQLiteConnectionUtil.getTotalChangedRows(connection);
               } finally {
                  statement.close();
               }

               return changes;
            }
         }
      } catch (Throwable error) {
         // Any throwable, checked ones included, leaves invoke unwrapped because sneakyThrow
         // rethrows it as it is.
         throw sneakyThrow(error);
      }
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so no ClassCastException occurs here; the
      // RuntimeException return type lets callers write throw, so the compiler treats that path as
      // ending.
      throw (T)thrown;
   }
}
