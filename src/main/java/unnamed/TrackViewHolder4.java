/*
 * A RecyclerView row holder for file and folder items: the constructor looks up seven child views
 * once, and the other methods restyle them from the adapter's state. updateSelection marks the row
 * activated and tints its layout from the adapter's selection tracker. applySpans decorates every
 * match of a search value in a builder. updatePlayingAnimation shows or hides the Lottie view
 * based on the item at this holder's current position.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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

public final class TrackViewHolder4 extends BaseViewHolder {
    /**
     * The adapter supplies the selection tracker, context, current list, selectedKeys and
     * _swipedItems that the update methods read.
     */
    public final FileAdapter adapter;

    public final TextView titleView;
    public final TextView artistView;
    public final ImageView folderIcon;
    public final ShapeableImageView trackImage;
    public final ImageView optionsButton;
    public final LottieAnimationView playingAnimation;
    public final ConstraintLayout fileLayout;

    /**
     * The row layout must contain all seven ids with these widget types, or a cast fails while the
     * row is being created.
     */
    public TrackViewHolder4(FileAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        View titleRaw = view.findViewById(R.id.track_title1);
        E10.h(titleRaw, "findViewById(...)");
        titleView = ((TextView) titleRaw);
        View artistRaw = view.findViewById(R.id.artist_name1);
        E10.h(artistRaw, "findViewById(...)");
        artistView = ((TextView) artistRaw);
        View folderRaw = view.findViewById(R.id.folder_icon_bg);
        E10.h(folderRaw, "findViewById(...)");
        folderIcon = ((ImageView) folderRaw);
        View imageRaw = view.findViewById(R.id.track_image);
        E10.h(imageRaw, "findViewById(...)");
        trackImage = ((ShapeableImageView) imageRaw);
        View optionsRaw = view.findViewById(R.id.textViewOptions);
        E10.h(optionsRaw, "findViewById(...)");
        optionsButton = ((ImageView) optionsRaw);
        View animRaw = view.findViewById(R.id.playing_anim);
        E10.h(animRaw, "findViewById(...)");
        playingAnimation = ((LottieAnimationView) animRaw);
        View layoutRaw = view.findViewById(R.id.file_layout1);
        E10.h(layoutRaw, "findViewById(...)");
        fileLayout = ((ConstraintLayout) layoutRaw);
    }
    /**
     * A null tracker means the row is unselected. Selected rows use the theme's selectionColor
     * attribute and other rows use the transparent color, and this is resolved again on each call.
     */
    public void updateSelection(long selectedFileId) {
        boolean isSelected = false;
        FileAdapter fileAdapter = this.adapter;
        SelectionTracker selectionTracker = fileAdapter.selectionTracker;
        if (selectionTracker != null) {
            Long l = (Long) selectedFileId;
            isSelected = selectionTracker.selectedIds.contains(l);
        }
        this.itemView.setActivated(isSelected);
        Context context = fileAdapter.context;
        E10.i(context, "context");
        TypedValue typedValue = new TypedValue();
        // Passing true follows attribute references, so data holds the resolved value and not a
        // reference id.
        context.getTheme().resolveAttribute(R.attr.selectionColor, typedValue, true);
        int color = isSelected ? typedValue.data : context.getColor(R.color.transparent);
        fileLayout.setBackgroundColor(color);
    }
    /**
     * Indexes found in displayString are applied directly to the builder, so both must hold the
     * same text at the same positions.
     */
    public static void applySpans(SpannableStringBuilder spannableStringBuilder, String displayString, String value, Object ... spans) {
        if (vW0.D0(value)) {
            // Early exit if there's nothing to search for.
            return;
        }

        // Iterate through the displayString to find all occurrences of 'value'.
        int searchStartIndex = 0;
        while (searchStartIndex != -1) {
            // Case-insensitive search.
            searchStartIndex = vW0.y0(searchStartIndex, displayString, value, true);

            if (searchStartIndex != -1) {
                int currentMatchStartPos = searchStartIndex;
                // The end is exclusive. Example: "Rock and rock" with "rock" gives spans [0,4) and
                // [9,13) under the matching shown. The search resumes at the end, so overlapping
                // matches are skipped: "aaa" with "aa" matches only at 0.
                int currentMatchEndPos = currentMatchStartPos + value.length();

                // Apply all the provided spans to this specific occurrence.
                for (Object span : spans) {
                    // Copy color and style spans so each occurrence gets its own instance.
                    Object clonedSpan;
                    // setSpan moves a span object that is already attached, so reusing one
                    // instance would leave it only on the last match.
                    if (span instanceof ForegroundColorSpan) {
                        clonedSpan = new ForegroundColorSpan(((ForegroundColorSpan) span).getForegroundColor());
                    } else if (span instanceof StyleSpan) {
                        clonedSpan = new StyleSpan(((StyleSpan) span).getStyle());
                    }
                    else {
                        clonedSpan = span;
                    }

                    // A range outside the builder throws IndexOutOfBoundsException, which is
                    // logged, and the remaining spans and matches are still tried.
                    try {
                        spannableStringBuilder.setSpan(clonedSpan, currentMatchStartPos, currentMatchEndPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } catch (Exception e) {
                        LogTree logger = LogHolder.tree;
                        logger.tag("AdapterSpan");
                        logger.log(e, "Error applying span " + clonedSpan.getClass().getSimpleName() + " for '" + value + "' in '" + displayString + "'");
                    }
                }
                // Move start index past the current match to find the next one.
                searchStartIndex = currentMatchEndPos;
            }
        }
    }
    /**
     * Looks up the item at this holder's adapter position; if the position is out of range or the
     * item has no file model, the animation view is left unchanged.
     */
    public void updatePlayingAnimation(LottieAnimationView animView, Integer count) {
        E10.i(animView, "animView");

        List focusedQueueList = adapter.differ.currentList;
        E10.h(focusedQueueList, "getCurrentList(...)");

        FileListItem item = (FileListItem) CollectionUtils.getOrNull(getAdapterPosition(), focusedQueueList);
        if (item != null) {
            FileViewModel fileItem = item.fileModel;
            if (fileItem != null) {
                boolean isPlaying;
                // A directory counts as active only when both driveId and fileId are set and their
                // DirectoryKey is in selectedKeys.
                if (E10.b(fileItem.getKind(), "DIR")) {
                    if (fileItem.driveId != null && fileItem.getFileId() != null) {
                        Integer driveId = fileItem.driveId;
                        E10.f(driveId);
                        String fileId = fileItem.getFileId();
                        E10.f(fileId);
                        DirectoryKey directoryKey = new DirectoryKey(driveId.intValue(), fileId);
                        isPlaying = this.adapter.selectedKeys.contains(directoryKey);
                    } else {
                        isPlaying = false;
                    }
                }
                else {
                    // count must be non-null here, because equals is called on it; a null
                    // _swipedItems simply compares false.
                    isPlaying = count.equals(adapter._swipedItems);
                }

                // The visibility checks make repeated calls harmless: e() runs only on a switch to
                // VISIBLE and c() only on a switch to GONE.
                if (isPlaying) {
                    if (animView.getVisibility() != View.VISIBLE) {
                        animView.setVisibility(View.VISIBLE);
                        animView.e();
                    }
                } else if (animView.getVisibility() != View.GONE) {
                    animView.setVisibility(View.GONE);
                    animView.c();
                }
            }
        }
    }

}
