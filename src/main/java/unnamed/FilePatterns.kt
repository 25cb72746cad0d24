package unnamed

import java.util.regex.Pattern

object FilePatterns {
    /** A year from 1900 to 2099 standing alone in a folder name, as in "Hits 1998". */
    @JvmField
    val YEAR_PATTERN: Pattern = Pattern.compile("(?<!\\d)(19|20)\\d{2}(?!\\d)")

    /** The same pattern with the year as group 1 (FileListAdapter colours it in folder names). */
    @JvmField
    val yearPattern: Pattern = Pattern.compile("(?<!\\d)((?:19|20)\\d{2})(?!\\d)")
}
