/*
 * Handles clicks on one row of an album's track list, and does one of two things depending on
 * which constructor built it. In mode 0 a tap either toggles that file's id in the fragment's
 * selection controller, when a selection is active, or otherwise passes the clicked position, an
 * "album by artist" title and a copy of the adapter's file list to QueueStarter.startPlayback. In mode
 * 1 the click opens a popup options menu anchored to the row's options button. Item clicks in that
 * menu go to a ContextMenuClickListener built from the same owner, adapter and holder.
 */
package unnamed;

import android.view.View;
import android.widget.PopupMenu;
import androidx.recyclerview.selection.SelectionTracker;

import app.beer.model.FileViewModel;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class FileOptionsClickListener implements View.OnClickListener {
    /**
     * Set to 1 by the (owner, holder, adapter) constructor and to 0 by the (owner, adapter,
     * holder) constructor. Only the argument order tells the two constructors apart, so swapping
     * arguments at a call site changes what a click does.
     */
    public final int mode;
    public final LibraryAlbumFragment owner;
    public final AlbumTracksAdapter.Holder holder;
    public final AlbumTracksAdapter adapter;

    public FileOptionsClickListener(LibraryAlbumFragment owner, AlbumTracksAdapter.Holder holder, AlbumTracksAdapter adapter) {
        this.mode = 1;
        this.owner = owner;
        this.holder = holder;
        this.adapter = adapter;
    }

    public FileOptionsClickListener(LibraryAlbumFragment owner, AlbumTracksAdapter adapter, AlbumTracksAdapter.Holder holder) {
        this.mode = 0;
        this.owner = owner;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        AlbumTracksAdapter adapter;
        AlbumTracksAdapter.Holder holder;
        LibraryAlbumFragment owner;
        switch (this.mode) {
            case 0:
                owner = this.owner;
                adapter = this.adapter;
                holder = this.holder;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "this$1");
                SelectionTracker<Long> selectionTracker = owner.getSelectionTracker();
                // While anything is selected, a tap changes the selection instead of acting on the
                // file. A null selection tracker counts as having no selection.
                if (selectionTracker != null && selectionTracker.hasSelection()) {
                    // The holder's bindingAdapterPosition picks the model from the adapter. The selection
                    // tracker is read again before toggling, and the model's int file id is widened to long.
                    FileViewModel fileModel = adapter.getCurrentList().get(holder.getBindingAdapterPosition());
                    SelectionTracker<Long> selectionTracker2 = owner.getSelectionTracker();
                    if (selectionTracker2 != null) {
                        long fId = fileModel.getFId();
                        if (selectionTracker2.isSelected(fId)) {
                            selectionTracker2.deselect(fId);
                        } else {
                            selectionTracker2.select(fId);
                        }
                    }
                } else {
                    int position = holder.getBindingAdapterPosition();
                    // Copies the adapter's list, so later changes to the adapter's list do not
                    // change what startPlayback receives.
                    ArrayList fileModels = new ArrayList(adapter.getCurrentList());
                    LibraryAlbumFragment fragment = adapter.fragment;
                    // When the fragment has no album, both halves concatenate as the text "null",
                    // which gives "null by null".
                    String title = (fragment.getAlbum() != null ? fragment.getAlbum().getAlbum_name() : null) + " by " + (fragment.getAlbum() != null ? fragment.getAlbum().getAlbum_artist_name() : null);
                    QueueStarter.startPlayback(position, title, fileModels);
                }
                return;
            default:
                owner = this.owner;
                adapter = this.adapter;
                holder = this.holder;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "this$1");
                PopupMenu menu = new PopupMenu(owner.requireContext(), holder.optionsButton);
                menu.inflate(app.beer.R.menu.short_file_options_menu);
                menu.setOnMenuItemClickListener(new ContextMenuClickListener(owner, adapter, holder, 0));
                // The reflective lookup can fail if PopupMenu's internals differ. Any exception
                // only skips the icons and is logged under the "Main" tag.
                try {
                    // Force the popup to show item icons through its hidden helper.
                    Field mPopup = PopupMenu.class.getDeclaredField("mPopup");
                    mPopup.setAccessible(true);
                    Object menuPopupHelper = mPopup.get(menu);
                    Class classPopupHelper = menuPopupHelper.getClass();
                    Method setForceIcons = classPopupHelper.getDeclaredMethod("setForceShowIcon", new Class[]{Boolean.TYPE});
                    setForceIcons.invoke(menuPopupHelper, new Object[]{Boolean.valueOf(true)});
                } catch (Exception e) {
                    Timber.Forest log = Timber.Forest;
                    log.tag("Main");
                    log.e(e, "Error showing menu icons.");
                } finally {
                    // Sits in finally so the menu is shown whether or not forcing the icons
                    // succeeded.
                    menu.show();
                }
        }
    }
}
