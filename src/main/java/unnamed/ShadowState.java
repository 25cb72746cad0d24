/*
 * Holds a drop shadow's offset, blur radius and color for a paint: applyAlpha bakes a layer alpha
 * into the stored color, applyShadow scales by one when setting the paint, and transform maps
 * offset and radius through a matrix.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Matrix;

public final class ShadowState {

    public float mappedPoints[];
    public float shadowDx = 0, shadowDy= 0, shadowRadius = 0;
    public int shadowColor = 0;


    public ShadowState() {

    }

    public void applyShadow(int alpha, CompatPaint paint) {
        // Scales the color's alpha by the clamped layer alpha and truncates, e.g. color alpha 128
        // with layer alpha 128 gives 64.25, so 64.
        int shadowAlpha = (int) (Color.alpha(shadowColor)
                / 255f
                * MathUtils.clampAlpha(alpha)
                / 255f
                * 255);

        if (shadowAlpha > 0) {
            int shadowColorWithAlpha = Color.argb(
                    shadowAlpha,
                    Color.red(shadowColor),
                    Color.green(shadowColor),
                    Color.blue(shadowColor));

            // The radius floor keeps a zero radius from removing the shadow, since Paint drops the
            // layer for radius 0.
            paint.setShadowLayer(Math.max(shadowRadius, Float.MIN_VALUE), shadowDx, shadowDy, shadowColorWithAlpha);
        }else{
            paint.clearShadowLayer();
        }
    }

    public void applyAlpha(int alpha) {
        int originalAlpha = Color.alpha(shadowColor);
        int newAlpha = Math.round(originalAlpha * MathUtils.clampAlpha(alpha) / 255f);
        shadowColor =
                Color.argb(newAlpha, Color.red(shadowColor), Color.green(shadowColor), Color.blue(shadowColor));
    }

    public void transform(Matrix matrix){
        if (mappedPoints == null) {
            mappedPoints = new float[2];
        }
        mappedPoints[0] = shadowDx;
        mappedPoints[1] = shadowDy;
        // mapVectors ignores translation, so the offset is rotated and scaled but not shifted.
        matrix.mapVectors(mappedPoints);
        shadowDx = mappedPoints[0];
        shadowDy = mappedPoints[1];
        shadowRadius = matrix.mapRadius(shadowRadius);
    }

    public ShadowState(ShadowState shadowState) {
        shadowRadius = shadowState.shadowRadius;
        shadowDx = shadowState.shadowDx;
        shadowDy = shadowState.shadowDy;
        shadowColor = shadowState.shadowColor;
        mappedPoints = null;
    }
}
