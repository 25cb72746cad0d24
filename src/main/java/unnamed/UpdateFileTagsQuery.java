/*
 * Updates the Files row whose fId equals fileId with the tag values held in the fields, and
 * returns the number of rows changed. invoke takes the database connection as its argument and
 * prepares one UPDATE statement. It binds each nullable value either as NULL or as its value,
 * steps the statement once and always closes it. mIsupdated is set to 1 as a literal in the SQL,
 * so every update marks the row that way.
 */
package unnamed;

import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteConnection;
import kotlin.jvm.functions.Function1;

public final class UpdateFileTagsQuery implements Function1 {
	public final String artist;
	public final String title;
	public final String album;
	public final String albumArtist;
	public final String author;
	public final String composer;
	public final String writer;
	public final String year;
	public final long durationMs;
	public final String thumbnailLink;
	public final String bitrate;
	public final Integer trackNumber;
	public final int fileId;

	public UpdateFileTagsQuery(String artist,
			String title,
			String album,
			String albumArtist,
			String author,
			String composer,
			String writer,
			String year,
			long durationMs,
			String thumbnailLink,
			String bitrate,
			Integer trackNumber,
			int fileId) {
		this.artist = artist;
		this.title = title;
		this.album = album;
		this.albumArtist = albumArtist;
		this.author = author;
		this.composer = composer;
		this.writer = writer;
		this.year = year;
		this.durationMs = durationMs;
		this.thumbnailLink = thumbnailLink;
		this.bitrate = bitrate;
		this.trackNumber = trackNumber;
		this.fileId = fileId;
	}

	@Override
	public final Object invoke(Object o) {
		SQLiteConnection _connection = (SQLiteConnection) o;
		// There are fourteen placeholders, and the bind indexes below must follow this column
		// order. mIsupdated is not a placeholder, so index 10 is mDurationString and index 11 is
		// thumbnailimage_link.
		var _stmt=_connection.prepare("UPDATE Files SET mArtist=?, mTitle=?, mAlbum=?, mAlbumArtist=?, mAuthor=?, mComposer=?, mWriter=?, mYear=?, mDurationMs=?, mDurationString=?,  mIsupdated=1, thumbnailimage_link=?, bitrate=?, track_number=? WHERE fId=?");
		try {
			String artist=this.artist;
			if(artist==null) {
				_stmt.bindNull(1);
			} else {
				_stmt.bindText(1, artist);
			}
			String title=this.title;
			if(title==null) {
				_stmt.bindNull(2);
			} else {
				_stmt.bindText(2, title);
			}
			String album=this.album;
			if(album==null) {
				_stmt.bindNull(3);
			} else {
				_stmt.bindText(3, album);
			}
			String albumArtist=this.albumArtist;
			if(albumArtist==null) {
				_stmt.bindNull(4);
			} else {
				_stmt.bindText(4, albumArtist);
			}
			String author=this.author;
			if(author==null) {
				_stmt.bindNull(5);
			} else {
				_stmt.bindText(5, author);
			}
			String composer=this.composer;
			if(composer==null) {
				_stmt.bindNull(6);
			} else {
				_stmt.bindText(6, composer);
			}
			String writer=this.writer;
			if(writer==null) {
				_stmt.bindNull(7);
			} else {
				_stmt.bindText(7, writer);
			}
			String year=this.year;
			if(year==null) {
				_stmt.bindNull(8);
			} else {
				_stmt.bindText(8, year);
			}
			// Duration is a primitive, so it is always bound as a number and never as NULL.
			_stmt.bindLong(9, this.durationMs);
			// The duration string is always cleared
			_stmt.bindText(10, "");
			String thumbnailLink=this.thumbnailLink;
			if(thumbnailLink==null) {
				_stmt.bindNull(11);
			} else {
				_stmt.bindText(11, thumbnailLink);
			}
			String bitrate=this.bitrate;
			if(bitrate==null) {
				_stmt.bindNull(12);
			} else {
				_stmt.bindText(12, bitrate);
			}
			Integer trackNumber = this.trackNumber;
			if (trackNumber == null) {
				_stmt.bindNull(13);
			} else {
				// A present track number is bound as a long, and a null one is stored as NULL.
				_stmt.bindLong(13, trackNumber);
			}
			// When no row has this fId, nothing changes and the result is 0.
			_stmt.bindLong(14, this.fileId);
			_stmt.step();
			// The change count is read from the same connection right after the single step,
			// before the statement is closed.
			return SQLiteConnectionUtil.getTotalChangedRows(_connection);
		} finally {
			_stmt.close();
		}
	}
}
