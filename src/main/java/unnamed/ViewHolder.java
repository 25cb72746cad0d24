package unnamed;

import android.view.View;
import android.widget.TextView;

public final class ViewHolder extends BaseViewHolder {
    /**
     * The constructor does not set this field, so callers must assign it.
     */
    public TextView titleView;

    public ViewHolder(View itemView) {
        super(itemView);
    }
}
