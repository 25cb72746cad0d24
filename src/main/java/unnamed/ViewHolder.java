/*
 * A RecyclerView holder whose titleView starts null and must be assigned before binding.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

public final class ViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;

    public ViewHolder(View itemView) {
        super(itemView);
    }
}
