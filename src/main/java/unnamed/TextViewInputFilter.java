/*
 * An InputFilter whose behaviour follows TextInputConfig's current mode. In edit mode the input
 * passes through untouched. In modes 0 and 3 a FilterRunnable is scheduled on the config and the
 * input is kept as is. In mode 1 the inserted range is run through config.apply, and its result
 * replaces the input.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

public final class TextViewInputFilter implements InputFilter {
    /**
     * Created on first need and then reused, so repeated filter calls schedule the same runnable.
     */
    public FilterRunnable callback;
    public final TextView textView;

    public TextViewInputFilter(TextView textView) {
        this.textView = textView;
    }

    @Override
    public final CharSequence filter(CharSequence charSequence, int start, int end, Spanned spanned, int destStart, int destEnd) {
        TextView textView = this.textView;

        if (textView.isInEditMode()) {
            return charSequence;
        }

        int mode = TextInputConfig.getInstance().getMode();
        if (mode == 0 || mode == 3) {
            TextInputConfig config = TextInputConfig.getInstance();

            if (callback == null) {
                FilterRunnable runnable = new FilterRunnable(textView, this);
                callback = runnable;
            }

            config.schedule(callback);
        } else if (mode == 1) {
            // True when an empty buffer is being replaced wholesale by the view's own text object;
            // that input is returned unchanged.
            boolean isEmptyInput =
                destEnd == 0 && destStart == 0 && spanned.length() == 0 && charSequence == textView.getText();

            if (!isEmptyInput && charSequence != null) {
                CharSequence toFilter;

                // Only the inserted slice is copied out, so apply always works on offsets 0 to its
                // length.
                if (start != 0 || end != charSequence.length()) {
                    toFilter = charSequence.subSequence(start, end);
                } else {
                    toFilter = charSequence;
                }

                charSequence = TextInputConfig.getInstance().apply(toFilter, 0, toFilter.length());
            }
        }

        return charSequence;
    }
}
