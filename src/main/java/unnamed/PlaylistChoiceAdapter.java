/*
 * Binds a list of PlayList items to rows that show a name plus either an image or a coloured card
 * with initials, choosing the look from each item's playlist type. d reads the type, h switches on
 * it to style the row, and j inflates one shared layout for every type and wires row clicks
 * through ClickHandler4. Card colours come from a lazily built list: the last three entries are
 * reserved for types 1 to 3, and the rest are cycled by position for type 5. items is held by
 * reference, so the list passed in is read on every bind.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.beer.R;
import app.beer.model.PlayList;

import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.List;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class PlaylistChoiceAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public final PlaylistDialogListener clickListener;
    /**
     * Built on first access by PlaylistUtils.cardColors over the context;
     * getCardColors casts the result to ArrayList.
     */
    public final Lazy cardColors;
    public final Context context;
    
    public final List items;

    public PlaylistChoiceAdapter(Context context, PlaylistDialogListener clickListener, List list) {
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        Intrinsics.checkNotNullParameter(list, "items");
        this.items = list;
        this.cardColors = LazyKt.lazy(() -> PlaylistUtils.cardColors(context));
        this.clickListener = clickListener;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Types 1 to 6 are handled in h; any other value leaves the row with only its name set.
        return ((PlayList) this.items.get(position)).getPlaylist_type();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int position) {
        PlaylistViewHolder holder = (PlaylistViewHolder) baseViewHolder;
        TextView nameView = holder.playlistName;
        Intrinsics.checkNotNull(nameView);
        nameView.setText(((PlayList) this.items.get(position)).getPlaylist_name());
        int type = getItemViewType(position);
        switch (type) {
            case 1:
                MaterialCardView materialCardView = holder.initialTvHolder;
                // Type 1 uses the third colour from the end, and types 2 and 3 use the last and
                // second to last, so the list needs at least three entries.
                Object newColor = getCardColors().get(getCardColors().size() - 3);
                Intrinsics.checkNotNullExpressionValue(newColor, "get(...)");
                materialCardView.setCardBackgroundColor(((Number) newColor).intValue());
                TextView initialTv = holder.initialTv;
                if (initialTv != null) {
                    initialTv.setVisibility(View.GONE);
                }
                Context context = this.context;
                // Without a context no image is loaded, and the row keeps only its name and card
                // colour.
                if (context == null) {
                    return;
                }
                // Loads new_1 into playlistImg through Glide, with the same note1 and options as
                // the other image branches.
                if (holder.playlistImg != null) {
                    Glide.with(this.context).load(R.drawable.new_1).error(R.drawable.note1).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.playlistImg);
                    break;
                }
                break;
            case 2:
                MaterialCardView materialCardView2 = holder.initialTvHolder;
                // Types 2 and 4 show the card explicitly, while types 1 and 3
                // leave its visibility as it was.
                materialCardView2.setVisibility(View.VISIBLE);
                TextView initialTv2 = holder.initialTv;
                if (initialTv2 != null) {
                    initialTv2.setVisibility(View.GONE);
                }
                Object likedColor = getCardColors().get(getCardColors().size() - 1);
                Intrinsics.checkNotNullExpressionValue(likedColor, "get(...)");
                materialCardView2.setCardBackgroundColor(((Number) likedColor).intValue());
                ImageView imageView = holder.playlistImg;
                if (imageView == null) {
                    return;
                }
                if (this.context != null) {
                    Glide.with(this.context).load(R.drawable.ic_like).error(R.drawable.note1).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
                    return;
                }
                return;
            case 3:
                MaterialCardView materialCardView3 = holder.initialTvHolder;
                Object historyColor = getCardColors().get(getCardColors().size() - 2);
                Intrinsics.checkNotNullExpressionValue(historyColor, "get(...)");
                materialCardView3.setCardBackgroundColor(((Number) historyColor).intValue());
                TextView initialTv3 = holder.initialTv;
                if (initialTv3 != null) {
                    initialTv3.setVisibility(View.GONE);
                }
                Context context2 = this.context;
                if (context2 == null) {
                    return;
                }
                if (holder.playlistImg != null) {
                    Glide.with(this.context).load(R.drawable.history_1).error(R.drawable.note1).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.playlistImg);
                    return;
                }
                break;
            case 4:
                MaterialCardView materialCardView4 = holder.initialTvHolder;
                materialCardView4.setVisibility(View.VISIBLE);
                TextView initialTv4 = holder.initialTv;
                if (initialTv4 != null) {
                    initialTv4.setVisibility(View.GONE);
                }
                // Type 4 uses this fixed colour instead of
                // the list.
                materialCardView4.setCardBackgroundColor(Color.BLACK);
                ImageView imageView2 = holder.playlistImg;
                if (imageView2 == null) {
                    return;
                }
                if (this.context != null) {
                    Glide.with(this.context).load(R.drawable.dislike).error(R.drawable.note1).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView2);
                    return;
                }
                return;
            case 5:
                ImageView imageView3 = holder.playlistImg;
                if (imageView3 != null) {
                    // Invisible rather than gone, so the image still keeps its space in the layout.
                    imageView3.setVisibility(View.INVISIBLE);
                }
                MaterialCardView materialCardView5 = holder.initialTvHolder;
                materialCardView5.setVisibility(View.VISIBLE);
                // Positions up to the last index use their own colour, and larger ones wrap with
                // modulo size-1, e.g. 10 colours and position 12 give 12 % 9 = 3. Wrapped
                // positions never reach the last index, and with a single colour the divisor is 0,
                // so the modulo throws ArithmeticException.
                int colorIndex = position;
                if (position > getCardColors().size() - 1) {
                    colorIndex = position % (getCardColors().size() - 1);
                }
                Object cardColor = getCardColors().get(colorIndex);
                Intrinsics.checkNotNullExpressionValue(cardColor, "get(...)");
                materialCardView5.setCardBackgroundColor(((Number) cardColor).intValue());
                // Names longer than two characters show their first two, and names of one or two
                // characters show only the first, e.g. "Rock" gives "Ro" and "Jz" gives "J"; an
                // empty name clears the text.
                if (((PlayList) this.items.get(position)).getPlaylist_name().length() > 2) {
                    TextView initialView = holder.initialTv;
                    if (initialView == null) {
                        return;
                    }
                    initialView.setText(((PlayList) this.items.get(position)).getPlaylist_name().subSequence(0, 2));
                    return;
                } else if (((PlayList) this.items.get(position)).getPlaylist_name().length() > 0) {
                    TextView initialView = holder.initialTv;
                    if (initialView == null) {
                        return;
                    }
                    initialView.setText(((PlayList) this.items.get(position)).getPlaylist_name().subSequence(0, 1));
                    return;
                } else {
                    TextView initialView = holder.initialTv;
                    if (initialView == null) {
                        return;
                    }
                    initialView.setText("");
                    return;
                }
            case 6:
                ImageView imageView4 = holder.playlistImg;
                if (imageView4 == null) {
                    return;
                }
                // Type 6 only sets the add icon; card colour and initials are left untouched.
                imageView4.setImageResource(R.drawable.add);
                return;
            default:
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // viewType is not used: every row inflates add_cloud_listitem, and h adapts it per type.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.add_cloud_listitem, viewGroup, false);
        Intrinsics.checkNotNull(view);
        PlaylistViewHolder holder = new PlaylistViewHolder(view);
        holder.playlistImg = view.findViewById(R.id.playlistImg);
        holder.playlistName = view.findViewById(R.id.playlistName);
        holder.initialTvHolder = view.findViewById(R.id.initialTvholder);
        holder.initialTv = view.findViewById(R.id.initialTv);
        // Row clicks go to ClickHandler4 with this adapter, code 12 and the holder.
        view.setOnClickListener(new ClickHandler4(this, 12, holder));
        return holder;
    }

    @Override
    public final void onClick(View view) {
    }

    /**
     * Every colour lookup in h goes through here.
     */
    public final ArrayList getCardColors() {
        return (ArrayList) this.cardColors.getValue();
    }
}
