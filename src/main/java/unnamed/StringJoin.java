package unnamed;

/** Joins a log message and its subject (FileListAdapter's Glide log lines). */
public final class StringJoin {
    public static String join(String first, String second) {
        return first + second;
    }
}
