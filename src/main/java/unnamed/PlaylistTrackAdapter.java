/*
 * Binds a list of FileViewModel tracks to RecyclerView rows for one of two hosts, a
 * PlaylistFragment or a TracksFragment, and the constructor sets mode to record which one. Every
 * override switches on mode, casts host and the view holder to the matching pair, and reads items
 * from the inherited differ.list. getItemViewType sorts rows into ordinary, match-token and
 * placeholder kinds, and onCreateViewHolder inflates one layout and wires listeners by that kind.
 * onBindViewHolder fills text, icons, artwork, the playing animation and the selection highlight
 * from the item and from host state such as the view model, playingId and selection.
 * scrollToPosition adjusts a target index and posts the scroll to the host's list view.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.beer.R;
import app.beer.model.FileViewModel;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One adapter class serves both hosts, so holders are cast by mode: mode 0 creates and binds
 * TrackViewHolder, and any other mode uses TracksViewHolder. A holder created under one mode must
 * never be bound under the other, and the final mode and host fields keep that pairing fixed for
 * the adapter's lifetime.
 */
public final class PlaylistTrackAdapter extends AsyncFileAdapter implements Filterable, View.OnClickListener {
    public List filteredItems;
    // 0 when hosted by a PlaylistFragment, 1 when hosted by a TracksFragment
    public final int mode;
    /**
     * The hosting fragment, kept under a shared type and cast back to PlaylistFragment or
     * TracksFragment in each branch; the cast is valid only because each constructor sets host and
     * mode together.
     */
    public final HostContext host;
    /**
     * Set once in the constructor to whatever differ.list holds at that moment; binding, counting
     * and view typing read differ.list directly rather than this field.
     */
    public List items;

    /**
     * Playlist-mode constructor; the diff callback gets the integer 24, where the tracks
     * constructor passes 25, and mode 0 routes every later call to the PlaylistFragment branches.
     */
    public PlaylistTrackAdapter(PlaylistFragment fragment) {
        super(new ItemDiffCallback(24));
        mode = 0;
        host = fragment;
        new HashMap<>();
        items = differ.list;
    }

    /**
     * Tracks-mode constructor; identical to the playlist one except for the diff callback's
     * integer 25, mode 1 and the TracksFragment host.
     */
    public PlaylistTrackAdapter(TracksFragment fragment) {
        super(new ItemDiffCallback(25));
        mode = 1;
        host = fragment;
        new HashMap<>();
        items = differ.list;
    }

    @Override
    public final int getItemCount() {
        switch (mode) {
            case 0:
                return differ.list.size();
            default:
                return differ.list.size();
        }
    }

    @Override
    public final int getItemViewType(int position) {
        int viewType = 1;
        ListDiffer differ = this.differ;
        switch (mode) {
            case 0:
                {
                    Integer cloudId = ((FileViewModel) differ.list.get(position)).cloudId;
                    ArrayList fileList = FileBrowserFragment.FILE_LIST;
                    int matchToken = FileBrowserFragment.MATCH_TOKEN;
                    // A null cloudId is treated as "not a match" and falls through to the
                    // placeholder check instead of being unboxed.
                    if (cloudId == null || cloudId.intValue() != matchToken) {
                        // Placeholder rows are marked with internal id -20
                        if (((FileViewModel) differ.list.get(position)).internalId == -20) {
                            viewType = FileBrowserFragment.REQUEST_TIMEOUT_MS;
                        }
                    } else {
                        viewType = matchToken;
                    }
                    return viewType;
                }
            default:
                {
                    Integer cloudId = ((FileViewModel) differ.list.get(position)).cloudId;
                    ArrayList fileList = FileBrowserFragment.FILE_LIST;
                    int matchToken = FileBrowserFragment.MATCH_TOKEN;
                    if (cloudId == null || cloudId.intValue() != matchToken) {
                        // Placeholder rows are marked with internal id -20
                        if (((FileViewModel) differ.list.get(position)).internalId == -20) {
                            viewType = FileBrowserFragment.REQUEST_TIMEOUT_MS;
                        }
                    } else {
                        viewType = matchToken;
                    }
                    return viewType;
                }
        }
    }

    @Override
    public final Filter getFilter() {
        switch (mode) {
            case 0:
                return new SearchFilter(this, 1);
            default:
                return new SearchFilter(this, 2);
        }
    }

    @Override
    public final void onBindViewHolder(ItemViewHolder holder, int position) {
        switch (this.mode) {
            case 0:
                {
                    // Safe only in mode 0, where onCreateViewHolder built a TrackViewHolder.
                    TrackViewHolder trackHolder = (TrackViewHolder) holder;
                    PlaylistFragment fragment = (PlaylistFragment) host;
                    // The host view model's current play state is compared by identity with the
                    // album_track enum constant; a null value counts as not album_track.
                    Object playState = fragment.getViewModel().playState.getValue();
                    PlayState albumTrack = PlayState.album_track;
                    ListDiffer differ = this.differ;
                    TextView trackNumber = trackHolder.trackNumber;
                    TextView albumName = trackHolder.albumName;
                    // In album_track state the album name becomes visible (0 is View.VISIBLE) and
                    // the track number gets a trailing period, e.g. trackNumber 7 shows "7.";
                    // otherwise both are blanked and the album name is set to View.GONE (8) so it
                    // takes no space.
                    if (playState == albumTrack) {
                        albumName.setVisibility(0);
                        albumName.setText(((FileViewModel) differ.list.get(position)).album);
                        if (((FileViewModel) differ.list.get(position)).trackNumber != null) {
                            trackNumber.setText(((FileViewModel) differ.list.get(position)).trackNumber + ".");
                        } else {
                            trackNumber.setText("");
                        }
                    } else {
                        trackNumber.setText("");
                        albumName.setText("");
                        albumName.setVisibility(8);
                    }
                    String artist = ((FileViewModel) differ.list.get(position)).artist;
                    trackHolder.artistName.setText(artist);
                    String title = ((FileViewModel) differ.list.get(position)).title;
                    TextView trackTitle = trackHolder.trackTitle;
                    // A track without a title shows its file name instead, so the title line is
                    // never left empty for a real track.
                    if (title != null) {
                        trackTitle.setText(((FileViewModel) differ.list.get(position)).title);
                    } else {
                        trackTitle.setText(((FileViewModel) differ.list.get(position)).getFileName());
                    }
                    Integer colorId = ((FileViewModel) differ.list.get(position)).colorId;
                    TextView frequency = trackHolder.frequency;
                    // The play count field is shown only when colorId is not 0 and the host's
                    // showCounts flag is on; a 0 value hides it even with counts enabled.
                    if ((colorId == null || colorId.intValue() != 0) && fragment.getViewModel().showCounts) {
                        frequency.setText(String.valueOf(((FileViewModel) differ.list.get(position)).colorId));
                        frequency.setVisibility(0);
                    } else {
                        frequency.setVisibility(8);
                    }
                    // An absent duration is written as an empty string rather than skipped, to
                    // clear text left by the holder's previous binding.
                    if (((FileViewModel) differ.list.get(position)).durationString != null) {
                        String durationString = ((FileViewModel) differ.list.get(position)).durationString;
                        trackHolder.duration.setText(durationString);
                    } else {
                        trackHolder.duration.setText("");
                    }
                    Integer internalId = ((FileViewModel) differ.list.get(position)).internalId;
                    Long trackDeezerId = ((FileViewModel) differ.list.get(position)).trackDeezerId;
                    Resources.Theme theme = null;
                    Integer deezerId;
                    // The long id is narrowed with an int cast, which keeps only its low 32 bits,
                    // so it can be compared as an Integer with the host's playingId alongside
                    // internalId.
                    if (trackDeezerId != null) {
                        deezerId = (int) trackDeezerId.longValue();
                    } else {
                        deezerId = null;
                    }
                    LottieAnimationView playingAnimation = trackHolder.playingAnimation;
                    PlaylistTrackAdapter adapter = trackHolder.adapter;
                    // Integer.equals returns true only for another Integer of the same value, so a
                    // playingId of any other type matches neither id.
                    boolean equals = internalId.equals(((PlaylistFragment) adapter.host).playingId);
                    PlaylistFragment hostFragment = (PlaylistFragment) adapter.host;
                    // Show the animation only for the track that is currently playing
                    if (!equals && (deezerId == null || !deezerId.equals(hostFragment.playingId))) {
                        // Visibility is checked before changing it, so rebinding a row whose state
                        // is unchanged does not call c() or e() again on the animation view.
                        if (playingAnimation.getVisibility() != 8) {
                            playingAnimation.setVisibility(8);
                            playingAnimation.c();
                        }
                    } else if (playingAnimation.getVisibility() != 0) {
                        playingAnimation.setVisibility(0);
                        playingAnimation.e();
                    }
                    // Artwork is picked by a labelled block whose breaks end the search at the
                    // first source that applies: a remote thumbnail, then local album art, then
                    // the note1 drawable.
                    String thumbnailLink = ((FileViewModel) differ.list.get(position)).thumbnailLink;
                    CacheStrategy cacheStrategy = CacheStrategy.DEFAULT;
                    ImageView trackImage = trackHolder.trackImage;
                    loadImage: {
                        if (thumbnailLink != null) {
                            String link = ((FileViewModel) differ.list.get(position)).thumbnailLink;
                            // Links of length 0 or 1 are not loaded as remote images and fall
                            // through to the local and default cases below.
                            if (link.length() > 1) {
                                Context context = fragment.getContext();
                                // A null context means the fragment is detached; no request is
                                // started, the block still ends, and the image stays as
                                // onViewRecycled left it.
                                if (context != null) {
                                    ((ImageRequest) ((ImageRequest) RequestHelper.setSkipMemoryCache((ImageRequest) ((ImageRequest) com.bumptech.glide.a.c(context).c(context)
                                            .r(((FileViewModel) differ.list.get(position)).thumbnailLink).placeholder(R.drawable.note1)).error(R.drawable.note1),
                                            false)).diskCacheStrategy(cacheStrategy)).into(trackImage);
                                }
                                break loadImage;
                            }
                        }
                        // Reached when thumbnailLink is null or at most one character long; only
                        // items whose cloudId is SOURCE_LOCAL get special handling here.
                        FileViewModel model = (FileViewModel) differ.list.get(position);
                        if (model != null) {
                            Integer sourceType = model.cloudId;
                            int localSource = FileBrowserFragment.SOURCE_LOCAL;
                            if (sourceType != null && sourceType.intValue() == localSource) {
                                FileViewModel linkModel = (FileViewModel) differ.list.get(position);
                                // Local art is used only when thumbnailLink is null; a local item
                                // with a one-character link skips to the generic default load at
                                // the end of the block.
                                if ((linkModel != null ? linkModel.thumbnailLink : null) == null) {
                                    FileViewModel albumModel = (FileViewModel) differ.list.get(position);
                                    // Local tracks fall back to the media store album art
                                    if ((albumModel != null ? albumModel.albumId : null) != null) {
                                        Uri albumArtUri = Uri.parse("content://media/external/audio/albumart");
                                        FileViewModel artModel = (FileViewModel) differ.list.get(position);
                                        Uri artUri = Uri.withAppendedPath(albumArtUri, artModel != null ? artModel.albumId : null);
                                        Context context = fragment.getContext();
                                        if (context != null) {
                                            // These requests are tied to the application context
                                            // rather than the fragment's, and they add a 300 ms
                                            // fade that the remote thumbnail request does not use.
                                            Context applicationContext = context.getApplicationContext();
                                            if (applicationContext != null) {
                                                ((ImageRequest) ((ImageRequest) ((ImageRequest) ((ImageRequest) com.bumptech.glide.a.c(applicationContext)
                                                        .c(applicationContext).i().placeholder(R.drawable.note1)).apply(ImageOptions.defaults())
                                                        .loadUri(artUri).error(R.drawable.note1)).skipMemoryCache(false)).transition(FadeTransition.withDuration(300)).diskCacheStrategy(cacheStrategy)).into(trackImage);
                                            }
                                        }
                                        break loadImage;
                                    }
                                    // A local track with no album id gets the note1 drawable
                                    // loaded as the image itself, with the same fade and cache
                                    // settings as the album art path.
                                    Context context = fragment.getContext();
                                    if (context != null) {
                                        Context applicationContext = context.getApplicationContext();
                                        if (applicationContext != null) {
                                            ((ImageRequest) ((ImageRequest) ((ImageRequest) ((ImageRequest) com.bumptech.glide.a.c(applicationContext)
                                                    .c(applicationContext).i().placeholder(R.drawable.note1)).apply(ImageOptions.defaults())
                                                    .loadResource(R.drawable.note1).error(R.drawable.note1)).skipMemoryCache(false)).transition(FadeTransition.withDuration(300))
                                                    .diskCacheStrategy(cacheStrategy)).into(trackImage);
                                        }
                                    }
                                    break loadImage;
                                }
                            }
                        }
                        // Fallback for every remaining case, such as non-local items without a
                        // usable thumbnail; it loads note1 through the fragment's own context.
                        Context context = fragment.getContext();
                        if (context != null) {
                            ((ImageRequest) ((ImageRequest) ((ImageRequest) ((ImageRequest) com.bumptech.glide.a.c(context).c(context).i().apply(ImageOptions.defaults())
                                    .placeholder(R.drawable.note1)).error(R.drawable.note1)).loadResource(R.drawable.note1).skipMemoryCache(false))
                                    .transition(FadeTransition.withDuration(300)).diskCacheStrategy(cacheStrategy)).into(trackImage);
                        }
                    }
                    Integer sampleRate = ((FileViewModel) differ.list.get(position)).sampleRateInt;
                    View qualityIndicator = trackHolder.qualityIndicator;
                    // The quality indicator appears only above 48000, e.g. 96000 shows it while
                    // 48000 or a null rate hides it.
                    if (sampleRate != null && sampleRate.intValue() > 48000) {
                        qualityIndicator.setVisibility(0);
                    } else {
                        qualityIndicator.setVisibility(8);
                    }
                    // The source badge checks SOURCE_CLOUD, then SOURCE_GOOGLE_DRIVE, then
                    // SOURCE_LOCAL; any other or null source clears the image with resource 0 so a
                    // recycled badge does not linger.
                    Integer sourceType = ((FileViewModel) differ.list.get(position)).cloudId;
                    int cloudSource = FileBrowserFragment.SOURCE_CLOUD;
                    ImageView cloudImage = trackHolder.cloudImage;
                    if (sourceType == null || sourceType.intValue() != cloudSource) {
                        int driveSource = FileBrowserFragment.SOURCE_GOOGLE_DRIVE;
                        if (sourceType == null || sourceType.intValue() != driveSource) {
                            int localSource = FileBrowserFragment.SOURCE_LOCAL;
                            if (sourceType == null || sourceType.intValue() != localSource) {
                                cloudImage.setImageResource(0);
                            } else {
                                cloudImage.setImageDrawable(fragment.getResources().getDrawable(R.drawable.ic_database));
                            }
                        } else {
                            cloudImage.setImageDrawable(fragment.getResources().getDrawable(R.drawable.ic_google_drive));
                        }
                    } else {
                        cloudImage.setImageDrawable(fragment.getResources().getDrawable(R.drawable.ic_cloud));
                    }
                    FileViewModel model = (FileViewModel) differ.list.get(position);
                    TrackSelection selection = fragment.selection;
                    // With no active selection, activation and background are not touched at all.
                    if (selection != null) {
                        Long positionKey = (long) position;
                        selection.selectedIds.contains(positionKey);
                        TrackSelection currentSelection = fragment.selection;
                        View itemView = trackHolder.itemView;
                        // The lookup key is the item's internalId widened to Long, and Long.equals
                        // matches only Long entries, so the row counts as selected only if its id
                        // was stored as a Long.
                        Long itemId = (long) model.internalId;
                        boolean selected = currentSelection.selectedIds.contains(itemId);
                        // Activation mirrors selection so state-based drawables on the row follow
                        // it; the background is also painted explicitly with the accent color or
                        // transparent.
                        itemView.setActivated(selected);
                        View fileLayout = trackHolder.fileLayout;
                        if (selected) {
                            Resources resources = hostFragment.getResources();
                            Context context = hostFragment.getActivityContext();
                            fileLayout.setBackgroundColor(resources.getColor(R.color.colorAccent,
                                    context != null ? context.getTheme() : theme));
                        } else {
                            Resources resources = hostFragment.getResources();
                            Context context = hostFragment.getActivityContext();
                            fileLayout.setBackgroundColor(resources.getColor(R.color.transparent,
                                    context != null ? context.getTheme() : theme));
                        }
                    }
                    return;
                }
            default:
                {
                    // Safe only in tracks mode, where onCreateViewHolder built a TracksViewHolder.
                    TracksViewHolder tracksHolder = (TracksViewHolder) holder;
                    ListDiffer differ = this.differ;
                    // The tracks branch writes the same fields as the playlist branch, only in a
                    // slightly different order and reading state from a TracksFragment.
                    String artist = ((FileViewModel) differ.list.get(position)).artist;
                    tracksHolder.artistName.setText(artist);
                    TracksFragment fragment = (TracksFragment) host;
                    Object playState = fragment.getViewModel().playState.getValue();
                    PlayState albumTrack = PlayState.album_track;
                    TextView trackNumber = tracksHolder.trackNumber;
                    TextView albumName = tracksHolder.albumName;
                    // Same album_track rule as in playlist mode: visible album plus "N."
                    // numbering, or both blanked with the album name gone.
                    if (playState == albumTrack) {
                        albumName.setVisibility(0);
                        albumName.setText(((FileViewModel) differ.list.get(position)).album);
                        if (((FileViewModel) differ.list.get(position)).trackNumber != null) {
                            trackNumber.setText(((FileViewModel) differ.list.get(position)).trackNumber + ".");
                        } else {
                            trackNumber.setText("");
                        }
                    } else {
                        trackNumber.setText("");
                        albumName.setText("");
                        albumName.setVisibility(8);
                    }
                    String title = ((FileViewModel) differ.list.get(position)).title;
                    TextView trackTitle = tracksHolder.trackTitle;
                    if (title != null) {
                        trackTitle.setText(((FileViewModel) differ.list.get(position)).title);
                    } else {
                        trackTitle.setText(((FileViewModel) differ.list.get(position)).getFileName());
                    }
                    Integer colorId = ((FileViewModel) differ.list.get(position)).colorId;
                    TextView frequency = tracksHolder.frequency;
                    // Counts show only for a colorId other than 0 while the tracks host's
                    // showCounts flag is set.
                    if ((colorId == null || colorId.intValue() != 0) && fragment.getViewModel().showCounts) {
                        frequency.setText(String.valueOf(((FileViewModel) differ.list.get(position)).colorId));
                        frequency.setVisibility(0);
                    } else {
                        frequency.setVisibility(8);
                    }
                    String durationString = ((FileViewModel) differ.list.get(position)).durationString;
                    TextView duration = tracksHolder.duration;
                    if (durationString != null) {
                        duration.setText(((FileViewModel) differ.list.get(position)).durationString);
                    } else {
                        duration.setText("");
                    }
                    Integer sampleRate = ((FileViewModel) differ.list.get(position)).sampleRateInt;
                    View qualityIndicator = tracksHolder.qualityIndicator;
                    // Sample rates above 48000 show the quality indicator; 48000 or less, or null,
                    // hides it.
                    if (sampleRate != null && sampleRate.intValue() > 48000) {
                        qualityIndicator.setVisibility(0);
                    } else {
                        qualityIndicator.setVisibility(8);
                    }
                    Integer internalId = ((FileViewModel) differ.list.get(position)).internalId;
                    Long trackDeezerId = ((FileViewModel) differ.list.get(position)).trackDeezerId;
                    Resources.Theme theme = null;
                    Integer deezerId;
                    if (trackDeezerId != null) {
                        // Narrowed to the low 32 bits, as in playlist mode, so both ids can be
                        // compared with the host's playingId.
                        deezerId = (int) trackDeezerId.longValue();
                    } else {
                        deezerId = null;
                    }
                    LottieAnimationView playingAnimation = tracksHolder.playingAnimation;
                    PlaylistTrackAdapter adapter = tracksHolder.adapter;
                    boolean equals = internalId.equals(((TracksFragment) adapter.host).playingId);
                    TracksFragment hostFragment = (TracksFragment) adapter.host;
                    // Show the animation only for the track that is currently playing
                    if (!equals && (deezerId == null || !deezerId.equals(hostFragment.playingId))) {
                        // As in playlist mode, the animation view is changed only when its
                        // visibility differs from the wanted state.
                        if (playingAnimation.getVisibility() != 8) {
                            playingAnimation.setVisibility(8);
                            playingAnimation.c();
                        }
                    } else if (playingAnimation.getVisibility() != 0) {
                        playingAnimation.setVisibility(0);
                        playingAnimation.e();
                    }
                    // Same three-step artwork choice as playlist mode: remote link longer than one
                    // character, local album art or note1, then note1 for everything else.
                    String thumbnailLink = ((FileViewModel) differ.list.get(position)).thumbnailLink;
                    CacheStrategy cacheStrategy = CacheStrategy.DEFAULT;
                    ImageView trackImage = tracksHolder.trackImage;
                    loadImage: {
                        if (thumbnailLink != null) {
                            String link = ((FileViewModel) differ.list.get(position)).thumbnailLink;
                            if (link.length() > 1) {
                                Context context = fragment.getContext();
                                if (context != null) {
                                    ((ImageRequest) ((ImageRequest) RequestHelper.setSkipMemoryCache((ImageRequest) ((ImageRequest) com.bumptech.glide.a.c(context).c(context)
                                            .r(((FileViewModel) differ.list.get(position)).thumbnailLink).placeholder(R.drawable.note1)).error(R.drawable.note1),
                                            false)).diskCacheStrategy(cacheStrategy)).into(trackImage);
                                }
                                break loadImage;
                            }
                        }
                        FileViewModel model = (FileViewModel) differ.list.get(position);
                        if (model != null) {
                            Integer sourceType = model.cloudId;
                            int localSource = FileBrowserFragment.SOURCE_LOCAL;
                            if (sourceType != null && sourceType.intValue() == localSource) {
                                FileViewModel linkModel = (FileViewModel) differ.list.get(position);
                                if ((linkModel != null ? linkModel.thumbnailLink : null) == null) {
                                    FileViewModel albumModel = (FileViewModel) differ.list.get(position);
                                    // Local tracks fall back to the media store album art
                                    if ((albumModel != null ? albumModel.albumId : null) != null) {
                                        // Local album art comes from the media store, with the
                                        // album id appended as the last path segment.
                                        Uri albumArtUri = Uri.parse("content://media/external/audio/albumart");
                                        FileViewModel artModel = (FileViewModel) differ.list.get(position);
                                        Uri artUri = Uri.withAppendedPath(albumArtUri, artModel != null ? artModel.albumId : null);
                                        Context context = fragment.getContext();
                                        if (context != null) {
                                            Context applicationContext = context.getApplicationContext();
                                            if (applicationContext != null) {
                                                ((ImageRequest) ((ImageRequest) ((ImageRequest) ((ImageRequest) com.bumptech.glide.a.c(applicationContext)
                                                        .c(applicationContext).i().placeholder(R.drawable.note1)).apply(ImageOptions.defaults())
                                                        .loadUri(artUri).error(R.drawable.note1)).skipMemoryCache(false)).transition(FadeTransition.withDuration(300)).diskCacheStrategy(cacheStrategy)).into(trackImage);
                                            }
                                        }
                                        break loadImage;
                                    }
                                    // Local item without album id: note1 is loaded with the fade
                                    // through the application context.
                                    Context context = fragment.getContext();
                                    if (context != null) {
                                        Context applicationContext = context.getApplicationContext();
                                        if (applicationContext != null) {
                                            ((ImageRequest) ((ImageRequest) ((ImageRequest) ((ImageRequest) com.bumptech.glide.a.c(applicationContext)
                                                    .c(applicationContext).i().placeholder(R.drawable.note1)).apply(ImageOptions.defaults())
                                                    .loadResource(R.drawable.note1).error(R.drawable.note1)).skipMemoryCache(false)).transition(FadeTransition.withDuration(300))
                                                    .diskCacheStrategy(cacheStrategy)).into(trackImage);
                                        }
                                    }
                                    break loadImage;
                                }
                            }
                        }
                        // Reached for non-local items with no usable link, or local ones with a
                        // one-character link.
                        Context context = fragment.getContext();
                        if (context != null) {
                            ((ImageRequest) ((ImageRequest) ((ImageRequest) ((ImageRequest) com.bumptech.glide.a.c(context).c(context).i().apply(ImageOptions.defaults())
                                    .placeholder(R.drawable.note1)).error(R.drawable.note1)).loadResource(R.drawable.note1).skipMemoryCache(false))
                                    .transition(FadeTransition.withDuration(300)).diskCacheStrategy(cacheStrategy)).into(trackImage);
                        }
                    }
                    // Badge priority matches playlist mode: cloud, then Google Drive, then local
                    // database; anything else clears the badge.
                    Integer sourceType = ((FileViewModel) differ.list.get(position)).cloudId;
                    int cloudSource = FileBrowserFragment.SOURCE_CLOUD;
                    ImageView cloudImage = tracksHolder.cloudImage;
                    if (sourceType == null || sourceType.intValue() != cloudSource) {
                        int driveSource = FileBrowserFragment.SOURCE_GOOGLE_DRIVE;
                        if (sourceType == null || sourceType.intValue() != driveSource) {
                            int localSource = FileBrowserFragment.SOURCE_LOCAL;
                            if (sourceType == null || sourceType.intValue() != localSource) {
                                cloudImage.setImageResource(0);
                            } else {
                                cloudImage.setImageDrawable(fragment.getResources().getDrawable(R.drawable.ic_database));
                            }
                        } else {
                            cloudImage.setImageDrawable(fragment.getResources().getDrawable(R.drawable.ic_google_drive));
                        }
                    } else {
                        cloudImage.setImageDrawable(fragment.getResources().getDrawable(R.drawable.ic_cloud));
                    }
                    FileViewModel model = (FileViewModel) differ.list.get(position);
                    TrackSelection selection = fragment.selection;
                    // Selection highlighting is skipped entirely when the tracks host has no
                    // selection object.
                    if (selection != null) {
                        Long positionKey = (long) position;
                        selection.selectedIds.contains(positionKey);
                        TrackSelection currentSelection = fragment.selection;
                        View itemView = tracksHolder.itemView;
                        // internalId is widened to Long before the set lookup, the same key form
                        // as in playlist mode.
                        Long itemId = (long) model.internalId;
                        boolean selected = currentSelection.selectedIds.contains(itemId);
                        itemView.setActivated(selected);
                        View fileLayout = tracksHolder.fileLayout;
                        if (selected) {
                            Resources resources = hostFragment.getResources();
                            Context context = hostFragment.getActivityContext();
                            fileLayout.setBackgroundColor(resources.getColor(R.color.colorAccent,
                                    context != null ? context.getTheme() : theme));
                        } else {
                            Resources resources = hostFragment.getResources();
                            Context context = hostFragment.getActivityContext();
                            fileLayout.setBackgroundColor(resources.getColor(R.color.transparent,
                                    context != null ? context.getTheme() : theme));
                        }
                    }
                    return;
                }
        }
    }

    @Override
    public final ItemViewHolder onCreateViewHolder(int viewType, ViewGroup parent) {
        switch (mode) {
            case 0:
                {
                    Logger2 logger = Utils.logger;
                    logger.setPrefix("onCreateViewHolder: ");
                    logger.log(Texts.concat("ViewType: ", Integer.toString(viewType)));
                    View view = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.playlist_track_item, parent, false);
                    TrackViewHolder holder = new TrackViewHolder(this, view);
                    // Placeholder rows stay invisible and ignore clicks
                    if (viewType == FileBrowserFragment.REQUEST_TIMEOUT_MS) {
                        View fileLayout = holder.fileLayout;
                        fileLayout.setVisibility(4);
                        fileLayout.setClickable(false);
                        view.setVisibility(4);
                        view.setClickable(false);
                    } else {
                        // Ordinary and match rows get a row click handler tagged 14 for this mode,
                        // holding this adapter and the holder.
                        view.setOnClickListener(new ViewClickHandler2(this, 14, holder));
                        int matchToken = FileBrowserFragment.MATCH_TOKEN;
                        PlaylistFragment fragment = (PlaylistFragment) host;
                        View optionsButton = holder.optionsButton;
                        // The options button listener takes 0 for ordinary rows and 1 for
                        // MATCH_TOKEN rows, so the two kinds get different handling from the same
                        // listener class.
                        if (viewType != matchToken) {
                            optionsButton.setOnClickListener(new TrackClickListener(0, holder, this, fragment));
                        } else {
                            optionsButton.setOnClickListener(new TrackClickListener(1, holder, this, fragment));
                        }
                    }
                    return holder;
                }
            default:
                {
                    Logger2 logger = Utils.logger;
                    logger.setPrefix("onCreateViewHolder: ");
                    logger.log(Texts.concat("ViewType: ", Integer.toString(viewType)));
                    View view = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.playlist_track_item, parent, false);
                    TracksViewHolder holder = new TracksViewHolder(this, view);
                    // Placeholder rows stay invisible and ignore clicks
                    if (viewType == FileBrowserFragment.REQUEST_TIMEOUT_MS) {
                        View fileLayout = holder.fileLayout;
                        fileLayout.setVisibility(4);
                        fileLayout.setClickable(false);
                        view.setVisibility(4);
                        view.setClickable(false);
                    } else {
                        // Row click handler tagged 15 for tracks mode.
                        view.setOnClickListener(new ViewClickHandler2(this, 15, holder));
                        int matchToken = FileBrowserFragment.MATCH_TOKEN;
                        TracksFragment fragment = (TracksFragment) host;
                        View optionsButton = holder.optionsButton;
                        // TracksOptionsClickListener gets 0 for ordinary rows and 1 for
                        // MATCH_TOKEN rows.
                        if (viewType != matchToken) {
                            optionsButton.setOnClickListener(new TracksOptionsClickListener(0, this, holder, fragment));
                        } else {
                            optionsButton.setOnClickListener(new TracksOptionsClickListener(1, this, holder, fragment));
                        }
                    }
                    return holder;
                }
        }
    }

    @Override
    public final void onViewRecycled(ItemViewHolder holder) {
        switch (mode) {
            case 0:
                {
                    TrackViewHolder trackHolder = (TrackViewHolder) holder;
                    trackHolder.trackImage.setImageDrawable(null);
                    return;
                }
            default:
                {
                    TracksViewHolder tracksHolder = (TracksViewHolder) holder;
                    tracksHolder.trackImage.setImageDrawable(null);
                    return;
                }
        }
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                {
                    Logger2 logger = Utils.logger;
                    logger.log(LogUtils.withPrefix(logger, "onClick: ", v));
                    return;
                }
            default:
                {
                    Logger2 logger = Utils.logger;
                    logger.log(LogUtils.withPrefix(logger, "onClick: ", v));
                    return;
                }
        }
    }

    /**
     * Scrolls only when the target is more than 6 rows from current or lies before it. The target
     * is then moved 5 rows against the direction of travel and clamped at 0. The final index is
     * held in an IntHolder and handed to a runnable posted on the host's list view.
     */
    public final void scrollToPosition(int position) {
        switch (mode) {
            case 0:
                {
                    IntHolder target = new IntHolder();
                    target.value = position;
                    PlaylistFragment fragment = (PlaylistFragment) host;
                    LinearLayoutManager layoutManager = fragment.layoutManager;
                    // current is the value T0() returns on the host's layout manager; this branch
                    // assumes the manager is non-null, unlike the tracks branch.
                    int current = layoutManager.T0();
                    Logger2 logger = Utils.logger;
                    logger.setPrefix("scroll_to: ");
                    logger.log(target.value + " curr: " + current);
                    // Examples with current 10: position 12 is 2 rows ahead and not before
                    // current, so nothing happens; position 8 is before current and scrolls.
                    if (Math.abs(target.value - current) > 6 || target.value < current) {
                        int original = target.value;
                        // Keep a few rows above the target visible when scrolling up
                        if ((target.value = original - 5) > current) {
                            original += 5;
                            target.value = original;
                        }
                        // Example: position 2 with current 10 gives -3, clamped to 0 so the index
                        // stays valid.
                        if (target.value < 0) {
                            target.value = 0;
                        }
                        logger.setPrefix("scrolling: ");
                        logger.log(target.value + " curr: " + current);
                        View listView = fragment.listView;
                        if (listView != null) {
                            // post queues the runnable to run later on the UI thread; the tag 8
                            // and the shared IntHolder go to the playlist fragment's runnable, and
                            // no scroll happens if the list view is null.
                            listView.post(new MultiTaskRunnable2(fragment, 8, target));
                        }
                    }
                    return;
                }
            default:
                {
                    IntHolder target = new IntHolder();
                    target.value = position;
                    TracksFragment fragment = (TracksFragment) host;
                    LinearLayoutManager layoutManager = fragment.layoutManager;
                    int current;
                    // When the tracks host has no layout manager, current is -1. A position of 6
                    // or more then scrolls, e.g. 10 gives 5, which is past -1, so 15; positions 0
                    // to 5 do nothing.
                    if (layoutManager != null) {
                        current = layoutManager.T0();
                    } else {
                        current = -1;
                    }
                    Logger2 logger = Utils.logger;
                    logger.setPrefix("scroll_to: ");
                    logger.log(target.value + " curr: " + current);
                    // Same rule as playlist mode: more than 6 rows away, or any target before
                    // current.
                    if (Math.abs(target.value - current) > 6 || target.value < current) {
                        int original = target.value;
                        // Keep a few rows above the target visible when scrolling up
                        if ((target.value = original - 5) > current) {
                            original += 5;
                            target.value = original;
                        }
                        // Clamps targets pulled below the top, e.g. position 3 with current 9
                        // gives -2, which becomes 0.
                        if (target.value < 0) {
                            target.value = 0;
                        }
                        logger.setPrefix("scrolling: ");
                        logger.log(target.value + " curr: " + current);
                        View listView = fragment.listView;
                        if (listView != null) {
                            // The tracks host's runnable gets tag 11 and the adjusted target; it
                            // is posted only when the list view exists.
                            listView.post(new MultiTaskRunnable2(fragment, 11, target));
                        }
                    }
                    return;
                }
        }
    }
}
