/*
 * Names the mediametadata table and its track columns, and holds one track's metadata in memory.
 * The public constants are the column keys, and the private fields carry the matching values plus
 * cloud, artwork and URL state. Only a no-argument constructor exists, so every field starts at
 * its Java default except mParentId.
 */
package app.beer.model;

public class MetaData {

    /**
     * The column constants below address this table by exact string; changing a value changes
     * which column is read or written.
     */
    public static final String MEDIA_METADATA_TABLE_NAME = "mediametadata";

    public static final String DATABASE_KEY_TRACK_DB_ID = "TRACK_DB_ID";
    public static final String DATABASE_KEY_TRACK_CLOUD_BEATS_FILE_ID = "TRACK_CLOUD_BEATS_FILE_ID";
    public static final String DATABASE_KEY_CLOUD_NAME = "Cloud_Name";
    public static final String DATABASE_KEY_CLOUD_TAG = "Cloud_Tag";
    public static final String DATABASE_KEY_TRACK_EXTERNAL_CLOUD_ID = "EXTERNAL_CLOUD_ID";
    public static final String DATABASE_KEY_TRACK_PATH = "TRACK_PATH";
    public static final String DATABASE_KEY_TRACK_PARENT_ID = "TRACK_PARENT_ID";
    public static final String DATABASE_KEY_TRACK_DURATION = "TRACK_DURATION";
    public static final String DATABASE_KEY_TRACK_ALBUM = "TRACK_ALBUM";
    public static final String DATABASE_KEY_TRACK_ARTIST = "TRACK_ARTIST";
    public static final String DATABASE_KEY_TRACK_ALBUM_ARTIST = "TRACK_ALBUM_ARTIST";
    public static final String DATABASE_KEY_TRACK_TITLE = "TRACK_TITLE";
    public static final String DATABASE_KEY_TRACK_ORIGIN_FILE_NAME = "TRACK_ORIGIN_FILE_NAME";
    public static final String DATABASE_KEY_TRACK_GENRE = "TRACK_GENRE";
    public static final String DATABASE_KEY_TRACK_YEAR = "TRACK_YEAR";
    public static final String DATABASE_KEY_TRACK_NUMBER = "TRACK_NUMBER";
    public static final String DATABASE_DISK_NUMBER = "DISK_NUMBER";
    /**
     * Keys mix upper-case names with lower-case ones such as cover_updated_ts and url, so each
     * must be used exactly as written.
     */
    public static final String DATABASE_KEY_COVER_UPDATED_TS = "cover_updated_ts";
    public static final String DATABASE_KEY_MODIFIED_DATE = "TRACK_MODIFIED_DATE";
    public static final String DATABASE_KEY_IS_DOWNLOADED = "IS_DOWNLOADED";
    public static final String DATABASE_KEY_IS_UPDATED = "IS_UPDATED";
    public static final String DATABASE_KEY_IS_TAGGED = "IS_TAGGED";
    public static final String DATABASE_KEY_IS_FOLDER = "IS_FLD";
    public static final String DATABASE_KEY_IS_FROM_LOCAL_STORAGE = "IS_LOCAL_STORAGE";
    public static final String DATABASE_KEY_URL = "url";

    private static final String DROPBOX_API_V1_DOWNLOAD_LINK_BASE_PART = "https://content.dropboxapi.com/1/files/auto";
    /**
     * Regex patterns for String.replaceAll paired with percent-encoded replacements: "\\?" matches
     * a literal question mark and "\\s" any single whitespace character, so applying both turns "a
     * b?c" into "a%20b%3Fc".
     */
    private static final String QUESTION_MARK_PATTERN = "\\?";
    private static final String QUESTION_MARK_REPLACEMENT = "%3F";
    private static final String WHITESPACE_PATTERN = "\\s";
    private static final String WHITESPACE_REPLACEMENT = "%20";

    /**
     * Final, and the only constructor assigns -1, so every instance keeps -1 as its parent id.
     */
    private final long mParentId;
    private String mCloudBeatsFileId;
    private String mCloudId;
    private String mCloudName;
    private String mCloudTag;
    private long mId;
    private String mFilePath;
    private long mDurationMs;
    private String mAlbum;
    private String mArtist;
    private String mAlbumArtist;
    private String mTitle;
    private String mOriginFileName;
    private String mGenre;
    private String mArtwork;
    private int mYear;
    private int mTrackNo;
    /**
     * The disc number appears both as the int mDiskNo and the String mDiscNumber; nothing in this
     * class keeps the two in step.
     */
    private int mDiskNo;
    private String mDiscNumber;
    private long mLastModifiedDate;
    private boolean mIsTagged;
    private boolean mIsUpdated;
    private boolean mIsDownloaded;
    private boolean mIsFolder;
    private boolean mIsFromLocalStorage;
    private String mAbsoluteFilePathCache;
    private String mDirectUrl;
    private long mCoverUpdatedTimeStamp;

  /**
   * All other fields keep Java defaults: null strings, zero numbers and false flags.
   */
  public MetaData() {
    mParentId=-1;
  }
}
