/*
 * Click listener for track rows in an album or artist list, with two behaviours chosen by which
 * constructor was used. With kind 0, a row click toggles that row's selection when a selection is
 * active; otherwise it sends the fragment's artist name, the clicked row's offset and the items of
 * the same list type to DbConverters.updateTrackOrder. With kind 1, a click on the row's image
 * opens a popup menu matched to the row type and forces the menu icons to show through reflection.
 * Both behaviours act only on rows of type 3 or 4.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;

import app.beer.R;
import app.beer.model.SearchResults;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TrackItemClickListener implements View.OnClickListener {
    public final int kind;
    public final TrackViewHolder holder;
    public final TrackAdapter adapter;
    public final AlbumArtistFragment fragment;

    /**
     * This constructor order (holder, adapter, fragment) gives kind 1, the popup-menu behaviour.
     */
    public TrackItemClickListener(TrackViewHolder trackViewHolder, TrackAdapter trackAdapter, AlbumArtistFragment albumArtistFragment) {
        this.kind = 1;
        this.holder = trackViewHolder;
        this.adapter = trackAdapter;
        this.fragment = albumArtistFragment;
    }

    /**
     * The reversed order (fragment, adapter, holder) gives kind 0, the row-click behaviour; only
     * the argument order tells the two constructors apart.
     */
    public TrackItemClickListener(AlbumArtistFragment albumArtistFragment, TrackAdapter trackAdapter, TrackViewHolder trackViewHolder) {
        this.kind = 0;
        this.fragment = albumArtistFragment;
        this.adapter = trackAdapter;
        this.holder = trackViewHolder;
    }

    @Override
    public final void onClick(View view) {
        PopupMenu popup;
        Field declaredField;
        switch (this.kind) {
            case 0:
                AlbumArtistFragment albumArtistFragment = this.fragment;
                Utf8Encoder.checkNotNullParameter(albumArtistFragment, "this$0");
                TrackAdapter trackAdapter = this.adapter;
                Utf8Encoder.checkNotNullParameter(trackAdapter, "this$1");
                TrackViewHolder trackViewHolder = this.holder;
                Utf8Encoder.checkNotNullParameter(trackViewHolder, "this$2");
                SelectionTracker selectionTracker = albumArtistFragment.selectionTracker;
                ArtistStore artistStore = trackAdapter.store;
                // An existing tracker with no selection still goes to the else branch, so a plain
                // click counts as playing or ordering rather than selecting.
                if (selectionTracker != null && selectionTracker.hasSelection()) {
                    SelectionTracker selectionTracker2 = albumArtistFragment.selectionTracker;
                    if (selectionTracker2 != null) {
                        // The selection key is the list item's id widened to long and read at the
                        // holder's current adapter position.
                        selectionTracker2.toggle((long) ((ListItem) artistStore.items.get(trackViewHolder.getAdapterPosition())).id);
                        break;
                    }
                } else {
                    int adapterPosition = trackViewHolder.getAdapterPosition();
                    AlbumArtistFragment adapterFragment = trackAdapter.fragment;
                    // Rows of type 3 and type 4 are handled by two parallel blocks. The type 3
                    // block has no break, but the type 4 test reads the same row again, so only
                    // one block runs.
                    if (((ListItem) artistStore.items.get(adapterPosition)).type == 3) {
                        List items = artistStore.items;
                        Utf8Encoder.checkNotNullExpressionValue(items, "getCurrentList(...)");
                        Iterator it = items.iterator();
                        // i becomes the index of the first type 3 item in the whole list, or -1 if
                        // there is none. Since the clicked row is type 3, i is at least 0 here.
                        int i = 0;
                        while (true) {
                            if (!it.hasNext()) {
                                i = -1;
                                break;
                            }
                            if (((ListItem) it.next()).type == 3) {
                                break;
                            }
                            i++;
                        }
                        List items2 = artistStore.items;
                        Utf8Encoder.checkNotNullExpressionValue(items2, "getCurrentList(...)");
                        ArrayList arrayList = new ArrayList();
                        for (Object obj : (Iterable) items2) {
                            if (((ListItem) obj).type == 3) {
                                arrayList.add(obj);
                            }
                        }
                        // Maps each type 3 item to a file view model, keeping a null entry where
                        // an item has no searchResults so positions still line up.
                        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                        Iterator it2 = arrayList.iterator();
                        while (it2.hasNext()) {
                            ListItem listItem = (ListItem) it2.next();
                            SearchResults searchResults = listItem.searchResults;
                            arrayList2.add(searchResults != null ? adapterFragment.toFileViewModel(searchResults) : null);
                        }
                        ArrayList cachedFiles = FileBrowserFragment.cachedFiles;
                        // The offset is the clicked row's index among type 3 rows only when those
                        // rows form one contiguous block. For example, with types [1,3,3,4] and a
                        // click at position 2, i is 1 and the offset is 1.
                        DbConverters.updateTrackOrder(adapterPosition - i, adapterFragment.artistName, arrayList2);
                    }
                    if (((ListItem) artistStore.items.get(adapterPosition)).type == 4) {
                        List items3 = artistStore.items;
                        Utf8Encoder.checkNotNullExpressionValue(items3, "getCurrentList(...)");
                        Iterator it3 = items3.iterator();
                        // Same scan as for type 3: i2 is the index of the first type 4 item. For
                        // example, with types [1,3,3,4,4,4] and a click at position 4, i2 is 3 and
                        // the offset is 1 into a three-item list.
                        int i2 = 0;
                        while (true) {
                            if (!it3.hasNext()) {
                                i2 = -1;
                                break;
                            }
                            if (((ListItem) it3.next()).type == 4) {
                                break;
                            }
                            i2++;
                        }
                        List items4 = artistStore.items;
                        Utf8Encoder.checkNotNullExpressionValue(items4, "getCurrentList(...)");
                        ArrayList arrayList3 = new ArrayList();
                        for (Object obj2 : (Iterable) items4) {
                            if (((ListItem) obj2).type == 4) {
                                arrayList3.add(obj2);
                            }
                        }
                        ArrayList arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList3, 10));
                        Iterator it4 = arrayList3.iterator();
                        while (it4.hasNext()) {
                            ListItem listItem2 = (ListItem) it4.next();
                            SearchResults searchResults2 = listItem2.searchResults;
                            arrayList4.add(searchResults2 != null ? adapterFragment.toFileViewModel(searchResults2) : null);
                        }
                        ArrayList cachedFiles2 = FileBrowserFragment.cachedFiles;
                        DbConverters.updateTrackOrder(adapterPosition - i2, adapterFragment.artistName, arrayList4);
                        break;
                    }
                }
                break;
            default:
                TrackViewHolder trackViewHolder2 = this.holder;
                Utf8Encoder.checkNotNullParameter(trackViewHolder2, "this$0");
                BaseListAdapter baseListAdapter = this.adapter;
                Utf8Encoder.checkNotNullParameter(baseListAdapter, "this$1");
                AlbumArtistFragment albumArtistFragment2 = this.fragment;
                Utf8Encoder.checkNotNullParameter(albumArtistFragment2, "this$2");
                // The row type at this position decides which menu and click listener are used;
                // any other type returns without showing a popup.
                int adapterPosition2 = trackViewHolder2.getAdapterPosition();
                ArtistStore artistStore2 = baseListAdapter.store;
                Class<Boolean> cls = Boolean.TYPE;
                ImageView imageView = trackViewHolder2.imageView;
                if (((ListItem) artistStore2.items.get(adapterPosition2)).type == 3) {
                    popup = new PopupMenu(albumArtistFragment2.getContext(), imageView);
                    popup.inflate(R.menu.short_file_options_menu);
                    // The position is passed twice, together with the adapter, the fragment and
                    // mode 1, to the menu listener for short-file rows.
                    popup.setOnMenuItemClickListener(new TrackMenuClickListener2(adapterPosition2, adapterPosition2, baseListAdapter, albumArtistFragment2, 1));
                    // Forces icons to be shown in the popup via reflection
                    try {
                        // Reads the private mPopup field of PopupMenu and calls its
                        // setForceShowIcon(true), which the public API does not offer.
                        declaredField = PopupMenu.class.getDeclaredField("mPopup");
                        declaredField.setAccessible(true);
                        Object obj3 = declaredField.get(popup);
                        Class<?> cls2 = obj3.getClass();
                        cls2.getDeclaredMethod("setForceShowIcon", cls).invoke(obj3, Boolean.TRUE);
                    } catch (Exception e) {
                        LogTree tree = AppLog.tree;
                        tree.tag("Main");
                        tree.log(e, "Error showing menu icons.");
                    } finally {
                        // show() runs in finally, so the popup appears whether or not forcing the
                        // icons worked.
                        popup.show();
                    }
                } else if (((ListItem) artistStore2.items.get(adapterPosition2)).type == 4) {
                    popup = new PopupMenu(albumArtistFragment2.getContext(), imageView);
                    popup.inflate(R.menu.online_track_menu);
                    // Online-track rows get their own menu and a PopupMenuItemClickListener that
                    // takes the adapter, the position, the fragment and mode 1.
                    popup.setOnMenuItemClickListener(new PopupMenuItemClickListener(baseListAdapter, adapterPosition2, albumArtistFragment2, 1));
                    try {
                        declaredField = PopupMenu.class.getDeclaredField("mPopup");
                        declaredField.setAccessible(true);
                        Object obj4 = declaredField.get(popup);
                        Class<?> cls3 = obj4.getClass();
                        cls3.getDeclaredMethod("setForceShowIcon", cls).invoke(obj4, Boolean.TRUE);
                    } catch (Exception e2) {
                        LogTree tree2 = AppLog.tree;
                        tree2.tag("Main");
                        tree2.log(e2, "Error showing menu icons.");
                    } finally {
                        popup.show();
                    }
                } else {
                    return;
                }
                break;
        }
    }
}
