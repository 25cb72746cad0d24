/*
 * Binds genre statistics to RecyclerView rows, showing each name, its album and track counts, a
 * selection highlight and an icon picked from keywords in the name, and gives fast-scroll popup
 * labels. Rows arrive through ListAdapter diffing, and each row id is the hash of its genre name,
 * so an externally assigned SelectionTracker can match rows by id. onCreateViewHolder wires the
 * click listeners and advances the palette index shared across view creations. onBindViewHolder
 * reads selectedIds on every bind, so highlighting appears only once a tracker has been assigned.
 */
package unnamed;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.selection.SelectionTracker;
import androidx.recyclerview.widget.ListAdapter;
import me.zhanghai.android.fastscroll.PopupTextProvider;
import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.beer.MyApplication;
import app.beer.R;
import app.beer.dao.AppDatabase;
import app.beer.model.GenresStat;

import java.util.Locale;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import timber.log.Timber;
import kotlin.text.StringsKt;

public final class GenreAdapter extends ListAdapter implements PopupTextProvider {
    /**
     * Stays null until assigned from outside; while null, onBindViewHolder treats every row as
     * unselected.
     */
    public SelectionTracker selectedIds;
    /**
     * Palette position for the next created view holder, advanced on each onCreateViewHolder call
     * rather than per bind.
     */
    public int colorIndex;
    public final AppDatabase database;
    public final Context context;
    public final GenreClickListener clickListener;
    /**
     * Read by getItemViewType for every position, so a change reaches only rows that are bound
     * again; the constructor starts it as true.
     */
    public boolean compact;
    /** The popup menu actions launch in it: a failed action is logged instead of crashing the app. */
    public final CoroutineContext launchContext = CoroutineExceptionHandlerKt.CoroutineExceptionHandler((context, e) -> {
        Timber.e(e);
        return Unit.INSTANCE;
    });

    public GenreAdapter(Context context, ActivityResultLauncher deleteResultLauncher, GenreClickListener clickListener) {
        // The diff callback decides which rows changed when a new list is submitted.
        super(new ItemDiffCallback(21));
        this.clickListener = clickListener;
        this.context = context;
        this.database = DatabaseProvider.getDatabase(context);
        // Stable ids require getItemId to return the same value for the same item across updates,
        // which the name hash gives.
        setHasStableIds(true);
        this.compact = true;
    }

    @Override
    public final String getPopupText(View view, int position) {
        // Returns the first two characters of the genre name, or one for a single-character name,
        // so "Rock" shows "Ro" and "X" shows "X".
        return ((GenresStat) getItem(position)).getGenre_name().length() > 1 ? ((GenresStat) getItem(position)).getGenre_name().subSequence(0, 2).toString() : ((GenresStat) getItem(position)).getGenre_name().length() > 0 ? ((GenresStat) getItem(position)).getGenre_name().subSequence(0, 1).toString() : "";
    }

    @Override
    public final long getItemId(int position) {
        // The id depends only on the name, so a genre keeps its id across list updates even when
        // its counts change.
        return ((GenresStat) getItem(position)).getGenre_name().hashCode();
    }

    @Override
    public final int getItemViewType(int position) {
        // View type 1 means compact and 0 means full. Both inflate the same layout in
        // onCreateViewHolder.
        return compact ? 1 : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GenreViewHolder genreHolder = (GenreViewHolder) holder;
        GenresStat genresStat = (GenresStat) getItem(position);
        String genreName = ((GenresStat) getItem(position)).getGenre_name();
        genreHolder.titleView.setText(genreName);
        Integer albumNumber = ((GenresStat) getItem(position)).getAlbum_number();
        Integer trackNumber = ((GenresStat) getItem(position)).getTrack_number();
        // For 3 albums and 12 tracks this shows "3 albums|12 tracks"; a null count is concatenated
        // as the text "null".
        String tc = albumNumber + " albums|" + trackNumber + " tracks";
        genreHolder.countView.setText(tc);
        boolean selected = false;
        SelectionTracker selectionTracker = this.selectedIds;
        if (selectionTracker != null) {
            Long itemId = getItemId(position);
            // The tracker is queried with the boxed Long id from getItemId(), so it must hold the same
            // hash-based ids.
            selected = selectionTracker.isSelected(itemId);
        }
        View itemView = genreHolder.itemView;
        // Sets the activated state from the same selection flag that picks the background colour.
        itemView.setActivated(selected);
        Context context = itemView.getContext();
        TypedValue typedValue = new TypedValue();
        // With resolveRefs true, a colour reference is followed, so data holds the colour value
        // itself.
        context.getTheme().resolveAttribute(R.attr.selectionColor, typedValue, true);
        int color = typedValue.data;
        int transparent = itemView.getContext().getColor(android.R.color.transparent);
        // Recycled views keep their last background, so an unselected row must be explicitly reset
        // to transparent, not just left alone.
        if (!selected) {color = transparent;}
        genreHolder.backgroundView.setBackgroundColor(color);
        String name = genresStat.getGenre_name();
        Locale locale = Locale.getDefault();
        // Lowercasing with the default locale lets the contains checks below run with ignoreCase
        // false and still match any capitalisation.
        String lowerCase = name.toLowerCase(locale);
        // Pick an icon from keywords in the genre name (English and Russian)
        int i = R.drawable.rock;
        // The checks run in order and the first match wins, so "Punk Rock" and "Psychedelic Rock"
        // get the guitar icon from the earlier rock test. A name containing "metal" never enters
        // this chain and keeps the rock icon set just above.
        if (!StringsKt.contains(lowerCase, "metal", false) && !StringsKt.contains(lowerCase, "металл", false)) {
            if (!StringsKt.contains(lowerCase, "disco", false) && !StringsKt.contains(lowerCase, "диско", false)) {
                if (!StringsKt.contains(lowerCase, "rock", false) && !StringsKt.contains(lowerCase, "рок", false)) {
                    // This synth-pop test must come before the plain pop test, because "synth-pop"
                    // also contains "pop" and would otherwise get the microphone icon.
                    if (!StringsKt.contains(lowerCase, "synthpop", false) && !StringsKt.contains(lowerCase, "synth pop", false) && !StringsKt.contains(lowerCase, "синт поп", false) && !StringsKt.contains(lowerCase, "synth-pop", false)) {
                        if (!StringsKt.contains(lowerCase, "pop", false) && !StringsKt.contains(lowerCase, "поп", false)) {
                            if (!StringsKt.contains(lowerCase, "jazz", false) && !StringsKt.contains(lowerCase, "джаз", false)) {
                                if (!StringsKt.contains(lowerCase, "punk", false) && !StringsKt.contains(lowerCase, "панк", false)) {
                                    if (!StringsKt.contains(lowerCase, "psy", false) && !StringsKt.contains(lowerCase, "псай", false)) {
                                        if (!StringsKt.contains(lowerCase, "classic", false) && !StringsKt.contains(lowerCase, "классиче", false)) {
                                            if (!StringsKt.contains(lowerCase, "rap", false) && !StringsKt.contains(lowerCase, "hip hop", false) && !StringsKt.contains(lowerCase, "рэп", false) && !StringsKt.contains(lowerCase, "хип хоп", false) && !StringsKt.contains(lowerCase, "hip-hop", false)) {
                                                if (!StringsKt.contains(lowerCase, "soul", false) && !StringsKt.contains(lowerCase, "соул", false)) {
                                                    if (!StringsKt.contains(lowerCase, "chill", false) && !StringsKt.contains(lowerCase, "чилл", false)) {
                                                        if (!StringsKt.contains(lowerCase, "techno", false) && !StringsKt.contains(lowerCase, "техно", false)) {
                                                            if (!StringsKt.contains(lowerCase, "electronic", false) && !StringsKt.contains(lowerCase, "электронная", false)) {
                                                                if (!StringsKt.contains(lowerCase, "chanson", false) && !StringsKt.contains(lowerCase, "шансон", false) && !StringsKt.contains(lowerCase, "folk", false) && !StringsKt.contains(lowerCase, "country", false) && !StringsKt.contains(lowerCase, "кантри", false) && !StringsKt.contains(lowerCase, "фолк", false)) {
                                                                    if (!StringsKt.contains(lowerCase, "dance", false) && !StringsKt.contains(lowerCase, "танц", false)) {
                                                                        // Only a name that matches none of the keywords
                                                                        // reaches this fallback icon.
                                                                        i = R.drawable.note1;
                                                                    } else {i = R.drawable.dance1;}
                                                                } else {i = R.drawable.chanson;}
                                                            } else {i = R.drawable.dj1;}
                                                        } else {i = R.drawable.electronic1;}
                                                    } else {i = R.drawable.chill;}
                                                } else {i = R.drawable.soul;}
                                            } else {i = R.drawable.rap;}
                                        } else {i = R.drawable.violin;}
                                    } else {i = R.drawable.electronic3;}
                                }
                            } else {i = R.drawable.jazz;}
                        } else {i = R.drawable.mic;}
                    } else {i = R.drawable.electronic2;}
                } else {i = R.drawable.electric_guitar;}
            } else {i = R.drawable.disco;}
        }
        genreHolder.iconView.setImageResource(i);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.genre_list_item, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.genre_list_item, parent, false);
        }
        GenreViewHolder genreHolder = new GenreViewHolder(view);
        // Each new view gets a listener tied to its own holder, so clicks can be resolved against
        // the position that holder currently shows.
        view.setOnClickListener(new GenreViewClickListener(genreHolder, this));
        Context adapterContext = this.context;
        Resources resources = adapterContext != null ? adapterContext.getResources() : null;
        // Throws a NullPointerException if the adapter was built without a context, before the
        // palette is read.
        Intrinsics.checkNotNull(resources);
        int[] intArray = resources.getIntArray(R.array.androidcolors);
        // Cycle through the palette colors
        int color = intArray[this.colorIndex];
        this.colorIndex++;
        // The index wraps when it reaches length - 1, so with a 4-colour palette the views take
        // entries 0, 1, 2 and then 0 again.
        if (this.colorIndex == intArray.length - 1) {
            this.colorIndex = 0;
        }
        // The gradient runs from the palette colour, through the same colour, to white, from
        // top-left to bottom-right.
        int[] colors = {color, color, Color.WHITE};
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TL_BR, colors);
        gradientDrawable.setCornerRadius(22.0f);
        // An alpha of 200 out of 255 makes it partly see-through.
        gradientDrawable.setAlpha(200);
        // The action view gets its own listener, separate from the whole-row click set above.
        genreHolder.actionView.setOnClickListener(new GenreRowClickListener(this, genreHolder));
        return genreHolder;
    }
}
