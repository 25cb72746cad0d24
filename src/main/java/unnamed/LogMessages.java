package unnamed;

import timber.log.Timber;

/** Builds log messages: start tags the log and begins the message, concat joins three parts. */
public final class LogMessages {
    public static StringBuilder start(Timber.Forest log, String tag, String first, String second, String third) {
        log.tag(tag);
        return new StringBuilder(first).append(second).append(third);
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
