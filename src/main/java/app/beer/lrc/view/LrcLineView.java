/*
 * One-line lyrics view: shows the text of line currentIndex of lyrics, which
 * PlaybackProgressUpdater moves with the playback position.
 */
package app.beer.lrc.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import unnamed.LyricsData;

public final class LrcLineView extends View {
   public LyricsData lyrics;
   public int currentIndex = -1;
   public int pendingIndex = -1;
   private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
   private String text = "";

   public LrcLineView(Context context, AttributeSet attrs) {
      super(context, attrs);
      paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
      paint.setTextAlign(Paint.Align.CENTER);
      paint.setColor(Color.GRAY);
   }

   /** Takes the text of the current line; none before the first line. */
   public void rebuild() {
      text = lyrics != null && currentIndex >= 0 && currentIndex < lyrics.lines.size() ? lyrics.lines.get(currentIndex).text : "";
   }

   @Override protected void onDraw(Canvas canvas) {
      canvas.drawText(text, getWidth() / 2f, (getHeight() - paint.ascent() - paint.descent()) / 2f, paint);
   }
}
