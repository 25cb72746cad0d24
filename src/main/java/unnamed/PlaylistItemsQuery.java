/*
 * A function bound to a playlist id, a created-after cutoff and a FileDao, and run with a database
 * connection. caseIndex selects the query. Case 0 runs inline: it selects the playlist's rows
 * created after the cutoff and maps each row to a PlayListitem. Cases 1 to 4 and the default pass
 * the same bound values to different FileDao static methods and return whatever they produce.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;
import kotlin.jvm.functions.Function1;

import app.beer.model.PlayListitem;

import java.util.ArrayList;
import java.util.Date;
import kotlin.jvm.internal.Intrinsics;

public final class PlaylistItemsQuery implements Function1 {
    /**
     * Values 0 to 4 select explicit branches, and any other value runs the default branch.
     */
    public final int caseIndex;
    public final long playlistId;
    public final Long createdAfter;
    public final FileDao owner;

    public PlaylistItemsQuery(long playlistId, Long createdAfter, FileDao dao, int caseIndex) {
        this.caseIndex = caseIndex;
        this.playlistId = playlistId;
        this.createdAfter = createdAfter;
        this.owner = dao;
    }

    @Override
    public final Object invoke(Object connection) {
        switch (this.caseIndex) {
            case 0:
                long playlistId = this.playlistId;
                SQLiteConnection connection2 = (SQLiteConnection) connection;
                FileDao owner = this.owner;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(connection2, "_connection");
                // The bound parameters are 1-based: 1 is the playlist id, and 2 is the cutoff,
                // which is exclusive because the comparison is a strict >.
                SQLiteStatement dbo = connection2.prepare("SELECT * FROM PlayListitem WHERE playlist_id=? and created>?");
                ArrayList<PlayListitem> arrayList;
                try {
                    dbo.bindLong(1, playlistId);
                    dbo.bindLong(2, this.createdAfter);

                    // The column indices are looked up by name once, before the loop, because
                    // SELECT * does not fix the column order.
                    int playlistIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(dbo, "playlist_id");
                    int trackIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(dbo, "track_id");
                    int linkIndex = SQLiteStatementUtil.getColumnIndexOrThrow(dbo, "link");
                    int fIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(dbo, "fId");
                    int createdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(dbo, "created");
                    int createdDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(dbo, "created_date");
                    int createdStrIndex = SQLiteStatementUtil.getColumnIndexOrThrow(dbo, "created_str");
                    int titleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(dbo, "title");
                    int artistIndex = SQLiteStatementUtil.getColumnIndexOrThrow(dbo, "artist");
                    arrayList = new ArrayList<>();
                    while (dbo.step()) {
                        // The track id is read as a long and narrowed to int. The link stays null
                        // when its column is NULL.
                        PlayListitem item = new PlayListitem(dbo.getLong(playlistIdIndex), (int) dbo.getLong(trackIdIndex), dbo.isNull(linkIndex) ? null : dbo.getText(linkIndex));

                        item.setFId((int) dbo.getLong(fIdIndex));
                        item.setCreated(dbo.getLong(createdIndex));
                        // A NULL created_date is passed to the converter as null. If the converter
                        // returns null, the whole query fails with IllegalStateException and any
                        // rows already collected are discarded.
                        Long valueOf = dbo.isNull(createdDateIndex) ? null : Long.valueOf(dbo.getLong(createdDateIndex));
                        Date dateValue = owner.dateConverter.toDate(valueOf);
                        if (dateValue == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        } else {
                            item.setCreated_date(dateValue);
                            // created_str is read without a NULL check, unlike title and artist.
                            item.setCreated_str(dbo.getText(createdStrIndex));
                            if (dbo.isNull(titleIndex)) {
                                item.setTitle(null);
                            } else {
                                item.setTitle(dbo.getText(titleIndex));
                            }
                            if (dbo.isNull(artistIndex)) {
                                item.setArtist(null);
                            } else {
                                item.setArtist(dbo.getText(artistIndex));
                            }

                            arrayList.add(item);
                        }
                    }
                } catch (Throwable th) {
                    // The statement is closed on failure before the error is rethrown, and closed
                    // again on the success path below, so it is never left open.
                    dbo.close();
                    throw th;
                }
                dbo.close();
                return arrayList;
            case 1:
                return FileDao.loadRecentPlaylistFiles(this.playlistId, this.createdAfter, this.owner, (SQLiteConnection) connection);
            case 2:
                return FileDao.loadPlaylistFiles(this.playlistId, this.createdAfter, this.owner, (SQLiteConnection) connection);
            case 3:
                return FileDao.getPlaylistFiles(this.playlistId, this.createdAfter, this.owner, (SQLiteConnection) connection);
            case 4:
                return FileDao.queryPlaylistFiles2(this.playlistId, this.createdAfter, this.owner, (SQLiteConnection) connection);
            // Every caseIndex other than 0 to 4 ends up here.
            default:
                return FileDao.queryPlaylistFiles(this.playlistId, this.createdAfter, this.owner, (SQLiteConnection) connection);
        }
    }
}
