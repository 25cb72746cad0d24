/*
 * The timed lines of one synced (LRC) lyrics text, in time order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LyricsData {
   private static final Pattern TAG = Pattern.compile("\\[(\\d+):(\\d+(?:\\.\\d+)?)]");
   public final ArrayList<LyricLine> lines = new ArrayList<>();

   /**
    * Each [mm:ss.xx] tag at the start of a row gives a line with the text after the tags; rows
    * without one ([ar:...] and the like) are skipped. Lines of equal time keep their order.
    */
   public static LyricsData parse(String lrc) {
      LyricsData data = new LyricsData();
      for (String row : lrc.split("\r?\n")) {
         Matcher m = TAG.matcher(row);
         ArrayList<Long> times = new ArrayList<>();
         int end = 0;
         while (m.find() && m.start() == end) {
            times.add(Long.parseLong(m.group(1)) * 60000 + Math.round(Double.parseDouble(m.group(2)) * 1000));
            end = m.end();
         }
         for (long time : times) {
            data.lines.add(new LyricLine(time, row.substring(end).trim()));
         }
      }
      data.lines.sort((a, b) -> Long.compare(a.time, b.time));
      return data;
   }
}
