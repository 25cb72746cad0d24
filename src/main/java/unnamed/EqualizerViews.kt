package unnamed

import android.view.View

/**
 * Holds the views a screen looks up once and reads back later; kind tells the screens apart. The
 * equalizer screen (kind 0) keeps its five band bars, the on/off switch, the preset spinner and the
 * five band labels here.
 */
class EqualizerViews(val kind: Int) {
    var bar0: View? = null
    var bar1: View? = null
    var bar2: View? = null
    var bar3: View? = null
    var bar4: View? = null
    var presetSpinner: View? = null
    var enableSwitch: View? = null
    var txt14: View? = null
    var txt230: View? = null
    var txt36: View? = null
    var txt60: View? = null
    var txt910: View? = null
}
