package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import app.beer.MyApplication;
import app.beer.R;
import app.beer.dao.AppDatabase;
import app.beer.model.GenresStat;

import java.util.Locale;

/**
 * Lists GenresStat rows, highlights the ids in selectedIds and picks an icon from keywords in the
 * genre name.
 */
public final class GenreAdapter extends AsyncFileAdapter implements fC0 {
    public mB selectedIds;
    public int colorIndex;
    public final ExceptionHandler2 colorPalette;
    public final AppDatabase database;
    public final Context context;
    public final GenreClickListener clickListener;
    public boolean compact;

    public GenreAdapter(Context context, PickerLauncher deleteResultLauncher, GenreClickListener clickListener) {
        super(new ItemDiffCallback(21));
        this.clickListener = clickListener;
        this.context = context;
        ExceptionHandler serviceProvider = MyApplication.serviceProvider1;
        this.database = Jy.X(context);
        q();
        this.compact = true;
        PlatformConverters converters = PlatformConverters.INSTANCE;
        this.colorPalette = new ExceptionHandler2(converters, 25);
    }

    @Override
    public final String a(View view, int i) {
        // Returns the first two characters of the name, one for a one-character name and "" for an
        // empty one. The name must not be null.
        return ((GenresStat) s(i)).genreName.length() > 1 ? ((GenresStat) s(i)).genreName.subSequence(0, 2).toString() : ((GenresStat) s(i)).genreName.length() > 0 ? ((GenresStat) s(i)).genreName.subSequence(0, 1).toString() : "";
    }

    @Override
    public final long c(int i) {
        // The stable id is the name's hash, so two genres with the same name share an id and share
        // selection state.
        return ((GenresStat) s(i)).genreName.hashCode();
    }

    @Override
    public final int d(int i) {
        // View type 1 means compact and 0 means full. Both inflate the same layout in j().
        return compact ? 1 : 0;
    }

    @Override
    public final void h(BaseViewHolder holder, int position) {
        GenreViewHolder genreHolder = (GenreViewHolder) holder;
        GenresStat genresStat = (GenresStat) s(position);
        String genreName = ((GenresStat) s(position)).genreName;
        genreHolder.titleView.setText(genreName);
        Integer albumNumber = ((GenresStat) s(position)).albumNumber;
        Integer trackNumber = ((GenresStat) s(position)).trackNumber;
        // For 3 albums and 12 tracks this gives "3 albums|12 tracks". A null count prints as
        // "null".
        String tc = albumNumber + " albums|" + trackNumber + " tracks";
        genreHolder.countView.setText(tc);
        boolean selected = false;
        // With no tracker set, every row is drawn unselected.
        mB selectionTracker = this.selectedIds;
        if (selectionTracker != null) {
            Long itemId = c(position);
            // The tracker is queried with the boxed Long id from c(), so it must hold the same
            // hash-based ids.
            selected = selectionTracker.a.contains(itemId);
        }
        View itemView = genreHolder.a;
        itemView.setActivated(selected);
        Context context = itemView.getContext();
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.selectionColor, typedValue, true);
        int color = typedValue.data;
        int transparent = itemView.getContext().getColor(android.R.color.transparent);
        // Unselected rows are set to transparent explicitly so a recycled holder does not keep an
        // earlier highlight.
        if (!selected) {color = transparent;}
        genreHolder.backgroundView.setBackgroundColor(color);
        String name = genresStat.genreName;
        // Keywords are all lowercase, so the name is lowercased before matching.
        Locale locale = Locale.getDefault();
        String lowerCase = name.toLowerCase(locale);
        // Pick an icon from keywords in the genre name (English and Russian)
        int i = R.drawable.rock;
        // Checks run top down and the first matching keyword decides, so "synthpop" must stay
        // above "pop". A metal or punk match keeps R.drawable.rock, and no match gives note1.
        if (!vW0.t0(lowerCase, "metal", false) && !vW0.t0(lowerCase, "металл", false)) {
            if (!vW0.t0(lowerCase, "disco", false) && !vW0.t0(lowerCase, "диско", false)) {
                if (!vW0.t0(lowerCase, "rock", false) && !vW0.t0(lowerCase, "рок", false)) {
                    if (!vW0.t0(lowerCase, "synthpop", false) && !vW0.t0(lowerCase, "synth pop", false) && !vW0.t0(lowerCase, "синт поп", false) && !vW0.t0(lowerCase, "synth-pop", false)) {
                        if (!vW0.t0(lowerCase, "pop", false) && !vW0.t0(lowerCase, "поп", false)) {
                            if (!vW0.t0(lowerCase, "jazz", false) && !vW0.t0(lowerCase, "джаз", false)) {
                                if (!vW0.t0(lowerCase, "punk", false) && !vW0.t0(lowerCase, "панк", false)) {
                                    if (!vW0.t0(lowerCase, "psy", false) && !vW0.t0(lowerCase, "псай", false)) {
                                        if (!vW0.t0(lowerCase, "classic", false) && !vW0.t0(lowerCase, "классиче", false)) {
                                            if (!vW0.t0(lowerCase, "rap", false) && !vW0.t0(lowerCase, "hip hop", false) && !vW0.t0(lowerCase, "рэп", false) && !vW0.t0(lowerCase, "хип хоп", false) && !vW0.t0(lowerCase, "hip-hop", false)) {
                                                if (!vW0.t0(lowerCase, "soul", false) && !vW0.t0(lowerCase, "соул", false)) {
                                                    if (!vW0.t0(lowerCase, "chill", false) && !vW0.t0(lowerCase, "чилл", false)) {
                                                        if (!vW0.t0(lowerCase, "techno", false) && !vW0.t0(lowerCase, "техно", false)) {
                                                            if (!vW0.t0(lowerCase, "electronic", false) && !vW0.t0(lowerCase, "электронная", false)) {
                                                                if (!vW0.t0(lowerCase, "chanson", false) && !vW0.t0(lowerCase, "шансон", false) && !vW0.t0(lowerCase, "folk", false) && !vW0.t0(lowerCase, "country", false) && !vW0.t0(lowerCase, "кантри", false) && !vW0.t0(lowerCase, "фолк", false)) {
                                                                    if (!vW0.t0(lowerCase, "dance", false) && !vW0.t0(lowerCase, "танц", false)) {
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
    public final BaseViewHolder j(int i, ViewGroup parent) {
        View view;
        if (i == 1) {
            view = ErrorLogs.inflate(parent, R.layout.genre_list_item, parent, false);
        } else {
            view = ErrorLogs.inflate(parent, R.layout.genre_list_item, parent, false);
        }
        GenreViewHolder genreHolder = new GenreViewHolder(view);
        view.setOnClickListener(new GenreViewClickListener(genreHolder, this));
        Context adapterContext = this.context;
        Resources resources = adapterContext != null ? adapterContext.getResources() : null;
        E10.f(resources);
        int[] intArray = resources.getIntArray(R.array.androidcolors);
        // Cycle through the palette colors
        int i2 = intArray[this.colorIndex];
        this.colorIndex++;
        // The index wraps to 0 on reaching length - 1, so the last palette entry is never used.
        // With 5 colors it cycles 0, 1, 2, 3. The array needs at least two entries, or the index
        // passes the end.
        if (this.colorIndex == intArray.length - 1) {
            this.colorIndex = 0;
        }
        // -1 is opaque white as an ARGB int, so the gradient fades from the palette color to
        // white.
        int[] colors = {i2, i2, -1};
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TL_BR, colors);
        gradientDrawable.setCornerRadius(22.0f);
        gradientDrawable.setAlpha(200);
        genreHolder.actionView.setOnClickListener(new GenreViewClickListener(this, genreHolder));
        return genreHolder;
    }
}
