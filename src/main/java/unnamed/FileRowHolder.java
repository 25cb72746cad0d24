package unnamed;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.beer.R;

import com.airbnb.lottie.LottieAnimationView;

/**
 * What FileListAdapter's file, folder and drive rows share: the adapter they read their context
 * and playing file from, the playing animation, the selected look and the spans of the names.
 */
public abstract class FileRowHolder extends RecyclerView.ViewHolder {
    public final FileListAdapter adapter;

    protected FileRowHolder(FileListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }

    /** The animation runs while the row's file is the one that plays. */
    public final void updatePlayState(LottieAnimationView view, Integer fId) {
        boolean playing = fId != null && fId.equals(adapter.playingFileId);
        if (playing && view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
            view.playAnimation();
        } else if (!playing && view.getVisibility() != View.GONE) {
            view.setVisibility(View.GONE);
            view.cancelAnimation();
        }
    }

    /** A selected row is activated and takes the theme's selection colour. */
    public final void setSelectedState(boolean selected) {
        itemView.setActivated(selected);
        Context context = itemView.getContext();
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.selectionColor, value, true);
        itemView.setBackgroundColor(selected ? value.data : context.getColor(R.color.transparent));
    }

    /** Puts copies of the spans on every place where query stands in text, ignoring case. */
    public static void highlight(SpannableStringBuilder builder, String text, String query, Object... spans) {
        String lower = text.toLowerCase();
        String find = query.toLowerCase();
        for (int start = lower.indexOf(find); start >= 0 && !find.isEmpty(); start = lower.indexOf(find, start + find.length())) {
            for (Object span : spans) {
                Object copy = span instanceof StyleSpan ? new StyleSpan(((StyleSpan) span).getStyle()) : new ForegroundColorSpan(((ForegroundColorSpan) span).getForegroundColor());
                builder.setSpan(copy, start, start + find.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }
}
