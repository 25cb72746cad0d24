/*
 * Turns the rows of items into view types, builds a holder for each type in onCreateViewHolder and
 * fills it in onBindViewHolder, loading covers through Glide. items is the displayed list, and it
 * is the only list that getItemCount and binding read. sourceData and filteredData sit beside it,
 * and the accessor block after the constructor lets the filter from getFilter read and replace
 * these lists and read the section flags. Album and artist card clicks reach scope through
 * SearchRowClickListener, and header arrows go to SearchFilterClickListener. playingId picks the
 * track row whose animation runs, and only e() notifies RecyclerView.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import app.beer.model.SearchResults;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;
import com.bumptech.glide.Glide;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import timber.log.Timber;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Search result list with three section headers. Header rows carry types 10, 11 and 12, so they do
 * not clash with the result types 1, 2 and 3.
 */
public final class SearchSectionsAdapter extends RecyclerView.Adapter implements Filterable, View.OnClickListener {
   /**
    * The rows on screen in display order, headers included; positions from RecyclerView index it
    * directly. It stays null until a caller sets it, and getItemCount reports that as zero rows,
    * so no view type or binding is asked for before then.
    */
   public ArrayList<SearchResults> items;
   public ArrayList dataSet;
   /**
    * Starts as a new empty list, unlike sourceData, which shares the constructor's list. It is
    * read and replaced through getFilteredResults and setFilteredResults.
    */
   public ArrayList filteredData;
   public ArrayList sourceData;
   /**
    * Set when the adapter is attached to a RecyclerView and null before that; the most recently
    * attached list is the one kept.
    */
   public RecyclerView recyclerView;

   /**
    * Null until setSecondSectionStart is called, and getSecondSectionStart reads null as position
    * 0.
    */
   public Integer pendingPosition;
   public boolean shouldRefresh;
   public final Context context;

   /**
    * Receives a tapped card's item and a code. SearchRowClickListener passes 0 for both album and
    * artist cards. It is stored without the null check that _dataSet gets.
    */
   public final Function2<Object, Integer, Unit> scope;
   public boolean hasHeaders;

   /**
    * The three header rows. The constructor gives each a localized title and its header type. The
    * accessor block exposes them as first, second and third in album, artist, track order, while
    * the SearchFilterClickListener codes follow album, track, artist as 0, 1, 2.
    */
   public final SearchResults albumHeader;
   public final SearchResults trackHeader;
   public final SearchResults artistHeader;

   /**
    * All three start true. Each flag gates the binding of its kind of result row and picks the
    * arrow frame when a header holder is created. getItemViewType ignores them, so rows of a
    * hidden section still get their usual view type and take their place in the list.
    */
   public boolean showAlbums;
   public boolean showArtists;
   public boolean showTracks;

   /**
    * Header view types, set to 10, 11 and 12 in the constructor; getItemViewType returns them
    * unchanged and onCreateViewHolder matches on them.
    */
   public final int ALBUM_HEADER_TYPE;
   public final int ARTIST_HEADER_TYPE;
   public final int TRACK_HEADER_TYPE;

   /**
    * Id of the track whose row shows the playing animation. onBindViewHolder compares each track
    * row's id with it using equals, so a null here matches no row and every bound track row hides
    * its animation.
    */
   public Integer playingId;

   public boolean filterActive;

   /**
    * context is used at once for the header titles, so a null context throws here. A null _dataSet
    * is rejected by the Intrinsics check before anything is stored.
    */
   public SearchSectionsAdapter(Context context, ArrayList _dataSet, Function2<Object, Integer, Unit> scope) {
      super();
      Intrinsics.checkNotNullParameter(_dataSet, "_dataSet");
      this.scope = scope;
      this.albumHeader = new SearchResults();
      this.trackHeader = new SearchResults();
      this.artistHeader = new SearchResults();
        this.showAlbums = true;
        this.showArtists = true;
        this.showTracks = true;
        this.ALBUM_HEADER_TYPE = 10;
        this.ARTIST_HEADER_TYPE = 11;
        this.TRACK_HEADER_TYPE = 12;

      this.context = context;
      this.dataSet = _dataSet;
      this.filteredData = new ArrayList();
      // dataSet and sourceData start as the same list object that was passed in. filteredData
      // starts empty and items starts null.
      this.sourceData = _dataSet;
      this.albumHeader.setTitle(context.getString(app.beer.R.string.s_header_album));
      this.albumHeader.setType(ALBUM_HEADER_TYPE);
      this.trackHeader.setTitle(context.getString(app.beer.R.string.s_header_tracks));
      this.trackHeader.setType(TRACK_HEADER_TYPE);
      this.artistHeader.setTitle(context.getString(app.beer.R.string.s_header_artists));
      this.artistHeader.setType(ARTIST_HEADER_TYPE);
   }

   // The names SearchFilter's search mode (the filter of getFilter and of SearchFragment) reads this adapter's lists and sections by.
   public ArrayList<SearchResults> matchedResults = new ArrayList<>();
   public boolean firstHeaderAdded;
   public boolean secondHeaderAdded;
   public boolean thirdHeaderAdded;
   /**
    * These accessors return and store the live lists, not copies, so a filter that edits a
    * returned list changes what this adapter holds.
    */
   public ArrayList<SearchResults> getAllResults() { return sourceData; }
   public ArrayList<SearchResults> getFilteredResults() { return filteredData; }
   public void setFilteredResults(ArrayList<SearchResults> list) { filteredData = list; }
   public ArrayList<SearchResults> getDisplayedResults() { return items; }
   /**
    * Replacing items does not tell RecyclerView about the change; e() or another notify call is
    * needed afterwards for the new rows to be drawn.
    */
   public void setDisplayedResults(ArrayList<SearchResults> list) { items = list; }
   /**
    * Here second means artists and third means tracks, although the constructor and
    * onCreateViewHolder handle tracks before artists.
    */
   public SearchResults getFirstHeader() { return albumHeader; }
   public SearchResults getSecondHeader() { return artistHeader; }
   public SearchResults getThirdHeader() { return trackHeader; }
   public int getFirstHeaderType() { return ALBUM_HEADER_TYPE; }
   public int getSecondHeaderType() { return ARTIST_HEADER_TYPE; }
   public int getThirdHeaderType() { return TRACK_HEADER_TYPE; }
   public boolean getFirstSectionEnabled() { return showAlbums; }
   public boolean getSecondSectionEnabled() { return showArtists; }
   public boolean getThirdSectionEnabled() { return showTracks; }
   /** Where the artists section's rows start in items; SearchFilterClickListener puts them back there. */
   public void setSecondSectionStart(int position) { pendingPosition = position; }
   public int getSecondSectionStart() { return pendingPosition == null ? 0 : pendingPosition; }
   /**
    * The adapter's one notify call. It redraws every row, which fits a wholesale change of items,
    * but RecyclerView then runs no per-item animations.
    */
   public final void e() { notifyDataSetChanged(); }

   @Override
   public final int getItemCount() {
      // Counts items only, so the section flags and the other lists never change the count.
      if(items != null) {
         Intrinsics.checkNotNull(this.items);
         return this.items.size();
      }
      return 0;
   }

   /**
    * Maps a row to its view type. Result type 1 gives 5 (album), 2 gives 6 (section) and 3 gives 2
    * (track). Header types come back unchanged. A row with id -1, an unknown type, a null type or
    * an index out of range gives -1.
    */
   @Override
   public final int getItemViewType(int position) {
      ArrayList items;
      Integer viewtype;
      items = this.items;
      // A null items makes checkNotNull throw here. With items null, getItemCount is 0 and
      // RecyclerView does not ask for a type.
      Intrinsics.checkNotNull(items);
      if (items.size() > 0) {
         items = this.items;
         Intrinsics.checkNotNull(items);
         if (position < items.size()) {
            items = this.items;
            Intrinsics.checkNotNull(items);
            // The id -1 check comes before the type check, so such a row is a placeholder whatever
            // its type.
            if (((SearchResults) items.get(position)).getId() == -1) {
               return -1;
            }
            items = this.items;
            Intrinsics.checkNotNull(items);
            // Trace: a row with id 5 and type 2 passes the id check, fails the three header
            // comparisons and returns 6, for which onCreateViewHolder builds a SectionHolder.
            viewtype = ((SearchResults) items.get(position)).getType();
            if (viewtype != null) {
               // Each header comparison unboxes the Integer, so the null check before it keeps a
               // null type from throwing NullPointerException.
               if (viewtype == ALBUM_HEADER_TYPE) {
                  return ALBUM_HEADER_TYPE;
               }
            }

            if (viewtype != null) {
               if (viewtype == TRACK_HEADER_TYPE) {
                  return TRACK_HEADER_TYPE;
               }
            }

            if (viewtype != null) {
               if (viewtype == ARTIST_HEADER_TYPE) {
                  return ARTIST_HEADER_TYPE;
               }
            }

            // Result types are renumbered so view types never reuse header values. Result type 2
            // becomes view type 6, while view type 2 means a track row, which comes from result
            // type 3.
            if (viewtype != null && viewtype == 1) {
               return 5;
            }

            if (viewtype != null && viewtype == 2) {
               return 6;
            }

            if (viewtype != null && viewtype == 3) {
               return 2;
            }
         }
      }
      return -1;
   }

   @Override
   public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
      Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
      this.recyclerView = recyclerView;
   }

   @Override
   public final Filter getFilter() {
      // Each call returns a new filter built with code 4 over this adapter.
      return new AdapterFilter(this, 4);
   }

   /**
    * Binds row data into the holder. Rows with id -1 are left unbound, matching the hidden holder
    * onCreateViewHolder creates for view type -1.
    */
   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      // id stays 0 when the row is null, so only a row whose id is -1 returns early here.
      int id = 0;
      ArrayList<SearchResults> results = this.items;
      // A null or empty item list binds nothing.
      if ((results != null ? results.size() : 0)> 0) {
         if (this.items != null && this.items.get(position) != null) {
            SearchResults current = this.items.get(position);
            id = current.getId();
         }

         if (id == -1) {
            return;
         }

         // result is read again from items and is null only when the row itself is null.
         SearchResults result = null;
         if (this.items != null) {
            result = this.items.get(position);
         }

         // Each result branch checks its own section flag. When the flag is false, the holder is
         // left showing whatever it was last bound with.
         if (viewHolder instanceof AlbumHolder) {
            if (this.showAlbums && result != null) {
                AlbumHolder holder = (AlbumHolder) viewHolder;
                String title = result.getTitle();
                String subtitle = result.getArtist();
                String imageUrl = result.getThumbnailimage_link();
                holder.title.setText(title);
                holder.subtitle.setText(subtitle);
                // Alpha 180 of 255 makes the white partly see-through.
                holder.itemRootLayout.setBackgroundColor(Color.WHITE);
                holder.itemRootLayout.getBackground().setAlpha(180);
                holder.overlay.getBackground().setAlpha(100);
                Integer source = result.getCloudId();
                // A row loads its cover from imageUrl if it has one or is not local. Only a local
                // row with no imageUrl builds a MediaStore album-art URI from albumId.
                if (source == null || source != CloudIds.DEVICE || result.getThumbnailimage_link() != null) {
                    // Loading through the application context ties the request to the app's
                    // lifecycle rather than the screen's. DATA keeps the fetched source in Glide's
                    // disk cache.
                    Glide.with(holder.adapter.context.getApplicationContext()).load(imageUrl)
                            .placeholder(app.beer.R.drawable.alb2).error(app.beer.R.drawable.alb2).diskCacheStrategy(DiskCacheStrategy.DATA).into(holder.cover);
                } else {
                    Uri albumArtUri = Uri.withAppendedPath(Uri.parse("content://media/external/audio/albumart"), String.valueOf(result.getMAlbumID()));
                    Intrinsics.checkNotNullExpressionValue(albumArtUri, "withAppendedPath(...)");
                    // A Timber tag applies to the next log call only, so it is set right before d
                    // logs the row's string form.
                    Timber.Forest logger = Timber.Forest;
                    logger.tag("Searchadapter: ");
                    logger.d(result.toString());
                    Context appContext = holder.adapter.context.getApplicationContext();
                    Intrinsics.checkNotNull(appContext);
                    // NONE together with skipMemoryCache(false) keeps MediaStore art out of
                    // Glide's disk cache while still allowing its memory cache.
                    Glide.with(appContext)
                            .load(albumArtUri).placeholder(app.beer.R.drawable.alb2).error(app.beer.R.drawable.alb2).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.cover);
                }
            }
         } else if (viewHolder instanceof SectionHolder) {
            // Artist cards have no local-art branch. They always load the thumbnail link and fall
            // back to ic_note10.
            if (this.showArtists && result != null) {
                SectionHolder holder = (SectionHolder) viewHolder;
                String title = result.getTitle();
                String imageUrl = result.getThumbnailimage_link();
                holder.title.setText(title);
                // The subtitle is hidden on every bind. View type 6 reuses only SectionHolders, so
                // album cards never inherit the hidden subtitle.
                holder.subtitle.setVisibility(View.GONE);
                holder.itemRootLayout.setBackgroundColor(Color.WHITE);
                holder.itemRootLayout.getBackground().setAlpha(180);
                holder.overlay.getBackground().setAlpha(100);
                Glide.with(holder.adapter.context.getApplicationContext()).load(imageUrl)
                        .placeholder(app.beer.R.drawable.ic_note10).error(app.beer.R.drawable.ic_note10).diskCacheStrategy(DiskCacheStrategy.DATA).into(holder.cover);
            }
         } else if (viewHolder instanceof HeaderHolder) {
            // Headers bind only their title and ignore the section flags. The arrow's frame is set
            // only when the holder is created in onCreateViewHolder.
            if (result != null) {
                HeaderHolder holder = (HeaderHolder) viewHolder;
                String title = result.getTitle();
                holder.title.setText(title);
            }
         } else {
             // Any holder type not handled above throws, so every type returned by
             // onCreateViewHolder needs a branch here.
             if (!(viewHolder instanceof TrackHolder)) {
                 throw new IllegalArgumentException("No viewholder to show this data, did you forgot to add it to the onBindViewHolder?");
             }

             // With showTracks false the whole branch is skipped, animation included, so the
             // holder keeps its previous title, cover and animation state.
             if (this.showTracks) {
                 if (result != null) {
                     TrackHolder holder = (TrackHolder) viewHolder;
                     String title = result.getTitle();
                     String subtitle = result.getArtist();
                     String imageUrl = result.getThumbnailimage_link();
                     holder.title.setText(title);
                     holder.subtitle.setText(subtitle);

                     Integer source = result.getCloudId();
                     // Uses the same local-art rule as album cards, but link loads fall back to
                     // note1 and the MediaStore path falls back to alb2.
                     if ((source == null || source != CloudIds.DEVICE) || result.getThumbnailimage_link() != null) {
                         Context appContext = holder.adapter.context.getApplicationContext();
                         Intrinsics.checkNotNull(appContext);
                         Glide.with(appContext).load(imageUrl).placeholder(app.beer.R.drawable.note1)
                                 .error(app.beer.R.drawable.note1).diskCacheStrategy(DiskCacheStrategy.DATA).into(holder.cover);
                     } else {
                         Uri albumArtUri = Uri.withAppendedPath(Uri.parse("content://media/external/audio/albumart"), String.valueOf(result.getMAlbumID()));
                         Intrinsics.checkNotNullExpressionValue(albumArtUri, "withAppendedPath(...)");
                         Timber.Forest logger = Timber.Forest;
                         logger.tag("Searchadapter: ");
                         logger.d(result.toString());
                         Context appContext = holder.adapter.context.getApplicationContext();
                         Intrinsics.checkNotNull(appContext);
                         Glide.with(appContext)
                                 .load(albumArtUri).placeholder(app.beer.R.drawable.alb2).error(app.beer.R.drawable.alb2).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.NONE)
                                 .into(holder.cover);
                     }
                 }

                 // This runs whenever showTracks is true, even if result was null.
                 TrackHolder holder = (TrackHolder) viewHolder;
                 // The row's own id, from the shown rows (position indexes items).
                 Integer playingId = this.items.get(position).getId();
                 // Example: with playingId 42, the row with id 42 becomes visible and starts
                 // playing. A recycled holder that was playing for id 42 but is now bound to id 8
                 // is hidden and its animation is cancelled.
                 LottieAnimationView lottie = holder.animView;
                 Intrinsics.checkNotNullParameter(lottie, "animView");
                 // Visibility is changed only when it differs, so playAnimation() and
                 // cancelAnimation() are not called again on every rebind.
                 if (playingId.equals(holder.adapter.playingId)) {
                     if (lottie.getVisibility() != View.VISIBLE) {
                         lottie.setVisibility(View.VISIBLE);
                         lottie.playAnimation();
                     }
                 } else {
                     if (lottie.getVisibility() != View.GONE) {
                         lottie.setVisibility(View.GONE);
                         lottie.cancelAnimation();
                     }
                 }
             }
         }
      }
   }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The box that SearchRowClickListener and SearchAlbumMenuListener read the holder from. It
        // is filled right after the holder is made, so later clicks find it set. The header and
        // track branches do not use it.
        AlbumItem item = new AlbumItem(0);
        // Type -1 gives a track row that is INVISIBLE and not clickable. It still takes up space,
        // but it shows and does nothing.
        if (viewType == -1) {
            TrackRowHolder trackRowHolder = TrackRowHolder.inflate(LayoutInflater.from(parent.getContext()), parent);
            item.value = new TrackHolder(this, trackRowHolder);
            ((RecyclerView.ViewHolder) item.value).itemView.setVisibility(View.INVISIBLE);
            ((RecyclerView.ViewHolder) item.value).itemView.setClickable(false);
            Object holder = item.value;
            if (holder != null) {
                return (RecyclerView.ViewHolder) holder;
            }
            Intrinsics.throwUninitializedPropertyAccessException("myViewHolder");
            throw null;
        } else if (viewType == 5) {
            // Album and artist cards share the search_result_item layout. They differ in holder
            // class, in the bind code each gets, and in the mode given to their listeners, 0 or 1.
            SearchResultItemBinding binding = SearchResultItemBinding.inflateItem(LayoutInflater.from(parent.getContext()), parent);
            item.value = new AlbumHolder(this, binding);
            ((RecyclerView.ViewHolder) item.value).itemView.setOnClickListener(new SearchRowClickListener(this, item, 0));
            // The ⋮ view gets its own listener, which is given the binding and the same box as the
            // row.
            binding.actionView.setOnClickListener(new SearchAlbumMenuListener(this, binding, item, 0));
            Object holder = item.value;
            if (holder != null) {
                return (RecyclerView.ViewHolder) holder;
            }
            Intrinsics.throwUninitializedPropertyAccessException("myViewHolder");
            throw null;
        } else if (viewType == 6) {
            SearchResultItemBinding binding = SearchResultItemBinding.inflateItem(LayoutInflater.from(parent.getContext()), parent);
            item.value = new SectionHolder(this, binding);
            ((RecyclerView.ViewHolder) item.value).itemView.setOnClickListener(new SearchRowClickListener(this, item, 1));
            binding.actionView.setOnClickListener(new SearchAlbumMenuListener(this, binding, item, 1));
            Object holder = item.value;
            if (holder != null) {
                return (RecyclerView.ViewHolder) holder;
            }
            Intrinsics.throwUninitializedPropertyAccessException("myViewHolder");
            throw null;
        } else if (viewType == ALBUM_HEADER_TYPE) {
            SearchResultItemBinding binding = SearchResultItemBinding.inflateHeader(LayoutInflater.from(parent.getContext()), parent);
            HeaderHolder headerHolder = new HeaderHolder(binding);
            // The header's action view gets setMinAndMaxFrame(0, 0) when its section is shown and
            // (30, 30) when it is hidden. The same pattern is used for all three headers.
            if (this.showAlbums) {
                ((LottieAnimationView) binding.actionView).setMinAndMaxFrame(0, 0);
            } else {
                ((LottieAnimationView) binding.actionView).setMinAndMaxFrame(30, 30);
            }
            // The album header passes code 0. Below, the track header passes 1 and the artist
            // header passes 2.
            binding.actionView.setOnClickListener(new SearchFilterClickListener(this, binding, 0));
            return headerHolder;
        } else if (viewType == TRACK_HEADER_TYPE) {
            SearchResultItemBinding binding = SearchResultItemBinding.inflateHeader(LayoutInflater.from(parent.getContext()), parent);
            HeaderHolder headerHolder2 = new HeaderHolder(binding);
            if (this.showTracks) {
                ((LottieAnimationView) binding.actionView).setMinAndMaxFrame(0, 0);
            } else {
                ((LottieAnimationView) binding.actionView).setMinAndMaxFrame(30, 30);
            }
            binding.actionView.setOnClickListener(new SearchFilterClickListener(this, binding, 1));
            return headerHolder2;
        } else if (viewType == ARTIST_HEADER_TYPE) {
            SearchResultItemBinding binding = SearchResultItemBinding.inflateHeader(LayoutInflater.from(parent.getContext()), parent);
            HeaderHolder headerHolder3 = new HeaderHolder(binding);
            if (this.showArtists) {
                ((LottieAnimationView) binding.actionView).setMinAndMaxFrame(0, 0);
            } else {
                ((LottieAnimationView) binding.actionView).setMinAndMaxFrame(30, 30);
            }
            binding.actionView.setOnClickListener(new SearchFilterClickListener(this, binding, 2));
            return headerHolder3;
        } else if (viewType == 2) {
            // Track rows use TrackRowHolder's layout instead of the result card, and their
            // listeners take the holder itself rather than the AlbumItem box.
            TrackRowHolder trackRowHolder2 = TrackRowHolder.inflate(LayoutInflater.from(parent.getContext()), parent);
            TrackHolder trackHolder = new TrackHolder(this, trackRowHolder2);
            // The row and its menu button get separate listeners, told apart by the last argument
            // 0 and 1.
            trackHolder.itemView.setOnClickListener(new TrackClickListener(this, trackHolder, 0));
            trackHolder.menuButton.setOnClickListener(new TrackClickListener(this, trackHolder, 1));
            return trackHolder;
        } else {
            // An unknown view type is logged and then reaches the same null check on item.value as
            // the other branches.
            Timber.Forest logger = Timber.Forest;
            logger.tag("Viewtype: ");
            logger.d(String.valueOf(viewType));
            // item.value is never set on this path, so after logging the unknown type this throws.
            // getItemViewType returns only -1, 2, 5, 6, 10, 11 and 12, and each of those is
            // handled above.
            Object holder = item.value;
            if (holder != null) {
                return (RecyclerView.ViewHolder) holder;
            }
            Intrinsics.throwUninitializedPropertyAccessException("myViewHolder");
            throw null;
        }
    }

    /**
     * Clicks are handled by the listeners attached to each holder in onCreateViewHolder.
     */
    @Override
    public void onClick(View v) {}
}
