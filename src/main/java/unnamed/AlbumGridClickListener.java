/*
 * Handles clicks on an album grid item, with the action chosen by kind. Kinds 0 and 1 are item
 * taps. While the adapter's selection tracker has a selection, a tap toggles the album's FId.
 * Otherwise the album's name, artist, image link, cloud, drive and deezer ids are sent to the
 * adapter's listener together with the card view and layout. Kind 1 differs from kind 0 only in
 * how the image link is chosen. Any other kind opens the album options popup menu anchored to the
 * holder's options button.
 */
package unnamed;

import android.view.View;
import android.widget.PopupMenu;

import androidx.recyclerview.selection.SelectionTracker;

import app.beer.R;
import app.beer.model.Album;

import java.lang.reflect.Field;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class AlbumGridClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 and 1 handle taps on the item, and every other value opens
     * the options menu.
     */
    public final int kind;
    public final AlbumAdapter adapter;
    public final AlbumGridViewHolder holder;

    public AlbumGridClickListener(AlbumAdapter albumAdapter, AlbumGridViewHolder albumViewHolder3, int kind) {
        this.kind = kind;
        this.adapter = albumAdapter;
        this.holder = albumViewHolder3;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        AlbumGridViewHolder albumViewHolder3 = this.holder;
        AlbumAdapter albumAdapter = this.adapter;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(albumAdapter, "this$0");
                SelectionTracker selectionTracker = albumAdapter.selection;
                // While a selection is active, a tap changes the album's selected state by its FId
                // instead of opening it; the tracker toggles it itself.
                if (selectionTracker != null && selectionTracker.hasSelection()) {
                    Album album = (Album) albumAdapter.getItem(albumViewHolder3.getPosition());
                    SelectionTracker selectionTracker2 = albumAdapter.selection;
                    if (selectionTracker2 != null) {
                        // The tracker's own tap handling has already toggled the album; selecting
                        // it here again would undo a deselect.
                        return;
                    }
                    return;
                } else if (albumViewHolder3.getPosition() < 0) {
                    return;
                } else {
                    Object album = albumAdapter.getItem(albumViewHolder3.getPosition());
                    Intrinsics.checkNotNullExpressionValue(album, "getItem(...)");
                    // Each album field is read by fetching the item again at the same position, so
                    // all values come from whatever item sits there at click time.
                    albumAdapter.clickListener.invoke(album, albumViewHolder3.cardView, ((Album) albumAdapter.getItem(albumViewHolder3.getPosition())).getAlbum_name(), ((Album) albumAdapter.getItem(albumViewHolder3.getPosition())).getAlbum_artist_name(), ((Album) albumAdapter.getItem(albumViewHolder3.getPosition())).getThumbnailimage_link(), ((Album) albumAdapter.getItem(albumViewHolder3.getPosition())).getCloud_id(), ((Album) albumAdapter.getItem(albumViewHolder3.getPosition())).getDrive_id(), ((Album) albumAdapter.getItem(albumViewHolder3.getPosition())).getAlbum_deezer_id(), albumViewHolder3.albumLinearLayout);
                    return;
                }
            case 1:
                Intrinsics.checkNotNullParameter(albumAdapter, "this$0");
                SelectionTracker selectionTracker3 = albumAdapter.selection;
                if (selectionTracker3 != null && selectionTracker3.hasSelection()) {
                    Album album2 = (Album) albumAdapter.getItem(albumViewHolder3.getPosition());
                    SelectionTracker selectionTracker4 = albumAdapter.selection;
                    if (selectionTracker4 != null) {
                        // The tracker has already toggled the album, as in kind 0.
                        return;
                    }
                    return;
                } else if (albumViewHolder3.getPosition() < 0) {
                    return;
                } else {
                    String imageLink;
                    Integer cloudId = ((Album) albumAdapter.getItem(albumViewHolder3.getPosition())).getCloud_id();
                    // A cloud id equal to FileBrowserFragment.PAGE_LIMIT selects the big cover.
                    // Any other value, including null, falls back to the thumbnail link as kind 0
                    // uses.
                    if (cloudId != null && cloudId.intValue() == FileBrowserFragment.PAGE_LIMIT) {
                        imageLink = ((Album) albumAdapter.getItem(albumViewHolder3.getPosition())).getCoverBig();
                    } else {
                        imageLink = ((Album) albumAdapter.getItem(albumViewHolder3.getPosition())).getThumbnailimage_link();
                    }
                    Object album = albumAdapter.getItem(albumViewHolder3.getPosition());
                    Intrinsics.checkNotNullExpressionValue(album, "getItem(...)");
                    albumAdapter.clickListener.invoke(album, albumViewHolder3.cardView, ((Album) albumAdapter.getItem(albumViewHolder3.getPosition())).getAlbum_name(), ((Album) albumAdapter.getItem(albumViewHolder3.getPosition())).getAlbum_artist_name(), imageLink, ((Album) albumAdapter.getItem(albumViewHolder3.getPosition())).getCloud_id(), ((Album) albumAdapter.getItem(albumViewHolder3.getPosition())).getDrive_id(), ((Album) albumAdapter.getItem(albumViewHolder3.getPosition())).getAlbum_deezer_id(), albumViewHolder3.albumLinearLayout);
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(albumAdapter, "this$0");
                PopupMenu popupMenu = new PopupMenu(albumAdapter.activity, albumViewHolder3.optionsButton);
                popupMenu.inflate(R.menu.album_grid_menu);
                // Menu item clicks go to a MenuItemClickHandler built with the same adapter and
                // holder and kind 0.
                popupMenu.setOnMenuItemClickListener(new MenuItemClickHandler(albumAdapter, albumViewHolder3, 0));
                try {
                    // Uses reflection to reach PopupMenu's private mPopup field and call
                    // setForceShowIcon(true) on it so the menu items show their icons. If the
                    // field or method cannot be found or invoked, the exception is logged with tag
                    // "Main" and the menu still opens without icons.
                    Field field = PopupMenu.class.getDeclaredField("mPopup");
                    field.setAccessible(true);
                    Object menuPopupHelper = field.get(popupMenu);
                    menuPopupHelper.getClass().getDeclaredMethod("setForceShowIcon", Boolean.TYPE).invoke(menuPopupHelper, Boolean.TRUE);
                    return;
                } catch (Exception e) {
                    Timber.Forest tree = Timber.Forest;
                    tree.tag("Main");
                    tree.e(e, "Error showing menu icons.");
                    return;
                } finally {
                    // Runs after both the return in try and the catch, so the menu is shown
                    // whether or not the icon step worked.
                    popupMenu.show();
                }
        }
    }
}
