/*
 * Binds a list of FileItem rows to four row kinds: file or track rows, folder rows, storage or
 * cloud account rows and a back row. getItemViewType turns each item's mime-type marker (or,
 * failing that, its kind) into an integer. onCreateViewHolder inflates the holder class for that
 * integer, and onBindViewHolder dispatches on the holder class to fill it from the item's
 * FileViewModel and from the item's own progress, total, label, active and selection fields. A
 * payload overload refreshes only play state, progress or selection on a row that is already
 * bound, and does a full bind when no payload arrives. Every holder reaches the shared context
 * through its adapter field for strings, colors and Glide loads, and getPopupText labels
 * sections from the same current list.
 */
package unnamed;

import androidx.recyclerview.widget.ListAdapter;
import me.zhanghai.android.fastscroll.PopupTextProvider;
import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.beer.MainActivity;
import app.beer.R;
import app.beer.model.DirectoryType;
import app.beer.model.FileViewModel;

import com.google.android.material.imageview.ShapeableImageView;
import com.skydoves.progressview.ProgressView;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import timber.log.Timber;

/**
 * Rows are read from the base adapter's list through getItem and differ.currentList, and every
 * element is cast to FileItem, so any other element type fails with a ClassCastException when it
 * is bound or labelled.
 */
public final class FileListAdapter extends ListAdapter implements PopupTextProvider {

    public final FileBrowserFragment browser;
    /**
     * Every holder reaches this context through its adapter field to get plural strings, colors
     * and Glide request managers, so it has to be non-null before the first bind; only the
     * file-row badge code checks it for null.
     */
    public final Context context;
    public androidx.recyclerview.selection.SelectionTracker selectionTracker;
    public Integer lastPosition;
    /**
     * The constructor sets this to SetUtils.EMPTY_SET, so it is not null straight after
     * construction.
     */
    public Set selectedIds;
    /** The fId of the file that plays (FileRowHolder.updatePlayState). */
    public Integer playingFileId;

    /**
     * The diff callback goes to the base constructor first, as Java requires, and only then are
     * the browser and context fields assigned.
     */
    public FileListAdapter(FileBrowserFragment browser, Context context) {
        super(new ItemDiffCallback(18));
        this.browser = browser;
        this.context = context;
        this.selectedIds = kotlin.collections.SetsKt.emptySet();
    }

    /**
     * Picks a unit from the base-1024 logarithm of size, truncated to int, divides size by 1024 to
     * that power and prints one decimal in the default locale, so the separator can be a comma
     * (for example "1,5 KB"). Zero and negative sizes return "0 B" before the logarithm, which has
     * no real value for them.
     */
    public static final String formatFileSize(FileListAdapter fileListAdapter, long size) {
        if (size <= 0L) {
            return "0 B";
        }
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        // Worked example: 1536 gives log10(1536)/log10(1024) ≈ 1.06, truncated to 1, so 1536/1024
        // = 1.5 and the result is "1.5 KB". 500 gives index 0 and "500.0 B". 1048576 gives exactly
        // 2 and "1.0 MB".
        int digitGroups = (int) (Math.log10((double) size) / Math.log10(1024.0));
        return String.format(Locale.getDefault(), "%.1f %s", Arrays.copyOf(new Object[]{Double.valueOf(((double) size) / Math.pow(1024.0, (double) digitGroups)), units[digitGroups]}, 2));
    }

    @Override
    public final String getPopupText(View view, int position) {
        String truncate;
        FileListItem fileItem = (FileListItem) CollectionsKt.getOrNull(getCurrentList(), position);
        if (fileItem == null) {
            return "";
        }
        FileViewModel fileViewModel = fileItem.model;
        String title = fileViewModel.getMTitle();
        if (title == null) {
            String fileName = fileViewModel.getFile_name();
            truncate = fileName != null ? fileName : "";
        } else {
            truncate = title;
        }
        return StringsKt.take(truncate, 4);
    }

    @Override
    public final int getItemViewType(int position) {
        int viewType;
        if (position < 0 || position >= getItemCount()) {
            return -10;
        }
        FileViewModel fileViewModel = ((FileListItem) getItem(position)).model;
        String mimeType = fileViewModel.getFile_mimeType();
        if (mimeType != null) {
            switch (mimeType) {
                case "WEBDAV":
                    return CloudIds.CLOUD_WEBDAV;
                case "DROPBOX":
                    return CloudIds.CLOUD_DROPBOX;
                case "CUE":
                    return 21;
                case "BACK":
                    return CloudIds.PARENT;
                // The item's cloud id itself becomes the view type, so its value picks the holder:
                // 4, 6, 8 or 9 give a cloud row, 0, 2, 21 or 22 a file row, 1 a folder row, 3 a
                // back row and any other value an empty row. With no cloud id the result is 2, a
                // file row.
                case "DRIVE": {
                    Integer mCloudId = fileViewModel.getMCloudId();
                    if (mCloudId != null) {
                        return mCloudId.intValue();
                    }
                    return 2;
                }
                case "RANGE":
                    return 22;
                case "DEVICE":
                    return CloudIds.CLOUD_DEVICE;
                case "GOOGLE":
                    return CloudIds.CLOUD_GOOGLE;
                default:
                    break;
            }
        }
        // The kind is consulted only for rows without a recognised mime-type marker. A "DIR" kind
        // gives the folder layout (1), and anything else, including a null kind, gives the file
        // layout (0).
        if (Intrinsics.areEqual(fileViewModel.getFile_kind(), "DIR")) {
            viewType = 1;
        } else {
            viewType = 0;
        }
        return viewType;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int position) {
        String year;
        FileListItem item = (FileListItem) getItem(position);
        // The same DiskCacheStrategy.NONE value is applied to folder thumbnails and to every file-row icon load
        // below, while cloud icons use DiskCacheStrategy.DATA.
        DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.NONE;
        // The default folder icon. The folder row swaps it for album_icon3 when the directory type
        // is ALBUM, and the file row swaps it for album_icon4_1.
        int folderIcon = R.drawable.album_icon4_2;
        if (baseViewHolder instanceof DirectoryViewHolder) {
            DirectoryViewHolder viewHolder = (DirectoryViewHolder) baseViewHolder;
            FileViewModel model = item.model;
            TextView textView = viewHolder.titleView;
            textView.setText(model.getFile_name());
            // Missing counts become 0, so a folder row always shows both plurals joined by ", ".
            // For example, a null folder count and 5 tracks show the zero-folder string and the
            // five-track string. The file row instead blanks its subtitle when either count is
            // missing.
            Integer subDirCount = model.getSubDirCount();
            int folderCount = 0;
            if (subDirCount != null) {
                folderCount = subDirCount.intValue();
            }
            Integer audioFileCount = model.getAudioFileCount();
            int trackCount = 0;
            if (audioFileCount != null) {
                trackCount = audioFileCount.intValue();
            }
            FileListAdapter fileListAdapter = viewHolder.adapter;
            String folders = fileListAdapter.context.getResources().getQuantityString(R.plurals.number_of_folders, folderCount, Integer.valueOf(folderCount));
            Context adapterContext = fileListAdapter.context;
            String info = StringFormat.concat(folders, ", ", adapterContext.getResources().getQuantityString(R.plurals.number_of_tracks, trackCount, Integer.valueOf(trackCount)));
            TextView textView2 = viewHolder.infoView;
            textView2.setText(info);
            int iconRes = folderIcon;
            if (model.getDirectoryType() == DirectoryType.ALBUM) {
                iconRes = R.drawable.album_icon3;
            }
            viewHolder.iconView.setImageResource(iconRes);
            String thumbnailimage_link = model.getThumbnailimage_link();
            ShapeableImageView thumbnailView = viewHolder.thumbnailView;
            Glide.with(adapterContext).clear(thumbnailView);
            // The thumbnail is hidden when the link is null, empty or the literal "n", or when
            // MainActivity.showDirImage is false. Only a link that passes all four tests is made
            // visible and loaded.
            if (thumbnailimage_link == null || thumbnailimage_link.length() == 0 || thumbnailimage_link.equals("n") || !MainActivity.showDirImage) {
                thumbnailView.setVisibility(View.GONE);
            } else {
                thumbnailView.setVisibility(View.VISIBLE);
                Object source;
                // Checks the link one character at a time. The first non-digit makes it a file
                // path, so "/storage/x/cover.jpg" becomes a File. Reaching the end means every
                // character was a digit, so "42" becomes the albumart URI ending in /42. The empty
                // check above ensures at least one character is examined.
                int index = 0;
                while (true) {
                    if (index >= thumbnailimage_link.length()) {
                        // an all-digit link is a MediaStore album id
                        source = Uri.withAppendedPath(Uri.parse("content://media/external/audio/albumart"), thumbnailimage_link);
                        break;
                    } else if (!Character.isDigit(thumbnailimage_link.charAt(index))) {
                        source = new File(thumbnailimage_link);
                        break;
                    } else {
                        index++;
                    }
                }
                Glide.with(adapterContext).asBitmap().load(source).transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop()).diskCacheStrategy(diskCacheStrategy).into(thumbnailView);
            }
            // The payload overload makes the same call for "payload_play_state", so a play-state
            // change can refresh this indicator without a full rebind.
            viewHolder.updatePlayState(viewHolder.playStateView, model.getFId());
            // Listeners are created again on every bind so they hold this row's item and not the
            // item a recycled holder last showed. The int argument tells the row click (0) apart
            // from the more-button click (1).
            viewHolder.itemView.setOnClickListener(new ItemClickListener(fileListAdapter, item, 0));
            viewHolder.moreButton.setOnClickListener(new ItemClickListener(fileListAdapter, item, 1));
            // Selection is reapplied on every full bind, and the payload overload repeats it for
            // selection and unrecognised payloads.
            viewHolder.setSelectedState(item.isSelected());
            int color = adapterContext.getColor(R.color.color1);
            // Styled highlighting happens only for a "DIR" kind while MainActivity.playerReady is
            // true. Otherwise the title keeps the plain file name set at the top of this branch,
            // which has no "Unknown Folder" fallback.
            if (Intrinsics.areEqual(model.getFile_kind(), "DIR") && MainActivity.playerReady) {
                String name_orig = model.getFile_name();
                if (name_orig == null) {
                    name_orig = "Unknown Folder";
                }
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(name_orig);
                String mArtist = model.getMArtist();
                // The artist is highlighted in color1 and bold (StyleSpan 1 is Typeface.BOLD), but
                // only when it is non-null and both StringsKt checks against the name allow it. The
                // album below gets color1 without bold. Both spans are computed against name_orig,
                // which is the same text the builder was created from.
                if (mArtist != null && !StringsKt.isBlank(mArtist)) {
                    String mArtist2 = model.getMArtist();
                    if (StringsKt.contains(name_orig, mArtist2, true)) {
                        String mArtist3 = model.getMArtist();
                        DirectoryViewHolder.highlight(spannableStringBuilder, name_orig, mArtist3, new ForegroundColorSpan(color), new StyleSpan(Typeface.BOLD));
                    }
                }
                String mAlbum = model.getMAlbum();
                if (mAlbum != null && !StringsKt.isBlank(mAlbum)) {
                    String mAlbum2 = model.getMAlbum();
                    if (StringsKt.contains(name_orig, mAlbum2, true)) {
                        String mAlbum3 = model.getMAlbum();
                        DirectoryViewHolder.highlight(spannableStringBuilder, name_orig, mAlbum3, new ForegroundColorSpan(color));
                    }
                }
                // Only group 1 of the first yearPattern match is used. The loop that follows then
                // styles every position it finds for that same text, so a year string that appears
                // twice in the name is coloured twice.
                Matcher matcher = FilePatterns.yearPattern.matcher(name_orig);
                if (matcher.find()) {
                    year = matcher.group(1);
                } else {
                    year = null;
                }
                if (year != null) {
                    int searchFrom = 0;
                    while (searchFrom < name_orig.length()) {
                        // A returned start of -1 ends the loop. Any other start is spanned for the
                        // year's length, and the next search begins right after that span.
                        int start = StringsKt.indexOf(name_orig, year, searchFrom, false);
                        if (start == -1) {
                            break;
                        }
                        // Moving searchFrom past each match is what lets the loop end. For a
                        // four-character year found at 0 and then at 10, the spans cover [0,4) and
                        // [10,14), and searchFrom ends at 14.
                        searchFrom = start + year.length();
                        try {
                            // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE and StyleSpan(0) is
                            // Typeface.NORMAL. The lightblue color span is added over the same
                            // range as the style span.
                            spannableStringBuilder.setSpan(new StyleSpan(Typeface.NORMAL), start, searchFrom, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableStringBuilder.setSpan(new ForegroundColorSpan(adapterContext.getColor(R.color.lightblue)), start, searchFrom, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } catch (IndexOutOfBoundsException e) {
                            Timber.Forest log = Timber.Forest;
                            log.e(e, LogMessages.start(log, "AdapterBind", "Error applying year span in '", name_orig, "' for year '").append(year).append("' at ").append(start).toString());
                        }
                    }
                }
                // The styled text replaces the plain name only in this highlighted branch.
                textView.setText(spannableStringBuilder);
            }
        } else if (baseViewHolder instanceof FileViewHolder) {
            FileViewHolder viewHolder2 = (FileViewHolder) baseViewHolder;
            FileViewModel model2 = item.model;
            TextView titleView = viewHolder2.titleView;
            // Folder rows allow two title lines and a larger 18sp font below. Files get one line
            // at 16sp.
            if (Intrinsics.areEqual(model2.getFile_kind(), "DIR")) {
                titleView.setMaxLines(2);
            } else {
                titleView.setMaxLines(1);
            }
            TextView subtitleView = viewHolder2.subtitleView;
            FileListAdapter fileListAdapter = viewHolder2.adapter;
            // The raw file name is shown when there is no tag title or when
            // MainActivity.showFilenames is on. Otherwise the tag title is the title and the
            // artist (or "") is the subtitle.
            if (model2.getMTitle() == null || MainActivity.showFilenames) {
                String file_name = model2.getFile_name();
                if (file_name == null) {
                    file_name = "Unknown";
                }
                titleView.setText(file_name);
                if (Intrinsics.areEqual(model2.getFile_kind(), "DIR")) {
                    Integer subDirCount = model2.getSubDirCount();
                    Integer audioFileCount = model2.getAudioFileCount();
                    // If either count is missing, the subtitle is blanked rather than showing a
                    // zero count.
                    if (subDirCount == null || audioFileCount == null) {
                        subtitleView.setText("");
                    } else {
                        String quantityString = fileListAdapter.context.getResources().getQuantityString(R.plurals.number_of_folders, subDirCount.intValue(), subDirCount);
                        String quantityString2 = fileListAdapter.context.getResources().getQuantityString(R.plurals.number_of_tracks, audioFileCount.intValue(), audioFileCount);
                        // Worked cases: 3 folders and 4 tracks give both strings joined by ", "; 0
                        // folders and 4 tracks give the tracks string alone; 3 folders and 0
                        // tracks keep the folders string alone; 0 folders and 0 tracks give
                        // folder_empty.
                        if (subDirCount.intValue() > 0 && audioFileCount.intValue() > 0) {
                            quantityString = StringFormat.concat(quantityString, ", ", quantityString2);
                        } else if (subDirCount.intValue() <= 0) {
                            if (audioFileCount.intValue() > 0) {
                                quantityString = quantityString2;
                            } else {
                                quantityString = fileListAdapter.context.getString(R.string.folder_empty);
                            }
                        }
                        subtitleView.setText(quantityString);
                    }
                } else {
                    subtitleView.setText("");
                }
            } else {
                titleView.setText(model2.getMTitle());
                String mArtist4 = model2.getMArtist();
                if (mArtist4 == null) {
                    mArtist4 = "";
                }
                subtitleView.setText(mArtist4);
            }
            // An empty subtitle is set to GONE (8), so a title-only row collapses instead of
            // keeping a blank line.
            subtitleView.setVisibility(subtitleView.getText().length() > 0 ? View.VISIBLE : View.GONE);
            titleView.setTypeface(Typeface.SANS_SERIF);
            titleView.setTextSize(Intrinsics.areEqual(model2.getFile_kind(), "DIR") ? 18.0f : 16.0f);
            int trackVisibility;
            // The track number shows only for non-folder rows that have a track number while
            // filenames are not being forced.
            if (model2.getTrack_number() == null || MainActivity.showFilenames || Intrinsics.areEqual(model2.getFile_kind(), "DIR")) {
                trackVisibility = View.GONE;
            } else {
                trackVisibility = View.VISIBLE;
            }
            TextView trackNumberView = viewHolder2.trackNumberView;
            trackNumberView.setVisibility(trackVisibility);
            // The text follows the visibility just set, so track 7 shows "7." and a hidden view is
            // cleared to "", which stops a recycled row from keeping an old number.
            trackNumberView.setText(trackNumberView.getVisibility() == View.VISIBLE ? model2.getTrack_number() + "." : "");
            String file_mimeType = model2.getFile_mimeType();
            TextView badgeView = viewHolder2.badgeView;
            // A "RANGE" mime type gets a gray "index" badge and "CUE" a lightblue "cue" badge. Any
            // other type hides the badge. The text color is set only when the context is non-null.
            if (Intrinsics.areEqual(file_mimeType, "RANGE")) {
                badgeView.setVisibility(View.VISIBLE);
                Context context = fileListAdapter.context;
                if (context != null) {
                    badgeView.setTextColor(context.getColor(R.color.colorGray));
                }
                badgeView.setText("index");
            } else if (Intrinsics.areEqual(file_mimeType, "CUE")) {
                badgeView.setVisibility(View.VISIBLE);
                Context context = fileListAdapter.context;
                if (context != null) {
                    badgeView.setTextColor(context.getColor(R.color.lightblue));
                }
                badgeView.setText("cue");
            } else {
                badgeView.setVisibility(View.GONE);
            }
            int durationVisibility;
            String durationCheck = model2.getMDurationString();
            // A missing duration uses INVISIBLE (4) rather than GONE, so the duration slot keeps
            // its space in the layout even when it is blank.
            if (durationCheck == null || durationCheck.length() == 0) {
                durationVisibility = View.INVISIBLE;
            } else {
                durationVisibility = View.VISIBLE;
            }
            TextView durationView = viewHolder2.durationView;
            durationView.setVisibility(durationVisibility);
            String mDurationString = model2.getMDurationString();
            if (mDurationString == null) {
                mDurationString = "";
            }
            durationView.setText(mDurationString);
            Integer sampleRateInt = model2.getSampleRateInt();
            // The hi-res marker shows only above 48000 Hz: 96000 shows it, while 48000 or a null
            // rate hides it.
            if (sampleRateInt == null || sampleRateInt.intValue() <= 48000) {
                viewHolder2.hiResView.setVisibility(View.GONE);
            } else {
                viewHolder2.hiResView.setVisibility(View.VISIBLE);
            }
            String file_kind = model2.getFile_kind();
            Integer placeholder = R.drawable.note1;
            Context context = fileListAdapter.context;
            ShapeableImageView iconView = viewHolder2.iconView;
            // Folder kinds load a drawable icon, while the three file kinds try real artwork. Any
            // other kind logs a warning and falls back to the note placeholder.
            if ("DIR".equals(file_kind)) {
                DirectoryType directoryType = model2.getDirectoryType();
                int dirIcon = folderIcon;
                if (directoryType == DirectoryType.ALBUM) {
                    dirIcon = R.drawable.album_icon4_1;
                }
                Glide.with(context).load(dirIcon).diskCacheStrategy(diskCacheStrategy).error(R.drawable.note1).into(iconView);
            } else if ("CUE".equals(file_kind) || "FILE".equals(file_kind) || "RANGE".equals(file_kind)) {
                String thumbnailLink = model2.getThumbnailimage_link();
                String play_url = model2.getPlay_url();
                // Links that are null, empty, a single character or "n" all count as missing
                // artwork. The length test alone already covers the empty case.
                if (thumbnailLink == null || thumbnailLink.length() == 0 || thumbnailLink.length() <= 1 || Intrinsics.areEqual(thumbnailLink, "n")) {
                    Integer mCloudId = model2.getMCloudId();
                    int deviceCloudId = FileBrowserFragment.deviceCloudId;
                    // MediaStore artwork is used only when the cloud id equals
                    // FileBrowserFragment.deviceCloudId, the link is null or empty and play_url is
                    // non-empty. A one-character link such as "x" therefore still ends on the
                    // placeholder, even for device files.
                    if (mCloudId == null || mCloudId.intValue() != deviceCloudId || ((thumbnailLink != null && thumbnailLink.length() != 0) || play_url == null || play_url.length() == 0)) {
                        Timber.Forest log = Timber.Forest;
                        log.tag("GlideLoad");
                        log.d(StringJoin.join("Loading default placeholder for ", model2.getFile_name()));
                        Glide.with(context).load(placeholder).apply(com.bumptech.glide.request.RequestOptions.centerCropTransform()).into(iconView);
                    } else {
                        Timber.Forest log = Timber.Forest;
                        log.tag("GlideLoad");
                        log.d("Loading from MediaStore, Album ID: " + play_url);
                        Uri withAppendedPath = Uri.withAppendedPath(Uri.parse("content://media/external/audio/albumart"), play_url);
                        Glide.with(context).asBitmap().load(withAppendedPath).apply(com.bumptech.glide.request.RequestOptions.centerCropTransform()).placeholder(R.drawable.note1).error(R.drawable.note1).diskCacheStrategy(diskCacheStrategy).skipMemoryCache(false).transition(com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions.withCrossFade(300)).into(iconView);
                    }
                } else {
                    Timber.Forest log = Timber.Forest;
                    log.tag("GlideLoad");
                    // Any link longer than one character other than "n" goes straight to Glide as
                    // a string source, with note1 as both placeholder and error image.
                    log.d("Loading from URL: " + thumbnailLink);
                    Glide.with(context).asBitmap().load(thumbnailLink).apply(com.bumptech.glide.request.RequestOptions.centerCropTransform()).placeholder(R.drawable.note1).error(R.drawable.note1).diskCacheStrategy(diskCacheStrategy).transition(com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions.withCrossFade(300)).into(iconView);
                }
            } else {
                Timber.Forest log = Timber.Forest;
                log.tag("GlideLoad");
                log.w(LogMessages.concat("Unknown file_kind '", model2.getFile_kind(), "', loading default."));
                Glide.with(context).load(placeholder).apply(com.bumptech.glide.request.RequestOptions.centerCropTransform()).into(iconView);
            }
            viewHolder2.updatePlayState(viewHolder2.playStateView, model2.getFId());
            // As in the folder branch, fresh listeners bind this row's item, and the file row's
            // listener also receives the holder.
            viewHolder2.itemView.setOnClickListener(new FileRowClickListener(fileListAdapter, item, viewHolder2, 12));
            viewHolder2.moreButton.setOnClickListener(new ClickHandler4(viewHolder2, 11, fileListAdapter));
            viewHolder2.setSelectedState(item.isSelected());
            int color = context.getColor(R.color.color1);
            // Unlike the folder layout, this highlighting does not wait for
            // MainActivity.playerReady and runs for every "DIR" row, setting the title again over
            // the text chosen above.
            if (Intrinsics.areEqual(model2.getFile_kind(), "DIR")) {
                String name_orig2 = model2.getFile_name();
                if (name_orig2 == null) {
                    name_orig2 = "Unknown Folder";
                }
                SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder(name_orig2);
                String mArtist5 = model2.getMArtist();
                if (mArtist5 != null && !StringsKt.isBlank(mArtist5)) {
                    String mArtist6 = model2.getMArtist();
                    if (StringsKt.contains(name_orig2, mArtist6, true)) {
                        String mArtist7 = model2.getMArtist();
                        FileViewHolder.highlight(spannableStringBuilder2, name_orig2, mArtist7, new ForegroundColorSpan(color), new StyleSpan(Typeface.BOLD));
                    }
                }
                String mAlbum4 = model2.getMAlbum();
                if (mAlbum4 != null && !StringsKt.isBlank(mAlbum4)) {
                    String mAlbum5 = model2.getMAlbum();
                    if (StringsKt.contains(name_orig2, mAlbum5, true)) {
                        String mAlbum6 = model2.getMAlbum();
                        FileViewHolder.highlight(spannableStringBuilder2, name_orig2, mAlbum6, new ForegroundColorSpan(color));
                    }
                }
                Matcher matcher2 = FilePatterns.yearPattern.matcher(name_orig2);
                if (matcher2.find()) {
                    year = matcher2.group(1);
                } else {
                    year = null;
                }
                if (year != null) {
                    int searchFrom2 = 0;
                    while (searchFrom2 < name_orig2.length()) {
                        int start2 = StringsKt.indexOf(name_orig2, year, searchFrom2, false);
                        if (start2 == -1) {
                            break;
                        }
                        searchFrom2 = start2 + year.length();
                        try {
                            spannableStringBuilder2.setSpan(new StyleSpan(Typeface.NORMAL), start2, searchFrom2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableStringBuilder2.setSpan(new ForegroundColorSpan(context.getColor(R.color.lightblue)), start2, searchFrom2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } catch (IndexOutOfBoundsException e) {
                            Timber.Forest log = Timber.Forest;
                            log.e(e, LogMessages.start(log, "AdapterBind", "Error applying year span in '", name_orig2, "' for year '").append(year).append("' at ").append(start2).toString());
                        }
                    }
                }
                titleView.setText(spannableStringBuilder2);
            }
        } else if (baseViewHolder instanceof CloudViewHolder) {
            CloudViewHolder viewHolder3 = (CloudViewHolder) baseViewHolder;
            FileViewModel model3 = item.model;
            Integer mCloudId2 = model3.getMCloudId();
            // The "device root" layout applies only when the cloud id is 8 and the parent id is
            // "root_DEVICE". Other rows with id 8 get the progress layout.
            boolean isDeviceRoot = mCloudId2 != null && mCloudId2.intValue() == CloudIds.CLOUD_DEVICE && Intrinsics.areEqual(model3.getParent_id(), "root_DEVICE");
            String file_name2 = model3.getFile_name();
            // The name falls back first to the drive display name and then to "Unknown Storage".
            if (file_name2 == null && (file_name2 = model3.getDrive_display_name()) == null) {
                file_name2 = "Unknown Storage";
            }
            viewHolder3.nameView.setText(file_name2);
            Integer color_id = model3.getColor_id();
            int accountColor = 0;
            if (color_id != null) {
                accountColor = color_id.intValue();
            }
            int textColor;
            // -1 is opaque white (0xFFFFFFFF) and -16777216 is opaque black (0xFF000000). Dark
            // account colors get white text. A missing color id becomes 0 and always gets black
            // text, whatever its luminance.
            if (androidx.core.graphics.ColorUtils.calculateLuminance(accountColor) < 0.5 && accountColor != 0) {
                textColor = Color.WHITE;
            } else {
                textColor = Color.BLACK;
            }
            viewHolder3.nameView.setTextColor(textColor);
            viewHolder3.detailView.setTextColor(textColor);
            viewHolder3.progressText.setTextColor(textColor);
            viewHolder3.totalText.setTextColor(textColor);
            viewHolder3.statusText.setTextColor(textColor);
            viewHolder3.separatorText.setTextColor(textColor);
            View colorBar = viewHolder3.colorBar;
            // The bar is filled with the account color and its background drawable is then set to
            // alpha 80 of 255, about 31 percent opacity.
            colorBar.setBackgroundColor(accountColor);
            Drawable background = colorBar.getBackground();
            if (background != null) {
                background.setAlpha(80);
            }
            Integer cloudId = model3.getMCloudId();
            // ic_database is the default and also covers cloud id 8. Id 6 maps to ic_dropbox, 9 to
            // ic_cloud and 4 to ic_google_drive, and any other or null id keeps ic_database.
            int cloudIcon = R.drawable.ic_database;
            if (cloudId == null || cloudId.intValue() != CloudIds.CLOUD_DEVICE) {
                if (cloudId == null || cloudId.intValue() != CloudIds.CLOUD_DROPBOX) {
                    if (cloudId == null || cloudId.intValue() != CloudIds.CLOUD_WEBDAV) {
                        if (cloudId != null && cloudId.intValue() == CloudIds.CLOUD_GOOGLE) {
                            cloudIcon = R.drawable.ic_google_drive;
                        }
                    } else {
                        cloudIcon = R.drawable.ic_cloud;
                    }
                } else {
                    cloudIcon = R.drawable.ic_dropbox;
                }
            }
            FileListAdapter fileListAdapter = viewHolder3.adapter;
            Glide.with(fileListAdapter.context).load(cloudIcon).diskCacheStrategy(DiskCacheStrategy.DATA).into(viewHolder3.iconView);
            ProgressView progressView = viewHolder3.progressBar;
            // The device root hides the stats and counter texts and instead shows a size line and
            // a bar built from getSize and getDt1.
            if (isDeviceRoot) {
                viewHolder3.statsRow.setVisibility(View.GONE);
                viewHolder3.statusText.setVisibility(View.GONE);
                viewHolder3.progressText.setVisibility(View.GONE);
                viewHolder3.totalText.setVisibility(View.GONE);
                Long size = model3.getSize();
                long sizeBytes = size != null ? size.longValue() : 0L;
                Long dt1 = model3.getDt1();
                long totalBytes = dt1 != null ? dt1.longValue() : 0L;
                // A total of zero or less, including a missing dt1, hides both the size line and
                // the bar, which also avoids a bar with a zero maximum.
                if (totalBytes > 0L) {
                    viewHolder3.detailView.setText(fileListAdapter.context.getString(R.string.space_info, new Object[]{formatFileSize(fileListAdapter, sizeBytes), formatFileSize(fileListAdapter, totalBytes)}));
                    viewHolder3.detailView.setVisibility(View.VISIBLE);
                    // Worked numbers: with dt1 = 64 GiB and size = 16 GiB the bar's maximum is 64
                    // GiB and its fill is 48 GiB (total minus size), and the text shows "16.0 GB"
                    // and "64.0 GB" in the space_info string.
                    float totalSpace = (float) totalBytes;
                    progressView.setMax(totalSpace);
                    progressView.setProgress(totalSpace - sizeBytes);
                    progressView.getHighlightView().setColor(fileListAdapter.context.getColor(R.color.blue));
                    progressView.setLabelText("");
                    progressView.setVisibility(View.VISIBLE);
                } else {
                    viewHolder3.detailView.setVisibility(View.GONE);
                    progressView.setVisibility(View.GONE);
                }
            } else {
                TextView textView6 = viewHolder3.detailView;
                // Account rows show the username when it is non-empty, and the progress, total and
                // status texts are always made visible here, since a recycled device-root holder
                // may have hidden them.
                String username = model3.getUsername();
                if (username == null) {
                    username = "";
                }
                textView6.setText(username);
                textView6.setVisibility(textView6.getText().length() > 0 ? View.VISIBLE : View.GONE);
                viewHolder3.statsRow.setVisibility(View.VISIBLE);
                viewHolder3.progressText.setVisibility(View.VISIBLE);
                viewHolder3.totalText.setVisibility(View.VISIBLE);
                viewHolder3.statusText.setVisibility(View.VISIBLE);
                // A missing progress or total shows "-", so progress 3 with no total reads "3" and
                // "-".
                Integer progress = item.progress;
                String progressText = progress != null ? progress.toString() : null;
                String totalText = "-";
                if (progressText == null) {
                    progressText = "-";
                }
                viewHolder3.progressText.setText(progressText);
                Integer total = item.total;
                String totalValue = total != null ? total.toString() : null;
                if (totalValue != null) {
                    totalText = totalValue;
                }
                viewHolder3.totalText.setText(totalText);
                String label = item.label;
                if (label == null) {
                    label = "";
                }
                viewHolder3.statusText.setText(label);
                // A missing total or progress becomes 0 for the bar. Unlike the payload path, the
                // label is always cleared here.
                progressView.setMax(total != null ? total.intValue() : 0.0f);
                progressView.setProgress(progress != null ? progress.intValue() : 0.0f);
                progressView.setLabelText("");
                viewHolder3.updateProgressColor(accountColor, progress, total);
                boolean active = item.active;
                viewHolder3.setActive(active);
                // The bar is hidden only when the total is 0 or missing and the row is not active.
                // An active row with no total still shows an empty bar.
                progressView.setVisibility((total != null ? total.intValue() : 0) <= 0 && !active ? View.GONE : View.VISIBLE);
            }
            // CloudRowClickHandler is created with 0 for the content area and 1 for the menu button.
            viewHolder3.contentView.setOnClickListener(new CloudRowClickHandler(viewHolder3, fileListAdapter, 0));
            viewHolder3.menuButton.setOnClickListener(new CloudRowClickHandler(viewHolder3, fileListAdapter, 1));
            viewHolder3.setSelectedState(item.isSelected());
        } else if (baseViewHolder instanceof BackViewHolder) {
            BackViewHolder viewHolder4 = (BackViewHolder) baseViewHolder;
            // The back row always shows return_w. Its listener takes only the adapter, not an
            // item, and activation is cleared so a recycled view cannot look selected.
            viewHolder4.iconView.setImageResource(R.drawable.return_w);
            View itemView = viewHolder4.itemView;
            itemView.setOnClickListener(new RowClickListener(10, viewHolder4.adapter));
            itemView.setActivated(false);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int position, List payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(baseViewHolder, position);
            return;
        }
        FileListItem item = (FileListItem) getItem(position);
        for (Object next : payloads) {
            Timber.Forest log = Timber.Forest;
            log.tag("AdapterBind");
            log.d("Processing payload: " + next);
            // Play state is refreshed only on file and folder holders. Cloud and back holders
            // ignore this payload.
            if (Intrinsics.areEqual(next, "payload_play_state")) {
                if (baseViewHolder instanceof FileViewHolder) {
                    FileViewHolder viewHolder = (FileViewHolder) baseViewHolder;
                    viewHolder.updatePlayState(viewHolder.playStateView, item.model.getFId());
                }
                if (baseViewHolder instanceof DirectoryViewHolder) {
                    DirectoryViewHolder viewHolder2 = (DirectoryViewHolder) baseViewHolder;
                    viewHolder2.updatePlayState(viewHolder2.playStateView, item.model.getFId());
                }
            } else if (Intrinsics.areEqual(next, "payload_progress")) {
                if (baseViewHolder instanceof CloudViewHolder) {
                    CloudViewHolder viewHolder3 = (CloudViewHolder) baseViewHolder;
                    Integer progress = item.progress;
                    String progressText = progress != null ? progress.toString() : null;
                    String totalText = "-";
                    if (progressText == null) {
                        progressText = "-";
                    }
                    viewHolder3.progressText.setText(progressText);
                    Integer total = item.total;
                    String totalValue = total != null ? total.toString() : null;
                    if (totalValue != null) {
                        totalText = totalValue;
                    }
                    viewHolder3.totalText.setText(totalText);
                    ProgressView progressView = viewHolder3.progressBar;
                    progressView.setMax(total != null ? total.intValue() : 0.0f);
                    Integer currentProgress = item.progress;
                    progressView.setProgress(currentProgress != null ? currentProgress.intValue() : 0.0f);
                    String labelText;
                    if (currentProgress == null || (labelText = currentProgress.toString()) == null) {
                        labelText = "";
                    }
                    progressView.setLabelText(labelText);
                    String label = item.label;
                    if (label == null) {
                        label = "";
                    }
                    viewHolder3.statusText.setText(label);
                    viewHolder3.setActive(item.active);
                    int colorId = 0;
                    Integer color_id = item.model.getColor_id();
                    if (color_id != null) {
                        colorId = color_id.intValue();
                    }
                    viewHolder3.updateProgressColor(colorId, currentProgress, total);
                }
            } else if (Intrinsics.areEqual(next, "payload_selection")) {
                if (baseViewHolder instanceof FileViewHolder) {
                    ((FileViewHolder) baseViewHolder).setSelectedState(item.isSelected());
                }
                if (baseViewHolder instanceof CloudViewHolder) {
                    ((CloudViewHolder) baseViewHolder).setSelectedState(item.isSelected());
                }
                if (baseViewHolder instanceof DirectoryViewHolder) {
                    ((DirectoryViewHolder) baseViewHolder).setSelectedState(item.isSelected());
                }
            } else {
                if (baseViewHolder instanceof FileViewHolder) {
                    ((FileViewHolder) baseViewHolder).setSelectedState(item.isSelected());
                }
                if (baseViewHolder instanceof CloudViewHolder) {
                    ((CloudViewHolder) baseViewHolder).setSelectedState(item.isSelected());
                }
                if (baseViewHolder instanceof DirectoryViewHolder) {
                    ((DirectoryViewHolder) baseViewHolder).setSelectedState(item.isSelected());
                }
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 0 || viewType == 2 || viewType == 21 || viewType == 22) {
            View inflate = inflater.inflate(R.layout.rv_file_list_item, parent, false);
            return new FileViewHolder(this, inflate);
        } else if (viewType == 1) {
            View inflate2 = inflater.inflate(R.layout.directory_list_item, parent, false);
            return new DirectoryViewHolder(this, inflate2);
        } else if (viewType != CloudIds.CLOUD_GOOGLE && viewType != CloudIds.CLOUD_DROPBOX && viewType != CloudIds.CLOUD_DEVICE && viewType != CloudIds.CLOUD_WEBDAV) {
            // Unmatched types, including -10 for an out-of-range position, get a bare View, which
            // onBindViewHolder's instanceof checks leave unbound.
            return viewType != CloudIds.PARENT ? new EmptyViewHolder(new View(parent.getContext())) : new BackViewHolder(this, inflater.inflate(R.layout.rv_back_list_item, parent, false));
        } else {
            View inflate3 = inflater.inflate(R.layout.google_drtive_list_item1, parent, false);
            return new CloudViewHolder(this, inflate3);
        }
    }
}
