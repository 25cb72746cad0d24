/*
 * Measures text with one TextPaint and applies a TextStyle to that paint, telling a weakly held
 * TextDrawableHost whenever the style changes. setText caches the width and height and clears the
 * dirty flag. setAppearance sets that flag again after restyling, which marks the cached width as
 * stale until setText is called again.
 */
package unnamed;

import android.content.Context;
import android.text.TextPaint;

import java.lang.ref.WeakReference;

public final class TextLayoutState {
    /**
     * A weak reference keeps this state from holding the host in memory, and the constructor
     * replaces this empty reference.
     */
    public WeakReference viewRef = new WeakReference(null);
    public TextStyle appearance;
    public final FontLoadCallback appearanceCallback;
    public final TextPaint textPaint;
    public boolean textWidthDirty = true;
    public float textHeight = 0.0f;
    public float textWidth = 0.0f;

    public TextLayoutState(TextDrawableHost host) {
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        TextPaint textPaint = new TextPaint(1);
        this.textPaint = textPaint;
        this.appearanceCallback = new FontLoadCallback(1, this);
        this.viewRef = new WeakReference(host);
    }

    public final void setText(String text) {
        // Null text measures as zero width and zero height.
        this.textWidth = text == null ? 0.0f : this.textPaint.measureText(text, 0, text.length());
        // Font ascent is negative above the baseline, so its absolute value serves as the text
        // height.
        this.textHeight = text == null ? 0.0f : Math.abs(this.textPaint.getFontMetrics().ascent);
        this.textWidthDirty = false;
    }

    public final void setAppearance(TextStyle style, Context context) {
        // The check uses identity, so passing the same style instance again does nothing.
        if (this.appearance != style) {
            this.appearance = style;
            if (style != null) {
                TextPaint textPaint = this.textPaint;
                FontLoadCallback callback = this.appearanceCallback;
                style.applyMeasureState(context, textPaint, callback);
                // The host's drawable state is copied into the paint between the measure and draw
                // steps, so state-dependent draw attributes resolve against it.
                TextDrawableHost host = (TextDrawableHost) this.viewRef.get();
                if (host != null) {
                    textPaint.drawableState = host.getState();
                }
                style.applyDrawState(context, textPaint, callback);
                this.textWidthDirty = true;
            }
            // The host is notified even when the style is cleared to null.
            TextDrawableHost currentHost = (TextDrawableHost) this.viewRef.get();
            if (currentHost != null) {
                currentHost.onTextSizeChange();
                currentHost.onStateChange(currentHost.getState());
            }
        }
    }
}
