/*
 * Handles taps that open, close or switch two popups on a playlist screen: a period picker and a
 * sort panel with rating filters. The popup views are kept in the fragment's headerView and
 * footerView, so every listener built on the same fragment reads and changes the same state. Only
 * one popup is attached at a time, because opening one first removes the other. Opening inflates a
 * fresh view and anchors it under a toolbar item. It then styles the buttons with a normal and a
 * selected rounded drawable, marks the current choice from the view model, wires a listener to
 * each button and attaches the view.
 */
package unnamed

import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.coordinatorlayout.widget.CoordinatorLayout

import app.beer.R

/**
 * clickListenerKey picks the action: 0 only dismisses whatever popup is attached, 1 toggles the
 * period popup, and every other value toggles the sort popup. anchor is cast to CoordinatorLayout
 * wherever a view is added or removed, so it has to be one.
 */
class PlaylistPopupClickListener(
   private val fragment:PlayListTracksFragment,
    private val anchor:View,
   private val clickListenerKey: Int
):View.OnClickListener {

    override fun onClick(v: View) {
        when (clickListenerKey) {
            0 -> {
                // closes the period and sort popups if they are shown
                if (fragment.headerView?.parent != null) {
                    LogHolder.log.tag("onTouch ")
                    LogHolder.log.debug("removeview")
                    (anchor as CoordinatorLayout)?.removeView(
                        fragment.headerView
                    )
                    anchor.invalidate()
                }
                // This is checked separately from the header, so both popups are removed if both
                // happen to be attached.
                if (fragment.footerView?.parent != null) {
                    (anchor as CoordinatorLayout)?.removeView(
                        fragment.footerView
                    )
                }
            }

            1 -> {
                TransitionState(0.toByte(), 0)
                // The transition is built on every tap but is used only when the popup is being
                // opened further down.
                val transition = PopupTransition(5)

                // A tap while the period popup is attached just closes it; the else branch builds
                // and opens a new one.
                if (fragment.headerView?.parent != null) {
                    (anchor as CoordinatorLayout?)!!.removeView(fragment.headerView)
                } else {
                    // This keeps at most one popup on screen by removing an attached sort popup
                    // before the period popup is added.
                    if (fragment.footerView?.parent != null) {
                        (anchor as CoordinatorLayout?)!!.removeView(fragment.footerView)
                    }
                    // A new view is inflated on every open. Passing the anchor as parent with
                    // attachToRoot false gives the view CoordinatorLayout.LayoutParams without
                    // attaching it yet, and the cast below relies on that.
                    fragment.headerView =
                        LayoutInflater.from(fragment.requireContext())
                            .inflate(R.layout.playlist_period, anchor as CoordinatorLayout, false)
                    if (fragment.headerView != null) {
                        // This pins the popup to the period view, aligned to its end edge and
                        // placed below it. The margins are raw pixel values, 40 at the end and 200
                        // at the top, and are not scaled by screen density.
                        val param = fragment.headerView!!.layoutParams as CoordinatorLayout.LayoutParams
                        param.anchorId = R.id.period
                        param.gravity = Gravity.END
                        param.anchorGravity = Gravity.BOTTOM
                        param.marginEnd = 40
                        param.topMargin = 200
                        fragment.headerView!!.layoutParams = param
                    }
                    // Elevation 9 draws the popup above the flat content it overlaps in the
                    // CoordinatorLayout.
                    fragment.headerView?.elevation = 9.0f
                    // A lookup yields null when the layout has no such id, and every later use is
                    // null-safe, so a missing button is skipped rather than causing a crash.
                    val hour1: Button? = fragment.headerView?.findViewById(R.id.hour1)
                    val day1: Button? = fragment.headerView?.findViewById(R.id.day1)
                    val day2: Button? = fragment.headerView?.findViewById(R.id.day2)
                    val day3: Button? = fragment.headerView?.findViewById(R.id.day3)
                    val week: Button? = fragment.headerView?.findViewById(R.id.week)
                    val month: Button? = fragment.headerView?.findViewById(R.id.month)
                    val all: Button? = fragment.headerView?.findViewById(R.id.all)
                    // This is the unselected style. One drawable instance becomes the background
                    // of all seven buttons, so any later change to it shows on every button using
                    // it.
                    val sdrawable = ShapedDrawable()
                    // shape with all four corners rounded by 20
                    val builder = ShapeModelBuilder(0)
                    builder.topLeftCorner = RoundedCorner()
                    builder.topRightCorner = RoundedCorner()
                    builder.bottomRightCorner = RoundedCorner()
                    builder.bottomLeftCorner = RoundedCorner()
                    builder.topLeftSize = FixedCornerSize(0f)
                    builder.topRightSize = FixedCornerSize(0f)
                    builder.bottomRightSize = FixedCornerSize(0f)
                    builder.bottomLeftSize = FixedCornerSize(0f)
                    builder.topEdge = StraightEdge(0)
                    builder.rightEdge = StraightEdge(0)
                    builder.bottomEdge = StraightEdge(0)
                    builder.leftEdge = StraightEdge(0)
                    builder.setTopLeftCornerSize(20f)
                    builder.setTopRightCornerSize(20f)
                    builder.setBottomRightCornerSize(20f)
                    builder.setBottomLeftCornerSize(20f)
                    sdrawable.setShapeAppearanceModel(builder.build())
                    val color = fragment.playlistColor
                    // Without a playlist colour the drawable keeps its default tint; the white
                    // stroke of width 2f is applied either way.
                    if (color != null) {
                        sdrawable.setTint(color)
                    }
                    sdrawable.setStroke(Color.WHITE, 2f)
                    hour1?.background = sdrawable
                    day1?.background = sdrawable
                    day2?.background = sdrawable
                    day3?.background = sdrawable
                    week?.background = sdrawable
                    month?.background = sdrawable
                    all?.background = sdrawable
                    // This is the selected style: the same rounded shape and white stroke, tinted
                    // with fragment.lightenColor of the playlist colour so the chosen button
                    // stands out from the others.
                    val ssdrawable = ShapedDrawable()
                    val selectedBuilder = ShapeModelBuilder(0)
                    selectedBuilder.topLeftCorner = RoundedCorner()
                    selectedBuilder.topRightCorner = RoundedCorner()
                    selectedBuilder.bottomRightCorner = RoundedCorner()
                    selectedBuilder.bottomLeftCorner = RoundedCorner()
                    selectedBuilder.topLeftSize = FixedCornerSize(0f)
                    selectedBuilder.topRightSize = FixedCornerSize(0f)
                    selectedBuilder.bottomRightSize = FixedCornerSize(0f)
                    selectedBuilder.bottomLeftSize = FixedCornerSize(0f)
                    selectedBuilder.topEdge = StraightEdge(0)
                    selectedBuilder.rightEdge = StraightEdge(0)
                    selectedBuilder.bottomEdge = StraightEdge(0)
                    selectedBuilder.leftEdge = StraightEdge(0)
                    selectedBuilder.setTopLeftCornerSize(20f)
                    selectedBuilder.setTopRightCornerSize(20f)
                    selectedBuilder.setBottomRightCornerSize(20f)
                    selectedBuilder.setBottomLeftCornerSize(20f)
                    ssdrawable.setShapeAppearanceModel(selectedBuilder.build())
                    val colorp = fragment.playlistColor
                    if (colorp != null) {
                        ssdrawable.setTint(fragment.lightenColor(colorp))
                    }
                    ssdrawable.setStroke(Color.WHITE, 2f)
                    // This marks the current period. HOUR maps to hour1, DAY to day1, DAY3 to
                    // day2, DAY10 to day3, WEEK to week, MNTH to month and NONE to all. A null
                    // period leaves every button in the unselected style.
                    when (fragment.viewModel.period.value) {
                        PeriodOption.HOUR -> {
                            hour1?.background = ssdrawable
                        }

                        PeriodOption.DAY -> {
                            day1?.background = ssdrawable
                        }

                        PeriodOption.DAY3 -> {
                            day2?.background = ssdrawable
                        }

                        PeriodOption.DAY10 -> {
                            day3?.background = ssdrawable
                        }

                        PeriodOption.WEEK -> {
                            week?.background = ssdrawable
                        }

                        PeriodOption.MNTH -> {
                            month?.background = ssdrawable
                        }

                        PeriodOption.NONE -> {
                            all?.background = ssdrawable
                        }

                        null -> {}
                    }

                    // The transition begins just before the popup is attached, so attaching it is
                    // the layout change that follows.
                    TransitionHelper.beginDelayedTransition(
                        anchor as ViewGroup,
                        transition
                    )
                    (anchor as CoordinatorLayout?)!!.addView(fragment.headerView)

                    // Each PeriodClickListener receives the tapped button, the shared selected and
                    // unselected drawables, the other six buttons and its own index. The index
                    // runs from 0 for hour1 to 6 for all, in the order the buttons are looked up.
                    hour1?.setOnClickListener(
                        PeriodClickListener(fragment, hour1, ssdrawable, day1, sdrawable, day2, day3, week, month, all, 0)
                    )
                    day1?.setOnClickListener(
                        PeriodClickListener(fragment, day1, ssdrawable, hour1, sdrawable, day2, day3, week, month, all, 1)
                    )
                    day2?.setOnClickListener(
                        PeriodClickListener(fragment, day2, ssdrawable, hour1, sdrawable, day1, day3, month, week, all, 2)
                    )
                    day3?.setOnClickListener(
                        PeriodClickListener(fragment, day3, ssdrawable, hour1, sdrawable, day1, day2, week, month, all, 3)
                    )
                    week?.setOnClickListener(
                        PeriodClickListener(fragment, week, ssdrawable, hour1, sdrawable, day1, day2, day3, month, all, 4)
                    )
                    month?.setOnClickListener(
                        PeriodClickListener(fragment, month, ssdrawable, hour1, sdrawable, day1, day2, day3, week, all, 5)
                    )
                    all?.setOnClickListener(
                        PeriodClickListener(
                          fragment,
                            all,
                            ssdrawable,
                            hour1,
                            sdrawable,
                            day1,
                            day2,
                            day3,
                            week,
                            month,
                            6
                        )
                    )
                }
            }

            else -> {
                // This is the sort popup, which mirrors the period branch but uses footerView, the
                // sort layout, the sort view as anchor and start alignment.
                TransitionState(0.toByte(), 0)
                val transition = PopupTransition(3)
                // A tap while the sort popup is attached closes it; otherwise any attached period
                // popup is removed and a fresh sort popup is built.
                if (fragment.footerView?.parent != null) {
                    (anchor as CoordinatorLayout?)!!.removeView(
                        fragment.footerView
                    )
                } else {
                    if (fragment.headerView?.parent != null) {
                        (anchor as CoordinatorLayout?)!!.removeView(
                            fragment.headerView
                        )
                    }
                    fragment.footerView =
                        LayoutInflater.from(fragment.requireContext())
                            .inflate(R.layout.playlist_sort, anchor as CoordinatorLayout, false)
                    if (fragment.footerView != null) {
                        // This places the popup below the sort view at its start edge, with a
                        // 40-pixel start margin and a 200-pixel top margin.
                        val param = fragment.footerView!!.layoutParams as CoordinatorLayout.LayoutParams
                        param.anchorId = R.id.sort
                        param.gravity = Gravity.START
                        param.anchorGravity = Gravity.BOTTOM
                        param.marginStart = 40
                        param.topMargin = 200
                        fragment.footerView!!.layoutParams = param
                    }
                    fragment.footerView?.elevation = 9.0f

                    // These are the five sort choices. notPlayed gets a reset-style listener
                    // further down, while the other four share SortClickListener.
                    val dateAdd: Button? = fragment.footerView?.findViewById(R.id.date_add)
                    val freq: Button? = fragment.footerView?.findViewById(R.id.freq)
                    val titleAz: Button? = fragment.footerView?.findViewById(R.id.title_az)
                    val album: Button? = fragment.footerView?.findViewById(R.id.album_track)
                    val notPlayed: Button? = fragment.footerView?.findViewById(R.id.not_played)

                    val sdrawable = ShapedDrawable()
                    // shape with all four corners rounded by 20
                    val builder = ShapeModelBuilder(0)
                    builder.topLeftCorner = RoundedCorner()
                    builder.topRightCorner = RoundedCorner()
                    builder.bottomRightCorner = RoundedCorner()
                    builder.bottomLeftCorner = RoundedCorner()
                    builder.topLeftSize = FixedCornerSize(0f)
                    builder.topRightSize = FixedCornerSize(0f)
                    builder.bottomRightSize = FixedCornerSize(0f)
                    builder.bottomLeftSize = FixedCornerSize(0f)
                    builder.topEdge = StraightEdge(0)
                    builder.rightEdge = StraightEdge(0)
                    builder.bottomEdge = StraightEdge(0)
                    builder.leftEdge = StraightEdge(0)
                    builder.setTopLeftCornerSize(20f)
                    builder.setTopRightCornerSize(20f)
                    builder.setBottomRightCornerSize(20f)
                    builder.setBottomLeftCornerSize(20f)
                    // The built model is kept in a variable so that the ratings drawable below can
                    // reuse the same rounded shape.
                    val shapeModel = builder.build()
                    sdrawable.setShapeAppearanceModel(shapeModel)
                    // This is a var because it is read again from the fragment for the selected
                    // drawable further down.
                    var color = fragment.playlistColor
                    if (color != null) {
                        sdrawable.setTint(color)
                    }
                    sdrawable.setStroke(Color.WHITE, 2f)
                    dateAdd?.background = sdrawable
                    freq?.background = sdrawable
                    titleAz?.background = sdrawable
                    album?.background = sdrawable
                    notPlayed?.background = sdrawable
                    val ssdrawable = ShapedDrawable()
                    val selectedBuilder = ShapeModelBuilder(0)
                    selectedBuilder.topLeftCorner = RoundedCorner()
                    selectedBuilder.topRightCorner = RoundedCorner()
                    selectedBuilder.bottomRightCorner = RoundedCorner()
                    selectedBuilder.bottomLeftCorner = RoundedCorner()
                    selectedBuilder.topLeftSize = FixedCornerSize(0f)
                    selectedBuilder.topRightSize = FixedCornerSize(0f)
                    selectedBuilder.bottomRightSize = FixedCornerSize(0f)
                    selectedBuilder.bottomLeftSize = FixedCornerSize(0f)
                    selectedBuilder.topEdge = StraightEdge(0)
                    selectedBuilder.rightEdge = StraightEdge(0)
                    selectedBuilder.bottomEdge = StraightEdge(0)
                    selectedBuilder.leftEdge = StraightEdge(0)
                    selectedBuilder.setTopLeftCornerSize(20f)
                    selectedBuilder.setTopRightCornerSize(20f)
                    selectedBuilder.setBottomRightCornerSize(20f)
                    selectedBuilder.setBottomLeftCornerSize(20f)
                    ssdrawable.setShapeAppearanceModel(selectedBuilder.build())
                    color = fragment.playlistColor
                    if (color != null) {
                        ssdrawable.setTint(fragment.lightenColor(color))
                    }
                    ssdrawable.setStroke(Color.WHITE, 2f)

                    // A third drawable with the same shape serves the rating filter buttons,
                    // tinted darker than the sort buttons so the two groups look different.
                    val sdrawableRatings = ShapedDrawable(shapeModel)
                    val colorr = fragment.playlistColor
                    if (colorr != null) {
                        val hsv = FloatArray(3)
                        Color.colorToHSV(colorr, hsv)
                        // This scales only the HSV value, leaving hue and saturation as they are.
                        // For example, a colour with value 0.5 becomes 0.4, and white (value 1.0)
                        // becomes a grey at 0.8.
                        hsv[2] *= 0.8f // value component
                        val darkerColor = Color.HSVToColor(hsv)
                        sdrawableRatings.setTint(darkerColor)
                    }
                    sdrawableRatings.setStroke(Color.WHITE, 2f)

                    // filterRated holds the one- to five-star buttons in order, so list index 0
                    // becomes rating 1 through index+1, and index 4 becomes rating 5.
                    val filterUnRated: Button? = fragment.footerView?.findViewById(R.id.filter_unrated)
                    val filterRated = listOf(
                        fragment.footerView?.findViewById<Button>(R.id.filter_1_star),
                        fragment.footerView?.findViewById<Button>(R.id.filter_2_star),
                        fragment.footerView?.findViewById<Button>(R.id.filter_3_star),
                        fragment.footerView?.findViewById<Button>(R.id.filter_4_star),
                        fragment.footerView?.findViewById<Button>(R.id.filter_5_star)
                    )
                    filterUnRated?.background = sdrawableRatings
                    filterRated.forEach { it?.background = sdrawableRatings }

                    // A single set is shared by every rating listener and the unrated listener, so
                    // a toggle made through any of them is seen by the rest. A new, empty set is
                    // created each time the popup opens.
                    val disabledIndexes = mutableSetOf<Int>()

                    // These first listeners pass sdrawableRatings and mode 0 to each star button.
                    filterRated.forEachIndexed { index, button ->
                        button?.setOnClickListener(
                            RatingClickListener(
                                disabledIndexes, index+1, button,sdrawableRatings, ssdrawable, fragment,0
                            )
                        )
                    }
                    filterUnRated?.setOnClickListener(
                        ToggleClickListener(
                            disabledIndexes,
                            filterUnRated,
                            sdrawableRatings, ssdrawable, fragment,0
                        )
                    )

                    // A view keeps only one OnClickListener, so these calls replace the ones set
                    // just above. The listeners that actually run pass sdrawable and mode 1, while
                    // the buttons keep the darker ratings background until a listener changes it.
                    filterRated.forEachIndexed { index, button ->
                        button?.setOnClickListener(
                            RatingClickListener(
                                disabledIndexes,index+1, button, sdrawable, ssdrawable, fragment,1,
                            )
                        )
                    }
                    // This likewise replaces the unrated listener set above, so the mode-1 version
                    // with sdrawable is the one that handles taps.
                    filterUnRated?.setOnClickListener(
                        ToggleClickListener(
                            disabledIndexes,
                            filterUnRated,
                            sdrawable, ssdrawable, fragment,1
                        )
                    )

                    // This highlights the active sort order with the selected drawable. A null
                    // value leaves all five sort buttons in the unselected style.
                    when (fragment.viewModel.sortOrder.value) {
                        SortOrder.DATE_ADDED -> {
                            dateAdd?.background = ssdrawable
                        }
                        SortOrder.FREC -> {
                            freq?.background = ssdrawable
                        }
                        SortOrder.TITLE_AZ -> {
                            titleAz?.background = ssdrawable
                        }
                        SortOrder.ALBUM -> {
                            album?.background = ssdrawable
                        }

                        SortOrder.NOT_PLAYED -> {
                            notPlayed?.background = ssdrawable
                        }
                        null -> {}

                    }
                    // Each SortClickListener receives the tapped button, the selected drawable,
                    // three of the other sort buttons and the unselected drawable, plus an index.
                    // dateAdd is 0, titleAz 1, album 2 and freq 3; notPlayed is not among the
                    // buttons passed.
                    dateAdd?.setOnClickListener(
                        SortClickListener(
                            fragment,
                            dateAdd,
                            ssdrawable,
                            freq,
                            sdrawable,
                            titleAz,
                            album,
                            0
                        )
                    )

                    titleAz?.setOnClickListener(
                        SortClickListener(
                            fragment,
                            titleAz,
                            ssdrawable,
                            freq,
                            sdrawable,
                            dateAdd,
                            album,
                            1
                        )
                    )

                    album?.setOnClickListener(
                        SortClickListener(
                            fragment,
                            album,
                            ssdrawable,
                            freq,
                            sdrawable,
                            dateAdd,
                            titleAz,
                            2
                        )
                    )

                    freq?.setOnClickListener(
                        SortClickListener(
                            fragment,
                            freq,
                            ssdrawable,
                            dateAdd,
                            sdrawable,
                            titleAz,
                            album,
                            3
                        )
                    )
                    // notPlayed instead uses SortResetClickListener, which receives all four other
                    // sort buttons, both drawables and the argument 1.
                    notPlayed?.setOnClickListener(
                            SortResetClickListener(
                                fragment, notPlayed, ssdrawable,
                            dateAdd,
                            sdrawable,
                            titleAz,
                            album,
                            freq,
                                1
                        )
                    )


                    // As in the period branch, the transition is started before the sort popup is
                    // added to the anchor.
                    TransitionHelper.beginDelayedTransition(
                        anchor as ViewGroup,
                        transition
                    )
                    (anchor as CoordinatorLayout?)!!.addView(fragment.footerView)
                }
            }
        }
    }
}
