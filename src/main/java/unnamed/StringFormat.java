package unnamed;

/** Joins strings as the adapters' row texts need them (FileListAdapter's "3 folders, 4 tracks"). */
public final class StringFormat {
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
