/*
 * Turns a list of Album items into cards for a scrolling list. onCreateViewHolder inflates one of
 * two item layouts, checks that each child the holder needs is present, and wires click listeners.
 * onBindViewHolder fills in the title, artist, colours and selection state, then starts a Glide
 * load of the cover. The layout choice is shared adapter state: squareLayout drives
 * getItemViewType, which in turn picks the layout, so all rows use the same kind at a time.
 * getSectionTitle gives a one- or two-character label for a position.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.beer.MainActivity;
import app.beer.R;
import app.beer.model.Album;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.List;

public final class AlbumAdapter2 extends AsyncFileAdapter implements PopupTextProvider {

    /**
     * When set, each bind passes the album and this tracker to the holder's bindSelection, and the
     * item must then be non-null. When null, binding skips selection entirely.
     */
    public SelectionTracker selectionTracker;


    public final ClickListenerHolder clickListener;

    public final MainActivity activity;

    public final ActivityCallbacks2 callbacks;


    public final ExceptionHandler2 differ2;
    /**
     * True selects the square item layout (view type 1) and false the linear one (view type 0).
     */
    public boolean squareLayout;

    public ArrayList<Album> selectedAlbums;


    /**
     * The delete result launcher is only null-checked here and is not stored; the activity is kept
     * for theme lookups and the Glide context when binding.
     */
    public AlbumAdapter2(MainActivity activity, ActivityCallbacks2 callbacks, PickerLauncher deleteResultLauncher, ClickListenerHolder clickListener) {
        super(new ItemDiffCallback(19));
        Intrinsics.checkNotNullParameter(deleteResultLauncher, "deleteResultLauncher");
        this.clickListener = clickListener;
        this.activity = activity;
        this.callbacks = callbacks;
        activity.getContentResolver();

        List albums = this.differ.items;
        TypedValue typedValue = new TypedValue();
        activity.getTheme().resolveAttribute(R.attr.holderColor, typedValue, true);
        // Starts with the square layout, so until this flag changes every row is created from
        // album_square_item4.
        this.squareLayout = true;
        ShimmerBuilder builder =
                (ShimmerBuilder) ((ShimmerBuilder) ((ShimmerBuilder) ((ShimmerBuilder)
                        (new ShimmerBuilder())
                                .f1(1200L)).d1(0.7F)).h1(0.6F)).e1(0);
        ((ShimmerConfig) builder.u).o = true;
        ShimmerConfig config = builder.P0();
        (new ShimmerDrawable()).b(config);
        PlatformConverters converter = PlatformConverters.INSTANCE;

        this.differ2 = new ExceptionHandler2(converter, 23);

    }


    @Override
    public final String getSectionTitle(View view, int pos) {
        Intrinsics.checkNotNullParameter(view, "view");
        Integer len = null;
        // A null name leaves len null, so the checkNotNull below throws instead of returning a
        // label.
        len = (((Album) this.getItem(pos)).name != null) ? ((Album) this.getItem(pos)).name.length() : null;
        Intrinsics.checkNotNull(len);
        // An empty name yields an empty label rather than a substring call that would fail.
        return (len < 1) ?
                "" :
                (((Album) this.getItem(pos)).name.length() > 1) ? String.valueOf(((Album) this.getItem(pos)).name.subSequence(0, 2)) : String.valueOf(((Album) this.getItem(pos)).name.subSequence(0, 1));
    }

    @Override
    public final int getItemViewType(int position) {
        // The type depends only on the shared flag and not on the position, so toggling
        // squareLayout affects every row created or rebound afterwards.
        return this.squareLayout ? 1 : 0;
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        AlbumViewHolder2 holder2 = (AlbumViewHolder2) holder;


        // Each value is read null-safely, so a null item leaves these null. The colour branches
        // still call checkNotNull on the item when a selection tracker is set.
        Integer albumColor = ((Album) this.getItem(position)) != null ? ((Album) this.getItem(position)).albumColor : null;
        Integer vibrantColor = ((Album) this.getItem(position)) != null ? ((Album) this.getItem(position)).mutedColor : null;
        String name = ((Album) this.getItem(position)) != null ? ((Album) this.getItem(position)).name : null;
        String artistName = ((Album) this.getItem(position)) != null ? ((Album) this.getItem(position)).artist : null;
        MaterialTextView titleView = holder2.titleView;
        titleView.setText((CharSequence) name);
        // The transition name ties the root view to the album id for shared-element transitions. A
        // null item gives "MyTransnull".
        String transitionName = "MyTrans" + (((Album) this.getItem(position)) != null ? ((Album) this.getItem(position)).id : null);
        holder2.root.setTransitionName((CharSequence) transitionName);
        holder2.artistView.setText((CharSequence) artistName);


        final MainActivity activity = this.activity;
        ImageView coverImage = holder2.coverImage;
        View overlay = holder2.overlay;
        View background = holder2.background;


        // mutedColor takes precedence over albumColor; the two log lines only record the title and
        // the colour value.
        if (vibrantColor != null) {
            {
                final Logger2 logger = LogHolder.logger;
                StringBuilder sb = new StringBuilder();
                sb.append("Album: ");
                sb.append(titleView.getText()).append(" ");
                logger.i(sb.toString());
                logger.d("muted  " + vibrantColor);
            }

            background.setBackgroundColor(vibrantColor);

            if (overlay != null) {
                overlay.setBackgroundColor((int) vibrantColor);
                // Alpha is reset to fully opaque because the fallback branch lowers the overlay to
                // 0.8 and holders are recycled between albums. Without this, a coloured row could
                // keep the faded overlay of an earlier fallback row.
                overlay.setAlpha(1f);
            }

            if (holder2.secondary != null) {
                holder2.secondary.setBackgroundColor((int) vibrantColor);
            }
            Album element = (Album) this.differ.items.get(position);

            if (this.selectionTracker != null) {
                final SelectionTracker tracker = selectionTracker;
                Intrinsics.checkNotNull(element);
                Long key = (long) position;
                tracker.selection.contains(key);
                holder2.bindSelection(element, tracker);
            }
            // Only this branch also paints the cover image's own background, so transparent parts
            // of a cover show the muted colour.
            coverImage.setBackgroundColor((int) vibrantColor);


        } else if (albumColor != null) {

            // Same treatment as the muted-colour branch, using the album colour, except that the
            // cover's background is not touched.
            final Album item = (Album) this.differ.items.get(position);
            background.setBackgroundColor(albumColor);


            if (overlay != null) {
                overlay.setBackgroundColor((int) albumColor);
                overlay.setAlpha(1f);
            }

            if (holder2.secondary != null) {
                holder2.secondary.setBackgroundColor((int) albumColor);
            }
            if (this.selectionTracker != null) {
                final SelectionTracker tracker = selectionTracker;
                Intrinsics.checkNotNull(item);
                Long key = (long) position;
                tracker.selection.contains(key);
                holder2.bindSelection(item, tracker);
            }


        } else {
            // Neither colour is known, so the themed metaColor is resolved. If it cannot be
            // resolved, typedValue.data stays 0, which as a colour is fully transparent.
            final TypedValue typedValue = new TypedValue();
            if (activity != null && (activity.getTheme() != null)) {
                activity.getTheme().resolveAttribute(R.attr.metaColor, typedValue, true);
            }
            background.setBackgroundColor(typedValue.data);
            holder2.root.setBackgroundColor(typedValue.data);

            if (overlay != null) {
                overlay.setBackgroundColor((int) typedValue.data);
            }


            if (holder2.secondary != null) {
                holder2.secondary.setBackgroundColor((int) typedValue.data);
            }
            Album element4 = (Album) this.differ.items.get(position);

            if (this.selectionTracker != null) {
                final SelectionTracker tracker = this.selectionTracker;
                Intrinsics.checkNotNull(element4);
                Long key = (long) position;
                tracker.selection.contains(key);
                holder2.bindSelection(element4, tracker);
            }
            // A lowered background alpha (220 of 255) and a 0.8 overlay make the fallback colour
            // look slightly faded next to album colours.
            Drawable backgroundDrawable = (Drawable) background.getBackground();
            if (backgroundDrawable != null) {
                backgroundDrawable.setAlpha(220);
            }

            if (overlay != null) {
                overlay.setAlpha((float) 0.8f);
            }
        }
        String title = ((Album) this.getItem(position)) != null ? ((Album) this.getItem(position)).name : null;
        String albumArtPath = ((Album) this.getItem(position)) != null ? ((Album) this.getItem(position)).albumArtPath : null;

        String albumArtUrl = ((Album) this.getItem(position)) != null ? ((Album) this.getItem(position)).artUrl : null;


        Integer sourceType = ((Album) this.getItem(position)) != null ? ((Album) this.getItem(position)).sourceType : null;
        String artworkFlag = ((Album) this.getItem(position)) != null ? ((Album) this.getItem(position)).artworkFlag : null;
        Album element5 = (Album) this.getItem(position);
        CenterCropOption crop = CenterCropOption.b;

        // Device albums without an artwork URL load their cover from the media store's album-art provider
        if (element5 != null && Intrinsics.areEqual(element5.type, AppConstants.DEVICE_TYPE) && (((Album) this.getItem(position)) != null ? ((Album) this.getItem(position)).artUrl : null) == null && Intrinsics.areEqual(
                sourceType, -100) && !Intrinsics.areEqual(artworkFlag, "n") && albumArtPath != null && !StringsKt.isBlank(albumArtPath)) {
            Uri albumArtUri = Uri.withAppendedPath(Uri.parse("content://media/external/audio/albumart"), albumArtPath.toString());
            Intrinsics.checkNotNullExpressionValue(albumArtUri, "withAppendedPath(...)");
            if (title != null) {
                final Logger2 logger = LogHolder.logger;
                logger.i("AlbumAdapter: ");
                logger.d(title + " EXISTS");
            }


            final Context context = activity != null ? activity.getBaseContext() : null;
            // The request is scoped to the activity's base context; a null activity would make
            // checkNotNull throw here.
            Intrinsics.checkNotNull(context);

            ((GlideRequestBuilder) ((GlideRequestBuilder) ((GlideRequestBuilder) ((GlideRequestBuilder) com.bumptech.glide.a.c(context).c(context).p(albumArtUri).l(R.drawable.alb2)).g(
                    R.drawable.alb2)).r(false)).e(crop)).E(new CoverLoadListener(title, 0)).D(coverImage);
        } else {
            // All other albums, including device albums that fail any of those checks, load from
            // artUrl as is, even when it is null; the listener here is built with 1 instead of 0.
            final Context context = activity != null ? activity.getBaseContext() : null;
            Intrinsics.checkNotNull(context);

            ((GlideRequestBuilder) ((GlideRequestBuilder) ((GlideRequestBuilder) ((GlideRequestBuilder) com.bumptech.glide.a.c(context).c(context).r(albumArtUrl).l(R.drawable.alb2)).g(R.drawable.alb2)).r(false)).e(crop)).E(new CoverLoadListener(title, 1)).D(coverImage);
        }
    }


    @Override
    public final BaseViewHolder onCreateViewHolder(int viewType, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // Assigned from the inflated root during the lookups and read only after a successful
        // break out of bindViews, by which point it has always been set.
        FrameLayout parent3;
        // Leaves the block once every required child view was found; otherwise the missing one is reported
        bindViews:
        {
            if (viewType == 1) {
                View itemView = ErrorLogs.inflate(parent, R.layout.album_square_item4, parent, false);

                // id is updated before each lookup, so when a lookup returns null the exception
                // below names exactly that view; a missing check_selected, for example, is
                // reported as check_selected.
                int id = R.id.Album_Linear_Layout;
                LinearLayout LinearLayout = (LinearLayout) ViewFinder.find(itemView, id);
                if (LinearLayout != null) {
                    id = R.id.AlbumName;
                    MaterialTextView AlbumName = (MaterialTextView) ViewFinder.find(itemView, id);

                    if (AlbumName != null) {
                        id = R.id.ArtistName;
                        MaterialTextView ArtistName = (MaterialTextView) ViewFinder.find(itemView, id);

                        if (ArtistName != null) {
                            // The root is cast to FrameLayout, so the square layout's root must be
                            // a FrameLayout or this throws ClassCastException.
                            parent3 = ((FrameLayout) itemView);
                            id = R.id.album_image;
                            ImageView album_image = (ImageView) ViewFinder.find(itemView, id);
                            if (album_image != null) {
                                id = R.id.album_name_layout;
                                LinearLayout album_name_layout = (LinearLayout) ViewFinder.find(itemView, id);

                                if (album_name_layout != null) {
                                    id = R.id.cardView3;
                                    MaterialCardView cardView3 = (MaterialCardView) ViewFinder.find(itemView, id);

                                    if (cardView3 != null) {
                                        id = R.id.check_selected;
                                        ImageView check_selected = (ImageView) ViewFinder.find(itemView, id);

                                        if (check_selected != null) {
                                            id = R.id.text_back1;
                                            LinearLayout text_back1 = (LinearLayout) ViewFinder.find(itemView, id);
                                            if (text_back1 != null) {
                                                id = R.id.textViewOptions;
                                                ImageView textViewOptions = (ImageView) ViewFinder.find(itemView, id);


                                                if (textViewOptions != null) {
                                                    // Reached only when all nine lookups succeeded; any
                                                    // null falls through to the throw below.
                                                    break bindViews;
                                                }
                                            }
                                        }
                                    }
                                }
                            }


                        }
                    }
                }

                // Only reached when a lookup failed; id still holds the id of the first missing
                // view.
                String resourceName = itemView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

            } else {

                // The linear layout checks eight children, including ConstraintLayout1, which
                // later becomes the clickable area.
                View itemView = ErrorLogs.inflate(parent, R.layout.album_linear_item, parent, false);
                int id = R.id.AlbumName;
                MaterialTextView AlbumName = (MaterialTextView) ViewFinder.find(itemView, id);
                MaterialTextView ArtistName;
                if (AlbumName != null) {
                    id = R.id.ArtistName;
                    ArtistName = (MaterialTextView) ViewFinder.find(itemView, id);

                    if (ArtistName != null) {
                        id = R.id.ConstraintLayout1;
                        ConstraintLayout ConstraintLayout1 = (ConstraintLayout) ViewFinder.find(itemView, id);
                        if (ConstraintLayout1 != null) {
                            id = R.id.album_image;

                            ImageView album_image = (ImageView) ViewFinder.find(itemView, id);
                            if (album_image != null) {
                                id = R.id.cardView3;

                                MaterialCardView cardView3 = (MaterialCardView) ViewFinder.find(itemView, id);
                                if (cardView3 != null) {

                                    id = R.id.check_selected;
                                    ImageView check_selected = (ImageView) ViewFinder.find(itemView, id);


                                    if (check_selected != null) {
                                        parent3 = ((FrameLayout) itemView);
                                        id = R.id.text_back1;

                                        LinearLayout text_back1 = (LinearLayout) ViewFinder.find(itemView, id);


                                        if (text_back1 != null) {
                                            id = R.id.textViewOptions;

                                            ImageView textViewOptions = (ImageView) ViewFinder.find(itemView, id);


                                            if (textViewOptions != null) {
                                                break bindViews;
                                            }
                                        }
                                    }
                                }

                            }

                        }
                    }
                }

                String resourceName = itemView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        // The views found above are not kept; only the root is passed to the holder.
        final AlbumViewHolder2 holder = new AlbumViewHolder2(this, (FrameLayout) parent3);


        ConstraintLayout constraintLayout;
        // Linear rows take clicks on ConstraintLayout1, stored as the holder's secondary view,
        // which binding also colours. Square rows take clicks on the whole root. The listener's
        // last argument differs, 0 or 1.
        if (viewType != 1) {
            constraintLayout = (ConstraintLayout) parent3.findViewById(R.id.ConstraintLayout1);
            holder.secondary = (View) constraintLayout;

            if (holder.secondary != null) {
                (holder.secondary).setOnClickListener(new AlbumClickListener2(holder, this, 0));
            }
        } else {
            (holder.root).setOnClickListener(new AlbumClickListener2(holder, this, 1));
        }


        // The options button gets its own listener for both layouts.
        final AlbumClickListener2 menuListener = new AlbumClickListener2(this, holder);

        holder.menuButton.setOnClickListener(menuListener);
        return holder;
    }


}
