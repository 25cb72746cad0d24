/*
 * Handles taps on the playlist-tracks controls by toggling one of two popups inside the given
 * CoordinatorLayout. The action code picks what happens: 0 closes whichever popup is attached, 1
 * toggles the period picker kept in fragment.placeholderView, and any other value toggles the sort
 * picker kept in fragment.overlayView. The two popups share those fragment fields as their state,
 * so opening one first removes the other, and a popup counts as shown while its view has a parent.
 * An opened popup tints its buttons from fragment.playlistColor, highlights the choice the view
 * model holds, and gives each button a click listener that also receives both backgrounds and
 * other buttons of that popup.
 */
package unnamed

import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.beer.R
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

/**
 * The coordinatorLayout argument must really be a CoordinatorLayout, since every branch casts
 * anchor to that type; anchorV is kept unchanged as the action code that onClick switches on.
 */
class PopupToggleListener(playlistTracksFragment: PlayListTracksFragment, coordinatorLayout: View, anchorV: Int) :
    View.OnClickListener {
    val fragment = playlistTracksFragment
    val anchor = coordinatorLayout
    val anchorView = anchorV

    /**
     * The clicked view is ignored; only the action code fixed at construction decides the outcome,
     * so one class serves the close, period and sort controls.
     */
    override fun onClick(view: View?) {
        when (anchorView) {
            0 -> {
                // Removal leaves the reference on the fragment, so the parent check, not a null
                // check, is what tells a shown popup from a hidden one.
                if (fragment.placeholderView?.parent != null) {
                    LogHolder.logger.info("onTouch ")
                    LogHolder.logger.debug("removeview")
                    val layout = anchor as CoordinatorLayout
                    layout.removeView(fragment.placeholderView)
                    layout.invalidate()
                }
                // A separate if rather than an else: both popups are checked, so whichever one is
                // attached gets closed.
                if (fragment.overlayView?.parent != null) {
                    (anchor as CoordinatorLayout).removeView(fragment.overlayView)
                }
            }

            1 -> {
                TransitionOptions(0.toByte(), 0)
                // The transition is only started when a popup opens, further down; the closing
                // path removes the view without it.
                val transition = PopupTransition(5)
                // Tapping the period control while its popup shows just closes it, which makes the
                // control a toggle.
                if (fragment.placeholderView?.parent != null) {
                    (anchor as CoordinatorLayout).removeView(fragment.placeholderView)
                } else {
                    // Before opening the period popup, an attached sort popup is removed so this
                    // path never leaves both showing.
                    if (fragment.overlayView?.parent != null) {
                        (anchor as CoordinatorLayout).removeView(fragment.overlayView)
                    }
                    // Show period
                    fragment.placeholderView =
                        LayoutInflater.from(fragment.requireContext())
                            .inflate(
                                R.layout.playlist_period,
                                anchor as CoordinatorLayout,
                                false
                            )
                    // Inflating with the parent but attachToRoot false gives the view
                    // CoordinatorLayout.LayoutParams, which this cast relies on. The popup is
                    // anchored to the bottom of the R.id.period view, aligned to the end, with a
                    // 40 px end margin and a 200 px top margin.
                    fragment.placeholderView?.let {
                        (it.layoutParams as CoordinatorLayout.LayoutParams).run {
                            this.anchorId = R.id.period
                            this.anchorGravity = Gravity.BOTTOM
                            this.gravity = Gravity.END
                            this.setMarginEnd(40)
                            this.topMargin = 200
                            // Assigning the edited params back to the view makes the new anchor
                            // and margins take effect.
                            it.layoutParams = this
                        }
                    }
                    // An elevation of 9 raises the popup in z-order so it draws over siblings with
                    // lower elevation.
                    fragment.placeholderView?.elevation =
                        9f
                    // Every lookup is null-safe, so a button id missing from the layout yields
                    // null and each later step simply skips that button.
                    val hour1 = fragment.placeholderView?.findViewById<Button>(R.id.hour1)
                    val day1 = fragment.placeholderView?.findViewById<Button>(R.id.day1)
                    val day2 = fragment.placeholderView?.findViewById<Button>(R.id.day2)
                    val day3 = fragment.placeholderView?.findViewById<Button>(R.id.day3)
                    val week = fragment.placeholderView?.findViewById<Button>(R.id.week)
                    val month = fragment.placeholderView?.findViewById<Button>(R.id.month)
                    val all = fragment.placeholderView?.findViewById<Button>(R.id.all)

                    // Unselected style: 20 px corners, a 2 px white stroke, and the playlist color
                    // as tint only when the fragment has one; otherwise no tint is set.
                    val unselectedBackground = MaterialShapeDrawable().apply {
                        shapeAppearanceModel = ShapeAppearanceModel.builder()
                            .setAllCornerSizes(20f)
                            .build()
                        fragment.playlistColor?.let { color ->
                            setTint(color)
                        }
                        setStroke(2f, Color.WHITE)
                    }


                    // One drawable instance is shared by all seven buttons, so a later change to
                    // its tint or stroke would show on all of them at once.
                    hour1?.background = unselectedBackground
                    day1?.background = unselectedBackground
                    day2?.background = unselectedBackground
                    day3?.background = unselectedBackground
                    week?.background = unselectedBackground
                    month?.background = unselectedBackground
                    all?.background = unselectedBackground

                    // Calculate the darker color
                    val selectedBackground = MaterialShapeDrawable().apply {
                        shapeAppearanceModel = ShapeAppearanceModel.builder()
                            .setAllCornerSizes(20f)
                            .build()
                        // Same shape and stroke as the unselected style; when playlistColor is
                        // null the tint step is skipped here too.
                        val baseColor = fragment.playlistColor
                        if (baseColor != null) {
                            val color = fragment.darkenColor(baseColor)
                            setTint(color)
                        }
                        setStroke(2f, Color.WHITE)
                    }

                    // Highlights the option the view model currently holds, by position rather
                    // than by id name: HOUR marks hour1, DAY day1, WEEK day2, DAYS30 day3, DAYS180
                    // week, YEAR month and ALWAYS all. A null or other value leaves every button
                    // unselected.
                    when (fragment.viewModel.periodOption.value) {
                        PeriodOption.HOUR -> hour1?.background = selectedBackground
                        PeriodOption.DAY -> day1?.background = selectedBackground
                        PeriodOption.WEEK -> day2?.background = selectedBackground
                        PeriodOption.DAYS30 -> day3?.background = selectedBackground
                        PeriodOption.DAYS180 -> week?.background = selectedBackground
                        PeriodOption.YEAR -> month?.background = selectedBackground
                        PeriodOption.ALWAYS -> all?.background = selectedBackground
                        else -> {}
                    }

                    // The delayed transition is begun before addView, so the popup's insertion is
                    // the layout change that follows it.
                    TransitionHelper.beginDelayedTransition(anchor as CoordinatorLayout, transition)
                    (anchor as CoordinatorLayout).addView(fragment.placeholderView)

                    // Each period listener gets the clicked button, the selected background, one
                    // sibling, the unselected background and the other five siblings, plus an
                    // index running from 0 for hour1 to 6 for all, in the same order as the
                    // highlight mapping above.
                    hour1?.setOnClickListener(
                        PeriodClickListener(
                            fragment, hour1,
                            selectedBackground, day1, unselectedBackground, day2, day3,
                            week, month,
                            all, 0
                        )
                    )
                    day1?.setOnClickListener(
                        PeriodClickListener(
                            fragment, day1,
                            selectedBackground, hour1, unselectedBackground, day2, day3,
                            week, month,
                            all, 1
                        )
                    )
                    day2?.setOnClickListener(
                        PeriodClickListener(
                            fragment, day2,
                            selectedBackground, hour1, unselectedBackground, day1, day3,
                            month,
                            week, all, 2
                        )
                    )
                    day3?.setOnClickListener(
                        PeriodClickListener(
                            fragment, day3,
                            selectedBackground, hour1, unselectedBackground, day1, day2, week,
                            month,
                            all, 3
                        )
                    )
                    week?.setOnClickListener(
                        PeriodClickListener(
                            fragment, week,
                            selectedBackground, hour1, unselectedBackground, day1, day2, day3,
                            month, all, 4
                        )
                    )
                    month?.setOnClickListener(
                        PeriodClickListener(
                            fragment, month,
                            selectedBackground, hour1, unselectedBackground, day1, day2, day3,
                            week, all, 5
                        )
                    )
                    all?.setOnClickListener(
                        PeriodClickListener(
                            fragment, all,
                            selectedBackground, hour1, unselectedBackground, day1, day2, day3,
                            week, month, 6
                        )
                    )
                }
            }

            else -> {
                TransitionOptions(0.toByte(), 0)
                val transition = PopupTransition(3)
                // Sort branch, mirroring the period one: a second tap on the sort control closes
                // its popup; otherwise an attached period popup is removed first.
                if (fragment.overlayView?.parent != null) {
                    (anchor as CoordinatorLayout).removeView(fragment.overlayView)
                } else {
                    if (fragment.placeholderView?.parent != null) {
                        (anchor as CoordinatorLayout).removeView(fragment.placeholderView)
                    }
                    // Show sort
                    fragment.overlayView = LayoutInflater.from(fragment.requireContext())
                        .inflate(
                            R.layout.playlist_sort,
                            anchor as CoordinatorLayout,
                            false
                        )
                    // Anchored to the bottom of R.id.sort but aligned to the start with a 40 px
                    // start margin and a 200 px top margin, so it opens on the opposite side from
                    // the period popup's end alignment.
                    fragment.overlayView?.let {
                        (it.layoutParams as CoordinatorLayout.LayoutParams).run {
                            this.anchorId = R.id.sort
                            this.anchorGravity = Gravity.BOTTOM
                            this.gravity = Gravity.START
                            this.setMarginStart(40)
                            this.topMargin = 200
                            it.layoutParams = this
                        }
                    }
                    fragment.overlayView?.elevation =
                        9f
                    // Five sort buttons; as with the period popup, a missing id gives null and is
                    // skipped by the styling and listener steps.
                    val sortAdded =
                        fragment.overlayView?.findViewById<Button>(R.id.date_add)
                    val freq = fragment.overlayView?.findViewById<Button>(R.id.freq)
                    val titleAz =
                        fragment.overlayView?.findViewById<Button>(R.id.title_az)
                    val albumTrack =
                        fragment.overlayView?.findViewById<Button>(R.id.album_track)
                    val notPlayed =
                        fragment.overlayView?.findViewById<Button>(R.id.not_played)

                    val unselectedBackground = MaterialShapeDrawable().apply {
                        shapeAppearanceModel = ShapeAppearanceModel.builder()
                            .setAllCornerSizes(20f)
                            .build()
                        fragment.playlistColor?.let { color ->
                            setTint(color)
                        }
                        setStroke(2f, Color.WHITE)
                    }


                    // One shared unselected drawable styles all five buttons before the current
                    // choice is overlaid below.
                    sortAdded?.background = unselectedBackground
                    freq?.background = unselectedBackground
                    titleAz?.background = unselectedBackground
                    albumTrack?.background = unselectedBackground
                    notPlayed?.background = unselectedBackground

                    val selectedBackground = MaterialShapeDrawable().apply {
                        shapeAppearanceModel = ShapeAppearanceModel.builder()
                            .setAllCornerSizes(20f)
                            .build()
                        val baseColor = fragment.playlistColor
                        if (baseColor != null) {
                            val color = fragment.darkenColor(baseColor)
                            setTint(color)
                        }
                        setStroke(2f, Color.WHITE)
                    }

                    // The sort choice is read from viewModel.playState: DATE_ADDED marks date_add,
                    // FREQ freq, TITLE title_az, ALBUM album_track and NOT_PLAYED not_played. Null
                    // or any other state leaves all five unselected.
                    when (fragment.viewModel.playState.value) {
                        PlayState.DATE_ADDED -> sortAdded?.background = selectedBackground
                        PlayState.FREQ -> freq?.background =
                            selectedBackground

                        PlayState.TITLE -> titleAz?.background = selectedBackground
                        PlayState.ALBUM -> albumTrack?.background =
                            selectedBackground

                        PlayState.NOT_PLAYED -> notPlayed?.background = selectedBackground
                        else -> {}
                    }

                    // SortClickListener takes the clicked button, the selected background, one
                    // sibling, the unselected background and two more siblings, with indices 0 for
                    // date_add, 1 for title_az, 2 for album_track and 3 for freq.
                    sortAdded?.setOnClickListener(
                        SortClickListener(
                            fragment,
                            sortAdded, selectedBackground, freq, unselectedBackground, titleAz,
                            albumTrack, 0
                        )
                    )
                    titleAz?.setOnClickListener(
                        SortClickListener(
                            fragment, titleAz,
                            selectedBackground,
                            freq,
                            unselectedBackground,
                            sortAdded,
                            albumTrack, 1
                        )
                    )
                    albumTrack?.setOnClickListener(
                        SortClickListener(
                            fragment, albumTrack,
                            selectedBackground,
                            freq,
                            unselectedBackground,
                            sortAdded,
                            titleAz, 2
                        )
                    )
                    freq?.setOnClickListener(
                        SortClickListener(
                            fragment, freq,
                            selectedBackground,
                            sortAdded,
                            unselectedBackground,
                            titleAz,
                            albumTrack, 3
                        )
                    )
                    // notPlayed gets a ResetPlaybackClickListener instead, given both backgrounds,
                    // the other four sort buttons and a final argument of 1.
                    notPlayed?.setOnClickListener(
                        ResetPlaybackClickListener(
                            fragment, notPlayed,
                            selectedBackground,
                            sortAdded,
                            unselectedBackground,
                            titleAz,
                            albumTrack,
                            freq, 1
                        )
                    )

                    // Same order as in the period branch: the transition begins before the sort
                    // popup is added to the layout.
                    TransitionHelper.beginDelayedTransition(anchor as CoordinatorLayout, transition)
                    (anchor as CoordinatorLayout).addView(fragment.overlayView)
                }
            }
        }
    }
}
