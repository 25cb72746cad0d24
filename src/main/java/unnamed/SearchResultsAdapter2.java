package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.beer.model.SearchResults;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;

/**
 * Search result list with three section headers. Header rows carry types 10, 11 and 12, so they do
 * not clash with the result types 1, 2 and 3.
 */
public final class SearchResultsAdapter2 extends yH0 implements Filterable, View.OnClickListener {
   public ArrayList items;
   public ArrayList dataSet;
   public ArrayList filteredData;
   public ArrayList sourceData;
   public RecyclerView recyclerView;

   public Integer pendingPosition;
   public boolean shouldRefresh;
   public final Context context;

   public final IT scope;
   public boolean hasHeaders;

   public final SearchResults albumHeader;
   public final SearchResults trackHeader;
   public final SearchResults artistHeader;

   public boolean showAlbums;
   public boolean showArtists;
   public boolean showTracks;

   public final int ALBUM_HEADER_TYPE;
   public final int ARTIST_HEADER_TYPE;
   public final int TRACK_HEADER_TYPE;

   public Integer playingId;

   public boolean filterActive;
   public final ExceptionHandler handler;

   public SearchResultsAdapter2(Context context, ArrayList _dataSet, IT scope) {
      super();
      E10.i(_dataSet, "_dataSet");
      this.scope = scope;
      this.albumHeader = new SearchResults(0, 134217727);
      this.trackHeader = new SearchResults(0, 134217727);
      this.artistHeader = new SearchResults(0, 134217727);
        this.showAlbums = true;
        this.showArtists = true;
        this.showTracks = true;
        this.ALBUM_HEADER_TYPE = 10;
        this.ARTIST_HEADER_TYPE = 11;
        this.TRACK_HEADER_TYPE = 12;
      PlatformConverters converter = PlatformConverters.INSTANCE_3;
      this.handler = new ExceptionHandler(converter, 21);

      this.context = context;
      this.dataSet = _dataSet;
      this.filteredData = new ArrayList();
      // dataSet and sourceData start as the same list object that was passed in. filteredData
      // starts empty and items starts null.
      this.sourceData = _dataSet;
      this.albumHeader.title = context.getString(app.beer.R.string.s_header_album);
      this.albumHeader.type = ALBUM_HEADER_TYPE;
      this.trackHeader.title = context.getString(app.beer.R.string.s_header_tracks);
      this.trackHeader.type = TRACK_HEADER_TYPE;
      this.artistHeader.title = context.getString(app.beer.R.string.s_header_artists);
      this.artistHeader.type = ARTIST_HEADER_TYPE;
   }

   @Override
   public final int b() {
      if(items != null) {
         E10.f(this.items);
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
   public final int d(int i) {
      ArrayList items;
      Integer viewtype;
      items = this.items;
      E10.f(items);
      if (items.size() > 0) {
         items = this.items;
         E10.f(items);
         if (i < items.size()) {
            items = this.items;
            E10.f(items);
            // The id -1 check comes before the type check, so such a row is a placeholder whatever
            // its type.
            if (((SearchResults) items.get(i)).id == -1) {
               return -1;
            }
            items = this.items;
            E10.f(items);
            viewtype = ((SearchResults) items.get(i)).type;
            if (viewtype != null) {
               int viewtypeInt = viewtype;
               if (viewtypeInt == ALBUM_HEADER_TYPE) {
                  return ALBUM_HEADER_TYPE;
               }
            }

            if (viewtype != null) {
               int viewtypeInt = viewtype;
               if (viewtypeInt == TRACK_HEADER_TYPE) {
                  return TRACK_HEADER_TYPE;
               }
            }

            if (viewtype != null) {
               int viewtypeInt = viewtype;
               if (viewtypeInt == ARTIST_HEADER_TYPE) {
                  return ARTIST_HEADER_TYPE;
               }
            }

            if (viewtype != null && (int)viewtype == 1) {
               return 5;
            }

            if (viewtype != null && (int)viewtype == 2) {
               return 6;
            }

            if (viewtype != null && (int)viewtype == 3) {
               return 2;
            }
         }
      }
      return -1;
   }

   @Override
   public final void g(RecyclerView recyclerView) {
      E10.i(recyclerView, "recyclerView");
      this.recyclerView = recyclerView;
   }

   @Override
   public final Filter getFilter() {
      // Each call returns a new filter built with code 4 over this adapter.
      return new AdapterFilter(this, 4);
   }

   /**
    * Binds row data into the holder. Rows with id -1 are left unbound, matching the hidden holder
    * j() creates for view type -1.
    */
   @Override
   public final void h(XH0 viewHolder, int position) {
      int id = 0;
      ArrayList<SearchResults> results = this.items;
      // A null or empty item list binds nothing.
      if ((results != null ? results.size() : 0)> 0) {
         if (this.items != null && this.items.get(position) != null) {
            SearchResults current = (SearchResults)this.items.get(position);
            id = current.id;
         }

         if (id == -1) {
            return;
         }

         SearchResults result = null;
         if (this.items != null) {
            result = (SearchResults) this.items.get(position);
         }

         if (viewHolder instanceof AlbumHolder) {
            if (this.showAlbums && result != null) {
                AlbumHolder holder = (AlbumHolder) viewHolder;
                String title = result.title;
                String subtitle = result.subtitle;
                String imageUrl = result.imageUrl;
                holder.title.setText(title);
                holder.subtitle.setText(subtitle);
                // -1 is opaque white. Alpha 180 of 255 makes it partly see-through.
                holder.itemRootLayout.setBackgroundColor(-1);
                holder.itemRootLayout.getBackground().setAlpha(180);
                holder.overlay.getBackground().setAlpha(100);
                Integer source = result.source;
                // A row loads its cover from imageUrl if it has one or is not local. Only a local
                // row with no imageUrl builds a MediaStore album-art URI from albumId.
                if (source == null || source != MediaConstants.LOCAL_SOURCE || result.imageUrl != null) {
                    ((TJ0) ((TJ0) qa0.d((TJ0) ((TJ0) com.bumptech.glide.a.e(holder.adapter.context.getApplicationContext()).r(imageUrl)
                            .l(app.beer.R.drawable.alb2)).g(app.beer.R.drawable.alb2), true)).e(SE.c)).D(holder.cover);
                } else {
                    Uri albumArtUri = Uri.withAppendedPath(Uri.parse("content://media/external/audio/albumart"), result.albumId);
                    E10.h(albumArtUri, "withAppendedPath(...)");
                    Ml0 logger = c01.a;
                    logger.h("Searchadapter: ");
                    logger.a(result.toString());
                    Context appContext = holder.adapter.context.getApplicationContext();
                    E10.f(appContext);
                    ((TJ0) ((TJ0) ((TJ0) ((TJ0) com.bumptech.glide.a.c(appContext).c(appContext)
                            .p(albumArtUri).l(app.beer.R.drawable.alb2)).g(app.beer.R.drawable.alb2)).r(false)).e(SE.b)).D(holder.cover);
                }
            }
         } else if (viewHolder instanceof SectionHolder) {
            if (this.showArtists && result != null) {
                SectionHolder holder = (SectionHolder) viewHolder;
                String title = result.title;
                String imageUrl = result.imageUrl;
                holder.title.setText(title);
                holder.subtitle.setVisibility(View.GONE);
                holder.itemRootLayout.setBackgroundColor(-1);
                holder.itemRootLayout.getBackground().setAlpha(180);
                holder.overlay.getBackground().setAlpha(100);
                ((TJ0) ((TJ0) qa0.d((TJ0) ((TJ0) com.bumptech.glide.a.e(holder.adapter.context.getApplicationContext()).r(imageUrl)
                        .l(app.beer.R.drawable.ic_note10)).g(app.beer.R.drawable.ic_note10), true)).e(SE.c)).D(holder.cover);
            }
         } else if (viewHolder instanceof HeaderHolder) {
            if (result != null) {
                HeaderHolder holder = (HeaderHolder) viewHolder;
                String title = result.title;
                holder.title.setText((CharSequence) title);
            }
         } else {
             // Any holder type not handled above throws, so every type returned by j() needs a
             // branch here.
             if (!(viewHolder instanceof TrackHolder)) {
                 throw new IllegalArgumentException("No viewholder to show this data, did you forgot to add it to the onBindViewHolder?");
             }

             if (this.showTracks) {
                 if (result != null) {
                     TrackHolder holder = (TrackHolder) viewHolder;
                     String title = result.title;
                     String subtitle = result.subtitle;
                     String imageUrl = result.imageUrl;
                     holder.title.setText(title);
                     holder.subtitle.setText(subtitle);

                     Integer source = result.source;
                     if ((source == null || source != MediaConstants.LOCAL_SOURCE) || result.imageUrl != null) {
                         Context appContext = holder.adapter.context.getApplicationContext();
                         E10.f(appContext);
                         ((TJ0) ((TJ0) qa0.d((TJ0) ((TJ0) com.bumptech.glide.a.c(appContext)
                                 .c(appContext).r(imageUrl).l(app.beer.R.drawable.note1))
                                 .g(app.beer.R.drawable.note1), true)).e(SE.c)).D(holder.cover);
                     } else {
                         Uri albumArtUri = Uri.withAppendedPath(Uri.parse("content://media/external/audio/albumart"), result.albumId);
                         E10.h(albumArtUri, "withAppendedPath(...)");
                         Ml0 logger = c01.a;
                         logger.h("Searchadapter: ");
                         logger.a(result.toString());
                         Context appContext = holder.adapter.context.getApplicationContext();
                         E10.f(appContext);
                         ((TJ0) ((TJ0) ((TJ0) ((TJ0) com.bumptech.glide.a.c(appContext).c(appContext)
                                 .p(albumArtUri).l(app.beer.R.drawable.alb2)).g(app.beer.R.drawable.alb2)).r(false)).e(SE.b))
                                 .D(holder.cover);
                     }
                 }

                 // This runs whenever showTracks is true, even if result was null.
                 TrackHolder holder = (TrackHolder) viewHolder;
                 // The playing id is read from sourceData, not from items, so position must also
                 // be valid in sourceData.
                 Integer playingId = ((SearchResults) this.sourceData.get(position)).id;
                 LottieAnimationView lottie = holder.animView;
                 E10.i(lottie, "animView");
                 // Visibility is changed only when it differs, so e() and c() are not called again
                 // on every rebind.
                 if (playingId.equals(holder.adapter.playingId)) {
                     if (lottie.getVisibility() != View.VISIBLE) {
                         lottie.setVisibility(View.VISIBLE);
                         lottie.e();
                     }
                 } else {
                     if (lottie.getVisibility() != View.GONE) {
                         lottie.setVisibility(View.GONE);
                         lottie.c();
                     }
                 }
             }
         }
      }
   }

    @Override
    public final XH0 j(int viewType, ViewGroup parent) {
        E10.i(parent, "parent");
        AlbumItem item = new AlbumItem(0);
        // Type -1 gives a track row that is INVISIBLE and not clickable. It still takes up space,
        // but it shows and does nothing.
        if (viewType == -1) {
            TrackRowHolder trackRowHolder = TrackRowHolder.inflate(LayoutInflater.from(parent.getContext()), parent);
            item.value = new TrackHolder(this, trackRowHolder);
            ((XH0) item.value).a.setVisibility(4);
            ((XH0) item.value).a.setClickable(false);
            Object obj = item.value;
            if (obj != null) {
                return (XH0) obj;
            }
            E10.Z("myViewHolder");
            throw null;
        } else if (viewType == 5) {
            ArtistInfoPagerBinding binding = ArtistInfoPagerBinding.inflateItem(LayoutInflater.from(parent.getContext()), parent);
            item.value = new AlbumHolder(this, binding);
            ((XH0) item.value).a.setOnClickListener(new ViewHolderClickListener(this, item, 0));
            ((ImageView) binding.actionView).setOnClickListener(new SearchAlbumMenuListener(this, binding, item, 0));
            Object obj2 = item.value;
            if (obj2 != null) {
                return (XH0) obj2;
            }
            E10.Z("myViewHolder");
            throw null;
        } else if (viewType == 6) {
            ArtistInfoPagerBinding binding = ArtistInfoPagerBinding.inflateItem(LayoutInflater.from(parent.getContext()), parent);
            item.value = new SectionHolder(this, binding);
            ((XH0) item.value).a.setOnClickListener(new ViewHolderClickListener(this, item, 1));
            ((ImageView) binding.actionView).setOnClickListener(new SearchAlbumMenuListener(this, binding, item, 1));
            Object obj3 = item.value;
            if (obj3 != null) {
                return (XH0) obj3;
            }
            E10.Z("myViewHolder");
            throw null;
        } else if (viewType == ALBUM_HEADER_TYPE) {
            ArtistInfoPagerBinding binding = ArtistInfoPagerBinding.inflateHeader(LayoutInflater.from(parent.getContext()), parent);
            HeaderHolder headerHolder = new HeaderHolder(binding);
            // The header's action view gets f(0, 0) when its section is shown and f(30, 30) when
            // it is hidden. The same pattern is used for all three headers.
            if (this.showAlbums) {
                ((LottieAnimationView) binding.actionView).f(0, 0);
            } else {
                ((LottieAnimationView) binding.actionView).f(30, 30);
            }
            ((LottieAnimationView) binding.actionView).setOnClickListener(new SearchFilterClickListener(this, binding, 0));
            return headerHolder;
        } else if (viewType == TRACK_HEADER_TYPE) {
            ArtistInfoPagerBinding binding = ArtistInfoPagerBinding.inflateHeader(LayoutInflater.from(parent.getContext()), parent);
            HeaderHolder headerHolder2 = new HeaderHolder(binding);
            if (this.showTracks) {
                ((LottieAnimationView) binding.actionView).f(0, 0);
            } else {
                ((LottieAnimationView) binding.actionView).f(30, 30);
            }
            ((LottieAnimationView) binding.actionView).setOnClickListener(new SearchFilterClickListener(this, binding, 1));
            return headerHolder2;
        } else if (viewType == ARTIST_HEADER_TYPE) {
            ArtistInfoPagerBinding binding = ArtistInfoPagerBinding.inflateHeader(LayoutInflater.from(parent.getContext()), parent);
            HeaderHolder headerHolder3 = new HeaderHolder(binding);
            if (this.showArtists) {
                ((LottieAnimationView) binding.actionView).f(0, 0);
            } else {
                ((LottieAnimationView) binding.actionView).f(30, 30);
            }
            ((LottieAnimationView) binding.actionView).setOnClickListener(new SearchFilterClickListener(this, binding, 2));
            return headerHolder3;
        } else if (viewType == 2) {
            TrackRowHolder trackRowHolder2 = TrackRowHolder.inflate(LayoutInflater.from(parent.getContext()), parent);
            TrackHolder trackHolder = new TrackHolder(this, trackRowHolder2);
            // The row and its menu button get separate listeners, told apart by the last argument
            // 0 and 1.
            trackHolder.a.setOnClickListener(new TrackClickListener(this, trackHolder, 0));
            trackHolder.menuButton.setOnClickListener(new TrackClickListener(this, trackHolder, 1));
            return trackHolder;
        } else {
            // An unknown view type is logged and then reaches the same null check on item.value as
            // the other branches.
            Ml0 logger = c01.a;
            logger.h("Viewtype: ");
            logger.a(String.valueOf(viewType));
            Object obj4 = item.value;
            if (obj4 != null) {
                return (XH0) obj4;
            }
            E10.Z("myViewHolder");
            throw null;
        }
    }

    /**
     * Clicks are handled by the listeners attached to each holder in j().
     */
    @Override
    public void onClick(View v) {}
}
