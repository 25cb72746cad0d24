package unnamed;

import android.view.View;
import android.widget.PopupMenu;

import app.beer.R;

import java.lang.reflect.Field;
import timber.log.Timber;

/**
 * Handles two kinds of clicks on a genre row, chosen by constructor argument order. Holder then
 * adapter opens the clicked genre through the adapter's click listener. Adapter then holder opens
 * a popup menu of genre actions at the row's menu anchor.
 */
public final class GenreRowClickListener implements View.OnClickListener {
    public final int kind;
    public final GenreAdapter fragment;
    public final GenreViewHolder holder;

    /**
     * Argument order alone chooses kind 0, the item click; the other constructor gives kind 1, the
     * menu.
     */
    public GenreRowClickListener(GenreViewHolder genreHolder, GenreAdapter genresAdapter) {
        this.kind = 0;
        this.holder = genreHolder;
        this.fragment = genresAdapter;
    }

    public GenreRowClickListener(GenreAdapter genresAdapter, GenreViewHolder genreHolder) {
        this.kind = 1;
        this.fragment = genresAdapter;
        this.holder = genreHolder;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind != 0) {
            GenreAdapter genresAdapter = this.fragment;
            GenreViewHolder genreHolder = this.holder;
            final PopupMenu popupMenu = new PopupMenu(genresAdapter.context, genreHolder.actionView);
            popupMenu.inflate(R.menu.genres_menu);
            popupMenu.setOnMenuItemClickListener(new MenuItemClickHandler(genresAdapter, genreHolder, 2));
            // Icons are forced by reflecting on a private PopupMenu field. Any failure is only
            // logged, and show runs in finally, so the menu still appears, just without icons.
            try {
                // force the popup to show item icons
                Field declaredField = PopupMenu.class.getDeclaredField("mPopup");
                declaredField.setAccessible(true);
                Object menuPopupHelper = declaredField.get(popupMenu);
                menuPopupHelper.getClass().getDeclaredMethod("setForceShowIcon", Boolean.TYPE).invoke(menuPopupHelper, Boolean.TRUE);
            } catch (Exception e) {
                Timber.Forest tree = Timber.Forest;
                tree.tag("Main");
                tree.e(e, "Error showing menu icons.");
            } finally {
                popupMenu.show();
            }
        } else {
            GenreViewHolder genreHolder = this.holder;
            GenreAdapter genresAdapter = this.fragment;
            int position = genreHolder.getBindingAdapterPosition();
            // A negative position, such as one for a row no longer bound, skips the click.
            if (position >= 0) {
                Timber.Forest tree = Timber.Forest;
                tree.tag("AlbumGridFrag: ");
                // getItemAt is called again for the listener, so the logged item and the one
                // passed on come from separate lookups.
                tree.d("OnClick" + genresAdapter.getCurrentList().get(position));
                genresAdapter.clickListener.onGenreClick(genresAdapter.getCurrentList().get(position));
            }
        }
    }
}
