/*
 * Binds a list of Album items into either square grid cells or linear rows, colours each one from
 * the album's stored palette values, and loads its cover with Glide. The RecyclerView asks d for a
 * view type taken from squareLayout. j then inflates the matching layout, checks every child view the
 * holder needs, and wires the click listeners. h fills that holder for one position: it picks a
 * background colour from muted, then darkMuted, then the theme's metaColor, refreshes the
 * selection mark when a selection exists, and chooses between a MediaStore album-art URI and the
 * thumbnail link for the image. a supplies a short section title from the album name.
 */
package unnamed;

import androidx.recyclerview.widget.ListAdapter;
import me.zhanghai.android.fastscroll.PopupTextProvider;
import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.ColorUtils;
import androidx.palette.graphics.Palette;
import androidx.recyclerview.selection.SelectionTracker;

import app.beer.MainActivity;
import app.beer.R;
import app.beer.model.Album;

import com.facebook.shimmer.Shimmer;
import com.facebook.shimmer.ShimmerDrawable;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.textview.MaterialTextView;

import java.util.List;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function9;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import timber.log.Timber;
import androidx.viewbinding.ViewBindings;

public final class AlbumAdapter extends ListAdapter implements PopupTextProvider {
    public final Function9 clickListener;
    public final MainActivity activity;
    public final ActivityListener fragment;
    public List albums;
    /**
     * When non-null, every bind passes it to the holder's updateSelection together with the album
     * at that position. When null, selection marks are left as they are.
     */
    public SelectionTracker selection;
    /**
     * Read only by d, so changing it changes the view type reported for every position at once.
     */
    public boolean squareLayout;
    /** The popup menu actions launch in it: a failed action is logged instead of crashing the app. */
    public final CoroutineContext launchContext = CoroutineExceptionHandlerKt.CoroutineExceptionHandler((context, e) -> {
        Timber.e(e);
        return Unit.INSTANCE;
    });

    public AlbumAdapter(MainActivity activity, ActivityListener fragment, ActivityResultLauncher deleteResultLauncher, Function9 clickListener) {
        super(new ItemDiffCallback(19));
        Intrinsics.checkNotNullParameter(deleteResultLauncher, "deleteResultLauncher");
        this.clickListener = clickListener;
        this.activity = activity;
        this.fragment = fragment;
        activity.getContentResolver();
        List emptyList = getCurrentList();
        TypedValue typedValue = new TypedValue();
        activity.getTheme().resolveAttribute(R.attr.holderColor, typedValue, true);
        // The adapter starts in grid mode, so the square layout is used until squareLayout is cleared.
        this.squareLayout = true;
        Shimmer.Builder builder = new Shimmer.AlphaHighlightBuilder().setDuration(1200L).setBaseAlpha(0.7F).setHighlightAlpha(0.6F).setDirection(Shimmer.Direction.LEFT_TO_RIGHT);
        builder.setAutoStart(true);
        Shimmer config = builder.build();
        new ShimmerDrawable().setShimmer(config);
    }

    /**
     * Returns the section title for a position, re-reading the name through getItem(position) for
     * each check. An empty name gives "", a name of two or more characters gives its first two
     * characters, and a one-character name gives that character. For example, "Abbey Road" gives
     * "Ab" and "X" gives "X".
     */
    @Override
    public final String getPopupText(View view, int position) {
        Intrinsics.checkNotNullParameter(view, "view");
        String album_name;
        Integer length = (album_name = ((Album) getItem(position)).getAlbum_name()) != null ? Integer.valueOf(album_name.length()) : null;
        Intrinsics.checkNotNull(length);
        // An empty name must stop here, because subSequence(0, 1) on an empty string would throw.
        if (length.intValue() < 1) {
            return "";
        }
        length = (album_name = ((Album) getItem(position)).getAlbum_name()) != null ? Integer.valueOf(album_name.length()) : null;
        Intrinsics.checkNotNull(length);
        // Only names of length two or more take the two-character prefix. A single character falls
        // through to the one-character branch, since subSequence(0, 2) would throw on it.
        if (length.intValue() > 1) {
            album_name = ((Album) getItem(position)).getAlbum_name();
            return String.valueOf(album_name != null ? album_name.subSequence(0, 2) : null);
        }
        album_name = ((Album) getItem(position)).getAlbum_name();
        return String.valueOf(album_name != null ? album_name.subSequence(0, 1) : null);
    }

    /** Public, so the click and menu listeners can read the album at a position. */
    @Override
    public final Object getItem(int position) {
        return super.getItem(position);
    }

    // view type 1 inflates the square item layout, 0 the linear one
    @Override
    public final int getItemViewType(int position) {
        // Every position returns the same type, so all items switch between the square and linear
        // layouts together.
        return this.squareLayout ? 1 : 0;
    }

    /**
     * Fills an AlbumGridViewHolder for one position. Album fields are fetched through
     * getItem(position), which is null-guarded here. The selection step instead reads the album
     * straight from getCurrentList() at the same index, so both reads must refer to the same list.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AlbumGridViewHolder h = (AlbumGridViewHolder) holder;
        Album valueOf = (Album) getItem(position);
        Integer darkMuted = valueOf != null ? valueOf.getDarkMuted() : null;
        Album valueOf2 = (Album) getItem(position);
        Integer muted = valueOf2 != null ? valueOf2.getMuted() : null;
        Album valueOf3 = (Album) getItem(position);
        String album_name = valueOf3 != null ? valueOf3.getAlbum_name() : null;
        MaterialTextView materialTextView = h.albumName;

        materialTextView.setText(album_name);
        Album valueOf4 = (Album) getItem(position);

        StringBuilder stringBuilder = new StringBuilder();
        // The transition name joins a fixed prefix to the album's fId, so fId 42 gives "MyTrans42"
        // and a null album gives "MyTransnull".
        stringBuilder.append("MyTrans");
        stringBuilder.append(String.valueOf(valueOf4 != null ? Integer.valueOf(valueOf4.getFId()) : null));

        String value = stringBuilder.toString();
        View view = h.cardView;

        view.setTransitionName(value);
        Album valueOf5 = (Album) getItem(position);
        String album_artist_name = valueOf5 != null ? valueOf5.getAlbum_artist_name() : null;
        h.artistName.setText(album_artist_name);
        MainActivity mainActivity = this.activity;
        View textBack = h.textBack;
        ImageView albumImage = h.albumImage;

        View thumbView = h.albumNameLayout;

        // Colour precedence: muted wins over darkMuted, and the theme colour is used only when
        // both are null. Only the muted branch also paints the album image background.
        if (muted != null) {
            Timber.Forest logger2 = Timber.Forest;
            // Logs the album name and its muted colour before the views are painted.
            logger2.tag("Album: " + materialTextView.getText() + " ");
            logger2.d("muted  " + muted);

            textBack.setBackgroundColor(muted);

            // May be null, so every use of albumNameLayout and constraintLayout is guarded. In j,
            // constraintLayout is assigned only for the linear view type.
            if (thumbView != null) {
                thumbView.setBackgroundColor(muted);
            }
            View constraintLayout = h.constraintLayout;
            if (constraintLayout != null) {
                constraintLayout.setBackgroundColor(muted);
            }
            Album positionAlbum = (Album) getCurrentList().get(position);
            SelectionTracker selection = this.selection;
            // The holder's selection mark is refreshed only when a selection has been set on the
            // adapter.
            if (selection != null) {
                Intrinsics.checkNotNull(positionAlbum);
                selection.getSelection().contains(((long) position));
                h.updateSelection(positionAlbum, selection);
            }
            albumImage.setBackgroundColor(muted);
        } else if (darkMuted != null) {
            Album positionAlbum = (Album) getCurrentList().get(position);

            textBack.setBackgroundColor(darkMuted);

            if (thumbView != null) {
                thumbView.setBackgroundColor(darkMuted);
            }
            View constraintLayout = h.constraintLayout;
            if (constraintLayout != null) {
                constraintLayout.setBackgroundColor(darkMuted);
            }
            SelectionTracker selection = this.selection;
            if (selection != null) {
                Intrinsics.checkNotNull(positionAlbum);
                selection.getSelection().contains(((long) position));
                h.updateSelection(positionAlbum, selection);
            }
        } else {
            // Neither palette colour is stored, so the theme's metaColor attribute is resolved. If
            // the activity or its theme is missing, typedValue.data keeps its default of 0, which
            // paints the views transparent.
            TypedValue typedValue = new TypedValue();
            if (!(mainActivity == null || mainActivity.getTheme() == null)) {
                mainActivity.getTheme().resolveAttribute(R.attr.metaColor, typedValue, true);
            }
            textBack.setBackgroundColor(typedValue.data);
            // Only this fallback branch also paints the card view itself.
            view.setBackgroundColor(typedValue.data);
            if (thumbView != null) {
                thumbView.setBackgroundColor(typedValue.data);
            }
            View constraintLayout = h.constraintLayout;
            if (constraintLayout != null) {
                constraintLayout.setBackgroundColor(typedValue.data);
            }
            Album positionAlbum = (Album) getCurrentList().get(position);

            if (this.selection != null) {
                Intrinsics.checkNotNull(positionAlbum);

                SelectionTracker selection = this.selection;
                selection.getSelection().contains(((long) position));
                h.updateSelection(positionAlbum, selection);
            }

            // The theme colour is made slightly see-through: the text background drawable gets
            // alpha 220 of 255, and the name layout gets view alpha 0.8.
            Drawable background = textBack.getBackground();
            if (background != null) {
                background.setAlpha(220);
            }
            if (thumbView != null) {

                thumbView.setAlpha(0.8f);
            }
        }
        // On a cover's colour the name and artist take that swatch's body text colour made opaque, as the mini player's
        // title does, at full alpha (a card first bound before its cover was fetched keeps metaColor's 0.8); on metaColor
        // they keep the theme's subtextColor (a recycled card may hold another cover's).
        int textColor = MaterialColors.getColor(materialTextView, R.attr.subtextColor);
        if (muted != null || darkMuted != null) {
            textColor = ColorUtils.setAlphaComponent(new Palette.Swatch(muted != null ? muted : darkMuted, 1).getBodyTextColor(), 255);
            if (thumbView != null) thumbView.setAlpha(1f);
        }
        materialTextView.setTextColor(textColor);
        h.artistName.setTextColor(textColor);

        Album valueOf6 = (Album) getItem(position);
        String str = valueOf6 != null ? valueOf6.getAlbum_name() : null;
        Album valueOf7 = (Album) getItem(position);
        String coverBig = valueOf7 != null ? valueOf7.getCoverBig() : null;
        Album valueOf8 = (Album) getItem(position);
        String thumbnailimage_link = valueOf8 != null ? valueOf8.getThumbnailimage_link() : null;
        Album valueOf9 = (Album) getItem(position);
        Integer id_in_fileviewmodel = valueOf9 != null ? valueOf9.getId_in_fileviewmodel() : null;
        Album valueOf10 = (Album) getItem(position);
        String discogs_result = valueOf10 != null ? valueOf10.getDiscogs_result() : null;
        Context context;
        Album valueOf11 = (Album) getItem(position);
        DiskCacheStrategy skipFlags = DiskCacheStrategy.NONE;
        // Local artwork is used only when all of these hold: discogs_res equals
        // DiscogsStatus.localArtCode, the album has no thumbnail link, id_in_fileviewmodel is
        // exactly -100, discogs_result is not "n", and coverBig is non-null and fails the
        // isBlank check. Any other album drops to the thumbnail-link load below.
        if (valueOf11 != null) {
            Integer discogs_res = valueOf11.getDiscogs_res();
            int localArtCode = CloudIds.DEVICE;
            if (!(discogs_res == null || discogs_res.intValue() != localArtCode)) {
                Album valueOf12 = (Album) getItem(position);
                if ((valueOf12 != null ? valueOf12.getThumbnailimage_link() : null) == null && id_in_fileviewmodel != null && id_in_fileviewmodel.intValue() == -100 && !Intrinsics.areEqual(discogs_result, "n") && coverBig != null && !StringsKt.isBlank(coverBig)) {
                    Uri withAppendedPath = Uri.withAppendedPath(Uri.parse("content://media/external/audio/albumart"), coverBig.toString());
                    Intrinsics.checkNotNullExpressionValue(withAppendedPath, "withAppendedPath(...)");
                    if (str != null) {
                        Timber.Forest logger2 = Timber.Forest;
                        logger2.tag("AlbumAdapter: ");
                        logger2.d(str + " EXISTS");
                    }
                    // The Glide request starts from the activity's base context and uses the alb2
                    // drawable in two places in the chain. Its listener is created with tag 0.
                    Context context2 = mainActivity != null ? mainActivity.getBaseContext() : null;
                    Intrinsics.checkNotNull(context2);
                    Glide.with(context2).load(withAppendedPath).placeholder(R.drawable.alb2).error(R.drawable.alb2).skipMemoryCache(false).diskCacheStrategy(skipFlags).listener(new AlbumImageListener(str, 0)).into(albumImage);
                    // Returning here keeps the thumbnail-link request below from replacing the
                    // local artwork in the same ImageView.
                    return;
                }
            }
        }
        // This is the default path for every album not matched above. It loads
        // thumbnailimage_link, which may be null, with the same request options, and its listener
        // is created with tag 1.
        context = mainActivity != null ? mainActivity.getBaseContext() : null;
        Intrinsics.checkNotNull(context);
        Glide.with(context).load(thumbnailimage_link).placeholder(R.drawable.alb2).error(R.drawable.alb2).skipMemoryCache(false).diskCacheStrategy(skipFlags).listener(new AlbumImageListener(str, 1)).into(albumImage);
    }

    /**
     * Inflates album_square_item4 for view type 1 and album_linear_item for any other type. It
     * then checks each child view the holder relies on, in a fixed order. The first missing ID
     * stops the bind with a NullPointerException naming that resource. Both layouts need a
     * FrameLayout root, because the inflated view is cast to one.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        FrameLayout layout;
        if (viewType == 1) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.album_square_item4, viewGroup, false);
            if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.Album_Linear_Layout) != null) {
                if ((MaterialTextView) ViewBindings.findChildViewById(view, R.id.AlbumName) != null) {
                    if ((MaterialTextView) ViewBindings.findChildViewById(view, R.id.ArtistName) != null) {
                        layout = (FrameLayout) view;
                        if ((ImageView) ViewBindings.findChildViewById(view, R.id.album_image) != null) {
                            if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.album_name_layout) != null) {
                                if ((MaterialCardView) ViewBindings.findChildViewById(view, R.id.cardView3) != null) {
                                    if ((ImageView) ViewBindings.findChildViewById(view, R.id.check_selected) != null) {
                                        if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.text_back1) != null) {
                                            // The last check is inverted: if textViewOptions is
                                            // present, the nesting ends with no exception and
                                            // layout already assigned.
                                            if ((ImageView) ViewBindings.findChildViewById(view, R.id.textViewOptions) == null) {
                                                String toString7 = view.getResources().getResourceName(R.id.textViewOptions);
                                                throw new NullPointerException("Missing required view with ID: ".concat(toString7));
                                            }
                                        } else {
                                            String toString8 = view.getResources().getResourceName(R.id.text_back1);
                                            throw new NullPointerException("Missing required view with ID: ".concat(toString8));
                                        }
                                    } else {
                                        String toString9 = view.getResources().getResourceName(R.id.check_selected);
                                        throw new NullPointerException("Missing required view with ID: ".concat(toString9));
                                    }
                                } else {
                                    String toString10 = view.getResources().getResourceName(R.id.cardView3);
                                    throw new NullPointerException("Missing required view with ID: ".concat(toString10));
                                }
                            } else {
                                String toString11 = view.getResources().getResourceName(R.id.album_name_layout);
                                throw new NullPointerException("Missing required view with ID: ".concat(toString11));
                            }
                        } else {
                            String toString12 = view.getResources().getResourceName(R.id.album_image);
                            throw new NullPointerException("Missing required view with ID: ".concat(toString12));
                        }
                    } else {
                        String toString13 = view.getResources().getResourceName(R.id.ArtistName);
                        throw new NullPointerException("Missing required view with ID: ".concat(toString13));
                    }
                } else {
                    String toString14 = view.getResources().getResourceName(R.id.AlbumName);
                    throw new NullPointerException("Missing required view with ID: ".concat(toString14));
                }
            } else {
                String toString15 = view.getResources().getResourceName(R.id.Album_Linear_Layout);
                throw new NullPointerException("Missing required view with ID: ".concat(toString15));
            }
        } else {
            // The linear layout requires ConstraintLayout1 in place of Album_Linear_Layout and
            // album_name_layout.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.album_linear_item, viewGroup, false);
            if ((MaterialTextView) ViewBindings.findChildViewById(view, R.id.AlbumName) != null) {
                if ((MaterialTextView) ViewBindings.findChildViewById(view, R.id.ArtistName) != null) {
                    if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.ConstraintLayout1) != null) {
                        if ((ImageView) ViewBindings.findChildViewById(view, R.id.album_image) != null) {
                            if ((MaterialCardView) ViewBindings.findChildViewById(view, R.id.cardView3) != null) {
                                if ((ImageView) ViewBindings.findChildViewById(view, R.id.check_selected) != null) {
                                    layout = (FrameLayout) view;
                                    if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.text_back1) != null) {
                                        if ((ImageView) ViewBindings.findChildViewById(view, R.id.textViewOptions) == null) {
                                            String toString = view.getResources().getResourceName(R.id.textViewOptions);
                                            throw new NullPointerException("Missing required view with ID: ".concat(toString));
                                        }
                                    } else {
                                        String toString1 = view.getResources().getResourceName(R.id.text_back1);
                                        throw new NullPointerException("Missing required view with ID: ".concat(toString1));
                                    }
                                } else {
                                    String toString2 = view.getResources().getResourceName(R.id.check_selected);
                                    throw new NullPointerException("Missing required view with ID: ".concat(toString2));
                                }
                            } else {
                                String toString3 = view.getResources().getResourceName(R.id.cardView3);
                                throw new NullPointerException("Missing required view with ID: ".concat(toString3));
                            }
                        } else {
                            String toString4 = view.getResources().getResourceName(R.id.album_image);
                            throw new NullPointerException("Missing required view with ID: ".concat(toString4));
                        }
                    } else {
                        String toString5 = view.getResources().getResourceName(R.id.ConstraintLayout1);
                        throw new NullPointerException("Missing required view with ID: ".concat(toString5));
                    }
                } else {
                    String toString6 = view.getResources().getResourceName(R.id.ArtistName);
                    throw new NullPointerException("Missing required view with ID: ".concat(toString6));
                }
            } else {
                String toString16 = view.getResources().getResourceName(R.id.AlbumName);
                throw new NullPointerException("Missing required view with ID: ".concat(toString16));
            }
        }
        // The holder receives the adapter itself, so it can reach the activity, the click listener
        // and the selection.
        AlbumGridViewHolder holder = new AlbumGridViewHolder(this, layout);
        // Click targets differ by layout. Linear rows listen on ConstraintLayout1 with tag 0, and
        // square items listen on the card view with tag 1. The options button uses tag 2 in both
        // layouts.
        if (viewType != 1) {
            ConstraintLayout constraintLayout = (ConstraintLayout) layout.findViewById(R.id.ConstraintLayout1);
            holder.constraintLayout = constraintLayout;
            if (constraintLayout != null) {
                constraintLayout.setOnClickListener(new AlbumGridClickListener(this, holder, 0));
            }
        } else {
            holder.cardView.setOnClickListener(new AlbumGridClickListener(this, holder, 1));
        }
        holder.optionsButton.setOnClickListener(new AlbumGridClickListener(this, holder, 2));
        return holder;
    }
}
