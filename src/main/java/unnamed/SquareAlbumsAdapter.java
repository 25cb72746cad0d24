/*
 * Shows album search results as square tiles in a RecyclerView for one of three host fragments.
 * The constructor called fixes viewType, and every override switches on that field to cast owner
 * and the holder to the matching types. onCreateViewHolder inflates one shared layout and attaches
 * a ClickDispatcher carrying the host and a per-host code. onBindViewHolder sets the title, loads
 * artwork with Glide, dims the shade view and sets a shared-element transition name. Device albums
 * with no thumbnail link load from the media store album art URI; all other results load their
 * link with a cross-fade.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.beer.R;
import app.beer.model.SearchResults;

import java.util.HashMap;
import java.util.List;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

public final class SquareAlbumsAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    // Selects the host fragment this adapter serves: 0 ArtistInfoFragment, 1 AlbumArtistFragment2, else AlbumArtistFragment
    public final int viewType;
    public final Fragment owner;
    /**
     * The list is the caller's own object, not a copy, and getItemCount reads its size on every
     * call.
     */
    public final List currentList;

    /**
     * Stores 2, which every switch sends to its default branch, so owner is later cast to
     * AlbumArtistFragment and holders to SquareAlbumHolderC.
     */
    public SquareAlbumsAdapter(AlbumArtistFragment fragment, List<? extends SearchResults> currentList) {
        this.viewType = 2;
        this.owner = fragment;
        this.currentList = currentList;
        new HashMap<>();
    }

    public SquareAlbumsAdapter(ArtistInfoFragment fragment, List<? extends SearchResults> currentList) {
        this.viewType = 0;
        this.owner = fragment;
        this.currentList = currentList;
        new HashMap<>();
    }

    public SquareAlbumsAdapter(AlbumArtistFragment2 fragment, List<? extends SearchResults> currentList) {
        this.viewType = 1;
        this.owner = fragment;
        this.currentList = currentList;
        new HashMap<>();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The branch taken must match the holder class built in onCreateViewHolder for the same
        // viewType, or the cast throws ClassCastException.
        switch (this.viewType) {
            case 0:
                SquareAlbumHolder squareAlbumHolder = (SquareAlbumHolder) holder;
                List list = this.currentList;
                squareAlbumHolder.titleView.setText(((SearchResults) list.get(position)).getTitle());
                Integer num = ((SearchResults) list.get(position)).getType();
                ArtistInfoFragment artistInfoFragment = (ArtistInfoFragment) this.owner;
                ImageView imageView = squareAlbumHolder.imageView;
                // A null type goes to the remote branch, as does a device album that has a
                // thumbnail link.
                if (num != null && num.intValue() == FileBrowserFragment.DEVICE_TYPE && ((SearchResults) list.get(position)).getThumbnailimage_link() == null) {
                    // Albums on the device without a remote image use the media store album art
                    Uri uri = Uri.withAppendedPath(Uri.parse("content://media/external/audio/albumart"), String.valueOf(((SearchResults) list.get(position)).getMAlbumID()));
                    // Uses the activity's application context; checkNotNull throws
                    // NullPointerException when the fragment has no activity.
                    Context context = null;
                    Context activity = artistInfoFragment.getActivity();
                    if (activity != null) {
                        context = activity.getApplicationContext();
                    }
                    Intrinsics.checkNotNull(context);
                    // The memory cache stays on and the disk cache is off, so a miss reads the
                    // media store again; alb2 shows while loading and on failure.
                    Glide.with(context).load(uri).placeholder(R.drawable.alb2).error(R.drawable.alb2).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.NONE).listener(new AlbumArtListener(0)).into(imageView);
                } else {
                    Context context = null;
                    Context hostContext = artistInfoFragment.getContext();
                    if (hostContext != null) {
                        context = hostContext.getApplicationContext();
                    }
                    // Remote images skip the memory cache, let Glide choose disk caching, fade in
                    // over 300 ms and show alb2 on error, with no placeholder.
                    Glide.with(context).load(((SearchResults) list.get(position)).getThumbnailimage_link()).error(R.drawable.alb2).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).transition(DrawableTransitionOptions.withCrossFade(300)).listener(new ImageLoadCallback(artistInfoFragment, 1, holder)).into(imageView);
                }
                // Set on every bind because holders are reused across positions.
                squareAlbumHolder.shadeView.setAlpha(0.8f);
                // Traced: fId 42 and host hash 12345 give "OfflineAlbum4212345", so the name is
                // unique per item within one host instance.
                squareAlbumHolder.transitionView.setTransitionName("OfflineAlbum" + ((SearchResults) list.get(position)).getFId() + artistInfoFragment.hashCode());
                return;
            case 1:
                SquareAlbumHolderB squareAlbumHolderB = (SquareAlbumHolderB) holder;
                List list2 = this.currentList;
                squareAlbumHolderB.titleView.setText(((SearchResults) list2.get(position)).getTitle());
                Integer num2 = ((SearchResults) list2.get(position)).getType();
                // Same steps as case 0; this branch differs only in its holder class, its
                // device-art listener and the code 3 given to ImageLoadCallback.
                AlbumArtistFragment2 albumArtistFragment2 = (AlbumArtistFragment2) this.owner;
                ImageView imageView2 = squareAlbumHolderB.imageView;
                if (num2 != null && num2.intValue() == FileBrowserFragment.DEVICE_TYPE && ((SearchResults) list2.get(position)).getThumbnailimage_link() == null) {
                    // Albums on the device without a remote image use the media store album art
                    Uri uri = Uri.withAppendedPath(Uri.parse("content://media/external/audio/albumart"), String.valueOf(((SearchResults) list2.get(position)).getMAlbumID()));
                    Context context = null;
                    Context activity = albumArtistFragment2.getActivity();
                    if (activity != null) {
                        context = activity.getApplicationContext();
                    }
                    Intrinsics.checkNotNull(context);
                    Glide.with(context).load(uri).placeholder(R.drawable.alb2).error(R.drawable.alb2).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.NONE).listener(new AlbumArtHolderListener(0, holder)).into(imageView2);
                } else {
                    Context context = null;
                    Context hostContext = albumArtistFragment2.getContext();
                    if (hostContext != null) {
                        context = hostContext.getApplicationContext();
                    }
                    Glide.with(context).load(((SearchResults) list2.get(position)).getThumbnailimage_link()).error(R.drawable.alb2).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).transition(DrawableTransitionOptions.withCrossFade(300)).listener(new ImageLoadCallback(albumArtistFragment2, 3, holder)).into(imageView2);
                }
                squareAlbumHolderB.shadeView.setAlpha(0.8f);
                squareAlbumHolderB.transitionView.setTransitionName("OfflineAlbum" + ((SearchResults) list2.get(position)).getFId() + albumArtistFragment2.hashCode());
                return;
            default:
                SquareAlbumHolderC squareAlbumHolderC = (SquareAlbumHolderC) holder;
                List list3 = this.currentList;
                squareAlbumHolderC.titleView.setText(((SearchResults) list3.get(position)).getTitle());
                Integer num3 = ((SearchResults) list3.get(position)).getType();
                // Same steps again for the AlbumArtistFragment host, passing code 5 to
                // ImageLoadCallback.
                AlbumArtistFragment albumArtistFragment = (AlbumArtistFragment) this.owner;
                ImageView imageView3 = squareAlbumHolderC.imageView;
                if (num3 != null && num3.intValue() == FileBrowserFragment.DEVICE_TYPE && ((SearchResults) list3.get(position)).getThumbnailimage_link() == null) {
                    // Albums on the device without a remote image use the media store album art
                    Uri uri = Uri.withAppendedPath(Uri.parse("content://media/external/audio/albumart"), String.valueOf(((SearchResults) list3.get(position)).getMAlbumID()));
                    Context context = null;
                    Context activity = albumArtistFragment.getActivity();
                    if (activity != null) {
                        context = activity.getApplicationContext();
                    }
                    Intrinsics.checkNotNull(context);
                    Glide.with(context).load(uri).placeholder(R.drawable.alb2).error(R.drawable.alb2).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.NONE).listener(new AlbumArtListener(1)).into(imageView3);
                } else {
                    Context context = null;
                    Context hostContext = albumArtistFragment.getContext();
                    if (hostContext != null) {
                        context = hostContext.getApplicationContext();
                    }
                    Glide.with(context).load(((SearchResults) list3.get(position)).getThumbnailimage_link()).error(R.drawable.alb2).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).transition(DrawableTransitionOptions.withCrossFade(300)).listener(new ImageLoadCallback(albumArtistFragment, 5, holder)).into(imageView3);
                }
                squareAlbumHolderC.shadeView.setAlpha(0.8f);
                squareAlbumHolderC.transitionView.setTransitionName("OfflineAlbum" + ((SearchResults) list3.get(position)).getFId() + albumArtistFragment.hashCode());
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType parameter is ignored; the adapter's own field picks the holder class, while
        // all three branches inflate the same layout.
        switch (this.viewType) {
            case 0:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.online_albums_square_item1, parent, false);
                SquareAlbumHolder squareAlbumHolder = new SquareAlbumHolder(view);
                // Tile clicks go to ClickDispatcher together with the host fragment and the code
                // 2; the codes are 5 and 8 in the other branches.
                view.setOnClickListener(new ClickDispatcher(this, squareAlbumHolder, (ArtistInfoFragment) this.owner, 2));
                return squareAlbumHolder;
            case 1:
                View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.online_albums_square_item1, parent, false);
                SquareAlbumHolderB squareAlbumHolderB = new SquareAlbumHolderB(view2);
                view2.setOnClickListener(new ClickDispatcher(this, squareAlbumHolderB, (AlbumArtistFragment2) this.owner, 5));
                return squareAlbumHolderB;
            default:
                View view3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.online_albums_square_item1, parent, false);
                SquareAlbumHolderC squareAlbumHolderC = new SquareAlbumHolderC(view3);
                view3.setOnClickListener(new ClickDispatcher(this, squareAlbumHolderC, (AlbumArtistFragment) this.owner, 8));
                return squareAlbumHolderC;
        }
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        switch (this.viewType) {
            case 0:
                Timber.tag("onClick: ");
                Timber.d("sdfsdf");
                return;
            case 1:
                Timber.tag("onClick: ");
                Timber.d("sdfsdf");
                return;
            default:
                Timber.tag("onClick: ");
                Timber.d("sdfsdf");
                return;
        }
    }

    /**
     * Each branch only logs the clicked view's string form; the clicks set up in
     * onCreateViewHolder go to ClickDispatcher instead.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.viewType) {
            case 0:
                Timber.tag("onClick: ").d(String.valueOf(v));
                return;
            case 1:
                Timber.tag("onClick: ").d(String.valueOf(v));
                return;
            default:
                Timber.tag("onClick: ").d(String.valueOf(v));
                return;
        }
    }

    /**
     * All three branches return the size of the same list, so an empty list shows no tiles.
     */
    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                return this.currentList.size();
            case 1:
                return this.currentList.size();
            default:
                return this.currentList.size();
        }
    }

    /**
     * Always 1, so RecyclerView treats every row as one type and may reuse any holder at any
     * position.
     */
    @Override
    public final int getItemViewType(int position) {
        switch (this.viewType) {
            case 0:
                return 1;
            case 1:
                return 1;
            default:
                return 1;
        }
    }
}
