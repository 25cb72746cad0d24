/*
 * Wraps Paint so that alpha and text-locale calls depend on a variant code fixed at construction.
 * Variant 0 clamps alpha and ignores setTextLocales; any other variant passes both calls to Paint
 * unchanged.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

public final class CompatPaint extends Paint {
    /**
     * Read on every setAlpha and setTextLocales call; the constructors without a variant argument
     * set it to 0.
     */
    public final int variant;

    public CompatPaint(int i, int i2) {
        super(i);
        this.variant = i2;
    }

    private final void applyLocales(LocaleList localeList) {
    }

    public CompatPaint() {
        super();
        this.variant = 0;
    }

    public CompatPaint(PorterDuff.Mode mode) {
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, so paints built from a blend mode are antialiased.
        super(1);
        this.variant = 0;
        setXfermode(new PorterDuffXfermode(mode));
    }

    @Override
    public void setAlpha(int i) {
        switch (this.variant) {
            case 0:
                // From API 30 the clamped value goes through Paint.setAlpha. Below that, the
                // clamped value is shifted into the top byte of the color, and the mask 16777215
                // (0xFFFFFF) keeps red, green and blue, so a color with RGB 0xFF0000 keeps that
                // RGB under the new alpha.
                if (Build.VERSION.SDK_INT >= 30) {
                    super.setAlpha(MathUtils.clamp(i));
                    return;
                } else {
                    setColor((MathUtils.clamp(i) << 24) | (getColor() & 16777215));
                    return;
                }
            default:
                super.setAlpha(i);
                return;
        }
    }

    @Override
    public void setTextLocales(LocaleList locales) {
        switch (this.variant) {
            // Variant 0 drops locale changes, so the paint keeps whatever text locales it already
            // had.
            case 0:
                return;
            default:
                super.setTextLocales(locales);
                return;
        }
    }
}
