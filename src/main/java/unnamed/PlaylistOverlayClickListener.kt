/*
 * Handles a click on a playlist control by toggling one of two overlay panels on a MotionLayout,
 * or by removing both, depending on mode. Each panel is inflated into a view held on the fragment
 * and counts as open while that view has a parent, so a click opens a closed panel or closes an
 * open one. When a panel opens, its buttons get one of two shared rounded backgrounds that differ
 * only in tint, and the button matching the view model's current value is highlighted. Each button
 * also gets a listener that holds the buttons and both backgrounds so it can move the highlight.
 */
package unnamed

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import app.beer.R

/** Shows sort options, period options, or hides the overlays, depending on [mode]. */
class PlaylistOverlayClickListener(
    val fragment: FileListFragment,
    val container: MotionLayout,
    val mode: Int, // 0 = sort, 1 = period, anything else = hide
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> { // Toggle sort panel
                zL(0.toByte(), 0)
                val transition = AT0(3)
                c01.a.h("Sort view - ")
                c01.a.a(fragment.sortView?.parent.toString())
                if (fragment.sortView?.parent != null) {
                    container.removeView(fragment.sortView)
                    // Clearing the reference means the next opening inflates a fresh sort panel;
                    // the period panel, by contrast, stays cached when it is closed.
                    fragment.sortView = null
                } else {
                    // Opening the sort panel detaches an open period panel first; the period
                    // branch does not close the sort panel in return.
                    if (fragment.periodView?.parent != null) container.removeView(fragment.periodView)
                    val vi = LayoutInflater.from(fragment.n())
                    if (fragment.sortView == null)
                        // Inflating with attachToRoot false gives the view layout params built by
                        // the container without adding it, so it is added only after its
                        // backgrounds and listeners are set.
                        fragment.sortView = vi.inflate(R.layout.playlist_sort, container, false)
                    c01.a.h("Sort view - ")
                    c01.a.a(fragment.sortView?.parent.toString())
                    fragment.sortView?.let { view ->
                        view.layoutParams = (view.layoutParams as Eu).apply {
                            j = R.id.sort; t = R.id.sort; n = R.id.sort
                            // Margins on layout params are raw pixels, so the gap varies across
                            // screen densities.
                            marginStart = 60; topMargin = 30
                        }
                    }
                    fragment.sortView?.elevation = 9f
                    val dateAdded = fragment.sortView?.findViewById<Button>(R.id.date_add)
                    val frequentlyPlayed = fragment.sortView?.findViewById<Button>(R.id.freq)
                    val title = fragment.sortView?.findViewById<Button>(R.id.title_az)
                    val album = fragment.sortView?.findViewById<Button>(R.id.album_track)
                    val noPlayed = fragment.sortView?.findViewById<Button>(R.id.not_played)
                    // Inactive background: tinted with the playlist colour, or left untinted when
                    // playlistColor is null.
                    val defaultChip = Ne0().apply {
                        setShapeAppearanceModel(z(false).apply {
                            b = UL0(); c = UL0(); d = UL0(); e = UL0()
                            f = K(0f); g = K(0f); h = K(0f); i = K(0f)
                            j = oH(0); k = oH(0); l = oH(0); m = oH(0)
                            j(20f); k(20f); l(20f); m(20f)
                        }.b())
                        fragment.playlistColor?.let { setTint(it) }
                        x(Color.WHITE, 2f)
                    }
                    // Maps each sort key to its button id; a current key that is null or missing
                    // from the map matches no branch below, which leaves every button on the
                    // inactive background.
                    val sortOptionMap: Map<SortKey?, Int> = mapOf(
                        SortKey.ALL to R.id.date_add, SortKey.FREQUENT to R.id.freq,
                        SortKey.TITLE to R.id.title_az, SortKey.ALBUM to R.id.album_track, SortKey.NO_PLAYS to R.id.not_played,
                    )
                    listOf(dateAdded, frequentlyPlayed, title, album, noPlayed).forEach { it?.background = defaultChip }
                    // Active background: the same shape as the inactive one, but tinted with the
                    // brightened playlist colour.
                    val activeChip = Ne0().apply {
                        setShapeAppearanceModel(z(false).apply {
                            b = UL0(); c = UL0(); d = UL0(); e = UL0()
                            f = K(0f); g = K(0f); h = K(0f); i = K(0f)
                            j = oH(0); k = oH(0); l = oH(0); m = oH(0)
                            j(20f); k(20f); l(20f); m(20f)
                        }.b())
                        fragment.playlistColor?.let { setTint(fragment.brightenColor(it)) }
                        x(Color.WHITE, 2f)
                    }
                    // The view model's value is cast to SortKey?, so a non-null value of another
                    // type throws ClassCastException. For example, with TITLE current the lookup
                    // yields R.id.title_az, and only the title button is highlighted.
                    when (sortOptionMap[fragment.viewModel.sortKey.d() as SortKey?]) {
                        R.id.date_add -> dateAdded?.background = activeChip; R.id.freq -> frequentlyPlayed?.background = activeChip
                        R.id.title_az -> title?.background = activeChip; R.id.album_track -> album?.background = activeChip
                        R.id.not_played -> noPlayed?.background = activeChip
                    }
                    // Each sort listener receives its own button, the active background, three
                    // other buttons, the inactive background and an index: date 0, title 1, album
                    // 2, frequent 3. The not-played button uses a separate listener type that
                    // receives all four other buttons.
                    dateAdded?.setOnClickListener(SortClickListener(fragment, dateAdded, activeChip, frequentlyPlayed, defaultChip, title, album, 0))
                    title?.setOnClickListener(SortClickListener(fragment, title, activeChip, frequentlyPlayed, defaultChip, dateAdded, album, 1))
                    album?.setOnClickListener(SortClickListener(fragment, album, activeChip, frequentlyPlayed, defaultChip, dateAdded, title, 2))
                    frequentlyPlayed?.setOnClickListener(SortClickListener(fragment, frequentlyPlayed, activeChip, dateAdded, defaultChip, title, album, 3))
                    noPlayed?.setOnClickListener(SortNoPlayedListener(fragment, noPlayed, activeChip,
                        dateAdded, defaultChip, title, album, frequentlyPlayed, 0))
                    z31.a(container, transition)
                    // Index 0 makes the panel the container's first child.
                    container.addView(fragment.sortView, 0)
                    c01.a.h("width = ")
                    // These sizes are read straight after addView, before the next layout pass.
                    c01.a.a(fragment.sortView?.findViewById<ScrollView>(R.id.Nestedsort)?.width.toString())
                    c01.a.h("height = ")
                    c01.a.a(fragment.sortView?.findViewById<ScrollView>(R.id.Nestedsort)?.height.toString())
                    // The constraint margin and top offset are applied only once the panel is in
                    // the container, and then it is constrained below the sort control.
                    fragment.sortView?.let { FileListFragment.setConstraintMargin(it, 250); FileListFragment.setConstraintTop(it, 800) }
                    fragment.sortView?.let { FileListFragment.constrainBelow(it, R.id.sort) }
                }
            }
            1 -> { // Toggle period panel
                zL(0.toByte(), 0)
                val transition = AT0(5)
                // Closing leaves periodView set, so the next opening reuses the same view and only
                // re-applies its params, backgrounds and listeners.
                if (fragment.periodView?.parent != null) {
                    container.removeView(fragment.periodView)
                } else {
                    val inflater = LayoutInflater.from(fragment.n())
                    if (fragment.periodView == null)
                        fragment.periodView = inflater.inflate(R.layout.playlist_period, container, false)
                    fragment.periodView?.let { view ->
                        view.layoutParams = (view.layoutParams as Eu).apply {
                            // Unlike the sort panel, this one is offset by an end margin rather
                            // than a start margin.
                            j = R.id.period; t = R.id.period; marginEnd = 40; topMargin = 20
                        }
                    }
                    fragment.periodView?.elevation = 9f
                    val oneHour = fragment.periodView?.findViewById<Button>(R.id.hour1)
                    val oneDay = fragment.periodView?.findViewById<Button>(R.id.day1)
                    val twoDays = fragment.periodView?.findViewById<Button>(R.id.day2)
                    val threeDays = fragment.periodView?.findViewById<Button>(R.id.day3)
                    val oneWeek = fragment.periodView?.findViewById<Button>(R.id.week)
                    val oneMonth = fragment.periodView?.findViewById<Button>(R.id.month)
                    val noLimit = fragment.periodView?.findViewById<Button>(R.id.all)
                    val periodOff = Ne0().apply {
                        setShapeAppearanceModel(z(false).apply {
                            b = UL0(); c = UL0(); d = UL0(); e = UL0()
                            f = K(0f); g = K(0f); h = K(0f); i = K(0f)
                            j = oH(0); k = oH(0); l = oH(0); m = oH(0)
                            j(20f); k(20f); l(20f); m(20f)
                        }.b())
                        fragment.playlistColor?.let { setTint(it) }; x(Color.WHITE, 2f)
                    }
                    // All seven buttons are reset to the inactive background on every opening,
                    // since a reused panel may still show an earlier highlight.
                    listOf(oneHour, oneDay, twoDays, threeDays, oneWeek, oneMonth, noLimit).forEach { it?.background = periodOff }
                    val periodOn = Ne0().apply {
                        setShapeAppearanceModel(z(false).apply {
                            b = UL0(); c = UL0(); d = UL0(); e = UL0()
                            f = K(0f); g = K(0f); h = K(0f); i = K(0f)
                            j = oH(0); k = oH(0); l = oH(0); m = oH(0)
                            j(20f); k(20f); l(20f); m(20f)
                        }.b())
                        fragment.playlistColor?.let { setTint(fragment.brightenColor(it)) }; x(Color.WHITE, 2f)
                    }
                    val periodMap: Map<PeriodOption?, Int> = mapOf(
                        PeriodOption.HOUR1 to R.id.hour1, PeriodOption.DAY1 to R.id.day1,
                        PeriodOption.DAY2 to R.id.day2, PeriodOption.DAY3 to R.id.day3,
                        PeriodOption.WEEK to R.id.week, PeriodOption.MONTH to R.id.month,
                        PeriodOption.ALL to R.id.all,
                    )
                    // This is the same lookup as for sorting. For example, WEEK yields R.id.week
                    // and highlights only the one-week button; a null or unmapped period
                    // highlights none, and a value that is not a PeriodOption throws
                    // ClassCastException.
                    when (periodMap[fragment.viewModel.period.d() as PeriodOption?]) {
                        R.id.hour1 -> oneHour?.background = periodOn; R.id.day1 -> oneDay?.background = periodOn
                        R.id.day2 -> twoDays?.background = periodOn; R.id.day3 -> threeDays?.background = periodOn
                        R.id.week -> oneWeek?.background = periodOn; R.id.month -> oneMonth?.background = periodOn
                        R.id.all -> noLimit?.background = periodOn
                    }
                    z31.a(container, transition)
                    container.addView(fragment.periodView, 0)
                    fragment.periodView?.let { FileListFragment.setConstraintMargin(it, 150); FileListFragment.setConstraintTop(it, 1050) }
                    // The below-constraint is applied only when the fragment has an anchorView;
                    // otherwise the panel keeps only the margins set above.
                    fragment.anchorView?.id?.let { fragment.periodView?.let { v -> FileListFragment.constrainBelow(v, it) } }
                    // Listeners are attached after the panel is added, with indices 0 to 6 in the
                    // order hour, day, two days, three days, week, month, all; the other six
                    // buttons are passed in varying order.
                    oneHour?.setOnClickListener(PeriodClickListener(fragment, oneHour, periodOn,
                        oneDay, periodOff, twoDays, threeDays, oneWeek, oneMonth, noLimit, 0))
                    oneDay?.setOnClickListener(PeriodClickListener(fragment, oneDay, periodOn,
                        oneHour, periodOff, twoDays, threeDays, oneWeek, oneMonth, noLimit, 1))
                    twoDays?.setOnClickListener(PeriodClickListener(fragment, twoDays, periodOn,
                        oneHour, periodOff, oneDay, threeDays, oneMonth, oneWeek, noLimit, 2))
                    threeDays?.setOnClickListener(PeriodClickListener(fragment, threeDays, periodOn,
                        oneHour, periodOff, oneDay, twoDays, oneWeek, oneMonth, noLimit, 3))
                    oneWeek?.setOnClickListener(PeriodClickListener(fragment, oneWeek, periodOn,
                        oneHour, periodOff, oneDay, twoDays, threeDays, oneMonth, noLimit, 4))
                    oneMonth?.setOnClickListener(PeriodClickListener(fragment, oneMonth, periodOn,
                        oneHour, periodOff, oneDay, twoDays, threeDays, oneWeek, noLimit, 5))
                    noLimit?.setOnClickListener(PeriodClickListener(fragment, noLimit, periodOn,
                        oneHour, periodOff, oneDay, twoDays, threeDays, oneWeek, oneMonth, 6))
                }
            }
            else -> { // Hide overlays
                // Each panel is removed only if it is attached. Neither reference is cleared, so a
                // sort panel closed here is reused on its next opening rather than inflated again.
                if (fragment.periodView?.parent != null) {
                    c01.a.h("onTouch "); c01.a.a("removeview"); container.removeView(fragment.periodView)
                }
                if (fragment.sortView?.parent != null) container.removeView(fragment.sortView)
                fragment.textView?.let { fragment.setConstraintVisibility(it, View.GONE) }
                // The !! throws NullPointerException when titleHolder is null, and the label must
                // be a TextView or the cast throws.
                fragment.setConstraintVisibility(fragment.titleHolder!!.label as TextView, View.GONE)
            }
        }
    }
}
