/*
 * Reads style attributes on top of the base class's: index 2 replaces only the RGB channels of e,
 * and index 12 replaces d entirely.
 */
package unnamed;

import android.content.res.TypedArray;

public final class TintedStyle extends BaseNode {
    public TintedStyle(int i) {
        super(i);
    }

    @Override
    public final TintedStyle readAttributes(TypedArray typedArray) {
        super.readAttributes(typedArray);
        if (typedArray.hasValue(2)) {
            StyleState styleState = (StyleState) this.data;
            // replace the color channels, keep the existing alpha
            styleState.e = (typedArray.getColor(2, styleState.e) & 16777215) | (styleState.e & -16777216);
        }
        if (typedArray.hasValue(12)) {
            StyleState styleState2 = (StyleState) this.data;
            styleState2.d = typedArray.getColor(12, styleState2.d);
        }
        return this;
    }

    @Override
    public final TintedStyle getSelf() {
        return this;
    }
}
