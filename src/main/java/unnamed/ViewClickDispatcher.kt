/*
 * One click listener whose behaviour is picked by `kind`, with `target` cast to the type that kind
 * expects. A mismatched target fails with a cast exception when the view is clicked. Kinds 0, 5,
 * 8, 9 and any unlisted value all run the same `e0().k().a()` chain on different fragment types.
 * The other kinds read and change state held on their target.
 */
package unnamed

import android.os.Message
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout

import app.beer.R
import timber.log.Timber

class ViewClickDispatcher(
    private val kind: Int,
    private val target: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as NavigationFragment).requireActivity().onBackPressedDispatcher.onBackPressed()
            1 -> (target as i3).b()
            // If a drawer view exists, passes `DrawerLayout.q` and its state is not 2, `d()` is
            // called. State 1 does nothing. Otherwise the view is looked up again and passed to
            // `r`, throwing `IllegalArgumentException` when none exists.
            2 -> (target as Rc0).run {
                val drawerLayout: DrawerLayout = b
                val drawerState: Int = drawerLayout.i(8388611)
                val drawerView: View? = drawerLayout.f(8388611)
                if (drawerView != null && DrawerLayout.q(drawerView) && drawerState != 2) {
                    drawerLayout.d()
                    return
                }
                if (drawerState == 1) {
                    return
                }
                val drawerView2: View? = drawerLayout.f(8388611)
                drawerView2?.let {
                    drawerLayout.r(it)
                } ?: throw IllegalArgumentException("No drawer view found with gravity ${DrawerLayout.l(8388611)}")
            }
            3 -> (target as x8).run {
                // The clicked view is compared by identity with `i`, `l` and `o`. The first match
                // whose stored message is non-null has a copy of that message sent, since
                // `Message.obtain(Message)` duplicates the template. Message 1 carrying `b` is
                // sent on every click.
                val clickMessage: Message? = if (view === i && k != null) {
                    Message.obtain(k)
                } else if (view === l && n != null) {
                    Message.obtain(n)
                } else if (view === o && q != null) {
                    Message.obtain(q)
                } else {
                    null
                }
                clickMessage?.sendToTarget()
                E.obtainMessage(1, b).sendToTarget()
                return
            }
            4 -> (target as ck).run {
                // The `windowCloseOnTouchOutside` attribute is read once and cached in `A`, with
                // `B` marking that it has been read. It defaults to true when the theme does not
                // set it. `cancel()` runs only when `z` is set, the dialog is showing and `A` is
                // true.
                if (z && isShowing) {
                    if (!B) {
                        val a = context.obtainStyledAttributes(intArrayOf(android.R.attr.windowCloseOnTouchOutside))
                        A = a.getBoolean(0, true)
                        a.recycle()
                        B = true
                    }
                    if (A) {
                        cancel()
                    }
                }
                return
            }
            5 -> (target as DetailFragment).requireActivity().onBackPressedDispatcher.onBackPressed()
            6 -> (target as re0).run {
                // Switches `u0` between 2 and 1 through `t0` and announces the new mode on the
                // matching view. Any other value of `u0` does nothing.
                if (u0 == 2) {
                    t0(1)
                    x0.announceForAccessibility(
                        u(R.string.mtrl_picker_toggled_to_day_selection)
                    )
                } else if (u0 == 1) {
                    t0(2)
                    w0.announceForAccessibility(
                        u(R.string.mtrl_picker_toggled_to_year_selection)
                    )
                }
                return
            }
            7 -> (target as SearchFragment).run {
                // Only a non-empty query is acted on. The child fragment is looked up by the tag
                // "f" plus the pager's current item, which gives "fnull" when the pager is null.
                // On page 1 the query is copied into that page and its search model, and the inner
                // tab runs the search only when the inner pager shows item 4.
                if (!(query == null || query == "")) {
                    val frag = childFragmentManager.findFragmentByTag("f" + pager?.currentItem?.let { it }.toString())
                    val log = Timber.Forest
                    log.tag("Selected page: ")
                    log.d(pager?.currentItem.toString() + "  " + frag)
                    if (query != null && query != "" && "f" + pager?.currentItem.toString() == "f1") {
                        val searchPage = frag as SearchInternet
                        searchInternet = searchPage
                        searchPage.query = query
                        searchPage.pager?.currentItem
                        val frag2 = searchPage.childFragmentManager.findFragmentByTag("f" + searchPage.pager?.currentItem.toString())
                        searchPage.searchModel().query = searchPage.query
                        if (frag2 != null && "f" + searchPage.pager?.currentItem.toString() == "f4") {
                            (frag2 as SearchTab).search(searchPage.query)
                        }
                    }
                }
                return
            }
            8 -> (target as EditorFragment).requireActivity().onBackPressedDispatcher.onBackPressed()
            9 -> (target as InfoFragment).requireActivity().onBackPressedDispatcher.onBackPressed()
            10 -> (target as Toolbar).run {
                // Does nothing when `f0` or its `r` is null.
                f0?.r?.let { menuItem ->
                    menuItem.collapseActionView()
                }
                return
            }
            else -> (target as OverviewFragment).requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }
}
