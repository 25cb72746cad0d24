/*
 * Builds the about screen: it inflates the layout, confirms that every required child view exists,
 * wraps the root and four cards in a ScreenBinding, and wires the toolbar back arrow and the card
 * click handlers. onActivityCreated turns on the options menu, so the home item reaches
 * onOptionsItemSelected, which pops the host activity's fragment back stack. binding is set only
 * after every lookup succeeds; a single missing id stops creation with an exception naming that
 * view. Several localized strings are copied into span builders and, from API 28, get color spans
 * resolved from the theme.
 */
package unnamed

import androidx.fragment.app.Fragment

import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.beer.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import timber.log.Timber
import androidx.viewbinding.ViewBindings
import androidx.fragment.app.FragmentActivity

class AboutFragment : Fragment() {


    /**
     * Set only near the end of a successful onCreateView; the click wiring right after that
     * assignment reads it with !!.
     */
    var binding: ScreenBinding? = null


    override fun onActivityCreated(bundle: Bundle?) {
        Timber.tag("SearchActivity: --")
        Timber.d("onActivityCreated")

        // Without this call, menu callbacks, including the toolbar home item, never reach
        // onOptionsItemSelected.
        setHasOptionsMenu(true)

        super.onActivityCreated(bundle)
    }

    @SuppressLint("SuspiciousIndentation")
    override fun onCreateView(inflater: LayoutInflater, viewGroup:ViewGroup?, arguments: Bundle?): View  {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // viewGroup itself.
        val inflate = inflater.inflate(R.layout.about, viewGroup, false)
        // Every required view must be present; otherwise the id of the missing one is reported.
        var missingId: Int
        // The do/while(false) runs once and acts as a block that can be broken out of. Each lookup
        // first stores its id in missingId, so a break@bind leaves missingId naming exactly the
        // view that failed. For example, if contact3 is absent, the block exits with missingId =
        // R.id.contact3 and the code after it throws.
        bind@ do {
            missingId = R.id.appBarLayout
            ViewBindings.findChildViewById<AppBarLayout>(inflate, missingId) ?: break@bind
            missingId = R.id.contact1
            // Only four cards are kept for the binding; the other lookups act purely as presence
            // checks.
            val contactCard = ViewBindings.findChildViewById<MaterialCardView>(inflate, missingId) ?: break@bind
            missingId = R.id.contact2
            ViewBindings.findChildViewById<MaterialTextView>(inflate, missingId) ?: break@bind
            missingId = R.id.contact3
            ViewBindings.findChildViewById<MaterialTextView>(inflate, missingId) ?: break@bind
            missingId = R.id.contact4
            ViewBindings.findChildViewById<MaterialTextView>(inflate, missingId) ?: break@bind
            missingId = R.id.contactImage
            ViewBindings.findChildViewById<AppCompatImageView>(inflate, missingId) ?: break@bind
            missingId = R.id.itemImage1
            ViewBindings.findChildViewById<AppCompatImageView>(inflate, missingId) ?: break@bind
            missingId = R.id.itemImage3
            ViewBindings.findChildViewById<AppCompatImageView>(inflate, missingId) ?: break@bind
            missingId = R.id.itemText1
            ViewBindings.findChildViewById<MaterialTextView>(inflate, missingId) ?: break@bind
            missingId = R.id.itemText3
            ViewBindings.findChildViewById<MaterialTextView>(inflate, missingId) ?: break@bind
            missingId = R.id.itemTitle1
            ViewBindings.findChildViewById<MaterialTextView>(inflate, missingId) ?: break@bind
            missingId = R.id.itemTitle3
            ViewBindings.findChildViewById<MaterialTextView>(inflate, missingId) ?: break@bind
            missingId = R.id.licens1
            val licensesCard = ViewBindings.findChildViewById<MaterialCardView>(inflate, missingId) ?: break@bind
            missingId = R.id.licenses
            ViewBindings.findChildViewById<MaterialTextView>(inflate, missingId) ?: break@bind
            missingId = R.id.mask1
            ViewBindings.findChildViewById<View>(inflate, missingId) ?: break@bind
            missingId = R.id.ratapp
            val rateAppCard = ViewBindings.findChildViewById<MaterialCardView>(inflate, missingId) ?: break@bind
            missingId = R.id.ratapp1
            ViewBindings.findChildViewById<MaterialTextView>(inflate, missingId) ?: break@bind
            missingId = R.id.toolbar
            ViewBindings.findChildViewById<MaterialToolbar>(inflate, missingId) ?: break@bind
            missingId = R.id.website_card
            val websiteCard = ViewBindings.findChildViewById<MaterialCardView>(inflate, missingId) ?: break@bind
            missingId = R.id.website_icon
            ViewBindings.findChildViewById<AppCompatImageView>(inflate, missingId) ?: break@bind
            missingId = R.id.website_subtitle
            ViewBindings.findChildViewById<MaterialTextView>(inflate, missingId) ?: break@bind
            missingId = R.id.website_title
            ViewBindings.findChildViewById<MaterialTextView>(inflate, missingId) ?: break@bind

            // The root must be a CoordinatorLayout; any other root type throws ClassCastException
            // here.
            val layout = inflate as CoordinatorLayout
            binding = ScreenBinding(layout, contactCard, licensesCard, rateAppCard, websiteCard, 3)
            // The toolbar is looked up again from the root and cast to the appcompat Toolbar,
            // which MaterialToolbar extends, so the check above guarantees the cast target exists.
            val toolbar = layout.findViewById<View>(R.id.toolbar) as Toolbar
            toolbar.navigationIcon = requireContext().getDrawable(R.drawable.abc_ic_ab_back_material)
            // The back arrow goes through the activity's back dispatcher, so any registered back
            // callbacks run before the default back handling.
            toolbar.setNavigationOnClickListener {  activity?.onBackPressedDispatcher?.onBackPressed()  }
            (binding!!.fourthView as MaterialCardView).setOnClickListener(CardClickListener(this, 0))
            (binding!!.thirdView as MaterialCardView).setOnClickListener(CardClickListener(this, 1))
            (binding!!.firstView as MaterialCardView).setOnClickListener(CardClickListener(this, 2))
            val about11 = getString(R.string.about_app1)
            val about0 = getString(R.string.about_app_0)
            val about1 = getString(R.string.about_app_1)
            val about2 = getString(R.string.about_app_2)
            val about = getString(R.string.about_app)
            SpannableStringBuilder(about)
            // Each of these four strings gets its own builder so that spans can be set on it
            // below.
            val aboutText1 = SpannableStringBuilder(about11)
            val aboutText0 = SpannableStringBuilder(about0)
            val aboutText = SpannableStringBuilder(about1)
            val aboutText2 = SpannableStringBuilder(about2)

            val textColor = TypedValue()
            val theme: Resources.Theme = requireContext().theme
            // resolveAttribute with resolveRefs true follows theme references to the final value,
            // and data then holds the packed ARGB color when the attribute resolves to a color.
            theme.resolveAttribute(R.attr.subtextColor, textColor, true)
            val subtextColor = textColor.data
            // On versions below 28 the builders are left without any spans.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Each subtext span covers only the first character (start 0, end 1, end exclusive).
            aboutText0.setSpan(SubtextSpanFactory.create(subtextColor), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            aboutText.setSpan(SubtextSpanFactory.create(subtextColor), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            aboutText2.setSpan(SubtextSpanFactory.create(subtextColor), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The red span covers characters 0 through 14, and setSpan rejects an end past the
            // text length, so about_app1 must be at least 15 characters. With INCLUSIVE_INCLUSIVE,
            // text inserted at either edge later also takes the color.
            aboutText1.setSpan(ForegroundColorSpan(Color.rgb(255,0,0)), 0, 15, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }

            (binding!!.secondView as MaterialCardView).setOnClickListener(CardClickListener(this, 3))

            // Reached only when every lookup above succeeded.
            return layout
        } while (false)

        // Reached only through break@bind. getResourceName turns the id into its package:type/name
        // form for the message.
        val resourceName = inflate.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when ( item.itemId) {
            // The toolbar home item pops the host's fragment back stack and reports the event as
            // handled; every other item returns false so that other handlers can process it.
            android.R.id.home -> {

                // activity is null while the fragment is detached; in that case nothing is popped,
                // but true is still returned.
                val act:FragmentActivity? = activity
                if (act!= null)
                    act.supportFragmentManager?.popBackStack()
                return true
            }
            else ->
                return false
        }
    }

}
