/*
 * Click handler for the section toggles of a search results list. Mode 0 handles entries of type
 * 1, mode 1 handles type 3, and any other mode handles type 2. Each click flips the owner's show
 * flag for that section. When the section is shown, matching entries are removed from owner.items;
 * when hidden, entries of the section's type are copied from owner.sourceData and inserted at a
 * fixed position. The header's Lottie view plays frames 0 to 30, and the adapter is then told
 * about the change.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.beer.model.SearchResults;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class SearchFilterClickListener implements View.OnClickListener {
    public final int mode;
    public final SearchSectionsAdapter owner;
    public final SearchResultItemBinding lottieHolder;

    public SearchFilterClickListener(SearchSectionsAdapter owner, SearchResultItemBinding lottieHolder, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.lottieHolder = lottieHolder;
    }

    @Override
    public final void onClick(View view) {
        // The mode is fixed at construction, so one instance always toggles the same section.
        switch (this.mode) {
            case 0: {
                SearchSectionsAdapter owner = this.owner;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                SearchResultItemBinding lottieHolder = this.lottieHolder;
                // The flag is read before any change. True means the section is removed, false
                // means it is inserted, and the flag is inverted in either branch.
                boolean expanded = owner.showAlbums;
                LottieAnimationView animationView = (LottieAnimationView) lottieHolder.animationView;
                if (expanded) {
                    ArrayList list = owner.items;
                    if (list != null) {
                        // Removes the entries the predicate selects. A null items list is left
                        // alone, and only the flag and the animation change.
                        list.removeIf(new RemovalPredicate(2, new SwitchFunction(8)));
                    }
                    owner.showAlbums = false;
                    // Collapse plays at positive speed and expand at negative speed, both after
                    // setMinAndMaxFrame(0, 30). Each toggle runs the animation in the opposite
                    // direction.
                    animationView.setMinAndMaxFrame(0, 30);
                    animationView.setSpeed(2.0f);
                    animationView.playAnimation();
                    owner.notifyDataSetChanged();
                } else {
                    ArrayList list = new ArrayList<>();
                    // Collects the sourceData entries whose type is exactly 1, in source order;
                    // entries with a null type are skipped. For types [1, 3, 1, null], entries 0
                    // and 2 are copied. An empty sourceData gives last = -1 and an empty list.
                    int last = owner.sourceData.size() - 1;
                    if (last >= 0) {
                        int index = 0;
                        while (true) {
                            Integer type = ((SearchResults) owner.sourceData.get(index)).getType();
                            if (type != null && type == 1) {
                                list.add(owner.sourceData.get(index));
                            }
                            if (index == last) {
                                break;
                            }
                            index += 1;
                        }
                    }
                    ArrayList items = owner.items;
                    if (items != null) {
                        // Inserts right after index 0, so items must hold at least one element or
                        // addAll throws IndexOutOfBoundsException.
                        items.addAll(1, list);
                    }
                    owner.showAlbums = true;
                    animationView.setMinAndMaxFrame(0, 30);
                    animationView.setSpeed(-2.5f);
                    animationView.playAnimation();
                    RecyclerView recycler = owner.recyclerView;
                    if (recycler != null) {
                        // Empties the recycled view pool before the full refresh; a missing
                        // recycler or pool skips this step.
                        RecyclerView.RecycledViewPool recycledViewPool = recycler.getRecycledViewPool();
                        if (recycledViewPool != null) {
                            recycledViewPool.clear();
                        }
                    }
                    owner.notifyDataSetChanged();
                }
                return;
            }
            case 1: {
                SearchSectionsAdapter owner = this.owner;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                SearchResultItemBinding lottieHolder = this.lottieHolder;
                boolean expanded = owner.showTracks;
                LottieAnimationView animationView = (LottieAnimationView) lottieHolder.animationView;
                if (expanded) {
                    ArrayList list = owner.items;
                    if (list != null) {
                        list.removeIf(new RemovalPredicate(1, new SwitchFunction(7)));
                    }
                    animationView.setMinAndMaxFrame(0, 30);
                    animationView.setSpeed(2.0f);
                    animationView.playAnimation();
                    owner.showTracks = false;
                    owner.notifyDataSetChanged();
                } else {
                    ArrayList list = new ArrayList<>();
                    int last = owner.sourceData.size() - 1;
                    if (last >= 0) {
                        int index = 0;
                        while (true) {
                            Integer type = ((SearchResults) owner.sourceData.get(index)).getType();
                            // Same scan as for mode 0, but keeping type 3.
                            if (type != null && type == 3) {
                                list.add(owner.sourceData.get(index));
                            }
                            if (index == last) {
                                break;
                            }
                            index += 1;
                        }
                    }
                    ArrayList items = owner.items;
                    if (items != null) {
                        // Inserts before the last two entries: with 6 items, the new tracks start
                        // at index 4. With fewer than two items the index is negative, and addAll
                        // throws.
                        items.addAll(items.size() - 2, list);
                    }
                    animationView.setMinAndMaxFrame(0, 30);
                    animationView.setSpeed(-2.0f);
                    animationView.playAnimation();
                    owner.showTracks = true;
                    owner.notifyDataSetChanged();
                }
                return;
            }
            default: {
                SearchSectionsAdapter owner = this.owner;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                SearchResultItemBinding lottieHolder = this.lottieHolder;
                boolean expanded = owner.showArtists;
                LottieAnimationView animationView = (LottieAnimationView) lottieHolder.animationView;
                SearchSectionsAdapter holder = owner;
                // Artists default to index 2, moved to owner.pendingPosition whenever the albums
                // section is shown. That position must then be non-null, or checkNotNull throws.
                int position = 2;
                if (expanded) {
                    ArrayList list = owner.items;
                    Integer sizeBefore;
                    if (list != null) {
                        // The size before removal gives the removed count. For example, 10 items
                        // before and 6 after gives notifyItemRangeRemoved(position, 4). A null
                        // list leaves the count null, so no removal is announced, and a null list
                        // after removal counts as size 0.
                        sizeBefore = list.size();
                    } else {
                        sizeBefore = null;
                    }
                    ArrayList items = owner.items;
                    if (items != null) {
                        items.removeIf(new RemovalPredicate(3, new SwitchFunction(9)));
                    }
                    Integer removedCount;
                    if (sizeBefore != null) {
                        int countBefore = sizeBefore.intValue();
                        ArrayList itemsAfter = owner.items;
                        removedCount = countBefore - (itemsAfter != null ? itemsAfter.size() : 0);
                    } else {
                        removedCount = null;
                    }
                    owner.showArtists = false;
                    animationView.setMinAndMaxFrame(0, 30);
                    animationView.setSpeed(2.0f);
                    animationView.playAnimation();
                    if (owner.showAlbums) {
                        Integer pendingPosition = owner.pendingPosition;
                        Intrinsics.checkNotNull(pendingPosition);
                        position = pendingPosition.intValue();
                    }
                    // Artists notify a removed range through observable instead of calling
                    // notifyDataSetChanged.
                    if (removedCount != null) {
                        holder.notifyItemRangeRemoved(position, removedCount.intValue());
                    }
                } else {
                    ArrayList list = new ArrayList<>();
                    int last = owner.sourceData.size() - 1;
                    if (last >= 0) {
                        int index = 0;
                        while (true) {
                            Integer type = ((SearchResults) owner.sourceData.get(index)).getType();
                            if (type != null && type == 2) {
                                list.add(owner.sourceData.get(index));
                            }
                            if (index == last) {
                                break;
                            }
                            index += 1;
                        }
                    }
                    if (owner.showAlbums) {
                        Integer pendingPosition = owner.pendingPosition;
                        Intrinsics.checkNotNull(pendingPosition);
                        position = pendingPosition.intValue();
                    }
                    ArrayList items = owner.items;
                    if (items != null) {
                        // Inserts at the same position that is then announced to
                        // notifyItemRangeInserted.
                        items.addAll(position, list);
                    }
                    owner.showArtists = true;
                    animationView.setMinAndMaxFrame(0, 30);
                    animationView.setSpeed(-2.5f);
                    animationView.playAnimation();
                    // The count is the number of entries copied; an empty list announces zero
                    // inserted items.
                    holder.notifyItemRangeInserted(position, list.size());
                }
                return;
            }
        }
    }
}
