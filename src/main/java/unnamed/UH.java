/*
 * Text transformation that wraps an optional TransformationMethod and then passes its output
 * through DH when DH reports state 1.
 */
package unnamed;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

public final class UH implements TransformationMethod {
    public final TransformationMethod a;

    public UH(TransformationMethod a) {
        this.a = a;
    }

    @Override
    public final CharSequence getTransformation(CharSequence text, View view) {
        // In the layout editor the text comes back untouched, skipping both the wrapped method and
        // DH.
        if (view.isInEditMode()) {
            return text;
        }
        CharSequence transformedText = text;
        TransformationMethod transformationMethod = this.a;
        if (transformationMethod != null) {
            transformedText = transformationMethod.getTransformation(text, view);
        }
        // DH is consulted only for non-null text, over the whole range, e.g. a 5-character string
        // is processed from 0 to 5.
        if (transformedText != null && DH.a().b() == 1) {
            DH instance = DH.a();
            transformedText = instance.e(transformedText, 0, transformedText.length());
        }
        return transformedText;
    }

    @Override
    public final void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
        // Focus changes go only to the wrapped method, since this wrapper keeps no focus state.
        TransformationMethod transformationMethod = this.a;
        if (transformationMethod != null) {
            transformationMethod.onFocusChanged(view, sourceText, focused, direction, previouslyFocusedRect);
        }
    }
}
