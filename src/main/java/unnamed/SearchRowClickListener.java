/*
 * Click handler for a search result row. It looks up the item at the row's current adapter
 * position in the adapter's list and passes it, with 0, to the adapter's scope callback. The
 * AlbumItem holds the row's view holder, which must be set before any click; mode selects between
 * two branches whose steps are identical.
 */
package unnamed;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

// Listener for clicking an item.
public final class SearchRowClickListener implements View.OnClickListener {
    /**
     * A value of 0 picks the first branch, and any other value picks the second.
     */
    public final int mode;
    public final SearchSectionsAdapter adapter;
    public final AlbumItem holder;


    public SearchRowClickListener(SearchSectionsAdapter adapter, AlbumItem holder, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {

                // A null adapter or holder throws here, naming the parameter.
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$myViewHolder");
                ArrayList list = adapter.items;
                // With no list, the click does nothing.
                if (list != null) {
                    Object viewHolder = holder.value;
                    // An unset view holder throws UninitializedPropertyAccessException naming
                    // myViewHolder; the throw null after it is never reached.
                    if (viewHolder == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("myViewHolder");
                        throw null;
                    }
                    // The position is read at click time, not bind time, so rows moved since
                    // binding still map to the right item; NO_POSITION (-1) would make
                    // ArrayList.get throw IndexOutOfBoundsException.
                    Object item = list.get(((RecyclerView.ViewHolder) viewHolder).getBindingAdapterPosition());
                    Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                    // The second argument is always 0, whatever the mode.
                    adapter.scope.invoke(item, 0);
                    return;
                }
                return;
            }

            // Any mode other than 0 comes here; the steps match case 0 exactly.
            default: {
                Intrinsics.checkNotNullParameter(adapter, "this$0");

                Intrinsics.checkNotNullParameter(holder, "$myViewHolder");
                ArrayList list = adapter.items;
                if (list != null) {
                    Object viewHolder = holder.value;
                    if (viewHolder == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("myViewHolder");
                        throw null;
                    }
                    Object item = list.get(((RecyclerView.ViewHolder) viewHolder).getBindingAdapterPosition());
                    Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                    adapter.scope.invoke(item, 0);
                    return;
                }
                return;
            }
        }

    }
}
