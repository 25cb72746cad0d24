package unnamed

import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.card.MaterialCardView

/** View binding of layout/about: the root and the contact, licences, rate-app and website cards. */
class AboutBinding(
    val root: CoordinatorLayout,
    val firstView: MaterialCardView,
    val secondView: MaterialCardView,
    val thirdView: MaterialCardView,
    val fourthView: MaterialCardView
)
