/*
 * Binds a list of FileViewModel tracks into rows for one of two hosting dialogs, chosen by the
 * constructor: variant 0 serves QueueBottomSheetFragment and any other value served the older
 * QueueDialogFragment, which is not built; those branches use the live dialog's members. Every
 * method switches on that value and casts host to the matching
 * fragment type. tracks keeps the list last supplied, while the rows actually bound are read from
 * differ.currentList, which is fed through submitList either directly or after a SearchFilter
 * runs. Binding reads the host's playing-track id to mark the playing row and writes that row's
 * position back onto the host. sortTracks and scrollToPlaying work only with the queue host.
 */
package unnamed;

import androidx.recyclerview.widget.ListAdapter;
import me.zhanghai.android.fastscroll.PopupTextProvider;
import androidx.fragment.app.Fragment;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import app.beer.MyApplication;
import app.beer.R;
import app.beer.model.FileViewModel;
import app.beer.service.PlayerService;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import android.view.LayoutInflater;
import java.util.Collections;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Track list adapter shared by the queue dialog (variant 0) and the playlist dialog (variant 1),
 * with search filtering and section titles.
 */
public final class QueueAdapter extends ListAdapter<FileViewModel, RecyclerView.ViewHolder> implements View.OnClickListener, PopupTextProvider, Filterable {
    /**
     * List last supplied through updateTracks or sortTracks, always replaced by a fresh ArrayList;
     * the bound rows come from differ.currentList, so the two can hold different contents while a
     * search is applied.
     */
    public ArrayList<FileViewModel> tracks;
    /**
     * When true, rows whose color id is not 0 show that id in colorIdView; nothing in this class
     * sets it.
     */
    public boolean showColorId;
    /**
     * 0 selects the queue behavior in every switch; any other value takes the playlist branches.
     */
    public final int variant;
    /**
     * Owning fragment, cast in each method to the type that matches variant; a host of the other
     * type would make those casts throw ClassCastException.
     */
    public final Fragment host;

    /**
     * Builds the queue variant with an empty track list; only the first fragment argument is
     * stored.
     */
    public QueueAdapter(QueueBottomSheetFragment queueDialogFragment2, QueueBottomSheetFragment queueDialogFragment21) {
        super(new ItemDiffCallback(26));
        this.variant = 0;
        this.host = queueDialogFragment2;
        this.tracks = new ArrayList();
    }

    /**
     * Builds the playlist variant the same way with its own diff callback argument; again only the
     * first fragment argument is stored.
     */
    public QueueAdapter(Fragment playlistDialogFragment, Fragment playlistDialogFragment1) {
        super(new ItemDiffCallback(27));
        this.variant = 1;
        this.host = playlistDialogFragment;
        this.tracks = new ArrayList();
    }

    /**
     * Fills one row from differ.currentList at position. Both branches take the same steps: text
     * fields, cover image, cover touch listener, title, playing indicator, hi-res badge, color id
     * and cloud icon. They differ in holder and host types, an extra rating view for playlists,
     * and which host field receives the playing position.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.variant) {
            case 0:
                final FileViewModel item = getCurrentList().get(position);
                QueueViewHolder queueViewHolder = (QueueViewHolder) holder;
                queueViewHolder.artistView.setText(item.getMArtist());
                queueViewHolder.albumView.setText(item.getMAlbum());
                queueViewHolder.durationView.setText(item.getMDurationString());
                final QueueBottomSheetFragment queueDialogFragment2 = (QueueBottomSheetFragment) this.host;
                ImageView imageView = queueViewHolder.coverView;
                String thumbnailimage_link = item.getThumbnailimage_link();
                DiskCacheStrategy cacheStrategy = DiskCacheStrategy.AUTOMATIC;
                // A thumbnail link of two or more characters is loaded straight into the cover
                // through Glide, with the note1 drawable configured on the request.
                if (thumbnailimage_link != null && item.getThumbnailimage_link().length() > 1) {
                    Glide.with(queueDialogFragment2.requireContext()).load(item.getThumbnailimage_link()).placeholder(R.drawable.note1).error(R.drawable.note1).skipMemoryCache(false).diskCacheStrategy(cacheStrategy).into(imageView);
                } else if (item.getMCloudId() == null || item.getMCloudId().intValue() != CloudIds.CLOUD_DEVICE || item.getThumbnailimage_link() != null) {
                    // Reached when there is no usable link and the item is not a device track, or
                    // when the link is non-null but shorter than two characters; the request is
                    // built from note1 drawables alone, with no link or URI.
                    Glide.with(queueDialogFragment2.requireContext()).asBitmap().apply(new RequestOptions()).error(R.drawable.note1).load(R.drawable.note1).skipMemoryCache(false).transition(BitmapTransitionOptions.withCrossFade(300)).diskCacheStrategy(cacheStrategy).into(imageView);
                } else {
                    Uri withAppendedPath = Uri.withAppendedPath(Uri.parse("content://media/external/audio/albumart"), item.getPlay_url());
                    Intrinsics.checkNotNullExpressionValue(withAppendedPath, "withAppendedPath(...)");
                    Glide.with(queueDialogFragment2.requireContext()).asBitmap().apply(new RequestOptions()).placeholder(R.drawable.note1).load(withAppendedPath).error(R.drawable.note1).skipMemoryCache(false).transition(BitmapTransitionOptions.withCrossFade(300)).diskCacheStrategy(cacheStrategy).into(imageView);
                }
                // Cover touches go to QueueDragTouchListener with this holder and the flag 0; the
                // playlist branch passes 1.
                imageView.setOnTouchListener(new QueueDragTouchListener(queueDialogFragment2, holder, 0));
                String mTitle = item.getMTitle();
                // Falls back to the file name only when the title is null; an empty title is kept
                // and shown as empty.
                if (mTitle == null) {
                    mTitle = item.getFile_name();
                }
                queueViewHolder.titleView.setText(mTitle);
                // The row counts as playing when playingTrackId equals getFId(), or otherwise
                // equals the item's Long id from getTrack_deezer_id() narrowed to int; the extra
                // non-null check stops a null playingTrackId from matching an item whose Long id
                // is also null.
                Integer playingId = queueDialogFragment2.getPlaybackViewModel().playingTrackId.getValue();
                int f_id = item.getFId();
                LottieAnimationView lottieAnimationView = queueViewHolder.playingAnimation;
                // For example, playingTrackId 7 with fId 3 fails the first test and falls to the
                // second, which matches when the item's Long id is 7.
                if (playingId == null || playingId.intValue() != f_id) {
                    Object playingValue = queueDialogFragment2.getPlaybackViewModel().playingTrackId.getValue();
                    Long track_deezer_id = item.getTrack_deezer_id();
                    if (Intrinsics.areEqual(playingValue, track_deezer_id != null ? Integer.valueOf((int) track_deezer_id.longValue()) : null) && queueDialogFragment2.getPlaybackViewModel().playingTrackId.getValue() != null) {
                        // The matched position is stored on the host as playingPosition, which
                        // scrollToPlaying also writes; a row that stops matching leaves the old
                        // value in place, and the last matching row bound wins.
                        queueDialogFragment2.playingPosition = position;
                        // Each bind sets the animation
                        // view explicitly so a recycled row never keeps the indicator from an
                        // earlier track.
                        lottieAnimationView.setVisibility(View.VISIBLE);
                        lottieAnimationView.playAnimation();
                    } else {
                        lottieAnimationView.setVisibility(View.GONE);
                    }
                } else {
                    queueDialogFragment2.playingPosition = position;
                    lottieAnimationView.setVisibility(View.VISIBLE);
                    lottieAnimationView.playAnimation();
                }
                View view = queueViewHolder.hiResBadge;
                // Sample rates above 48000 show the hi-res badge; exactly 48000 or a null rate
                // hides it.
                if (item.getSampleRateInt() != null && item.getSampleRateInt().intValue() > 48000) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.GONE);
                }
                TextView textView = queueViewHolder.colorIdView;
                // The color id appears only while showColorId is set and the id is not 0;
                // colorIdView is null-checked at each use because the holder may not supply it.
                if ((item.getColor_id() == null || item.getColor_id().intValue() != 0) && this.showColorId) {
                    if (textView != null) {
                        textView.setText(String.valueOf(item.getColor_id()));
                    }
                    if (textView != null) {
                        textView.setVisibility(View.VISIBLE);
                    }
                } else if (textView != null) {
                    textView.setVisibility(View.GONE);
                }
                ImageView imageView2 = queueViewHolder.cloudIconView;
                // Cloud icon by cloud id: CLOUD_WEBDAV gives ic_cloud, CLOUD_GOOGLE
                // ic_google_drive, CLOUD_DEVICE ic_database, and any other id, including null,
                // falls through to the clearing branch.
                if (item.getMCloudId() == null || item.getMCloudId().intValue() != CloudIds.CLOUD_WEBDAV) {
                    if (item.getMCloudId() == null || item.getMCloudId().intValue() != CloudIds.CLOUD_GOOGLE) {
                        if (item.getMCloudId() == null || item.getMCloudId().intValue() != CloudIds.CLOUD_DEVICE) {
                            // Resource id 0 clears the image so a recycled row shows no stale
                            // cloud icon.
                            imageView2.setImageResource(0);
                        } else {
                            imageView2.setImageDrawable(queueDialogFragment2.getResources().getDrawable(R.drawable.ic_database));
                        }
                    } else {
                        imageView2.setImageDrawable(queueDialogFragment2.getResources().getDrawable(R.drawable.ic_google_drive));
                    }
                } else {
                    imageView2.setImageDrawable(queueDialogFragment2.getResources().getDrawable(R.drawable.ic_cloud));
                }
                return;
            default:
                // Playlist rows repeat the queue binding; only the differences are noted below.
                final FileViewModel item2 = getCurrentList().get(position);
                QueueViewHolder playlistViewHolder = (QueueViewHolder) holder;
                playlistViewHolder.artistView.setText(item2.getMArtist());
                playlistViewHolder.albumView.setText(item2.getMAlbum());
                playlistViewHolder.durationView.setText(item2.getMDurationString());
                final QueueBottomSheetFragment playlistDialogFragment = (QueueBottomSheetFragment) this.host;
                ImageView imageView3 = playlistViewHolder.coverView;
                if (item2.getThumbnailimage_link() != null && item2.getThumbnailimage_link().length() > 1) {
                    Glide.with(playlistDialogFragment.requireContext()).load(item2.getThumbnailimage_link()).placeholder(R.drawable.note1).error(R.drawable.note1).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(imageView3);
                } else if (item2.getMCloudId() == null || item2.getMCloudId().intValue() != CloudIds.CLOUD_DEVICE || item2.getThumbnailimage_link() != null) {
                    Glide.with(playlistDialogFragment.requireContext()).asBitmap().apply(new RequestOptions()).error(R.drawable.note1).load(R.drawable.note1).skipMemoryCache(false).transition(BitmapTransitionOptions.withCrossFade(300)).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(imageView3);
                } else {
                    Uri withAppendedPath2 = Uri.withAppendedPath(Uri.parse("content://media/external/audio/albumart"), item2.getPlay_url());
                    Intrinsics.checkNotNullExpressionValue(withAppendedPath2, "withAppendedPath(...)");
                    Glide.with(playlistDialogFragment.requireContext()).asBitmap().apply(new RequestOptions()).placeholder(R.drawable.note1).load(withAppendedPath2).error(R.drawable.note1).skipMemoryCache(false).transition(BitmapTransitionOptions.withCrossFade(300)).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(imageView3);
                }
                imageView3.setOnTouchListener(new QueueDragTouchListener(playlistDialogFragment, holder, 1));
                String mTitle2 = item2.getMTitle();
                if (mTitle2 == null) {
                    mTitle2 = item2.getFile_name();
                }
                playlistViewHolder.titleView.setText(mTitle2);
                // A rating above 0 shows as a star and the number, so 4 gives "★ 4"; 0 or less
                // hides the view.
                int rating = item2.getRating();
                TextView textView2 = playlistViewHolder.ratingView;
                if (rating > 0) {
                    textView2.setVisibility(View.VISIBLE);
                    textView2.setText("★ " + rating);
                } else {
                    textView2.setVisibility(View.GONE);
                }
                Integer playlistPlayingId = playlistDialogFragment.getPlaybackViewModel().playingTrackId.getValue();
                int f_id2 = item2.getFId();
                LottieAnimationView lottieAnimationView2 = playlistViewHolder.playingAnimation;
                if (playlistPlayingId == null || playlistPlayingId.intValue() != f_id2) {
                    Object playlistPlayingValue = playlistDialogFragment.getPlaybackViewModel().playingTrackId.getValue();
                    Long track_deezer_id3 = item2.getTrack_deezer_id();
                    if (Intrinsics.areEqual(playlistPlayingValue, track_deezer_id3 != null ? Integer.valueOf((int) track_deezer_id3.longValue()) : null) && playlistDialogFragment.getPlaybackViewModel().playingTrackId.getValue() != null) {
                        playlistDialogFragment.playingPosition = position;
                        lottieAnimationView2.setVisibility(View.VISIBLE);
                        lottieAnimationView2.playAnimation();
                    } else {
                        lottieAnimationView2.setVisibility(View.GONE);
                    }
                } else {
                    playlistDialogFragment.playingPosition = position;
                    lottieAnimationView2.setVisibility(View.VISIBLE);
                    lottieAnimationView2.playAnimation();
                }
                View view3 = playlistViewHolder.hiResBadge;
                if (item2.getSampleRateInt() != null && item2.getSampleRateInt().intValue() > 48000) {
                    view3.setVisibility(View.VISIBLE);
                } else {
                    view3.setVisibility(View.GONE);
                }
                TextView textView3 = playlistViewHolder.colorIdView;
                if ((item2.getColor_id() == null || item2.getColor_id().intValue() != 0) && this.showColorId) {
                    if (textView3 != null) {
                        textView3.setText(String.valueOf(item2.getColor_id()));
                    }
                    if (textView3 != null) {
                        textView3.setVisibility(View.VISIBLE);
                    }
                } else if (textView3 != null) {
                    textView3.setVisibility(View.GONE);
                }
                ImageView imageView4 = playlistViewHolder.cloudIconView;
                if (item2.getMCloudId() == null || item2.getMCloudId().intValue() != CloudIds.CLOUD_WEBDAV) {
                    if (item2.getMCloudId() == null || item2.getMCloudId().intValue() != CloudIds.CLOUD_GOOGLE) {
                        if (item2.getMCloudId() == null || item2.getMCloudId().intValue() != CloudIds.CLOUD_DEVICE) {
                            imageView4.setImageResource(0);
                        } else {
                            imageView4.setImageDrawable(playlistDialogFragment.getResources().getDrawable(R.drawable.ic_database));
                        }
                    } else {
                        imageView4.setImageDrawable(playlistDialogFragment.getResources().getDrawable(R.drawable.ic_google_drive));
                    }
                } else {
                    imageView4.setImageDrawable(playlistDialogFragment.getResources().getDrawable(R.drawable.ic_cloud));
                }
                return;
        }
    }

    /**
     * Both variants inflate the same quee_item layout without attaching it to parent, since
     * RecyclerView attaches rows itself. Each then wires the row click to ClickHandler4 and the
     * more and remove buttons to two listeners built from the same holder, adapter and host in
     * different argument orders.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.variant) {
            case 0:
                View h = LayoutInflater.from(parent.getContext()).inflate(R.layout.quee_item, parent, false);
                Intrinsics.checkNotNull(h);
                final QueueViewHolder queueViewHolder = new QueueViewHolder(h);
                h.setOnClickListener(new ClickHandler4(this, 15, queueViewHolder));
                QueueBottomSheetFragment queueDialogFragment2 = (QueueBottomSheetFragment) this.host;
                View.OnClickListener onClickListener = new QueueItemClickListener(queueDialogFragment2, queueViewHolder, this);
                // Each listener keeps the holder rather than a position, so it can find the row's
                // current position when clicked even after the list has changed.
                queueViewHolder.moreButton.setOnClickListener(onClickListener);
                onClickListener = new QueueItemClickListener(queueViewHolder, this, queueDialogFragment2);
                queueViewHolder.removeButton.setOnClickListener(onClickListener);
                return queueViewHolder;
            default:
                View h2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.quee_item, parent, false);
                Intrinsics.checkNotNull(h2);
                final QueueViewHolder playlistViewHolder = new QueueViewHolder(h2);
                h2.setOnClickListener(new ClickHandler4(this, 16, playlistViewHolder));
                QueueBottomSheetFragment playlistDialogFragment = (QueueBottomSheetFragment) this.host;
                View.OnClickListener onClickListener2 = new QueueItemClickListener(playlistDialogFragment, playlistViewHolder, this);
                playlistViewHolder.moreButton.setOnClickListener(onClickListener2);
                onClickListener2 = new QueueItemClickListener(playlistViewHolder, this, playlistDialogFragment);
                playlistViewHolder.removeButton.setOnClickListener(onClickListener2);
                return playlistViewHolder;
        }
    }

    /**
     * Only validates v in either variant; row, more and remove clicks reach the listeners attached
     * in onCreateViewHolder instead.
     */
    @Override
    public final void onClick(View v) {
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(v, "v");
                return;
            default:
                Intrinsics.checkNotNullParameter(v, "v");
                return;
        }
    }

    /**
     * Sorts a copy of tracks with the comparator, passes that order to PlayerService.reorderQueue
     * when the service exists, then stores it and submits a second copy with a DispatchRunnable3
     * bound to the queue host. The second copy keeps the differ's list apart from tracks. Works
     * only for the queue variant, because host is cast to QueueBottomSheetFragment.
     */
    public void sortTracks(Comparator comparator) {
        ArrayList arrayList = new ArrayList(this.tracks);
        Collections.sort(arrayList, comparator);
        // When MyApplication.playerService is null, only the adapter's order changes.
        PlayerService playerService = MyApplication.playerService;
        if (playerService != null) {
            playerService.reorderQueue(arrayList);
        }
        this.tracks = arrayList;
        submitList(new ArrayList(arrayList), new DispatchRunnable3(this, 16, (QueueBottomSheetFragment) this.host));
    }

    /**
     * Walks differ.currentList for the first row whose fId, or narrowed Long id, equals the
     * playback view model's playingTrackId, stores that index in playingPosition and scrolls the
     * host's RecyclerView to it. With no match playingPosition stays -1 and nothing
     * scrolls. Works only for the queue variant, because of the cast.
     */
    public void scrollToPlaying() {
        QueueBottomSheetFragment queueDialogFragment2 = (QueueBottomSheetFragment) this.host;
        // Cleared first so a position left by an earlier bind is never reused when no row matches
        // now.
        queueDialogFragment2.playingPosition = -1;
        int size = getCurrentList().size();
        for (int i = 0; i < size; i++) {
            Integer playingId = queueDialogFragment2.getPlaybackViewModel().playingTrackId.getValue();
            int f_id = getCurrentList().get(i).getFId();
            // Rows matching neither id are skipped; the first match ends the loop, so later
            // duplicates of the playing track are ignored.
            if ((playingId == null || playingId.intValue() != f_id) && (playingId == null || !Intrinsics.areEqual(queueDialogFragment2.getPlaybackViewModel().playingTrackId.getValue(), getCurrentList().get(i).getTrack_deezer_id() != null ? Integer.valueOf((int) getCurrentList().get(i).getTrack_deezer_id().longValue()) : null))) {
                continue;
            }
            queueDialogFragment2.playingPosition = i;
            break;
        }
        int playingPosition = queueDialogFragment2.playingPosition;
        if (playingPosition >= 0) {
            RecyclerView recyclerView = queueDialogFragment2.recyclerView;
            // Scrolls only while the host still holds its RecyclerView.
            if (recyclerView != null) {
                recyclerView.scrollToPosition(playingPosition);
            }
        }
    }

    /**
     * Stores a copy of newTracks, then either reruns the search so the shown rows stay filtered,
     * or submits the whole list. The queue host filters when isSearchActive is set and its
     * SearchView holds a non-empty query.
     * In the filter path the method returns without calling submitList, and Filter.filter runs
     * asynchronously, so the rows update later.
     */
    public final void updateTracks(List list) {
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(list, "newTracks");
                this.tracks = new ArrayList(list);
                QueueBottomSheetFragment queueDialogFragment2 = (QueueBottomSheetFragment) this.host;
                if (queueDialogFragment2.isSearchActive) {
                    SearchView searchView = queueDialogFragment2.searchView;
                    if (searchView != null) {
                        CharSequence query = searchView.getQuery();
                        if (query != null && query.length() > 0) {
                            // The filter is built with 3 for the queue, the same argument
                            // getFilter uses, so both paths filter alike.
                            SearchFilter queueAdapter$SearchFilter = new SearchFilter(this, 3);
                            SearchView searchView2 = queueDialogFragment2.searchView;
                            queueAdapter$SearchFilter.filter(searchView2 != null ? searchView2.getQuery() : null);
                            return;
                        }
                    }
                }
                // No query applies, so the full list is shown, copied again so the differ's list
                // stays apart from tracks.
                submitList(new ArrayList(this.tracks), new DispatchRunnable2(10, this));
                return;
            default:
                Intrinsics.checkNotNullParameter(list, "newTracks");
                this.tracks = new ArrayList(list);
                QueueBottomSheetFragment playlistDialogFragment = (QueueBottomSheetFragment) this.host;
                if (playlistDialogFragment.isSearchActive) {
                    SearchView searchView3 = playlistDialogFragment.searchView;
                    if (searchView3 != null) {
                        CharSequence query2 = searchView3.getQuery();
                        if (query2 != null && query2.length() > 0) {
                            SearchFilter queueAdapter$SearchFilter2 = new SearchFilter(this, 4);
                            SearchView searchView4 = playlistDialogFragment.searchView;
                            queueAdapter$SearchFilter2.filter(searchView4 != null ? searchView4.getQuery() : null);
                            return;
                        }
                    }
                }
                submitList(new ArrayList(this.tracks), this::scrollToPlaying);
                return;
        }
    }

    /**
     * Section label for position: the title, or the file name when the title is null, cut by
     * StringHelper.take to 4 characters, so "Yesterday" gives "Yest". An empty string is returned
     * when no item is found or both names are null.
     */
    @Override
    public final String getPopupText(View view, int position) {
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "view");
                // A null result, as getOrNull gives for a position with no row, leaves the
                // empty-string default in place.
                FileViewModel fileViewModel = CollectionsKt.getOrNull(getCurrentList(), position);
                String queueText = "";
                if (fileViewModel != null) {
                    String mTitle = fileViewModel.getMTitle();
                    if (mTitle == null) {
                        String file_name = fileViewModel.getFile_name();
                        if (file_name != null) {
                            queueText = file_name;
                        }
                    } else {
                        queueText = mTitle;
                    }
                    queueText = StringsKt.take(queueText, 4);
                }
                return queueText;
            default:
                Intrinsics.checkNotNullParameter(view, "view");
                FileViewModel fileViewModel2 = CollectionsKt.getOrNull(getCurrentList(), position);
                String playlistText = "";
                if (fileViewModel2 != null) {
                    String mTitle2 = fileViewModel2.getMTitle();
                    if (mTitle2 == null) {
                        String file_name2 = fileViewModel2.getFile_name();
                        if (file_name2 != null) {
                            playlistText = file_name2;
                        }
                    } else {
                        playlistText = mTitle2;
                    }
                    playlistText = StringsKt.take(playlistText, 4);
                }
                return playlistText;
        }
    }

    /**
     * Every row uses view type 1 in both variants, so any holder this adapter created can be
     * rebound to any position.
     */
    @Override
    public final int getItemViewType(int position) {
        switch (this.variant) {
            case 0:
            default:
                return 1;
        }
    }

    /**
     * Each call builds a new SearchFilter bound to this adapter, with 3 for the queue and 4 for
     * the playlist, matching the arguments updateTracks uses.
     */
    @Override
    public final Filter getFilter() {
        switch (this.variant) {
            case 0:
                return new SearchFilter(this, 3);
            default:
                return new SearchFilter(this, 4);
        }
    }

    /** Shows the tracks that match query, or all of them for an empty query. */
    public final void filterTracks(String query) {
        getFilter().filter(query);
    }

    /** Rebinds every row; DispatchRunnable3 kind 16 runs it once a sorted list is applied. */
    public final void refresh() {
        notifyDataSetChanged();
    }

    /** The playing track changed: rebinds the rows so the playing mark moves. */
    public final void updateCurrentFile(Integer trackId) {
        notifyItemRangeChanged(0, getItemCount());
    }

}
