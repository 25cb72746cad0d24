/*
 * Gives Gson the full List<LyricLine> type, which generic erasure would otherwise lose.
 */
package app.beer.lrc

import com.google.gson.reflect.TypeToken
import unnamed.LyricLine

class LyricsTypeToken : TypeToken<List<LyricLine>>() {
    // This class simply extends TypeToken to specify the generic type of List<LyricLine>
}
