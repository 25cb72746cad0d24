/*
 * One timed line of synced lyrics: its start in milliseconds, its text and its word timings.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class LyricLine {
   public long time;
   public String text;
   /** Word timings of enhanced LRC; LyricsData.parse leaves this empty. */
   public List<Object> words = new ArrayList<>();

   public LyricLine(long time, String text) {
      this.time = time;
      this.text = text;
   }
}
