/*
 * Adapts a list of FileViewModel track rows for one of two owning fragments, and the final `kind`
 * field picks the branch taken in every override: 0 for PlaylistFragment, anything else for
 * PlayListTracksFragment. Rows are always read from differ.currentList, which the DiffListAdapter
 * base provides. getItemViewType sorts each row into a normal, alternate-menu or placeholder type,
 * and onCreateViewHolder uses that type to choose click listeners or to hide the row.
 * onBindViewHolder reads the owner's view model (sort order, showColorIds), its pendingPosition
 * and its selectionTracker to decide what each row shows, and onViewRecycled clears the thumbnail.
 * scrollTo turns a requested position into an offset target and posts the scroll to the owner's
 * recyclerView.
 */
package unnamed;

import androidx.recyclerview.widget.ListAdapter;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import app.beer.R;
import app.beer.model.FileViewModel;

import com.airbnb.lottie.LottieAnimationView;

import java.util.HashMap;
import java.util.List;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import timber.log.Timber;

/**
 * Serves two fragment types from one class by switching on `kind` in each method. Filtering is
 * handed to a fresh SearchFilter, and onClick on the adapter itself only logs, because row clicks
 * go to the listeners attached in onCreateViewHolder.
 */
public final class TrackListAdapter extends ListAdapter implements Filterable, View.OnClickListener {
    /**
     * Assigned once from differ.currentList in each constructor, after super has run. The binding
     * and counting code below reads differ.currentList directly, not this field.
     */
    public List<FileViewModel> allTracks;
    public List<FileViewModel> filteredTracks;
    /**
     * Fixed by the constructor: 0 for the PlaylistFragment owner and 1 for the
     * PlayListTracksFragment owner. Each switch tests only for 0, so any other value takes the
     * default branch.
     */
    public final int kind;
    /**
     * Stored as the base type and cast back to the concrete fragment inside each branch. The casts
     * hold only because each constructor pairs a fixed `kind` with its matching fragment type.
     */
    public final Fragment fragment;

    /** View type of the placeholder rows (fId -20), which are hidden. */
    public static final int PLACEHOLDER_VIEW_TYPE = -20;

    // The kind-0 (PlaylistFragment) constructor and branches wait in TrackListAdapterPlaylistBranch.java.
    // PlayListTracksFragment
    public TrackListAdapter(PlayListTracksFragment fragment) {
        // Same setup as the first constructor, but with a different DiffCallback argument.
        super(new ItemDiffCallback(25));
        // Kind 1 routes every switch to the default branches, which cast to PlayListTracksFragment
        // and TrackViewHolder.
        this.kind = 1;
        this.fragment = fragment;
        new HashMap<>();
        allTracks = getCurrentList();
    }

    @Override
    public int getItemCount() {
        // Both branches give the same count. An empty differ list reports 0 rows, so no bind call
        // is made.
        return switch (kind) {
            case 0 -> getCurrentList().size();
            default -> getCurrentList().size();
        };
    }

    @Override
    public int getItemViewType(int position) {
        // The checks run in order and the first match wins. A cloud id equal to ALT_MENU_CLOUD_ID
        // yields that constant as the type. Otherwise an fId of -20 yields PLACEHOLDER_VIEW_TYPE,
        // and every other row is type 1. A row with both that cloud id and fId -20 is typed
        // ALT_MENU_CLOUD_ID, not placeholder.
        return switch (kind) {
            case 0 -> {
                // getMCloudId returns an Integer, so the null test must come before `==`.
                // Comparing with the int constant unboxes the value.
                Integer cloudId = ((FileViewModel) getCurrentList().get(position)).getMCloudId();
                if (cloudId != null && cloudId == CloudIds.ONLINE) {
                    yield CloudIds.ONLINE;
                } else if (((FileViewModel) getCurrentList().get(position)).getFId() == -20) {
                    yield PLACEHOLDER_VIEW_TYPE;
                }
                // The ordinary track type. onCreateViewHolder gives it both the row listener and
                // the standard menu listener.
                yield 1;
            }
            default -> {
                Integer cloudId = ((FileViewModel) getCurrentList().get(position)).getMCloudId();
                if (cloudId != null && cloudId == CloudIds.ONLINE) {
                    yield CloudIds.ONLINE;
                } else if (((FileViewModel) getCurrentList().get(position)).getFId() == -20) {
                    yield PLACEHOLDER_VIEW_TYPE;
                }
                yield 1;
            }
        };
    }

    @Override
    public Filter getFilter() {
        // Each call returns a new SearchFilter tied to this adapter. Its int argument is 1 for the
        // playlist owner and 2 for the tracks owner.
        return switch (kind) {
            case 0 -> new SearchFilter(this, 1);
            default -> new SearchFilter(this, 2);
        };
    }

    /**
     * Scrolls only when the target is more than 6 rows from curr, or above it. The target is then
     * shifted 5 rows: backwards when moving up, forwards when moving down, and never below 0. For
     * example, with curr 10 and position 30 the gap is 20, so 30-5=25 is still past 10 and the
     * target becomes 35. With curr 10 and position 3 the result is -2, clamped to 0. With curr 10
     * and position 14 the gap is 4, so nothing happens.
     */
    public void scrollTo(final int position) {
        switch (kind) {
            default: {
                var position1 = new Counter();
                position1.value = position;
                PlayListTracksFragment owner = (PlayListTracksFragment) fragment;
                final int curr;
                // With no layout manager, curr is -1. Then positions 0 to 5 never scroll, since
                // their gap is at most 6 and none is below -1. Position 20 gives 15, which is past
                // -1, so the target becomes 25.
                if (owner.getLinearLayoutManager() != null) {
                    curr = owner.getLinearLayoutManager().findFirstVisibleItemPosition();
                } else {
                    curr = -1;
                }
                Timber.tag("scroll_to: ");
                Timber.d(position1.value + " curr: " + curr);
                // Same rule as the playlist branch: more than 6 rows away, or any upward move.
                if (Math.abs(position1.value - curr) > 6 || position1.value < curr) {
                    final int target = position1.value;
                    // Same offset as above: back 5 rows, or forward 5 rows when the shifted value
                    // is still past curr.
                    position1.value = target - 5;
                    if (position1.value > curr) {
                        position1.value = target + 5;
                    }
                    // Clamp at the first row.
                    if (position1.value < 0) {
                        position1.value = 0;
                    }
                    Timber.tag("scrolling: ");
                    Timber.d(position1.value + " curr: " + curr);

                    if (owner.getRecyclerView() != null) {
                        // Differs from the playlist branch only in the fragment and the int passed
                        // to DispatchRunnable3.
                        owner.getRecyclerView().post(new DispatchRunnable3(owner, 11, position1));
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        switch (kind) {
            default: {
                // Binds the same fields as the playlist branch, in a slightly different order, and
                // adds the rating line.
                TrackViewHolder viewHolder = (TrackViewHolder) holder;
                String artist = ((FileViewModel) getCurrentList().get(position)).getMArtist();
                viewHolder.artistName.setText(artist);
                PlayListTracksFragment owner = (PlayListTracksFragment) fragment;
                // The tracks page has no album_track order (its view model sorts by date added or by
                // plays), so the album and track number are always cleared here.
                if (false) {
                    viewHolder.albumName.setVisibility(View.VISIBLE);
                    viewHolder.albumName.setText(((FileViewModel) getCurrentList().get(position)).getMAlbum());
                    if (((FileViewModel) getCurrentList().get(position)).getTrack_number() != null) {
                        viewHolder.trackNumber.setText(((FileViewModel) getCurrentList().get(position)).getTrack_number() + ".");
                    } else {
                        viewHolder.trackNumber.setText("");
                    }
                } else {
                    viewHolder.trackNumber.setText("");
                    viewHolder.albumName.setText("");
                    viewHolder.albumName.setVisibility(View.GONE);
                }

                // Falls back to the file name when there is no title.
                if (((FileViewModel) getCurrentList().get(position)).getMTitle() != null) {
                    viewHolder.trackTitle.setText(((FileViewModel) getCurrentList().get(position)).getMTitle());
                } else {
                    viewHolder.trackTitle.setText(((FileViewModel) getCurrentList().get(position)).getFile_name());
                }
                // Same badge rule: shown for any non-zero color id, including null, when
                // the list is in most-played order.
                if ((((FileViewModel) getCurrentList().get(position)).getColor_id() == null || ((FileViewModel) getCurrentList().get(position)).getColor_id() != 0) && owner.getViewModel().isMostPlayedSort()) {
                    viewHolder.freq.setText(String.valueOf(((FileViewModel) getCurrentList().get(position)).getColor_id()));
                    viewHolder.freq.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.freq.setVisibility(View.GONE);
                }

                // An empty text replaces a missing duration.
                if (((FileViewModel) getCurrentList().get(position)).getMDurationString() != null) {
                    String duration = ((FileViewModel) getCurrentList().get(position)).getMDurationString();
                    viewHolder.duration.setText(duration);
                } else {
                    viewHolder.duration.setText("");
                }

                // Display rating
                int rating = ((FileViewModel) getCurrentList().get(position)).getRating();
                // A rating of 3 is shown as "★ 3". Zero or a negative value hides the view.
                if (rating > 0) {
                    viewHolder.trackRatingDisplay.setVisibility(View.VISIBLE);
                    viewHolder.trackRatingDisplay.setText("★ " + rating);
                } else {
                    viewHolder.trackRatingDisplay.setVisibility(View.GONE);
                }

                // Hi-res badge only when the sample rate is above 48000.
                if (((FileViewModel) getCurrentList().get(position)).getSampleRateInt() != null && ((FileViewModel) getCurrentList().get(position)).getSampleRateInt() > 48000) {
                    viewHolder.qualityIndicator.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.qualityIndicator.setVisibility(View.GONE);
                }

                // The animation runs only on the row whose file or Deezer id matches the fragment's current track
                Integer fileId = ((FileViewModel) getCurrentList().get(position)).getFId();
                // Narrowed to int so it can equal the Integer pendingPosition.
                Long deezerId = ((FileViewModel) getCurrentList().get(position)).getTrack_deezer_id();
                Integer deezerTrackId = deezerId != null ? (int) deezerId.longValue() : null;
                LottieAnimationView animView = viewHolder.playingAnim;
                PlayListTracksFragment holderOwner = (PlayListTracksFragment) viewHolder.owner.fragment;
                // Shows the animation when either id equals pendingPosition, and hides it
                // otherwise. A null pendingPosition hides it on every row.
                if (!fileId.equals(holderOwner.getPendingPosition())
                        && (deezerTrackId == null || !deezerTrackId.equals(holderOwner.getPendingPosition()))) {
                    // cancelAnimation() and playAnimation() run only when visibility actually
                    // changes.
                    if (animView.getVisibility() != View.GONE) {
                        animView.setVisibility(View.GONE);
                        animView.cancelAnimation();
                    }
                } else if (animView.getVisibility() != View.VISIBLE) {
                    animView.setVisibility(View.VISIBLE);
                    animView.playAnimation();
                }

                // A link longer than one character loads through Glide with the fragment context.
                if (((FileViewModel) getCurrentList().get(position)).getThumbnailimage_link() != null && ((FileViewModel) getCurrentList().get(position)).getThumbnailimage_link().length() > 1) {
                    Context context = owner.getContext();
                    if (context != null) {
                        Glide.with(context)
                                        .load(((FileViewModel) getCurrentList().get(position)).getThumbnailimage_link())
                                        .placeholder(R.drawable.note1)
                                        .error(R.drawable.note1).skipMemoryCache(false)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .into(viewHolder.trackImage);
                    }
                } else if (getCurrentList().get(position) != null && ((FileViewModel) getCurrentList().get(position)).getMCloudId() != null && ((FileViewModel) getCurrentList().get(position)).getMCloudId() == CloudIds.CLOUD_DEVICE && ((FileViewModel) getCurrentList().get(position)).getThumbnailimage_link() == null) {
                    // The album-art URI is built by appending play_url as the last path segment.
                    if (((FileViewModel) getCurrentList().get(position)).getPlay_url() != null) {
                        Uri albumArtUri = Uri.parse("content://media/external/audio/albumart");
                        Uri uri = Uri.withAppendedPath(albumArtUri, ((FileViewModel) getCurrentList().get(position)).getPlay_url());
                        Context context = owner.getContext();
                        if (context != null) {
                            Context applicationContext = context.getApplicationContext();
                            if (applicationContext != null) {
                                final int size = 300;
                                Glide.with(applicationContext)
                                        .asBitmap()
                                        .placeholder(R.drawable.note1)
                                        .apply(RequestOptions.centerCropTransform())
                                        .load(uri)
                                        .error(R.drawable.note1)
                                        .skipMemoryCache(false)
                                        .transition(BitmapTransitionOptions.withCrossFade(size))
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                        .into(viewHolder.trackImage);
                            }
                        }
                    } else {
                        // With no play_url, the request is built from the note1 drawable instead.
                        Context context = owner.getContext();
                        if (context != null) {
                            Context applicationContext = context.getApplicationContext();
                            if (applicationContext != null) {
                                final int size = 300;
                                Glide.with(applicationContext)
                                        .asBitmap()
                                        .placeholder(R.drawable.note1)
                                        .apply(RequestOptions.centerCropTransform())
                                        .load(R.drawable.note1)
                                        .error(R.drawable.note1)
                                        .skipMemoryCache(false)
                                        .transition(BitmapTransitionOptions.withCrossFade(size))
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                        .into(viewHolder.trackImage);
                            }
                        }
                    }
                } else {
                    // Rows that fit neither case above still get a note1-based request, so the
                    // thumbnail is replaced.
                    Context context = owner.getContext();
                    if (context != null) {
                        final int size = 300;
                        Glide.with(context)
                                .asBitmap()
                                .apply(RequestOptions.centerCropTransform())
                                .placeholder(R.drawable.note1)
                                .error(R.drawable.note1)
                                .load(R.drawable.note1)
                                .skipMemoryCache(false)
                                .transition(BitmapTransitionOptions.withCrossFade(size))
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .into(viewHolder.trackImage);
                    }
                }

                // Same icon mapping; setImageResource(0) clears it for null or unknown cloud ids.
                if (((FileViewModel) getCurrentList().get(position)).getMCloudId() != null && ((FileViewModel) getCurrentList().get(position)).getMCloudId() == CloudIds.CLOUD_WEBDAV) {
                    viewHolder.cloudImage.setImageDrawable(owner.getResources().getDrawable(R.drawable.ic_cloud));
                } else if (((FileViewModel) getCurrentList().get(position)).getMCloudId() != null && ((FileViewModel) getCurrentList().get(position)).getMCloudId() == CloudIds.CLOUD_GOOGLE) {
                    viewHolder.cloudImage.setImageDrawable(owner.getResources().getDrawable(R.drawable.ic_google_drive));
                } else if (((FileViewModel) getCurrentList().get(position)).getMCloudId() != null && ((FileViewModel) getCurrentList().get(position)).getMCloudId() == CloudIds.CLOUD_DEVICE) {
                    viewHolder.cloudImage.setImageDrawable(owner.getResources().getDrawable(R.drawable.ic_database));
                } else {
                    viewHolder.cloudImage.setImageResource(0);
                }

                FileViewModel item = (FileViewModel) getCurrentList().get(position);
                // Same selection handling, keyed by file id. It is skipped when there is no
                // tracker.
                if (owner.getSelectionTracker() != null) {
                    owner.getSelectionTracker().getSelection().contains((long) (position));

                    final boolean selected = owner.getSelectionTracker().getSelection().contains((long) (item.getFId()));
                    viewHolder.itemView.setActivated(selected);
                    if (selected) {
                        Resources resources = holderOwner.getResources();
                        Context hostContext = holderOwner.getContext();
                        viewHolder.fileLayout.setBackgroundColor(resources.getColor(R.color.colorAccent, hostContext != null ? hostContext.getTheme() : null));
                    } else {
                        Resources resources = holderOwner.getResources();
                        Context hostContext = holderOwner.getContext();
                        viewHolder.fileLayout.setBackgroundColor(resources.getColor(R.color.transparent, hostContext != null ? hostContext.getTheme() : null));
                    }
                }
                break;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return switch (kind) {
            default -> {
                Timber.tag("onCreateViewHolder: ");
                Timber.d("ViewType: " + viewType);
                var view = LayoutInflater.from(parent.getContext()).inflate(R.layout.playlist_track_item, parent, false);
                // TrackMenuClickListener takes the adapter before the holder, the reverse of
                // TrackMenuClickListener3's argument order above.
                var viewHolder = new TrackViewHolder(this, view);
                if (viewType != PLACEHOLDER_VIEW_TYPE) {
                    // Row click listener with code 0 for the tracks fragment.
                    view.setOnClickListener(new TrackMenuClickListener(0, this, viewHolder, (PlayListTracksFragment) fragment));
                    if (viewType != CloudIds.ONLINE) {
                        viewHolder.optionsButton.setOnClickListener(new TrackMenuClickListener(1, this, viewHolder, (PlayListTracksFragment) fragment));
                    } else {
                        // Code 2 goes to rows typed ALT_MENU_CLOUD_ID. Every other non-placeholder
                        // type gets code 1.
                        viewHolder.optionsButton.setOnClickListener(new TrackMenuClickListener(2, this, viewHolder, (PlayListTracksFragment) fragment));
                    }
                } else {
                    // Same hiding of placeholders as the playlist branch.
                    viewHolder.fileLayout.setVisibility(View.INVISIBLE);
                    viewHolder.fileLayout.setClickable(false);
                    view.setVisibility(View.INVISIBLE);
                    view.setClickable(false);
                }
                yield viewHolder;
            }
        };
    }

    @Override
    public void onViewRecycled(final RecyclerView.ViewHolder holder) {
        switch (kind) {
            default: {
                TrackViewHolder viewHolder = (TrackViewHolder) holder;
                viewHolder.trackImage.setImageDrawable(null);
                break;
            }
        }
    }

    @Override
    public void onClick(final View v) {
        switch (kind) {
            case 0: {
                Timber.d("onClick: " + v);
                break;
            }
            default: {
                Timber.d("onClick: " + v);
                break;
            }
        }
    }
}
