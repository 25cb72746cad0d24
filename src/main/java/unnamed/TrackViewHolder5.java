/*
 * Holds the child views of one file-list row and updates how the row is highlighted. This covers
 * the playing animation, the selection background, and spans over text that matches a search. The
 * constructor looks up each view once, checks it with checkResultNotNull, and then casts it. The
 * update methods read the owning adapter's state each time they are called: the current list,
 * selected keys, cached count and selection tracker. Because of this, they reflect the adapter as
 * it is for this row's current bound position.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.beer.R;
import app.beer.model.FileViewModel;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.List;

public final class TrackViewHolder5 extends BaseViewHolder {
    public final TextView titleView;
    public final TextView artistView;
    public final ShapeableImageView coverImage;
    public final TextView trackNumberView;
    public final ImageView optionsButton;
    public final LottieAnimationView playingAnimation;
    public final TextView durationView;
    public final TextView fileTypeView;
    public final ConstraintLayout fileLayout;
    public final TextView qualityView;
    public final FileAdapter adapter;

    /**
     * Every id must exist in the inflated layout, and each view's type must match its cast, or
     * construction fails.
     */
    public TrackViewHolder5(final FileAdapter fileAdapter, final View view) {
        super(view);
        this.adapter = fileAdapter;
        final View viewById = view.findViewById(R.id.track_title1);
        Checks.checkResultNotNull(viewById, "findViewById(...)");
        this.titleView = (TextView)viewById;
        final View viewById2 = view.findViewById(R.id.artist_name1);
        Checks.checkResultNotNull(viewById2, "findViewById(...)");
        this.artistView = (TextView)viewById2;
        final View viewById3 = view.findViewById(R.id.track_image);
        Checks.checkResultNotNull(viewById3, "findViewById(...)");
        this.coverImage = (ShapeableImageView)viewById3;
        final View viewById4 = view.findViewById(R.id.track_number);
        Checks.checkResultNotNull(viewById4, "findViewById(...)");
        this.trackNumberView = (TextView)viewById4;
        final View viewById5 = view.findViewById(R.id.textViewOptions);
        Checks.checkResultNotNull(viewById5, "findViewById(...)");
        this.optionsButton = (ImageView)viewById5;
        final View viewById6 = view.findViewById(R.id.playing_anim);
        Checks.checkResultNotNull(viewById6, "findViewById(...)");
        this.playingAnimation = (LottieAnimationView)viewById6;
        final View viewById7 = view.findViewById(R.id.duration);
        Checks.checkResultNotNull(viewById7, "findViewById(...)");
        this.durationView = (TextView)viewById7;
        final View viewById8 = view.findViewById(R.id.fileType);
        Checks.checkResultNotNull(viewById8, "findViewById(...)");
        this.fileTypeView = (TextView)viewById8;
        final View viewById9 = view.findViewById(R.id.file_layout1);
        Checks.checkResultNotNull(viewById9, "findViewById(...)");
        this.fileLayout = (ConstraintLayout)viewById9;
        final View viewById10 = view.findViewById(R.id.quality_indicator);
        Checks.checkResultNotNull(viewById10, "findViewById(...)");
        this.qualityView = (TextView)viewById10;
    }

    /**
     * Marks each occurrence of query in text with every span given. A blank query leaves the
     * builder untouched.
     */
    public static void applySpanToMatches(final SpannableStringBuilder builder, final String text, final String query, final Object... spans) {
        if (TextSearch.isBlank(query)) {
            return;
        }
        int start = 0;
        while (start != -1) {
            start = TextSearch.indexOf(start, text, query, true);
            if (start != -1) {
                // Searching resumes at the match's end, so overlapping occurrences are skipped.
                // For example, a 3-character query found at 5 covers 5 to 8, and the next search
                // starts at 8.
                final int end = query.length() + start;
                // Span types other than the two copied below are attached as given.
                for (Object span : spans) {
                    // each match gets its own copy, since one span object can only be attached once
                    if (span instanceof ForegroundColorSpan) {
                        span = new ForegroundColorSpan(((ForegroundColorSpan) span).getForegroundColor());
                    } else if (span instanceof StyleSpan) {
                        span = new StyleSpan(((StyleSpan) span).getStyle());
                    }
                    try {
                        // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge is
                        // not covered.
                        builder.setSpan(span, start, end, 33);
                    } catch (final Exception e) {
                        final LogTree logger = AppLog.tree;
                        logger.tag("AdapterSpan");
                        logger.error(e, BuilderEnd.complete(BuilderStart.of("Error applying span ", span.getClass().getSimpleName(), " for '", query, "' in '"),
                                text, "'"));
                    }
                }
                start = end;
            }
        }
    }

    /**
     * Shows the animation when this row counts as playing and hides it otherwise. A row whose
     * position is outside the current list, or whose item has no model, is left unchanged.
     */
    public final void updatePlayingAnimation(final LottieAnimationView lottieAnimationView, final Integer key) {
        Checks.checkParamNotNull(lottieAnimationView, "animView");
        final FileAdapter adapter = this.adapter;
        final List currentList = adapter.differ.currentList;
        Checks.checkResultNotNull(currentList, "getCurrentList(...)");
        final FileListItem fileListItem = (FileListItem)ListUtil.getOrNull(this.getBindingAdapterPosition(), currentList);
        if (fileListItem != null) {
            final FileViewModel model = fileListItem.model;
            if (model != null) {
                boolean playing;
                // A directory counts as playing when both its driveId and fileId are present and
                // their pair is in the adapter's selectedKeys. Any other kind counts when key
                // equals the adapter's cachedCount.
                if (Checks.isEqual(model.getKind(), "DIR")) {
                    if (model.driveId != null && model.getFileId() != null) {
                        final Integer driveId = model.driveId;
                        Checks.checkNotNull(driveId);
                        final int driveIdValue = driveId;
                        final String fileId = model.getFileId();
                        Checks.checkNotNull(fileId);
                        final DirectoryKey directoryKey = new DirectoryKey(driveIdValue, fileId);
                        playing = adapter.selectedKeys.contains(directoryKey);
                    }
                    else {
                        playing = false;
                    }
                }
                else {
                    playing = key.equals(adapter.cachedCount);
                }
                if (playing) {
                    // Visibility 0 is VISIBLE and 8 is GONE. Testing it first means e() and c()
                    // are called only when the visibility actually changes, not on every rebind.
                    if (lottieAnimationView.getVisibility() != 0) {
                        lottieAnimationView.setVisibility(0);
                        lottieAnimationView.e();
                    }
                }
                else if (lottieAnimationView.getVisibility() != 8) {
                    lottieAnimationView.setVisibility(8);
                    lottieAnimationView.c();
                }
            }
        }
    }

    /**
     * Without a selection tracker the row is treated as unselected. Either way the row's activated
     * state and its file layout colour are set together.
     */
    public final void updateSelection(final long itemId) {
        final FileAdapter adapter = this.adapter;
        final ItemSelection selectionTracker = adapter.selectionTracker;
        // Boxing to Long makes contains compare against the tracker's Long ids.
        final boolean selected = selectionTracker != null && selectionTracker.selectedIds.contains((Long)itemId);
        this.itemView.setActivated(selected);
        final Context context = adapter.context;
        Checks.checkParamNotNull(context, "context");
        final TypedValue typedValue = new TypedValue();
        // Passing true follows attribute references, so data holds the final resolved value.
        context.getTheme().resolveAttribute(R.attr.selectionColor, typedValue, true);
        final int selectedColor = typedValue.data;
        final int transparentColor = context.getColor(R.color.transparent);
        final int color = !selected ? transparentColor : selectedColor;
        this.fileLayout.setBackgroundColor(color);
    }
}
