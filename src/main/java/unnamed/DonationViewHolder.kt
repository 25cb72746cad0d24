/*
 * Holds the title, text, price and image views of one product row; all four start unset and must
 * be assigned before any is read.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

/** A product row of the donation screen (layout/item_donation_option1). */
class DonationViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var title: TextView
    lateinit var text: TextView
    lateinit var price: TextView
    lateinit var image: AppCompatImageView
}
