/*
 * The kinds of ViewClickHandler.onClick that nothing built creates, moved out word for word: copies
 * of library code (AlertController's buttons, a dialog's touch outside, ActionBarDrawerToggle's
 * toolbar click, which the real ActionBarDrawerToggle now does, the date picker's toggle, Toolbar's
 * collapse) and the older search pager's page click. It stays out of the build (not-yet-built.txt).
 */
package unnamed

import android.os.Message
import android.view.View
import androidx.appcompat.view.menu.MenuItemImpl
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import app.beer.R
import timber.log.Timber

/**
 * Runs one of several click actions, chosen by tag, after casting target to the type that tag
 * expects. A target of any other type throws ClassCastException, and tags other than 1, 2, 3, 4,
 * 7, 8 and 11 do nothing.
 */
class ViewClickHandlerPending(val tag: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (tag) {
            1 -> (target as i3).b()
            2 -> {
                val u = target as Xc0
                val b = u.b
                // i is read from b for the same gravity value used below, and it decides which
                // branch runs.
                val i = b.i(8388611)
                val view1 = b.f(8388611)
                // b.d() runs only when a view exists for that gravity, DrawerLayout.q accepts it
                // and i is not 2. Otherwise, unless i is 1, the view is looked up again and passed
                // to b.r.
                if (view1 != null && DrawerLayout.q(view1) && i != 2) {
                    b.d()
                } else if (i != 1) {
                    val view2 = b.f(8388611)
                    // Only this second branch throws on a missing view; the first branch just
                    // skips when the view is null.
                    if (view2 == null) {
                        throw IllegalArgumentException(
                            "No drawer view found with gravity " +
                                DrawerLayout.l(8388611)
                        )
                    }
                    b.r(view2)
                }
            }
            3 -> {
                val u = target as t8
                val message: Message?
                val k = u.k
                val n1 = u.n
                val q = u.q
                // At most one message is picked: the first of u.i, u.l and u.o that is the clicked
                // view and whose stored message is non-null. Message.obtain copies that message,
                // so the stored one stays usable for later clicks.
                message = if (view == u.i && k != null) {
                    Message.obtain(k)
                } else if (view == u.l && n1 != null) {
                    Message.obtain(n1)
                } else if (view == u.o && q != null) {
                    Message.obtain(q)
                } else {
                    null
                }
                if (message != null) {
                    message.sendToTarget()
                }
                // This runs on every click, even when no button matched, and sends what 1 with u.b
                // through u.E.
                u.E.obtainMessage(1, u.b).sendToTarget()
            }
            4 -> {
                val u = target as Xj
                // Nothing happens unless u.C is set and the dialog is showing.
                if (u.C && u.isShowing) {
                    // u.E records that the theme attribute was read, so obtainStyledAttributes
                    // runs once. u.D keeps the result, which is true when the theme leaves
                    // windowCloseOnTouchOutside unset.
                    if (!u.E) {
                        val array = u.context.obtainStyledAttributes(
                            intArrayOf(android.R.attr.windowCloseOnTouchOutside)
                        )
                        u.D = array.getBoolean(0, true)
                        array.recycle()
                        u.E = true
                    }
                    if (u.D) {
                        u.cancel()
                    }
                }
            }
            7 -> {
                val u = target as xe0
                val x0 = u.x0
                // x0 switches between 2 and 1 through t0, and each direction announces on a
                // different view. Any other x0 value does nothing.
                if (x0 == 2) {
                    u.t0(1)
                    u.A0
                        .announceForAccessibility(u.s(R.string.mtrl_picker_toggled_to_day_selection))
                } else if (x0 == 1) {
                    u.t0(2)
                    u.z0
                        .announceForAccessibility(u.s(R.string.mtrl_picker_toggled_to_year_selection))
                }
            }
            8 -> {
                val u = target as SearchPagerFragment
                val t0 = u.currentQuery
                if (t0 == null || t0.equals("")) {
                    return
                }
                val ds = u.m()
                val v0 = u.pager
                val s =
                    ds.G("f" + v0?.currentItem.toString())
                // Timber.tag applies only to the next logging call, the Timber.d below.
                Timber.tag("Selected page: ")
                val v1 = u.pager
                Timber.d(v1?.currentItem.toString() + "  " + s)
                val t1 = u.currentQuery
                if (t1 == null || t1.equals("")) {
                    return
                }
                val v2 = u.pager
                // Only page "f1" goes on, and at that point the cast of s to SearchFragment throws
                // if no fragment was found.
                if ("f" + v2?.currentItem.toString() != "f1") {
                    return
                }
                val mo = s as SearchFragment
                u.adapter = mo
                mo.searchText = u.currentQuery
                val y0 = mo.viewPager
                if (y0 != null) {
                    y0.currentItem
                }
                val ds1 = mo.m()
                val y1 = mo.viewPager
                val s1 =
                    ds1.G("f" + y1?.currentItem.toString())
                mo.searchState.selectedFileName = mo.searchText
                if (s1 != null) {
                    val y2 = mo.viewPager
                    // The search text reaches the StringPredicate only when the inner pager shows
                    // item 4.
                    if ("f" + (if (y2 != null) y2.currentItem else null) == "f4") {
                        (s1 as StringPredicate).accepts(mo.searchText)
                    }
                }
            }
            11 -> {
                val i0 = (target as Toolbar).i0
                val impl: MenuItemImpl? = i0?.u
                if (impl != null) {
                    impl.collapseActionView()
                }
            }
        }
    }
}
