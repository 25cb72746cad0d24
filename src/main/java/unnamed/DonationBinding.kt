package unnamed

import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView

/** View binding of layout/activity_donation: the root, the progress row and the product list. */
class DonationBinding(val root: CoordinatorLayout, val progressContainer: LinearLayout, val recyclerView: RecyclerView)
