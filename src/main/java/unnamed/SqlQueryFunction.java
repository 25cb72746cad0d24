/*
 * Runs one of five prepared SQL statements against a DatabaseConnection, chosen by the mode given
 * at construction, with text and driveId as bind values. Modes 0 and 1 update discogs_result on
 * one AlbumArtists or Artists row and return the change count. Mode 2 lists full Album rows for a
 * genre. Mode 3 and every other mode list albums as SearchResults, matched either by a file's
 * artist or by the album artist. Each branch prepares its statement, binds parameters in order,
 * steps or iterates the rows, and closes the statement in a finally block whatever happens.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.SQLiteConnectionUtil;
import kotlin.jvm.functions.Function1;

import app.beer.model.Album;
import app.beer.model.SearchResults;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Captures its parameters once and runs a single query per invoke call. The instance holds no
 * other state, so invoke may be called again with another connection.
 */
public final class SqlQueryFunction implements Function1 {
    /**
     * Chooses the branch in invoke. The values 0, 1, 2 and 3 each have their own statement, and
     * every other value, negative ones included, falls to the default album-artist query.
     */
    public final int mode;
    /**
     * Bound as a string: the new discogs_result in modes 0 and 1, where null binds SQL NULL; the
     * genre in mode 2; and the artist name in mode 3 and the default.
     */
    public final String text;
    /**
     * In modes 0 and 1 it is bound to fId and picks the row to update. In the listing modes it is
     * a drive filter, where null means no filter.
     */
    public final Integer driveId;

    /**
     * Stores the three values as given; nothing is checked until invoke runs a branch.
     */
    public SqlQueryFunction(int mode, String text, Integer driveId) {
        this.mode = mode;
        this.text = text;
        this.driveId = driveId;
    }

    /**
     * Casts the argument to DatabaseConnection, so any other type fails with ClassCastException
     * before a statement is prepared. Returns the ChangeCounter result for the update modes and an
     * ArrayList, possibly empty, for the listing modes.
     */
    @Override
    public final Object invoke(Object databaseConnection) {
        switch (mode) {
            case 0: {
                SQLiteConnection _connection = (SQLiteConnection) databaseConnection;
                // Rejects a null connection before prepareStatement is called on it.
                Intrinsics.checkNotNullParameter(_connection, "_connection");
                // Uses ? placeholders, so text is passed as data and never spliced into the SQL.
                SQLiteStatement _stmt = _connection.prepare("UPDATE AlbumArtists SET discogs_result=? WHERE fId=?");
                try {
                    // A null text binds NULL, which clears the stored discogs_result for the
                    // matched row.
                    if (text == null) {
                        _stmt.bindNull(1);
                    } else {
                        _stmt.bindText(1, text);
                    }
                    // Unboxes driveId without a null check, so this mode needs a non-null driveId;
                    // a null throws NullPointerException before the update runs. The int is
                    // widened to long for bindLong, so fId 42 binds as 42L.
                    _stmt.bindLong(2, driveId.intValue());
                    // A single step executes the UPDATE; no rows are read back.
                    _stmt.step();
                    // Called only after step, so the count is taken from the connection after this
                    // UPDATE has run.
                    return SQLiteConnectionUtil.getTotalChangedRows(_connection);
                } finally {
                    // Closes the statement on both the return path and the exception path, so a
                    // failed bind or step does not leave it open.
                    _stmt.close();
                }
            }
            // Works like mode 0 but on the Artists table, and here a null driveId binds NULL
            // instead of throwing.
            case 1: {
                SQLiteConnection _connection = (SQLiteConnection) databaseConnection;
                Intrinsics.checkNotNullParameter(_connection, "_connection");
                SQLiteStatement _stmt = _connection.prepare("UPDATE Artists SET discogs_result=? WHERE fId=?");
                try {
                    if (text == null) {
                        _stmt.bindNull(1);
                    } else {
                        _stmt.bindText(1, text);
                    }
                    // With NULL bound, fId=? is never true in SQL, so a null driveId updates no
                    // rows.
                    if (driveId == null) {
                        _stmt.bindNull(2);
                    } else {
                        _stmt.bindLong(2, driveId.intValue());
                    }
                    _stmt.step();
                    return SQLiteConnectionUtil.getTotalChangedRows(_connection);
                } finally {
                    _stmt.close();
                }
            }
            // Lists full Album rows whose fId is the album id of at least one file with the given
            // genre, optionally limited to one drive, sorted by album_name ascending.
            case 2: {
                SQLiteConnection _connection = (SQLiteConnection) databaseConnection;
                // The genre is required here: a null text fails before the statement is prepared.
                Intrinsics.checkNotNullParameter(text, "$genre");
                Intrinsics.checkNotNullParameter(_connection, "_connection");
                // driveId is bound twice, as parameters 2 and 3, so one statement covers both
                // cases. With driveId 5 the filter reads driveId=5 or 5 is null, which keeps only
                // drive 5. With null it reads driveId=NULL or NULL is null; the second half is
                // true, so files on every drive count.
                SQLiteStatement _stmt = _connection.prepare("SELECT DISTINCT * from Albums where fId in (SELECT mAlbumID FROM Files WHERE mGenre=? AND (driveId=? or ? is null)) ORDER BY album_name ASC");
                try {
                    _stmt.bindText(1, text);
                    if (driveId == null) {
                        _stmt.bindNull(2);
                    } else {
                        _stmt.bindLong(2, driveId.intValue());
                    }
                    if (driveId == null) {
                        _stmt.bindNull(3);
                    } else {
                        _stmt.bindLong(3, driveId.intValue());
                    }
                    // SELECT * gives no column order in this code, so each Album column's index is
                    // looked up by name once, before the row loop, and reused for every row.
                    int idCol = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fId");
                    int artistNameCol = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "artist_name");
                    int albumNameCol = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "album_name");
                    int albumArtistNameCol = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "album_artist_name");
                    int idInFileviewmodelCol = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id_in_fileviewmodel");
                    int cloudIdCol = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cloud_id");
                    int driveIdCol = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "drive_id");
                    int thumbnailLinkCol = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thumbnailimage_link");
                    int vibrantCol = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "vibrant");
                    int darkVibrantCol = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "darkVibrant");
                    int lightVibrantCol = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lightVibrant");
                    int mutedCol = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "muted");
                    int darkMutedCol = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "darkMuted");
                    int lightMutedCol = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lightMuted");
                    int dominantCol = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dominant");
                    int titleTextColorCol = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "titleTextColor");
                    int bodyTextColorCol = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bodyTextColor");
                    int discogsResultCol = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "discogs_result");
                    int discogsResCol = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "discogs_res");
                    int albumDeezerIdCol = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "album_deezer_id");
                    int artistDeezerIdCol = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "artist_deezer_id");
                    int coverBigCol = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverBig");
                    // Stays empty, and is still returned, when no album matches; rows keep the
                    // ORDER BY album_name order.
                    List<Album> collectionResult = new ArrayList<Album>();
                    // Each step advances to the next row and returns false after the last one,
                    // which ends the loop.
                    while (_stmt.step()) {
                        final Album _item;
                        // fId and id_in_fileviewmodel are read as plain ints without an isNull
                        // check; every other column goes through isNull so that SQL NULL becomes a
                        // Java null. Casting the long to int keeps only the low 32 bits: 7 stays
                        // 7, but 4294967297 (2^32 + 1) becomes 1.
                        final int id = (int) (_stmt.getLong(idCol));
                        final String artistName;
                        if (_stmt.isNull(artistNameCol)) {
                            artistName = null;
                        } else {
                            artistName = _stmt.getText(artistNameCol);
                        }
                        final String albumName;
                        if (_stmt.isNull(albumNameCol)) {
                            albumName = null;
                        } else {
                            albumName = _stmt.getText(albumNameCol);
                        }
                        final String albumArtistName;
                        if (_stmt.isNull(albumArtistNameCol)) {
                            albumArtistName = null;
                        } else {
                            albumArtistName = _stmt.getText(albumArtistNameCol);
                        }
                        final int idInFileviewmodel = (int) (_stmt.getLong(idInFileviewmodelCol));
                        final Integer cloudId;
                        if (_stmt.isNull(cloudIdCol)) {
                            cloudId = null;
                        } else {
                            // Integer columns are read as long, narrowed to int in the same way,
                            // then boxed, so the id and colour fields hold int-sized values or
                            // null.
                            cloudId = (int) (_stmt.getLong(cloudIdCol));
                        }
                        final Integer albumDriveId;
                        if (_stmt.isNull(driveIdCol)) {
                            albumDriveId = null;
                        } else {
                            albumDriveId = (int) (_stmt.getLong(driveIdCol));
                        }
                        final String thumbnailLink;
                        if (_stmt.isNull(thumbnailLinkCol)) {
                            thumbnailLink = null;
                        } else {
                            thumbnailLink = _stmt.getText(thumbnailLinkCol);
                        }
                        final Integer vibrant;
                        if (_stmt.isNull(vibrantCol)) {
                            vibrant = null;
                        } else {
                            vibrant = (int) (_stmt.getLong(vibrantCol));
                        }
                        final Integer darkVibrant;
                        if (_stmt.isNull(darkVibrantCol)) {
                            darkVibrant = null;
                        } else {
                            darkVibrant = (int) (_stmt.getLong(darkVibrantCol));
                        }
                        final Integer lightVibrant;
                        if (_stmt.isNull(lightVibrantCol)) {
                            lightVibrant = null;
                        } else {
                            lightVibrant = (int) (_stmt.getLong(lightVibrantCol));
                        }
                        final Integer muted;
                        if (_stmt.isNull(mutedCol)) {
                            muted = null;
                        } else {
                            muted = (int) (_stmt.getLong(mutedCol));
                        }
                        final Integer darkMuted;
                        if (_stmt.isNull(darkMutedCol)) {
                            darkMuted = null;
                        } else {
                            darkMuted = (int) (_stmt.getLong(darkMutedCol));
                        }
                        final Integer lightMuted;
                        if (_stmt.isNull(lightMutedCol)) {
                            lightMuted = null;
                        } else {
                            lightMuted = (int) (_stmt.getLong(lightMutedCol));
                        }
                        final Integer dominant;
                        if (_stmt.isNull(dominantCol)) {
                            dominant = null;
                        } else {
                            dominant = (int) (_stmt.getLong(dominantCol));
                        }
                        final Integer titleTextColor;
                        if (_stmt.isNull(titleTextColorCol)) {
                            titleTextColor = null;
                        } else {
                            titleTextColor = (int) (_stmt.getLong(titleTextColorCol));
                        }
                        final Integer bodyTextColor;
                        if (_stmt.isNull(bodyTextColorCol)) {
                            bodyTextColor = null;
                        } else {
                            bodyTextColor = (int) (_stmt.getLong(bodyTextColorCol));
                        }
                        final String discogsResult;
                        if (_stmt.isNull(discogsResultCol)) {
                            discogsResult = null;
                        } else {
                            discogsResult = _stmt.getText(discogsResultCol);
                        }
                        final Integer discogsRes;
                        if (_stmt.isNull(discogsResCol)) {
                            discogsRes = null;
                        } else {
                            discogsRes = (int) (_stmt.getLong(discogsResCol));
                        }
                        final Integer albumDeezerId;
                        if (_stmt.isNull(albumDeezerIdCol)) {
                            albumDeezerId = null;
                        } else {
                            albumDeezerId = (int) (_stmt.getLong(albumDeezerIdCol));
                        }
                        final Integer artistDeezerId;
                        if (_stmt.isNull(artistDeezerIdCol)) {
                            artistDeezerId = null;
                        } else {
                            artistDeezerId = (int) (_stmt.getLong(artistDeezerIdCol));
                        }
                        final String coverBig;
                        if (_stmt.isNull(coverBigCol)) {
                            coverBig = null;
                        } else {
                            coverBig = _stmt.getText(coverBigCol);
                        }
                        // Arguments go to the Album constructor by position. The order here must
                        // match its parameter list, because several parameters share a type and a
                        // swap would still compile.
                        _item = new Album(id, artistName, albumName, albumArtistName, idInFileviewmodel, cloudId, albumDriveId, thumbnailLink, vibrant, darkVibrant, lightVibrant, muted, darkMuted, lightMuted, dominant, titleTextColor, bodyTextColor, discogsResult, discogsRes, albumDeezerId, artistDeezerId, coverBig);
                        collectionResult.add(_item);
                    }
                    return collectionResult;
                } finally {
                    _stmt.close();
                }
            }
            // Lists albums that contain at least one file whose mArtist equals text, optionally on
            // one drive, shaped as SearchResults rows. The drive filter uses Files.driveId, not
            // Albums.drive_id, with the same double-bound ? is null pattern as mode 2.
            case 3: {
                SQLiteConnection _connection = (SQLiteConnection) databaseConnection;
                String stringa = text;
                Intrinsics.checkNotNullParameter(_connection, "_connection");
                // Every column is aliased and later read by position, not by name, so the order of
                // the SELECT list is the contract: a(0) fId, c(2) album_name, d(3) artist_name,
                // f(5) thumbnailimage_link, l(10) drive_id, n(11) cloud_id, m(12), w(17)
                // album_deezer_id, z2(18) coverBig. The aliases are not alphabetical (n comes
                // before m), and inserting or moving a column shifts every later index. b, e, i,
                // j, k, o, p and r select null; g, m and s select quoted values. GROUP BY
                // album_name leaves one row per album name, and the database decides which fId
                // survives for a shared name.
                SQLiteStatement _stmt = _connection.prepare("SELECT DISTINCT fId as a, null as b, album_name as c,artist_name as d,null as e,thumbnailimage_link as f,\"1\" as g,null  as i,null as j, null as k, drive_id as l, cloud_id as n, \"0\" as m, null as o,null as p, \"1\" as s, null as r, album_deezer_id as w, coverBig as z2 FROM Albums WHERE Albums.fId in (SELECT mAlbumID from FILES WHERE mArtist=? and (Files.driveId=? or ? is null)) GROUP BY album_name");
                try {
                    // Parameter 1 takes the artist; parameters 2 and 3 take driveId, as in mode 2.
                    _stmt.bindText(1, stringa);
                    if (driveId == null) {
                        _stmt.bindNull(2);
                    } else {
                        _stmt.bindLong(2, driveId.intValue());
                    }
                    if (driveId == null) {
                        _stmt.bindNull(3);
                    } else {
                        _stmt.bindLong(3, driveId.intValue());
                    }
                    // Empty when the artist has no matching files; otherwise it holds one entry
                    // per grouped album row.
                    List<SearchResults> collectionResult = new ArrayList<SearchResults>();
                    while (_stmt.step()) {
                        final SearchResults _item;
                        // Column 0 is read as a plain int. The other columns check isNull first,
                        // so selected NULLs such as b and e become Java nulls.
                        final int id = (int) (_stmt.getLong(0));
                        final String b;
                        if (_stmt.isNull(1)) {
                            b = null;
                        } else {
                            b = _stmt.getText(1);
                        }
                        final String albumName;
                        if (_stmt.isNull(2)) {
                            albumName = null;
                        } else {
                            albumName = _stmt.getText(2);
                        }
                        final String artistName;
                        if (_stmt.isNull(3)) {
                            artistName = null;
                        } else {
                            artistName = _stmt.getText(3);
                        }
                        final String e;
                        if (_stmt.isNull(4)) {
                            e = null;
                        } else {
                            e = _stmt.getText(4);
                        }
                        final String thumbnailLink;
                        if (_stmt.isNull(5)) {
                            thumbnailLink = null;
                        } else {
                            thumbnailLink = _stmt.getText(5);
                        }
                        final Integer g;
                        if (_stmt.isNull(6)) {
                            g = null;
                        } else {
                            g = (int) (_stmt.getLong(6));
                        }
                        final String i;
                        if (_stmt.isNull(7)) {
                            i = null;
                        } else {
                            i = _stmt.getText(7);
                        }
                        final String j;
                        if (_stmt.isNull(8)) {
                            j = null;
                        } else {
                            j = _stmt.getText(8);
                        }
                        final String k;
                        if (_stmt.isNull(9)) {
                            k = null;
                        } else {
                            k = _stmt.getText(9);
                        }
                        final Integer albumDriveId;
                        if (_stmt.isNull(10)) {
                            albumDriveId = null;
                        } else {
                            albumDriveId = (int) (_stmt.getLong(10));
                        }
                        final Integer albumCloudId;
                        if (_stmt.isNull(11)) {
                            albumCloudId = null;
                        } else {
                            albumCloudId = (int) (_stmt.getLong(11));
                        }
                        // m and albumDeezerId are kept as Long, unlike the other numeric columns,
                        // so they are not narrowed to 32 bits; coverBig is read as text.
                        final Long m;
                        if (_stmt.isNull(12)) {
                            m = null;
                        } else {
                            m = _stmt.getLong(12);
                        }
                        final int o = (int) (_stmt.getLong(13));
                        final int p = (int) (_stmt.getLong(14));
                        final Boolean s;
                        if (_stmt.isNull(15)) {
                            s = null;
                        } else {
                            // Any non-zero value maps to true and 0 maps to false, so 1 gives
                            // true; NULL stays null in the Boolean.
                            final int _tmp = (int) _stmt.getLong(15);
                            s = _tmp != 0;
                        }
                        // r, like o and p above, is a primitive read without isNull, so these
                        // three can never be null in SearchResults.
                        final boolean r = (int) _stmt.getLong(16) != 0;
                        final Long albumDeezerId;
                        if (_stmt.isNull(17)) {
                            albumDeezerId = null;
                        } else {
                            albumDeezerId = _stmt.getLong(17);
                        }
                        final String coverBig;
                        if (_stmt.isNull(18)) {
                            coverBig = null;
                        } else {
                            coverBig = _stmt.getText(18);
                        }
                        // Eight SearchResults fields are always null here because this query
                        // selects nothing for them. The positional order must match the
                        // constructor.
                        _item = new SearchResults(id, b, albumName, artistName, e, thumbnailLink, g, i, j, k, albumDriveId, albumCloudId, m, o, p, s, r, albumDeezerId, null, null, null, null, null, null, null, null, coverBig);
                        collectionResult.add(_item);
                    }
                    return collectionResult;
                } finally {
                    _stmt.close();
                }
            }
            // Uses the same column layout and row mapping as mode 3, but matches albums directly
            // on Albums.album_artist_name and filters on Albums.drive_id, without going through
            // Files. Column d therefore carries album_artist_name instead of artist_name.
            default: {
                SQLiteConnection _connection = (SQLiteConnection) databaseConnection;
                String stringa = text;
                Intrinsics.checkNotNullParameter(_connection, "_connection");
                SQLiteStatement _stmt = _connection.prepare("SELECT DISTINCT fId as a, null as b, album_name as c,album_artist_name as d,null as e,thumbnailimage_link as f,\"1\" as g,null  as i,null as j, null as k, drive_id as l, cloud_id as n, \"0\" as m, null as o,null as p, \"1\" as s, null as r, album_deezer_id as w, coverBig as z2 FROM Albums WHERE Albums.album_artist_name=? and (Albums.drive_id=? or ? is null) GROUP BY album_name");
                try {
                    _stmt.bindText(1, stringa);
                    if (driveId == null) {
                        _stmt.bindNull(2);
                    } else {
                        _stmt.bindLong(2, driveId.intValue());
                    }
                    if (driveId == null) {
                        _stmt.bindNull(3);
                    } else {
                        _stmt.bindLong(3, driveId.intValue());
                    }
                    // The index-based reads below mirror mode 3 and depend on this statement's
                    // SELECT list keeping the same column order.
                    List<SearchResults> collectionResult = new ArrayList<SearchResults>();
                    while (_stmt.step()) {
                        final SearchResults _item;
                        final int id = (int) (_stmt.getLong(0));
                        final String b;
                        if (_stmt.isNull(1)) {
                            b = null;
                        } else {
                            b = _stmt.getText(1);
                        }
                        final String albumName;
                        if (_stmt.isNull(2)) {
                            albumName = null;
                        } else {
                            albumName = _stmt.getText(2);
                        }
                        final String albumArtistName;
                        if (_stmt.isNull(3)) {
                            albumArtistName = null;
                        } else {
                            albumArtistName = _stmt.getText(3);
                        }
                        final String e;
                        if (_stmt.isNull(4)) {
                            e = null;
                        } else {
                            e = _stmt.getText(4);
                        }
                        final String thumbnailLink;
                        if (_stmt.isNull(5)) {
                            thumbnailLink = null;
                        } else {
                            thumbnailLink = _stmt.getText(5);
                        }
                        final Integer g;
                        if (_stmt.isNull(6)) {
                            g = null;
                        } else {
                            g = (int) (_stmt.getLong(6));
                        }
                        final String i;
                        if (_stmt.isNull(7)) {
                            i = null;
                        } else {
                            i = _stmt.getText(7);
                        }
                        final String j;
                        if (_stmt.isNull(8)) {
                            j = null;
                        } else {
                            j = _stmt.getText(8);
                        }
                        final String k;
                        if (_stmt.isNull(9)) {
                            k = null;
                        } else {
                            k = _stmt.getText(9);
                        }
                        final Integer albumDriveId;
                        if (_stmt.isNull(10)) {
                            albumDriveId = null;
                        } else {
                            albumDriveId = (int) (_stmt.getLong(10));
                        }
                        final Integer albumCloudId;
                        if (_stmt.isNull(11)) {
                            albumCloudId = null;
                        } else {
                            albumCloudId = (int) (_stmt.getLong(11));
                        }
                        final Long m;
                        if (_stmt.isNull(12)) {
                            m = null;
                        } else {
                            m = _stmt.getLong(12);
                        }
                        final int o = (int) (_stmt.getLong(13));
                        final int p = (int) (_stmt.getLong(14));
                        final Boolean s;
                        if (_stmt.isNull(15)) {
                            s = null;
                        } else {
                            final int _tmp = (int) _stmt.getLong(15);
                            s = _tmp != 0;
                        }
                        final boolean r = (int) _stmt.getLong(16) != 0;
                        final Long albumDeezerId;
                        if (_stmt.isNull(17)) {
                            albumDeezerId = null;
                        } else {
                            albumDeezerId = _stmt.getLong(17);
                        }
                        final String coverBig;
                        if (_stmt.isNull(18)) {
                            coverBig = null;
                        } else {
                            coverBig = _stmt.getText(18);
                        }
                        // album_artist_name fills the constructor slot that artist_name fills in
                        // mode 3.
                        _item = new SearchResults(id, b, albumName, albumArtistName, e, thumbnailLink, g, i, j, k, albumDriveId, albumCloudId, m, o, p, s, r, albumDeezerId, null, null, null, null, null, null, null, null, coverBig);
                        collectionResult.add(_item);
                    }
                    return collectionResult;
                } finally {
                    _stmt.close();
                }
            }
        }
    }
}
