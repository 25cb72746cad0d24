package unnamed;

import android.text.TextPaint;

/**
 * Holds a {@link TextPaint} with a text size of 10.
 */
public final class TextPaintHolder {

  public static final ThreadLocal threadLocal = new ThreadLocal<>();
  public final TextPaint paint;

  public TextPaintHolder() {
    paint = new TextPaint();
    // setTextSize takes pixels, so this is 10 px at any density.
    paint.setTextSize(10f);
  }
}
