/*
 * Writes one set of palette colors and a thumbnail link into the AlbumArtists rows that match an
 * album artist name and a drive id. invoke takes the connection, prepares the UPDATE, binds the
 * twelve values in placeholder order and executes it. It then returns the boxed count of changed rows on
 * the same connection and closes the statement on every path.
 */
package unnamed;

import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class AlbumArtistColorUpdate implements Function1 {

    public final Integer bodyTextColor;

    public final String albumArtistName;

    public final Integer driveId;

    public final String thumbnailLink;
    public final Integer vibrant;
    public final Integer darkVibrant;
    public final Integer lightVibrant;
    public final Integer muted;
    public final Integer darkMuted;
    public final Integer lightMuted;
    public final Integer dominant;
    public final Integer titleTextColor;

    /**
     * thumbnailLink and albumArtistName may be null; every Integer argument has to be non-null,
     * because invoke unboxes each of them.
     */
    public AlbumArtistColorUpdate(String thumbnailLink, Integer vibrant, Integer darkVibrant, Integer lightVibrant, Integer muted, Integer darkMuted, Integer lightMuted, Integer dominant, Integer titleTextColor, Integer bodyTextColor, String albumArtistName, Integer driveId) {
        this.thumbnailLink = thumbnailLink;
        this.vibrant = vibrant;
        this.darkVibrant = darkVibrant;
        this.lightVibrant = lightVibrant;
        this.muted = muted;
        this.darkMuted = darkMuted;
        this.lightMuted = lightMuted;
        this.dominant = dominant;
        this.titleTextColor = titleTextColor;
        this.bodyTextColor = bodyTextColor;
        this.albumArtistName = albumArtistName;
        this.driveId = driveId;
    }

    @Override
    public final Object invoke(Object connection) {
        SQLiteConnection _connection = (SQLiteConnection) connection;
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        // The statement also sets id_in_fileviewmodel to the constant 10 on every matched row,
        // whatever the arguments are.
        SQLiteStatement statement = _connection.prepare("UPDATE AlbumArtists SET thumbnailimage_link=?, vibrant=?,darkVibrant=?, lightVibrant=?, muted=?, darkMuted=?, lightMuted=?, dominant=?, titleTextColor=?, bodyTextColor=?, id_in_fileviewmodel=10 WHERE album_artist_name=? and drive_id=?");
        try {
            String thumbnailLink = this.thumbnailLink;
            if (thumbnailLink == null) {
                // Nullable text takes bindNull when it is null and bindText with the string
                // otherwise; each of the twelve positions is bound on every call.
                statement.bindNull(1);
            } else {
                statement.bindText(1, thumbnailLink);
            }
            // intValue throws a NullPointerException on a null color, and because the statement is
            // already prepared, the finally block still closes it.
            int vibrantValue = this.vibrant.intValue();
            statement.bindLong(2, vibrantValue);
            int darkVibrantValue = this.darkVibrant.intValue();
            statement.bindLong(3, darkVibrantValue);
            int lightVibrantValue = this.lightVibrant.intValue();
            statement.bindLong(4, lightVibrantValue);
            int mutedValue = this.muted.intValue();
            statement.bindLong(5, mutedValue);
            int darkMutedValue = this.darkMuted.intValue();
            statement.bindLong(6, darkMutedValue);
            int lightMutedValue = this.lightMuted.intValue();
            statement.bindLong(7, lightMutedValue);
            int dominantValue = this.dominant.intValue();
            statement.bindLong(8, dominantValue);
            int titleTextColorValue = this.titleTextColor.intValue();
            statement.bindLong(9, titleTextColorValue);
            int bodyTextColorValue = this.bodyTextColor.intValue();
            statement.bindLong(10, bodyTextColorValue);
            // Positions 11 and 12 carry the WHERE values; they come after the ten SET values
            // because binding is by position.
            String albumArtistName = this.albumArtistName;
            if (albumArtistName == null) {
                statement.bindNull(11);
            } else {
                statement.bindText(11, albumArtistName);
            }
            int driveIdValue = this.driveId.intValue();
            statement.bindLong(12, driveIdValue);
            statement.step();
            return Integer.valueOf(SQLiteConnectionUtil.getTotalChangedRows(_connection));
        } finally {
            // Closing in finally releases the statement whether binding, execution or the row count
            // throws.
            statement.close();
        }
    }
}
