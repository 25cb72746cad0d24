package unnamed

import android.media.audiofx.Equalizer
import android.widget.Spinner
import app.beer.MyApplication
import app.beer.utils.VerticalSeekBar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Picking a preset applies it to the shared equalizer, and the band bars move to its band levels. */
@RunWith(RobolectricTestRunner::class)
class EqualizerPresetTest {
    @Test
    fun presetSetsBandLevels() {
        val context = RuntimeEnvironment.getApplication()
        val equalizer = Equalizer(1000, 1)
        MyApplication.equalizer = equalizer
        // Robolectric's equalizer keeps levels as set; these stand for the preset's levels.
        val levels = listOf(100, 200, 300, 400, 500)
        levels.forEachIndexed { band, level -> equalizer.setBandLevel(band.toShort(), level.toShort()) }
        val fragment = EqualizerFragment()
        val bars = List(5) { VerticalSeekBar(context, null).apply { max = 3000 } }
        fragment.bandSeekBar0 = bars[0]; fragment.bandSeekBar1 = bars[1]; fragment.bandSeekBar2 = bars[2]
        fragment.bandSeekBar3 = bars[3]; fragment.bandSeekBar4 = bars[4]
        val spinner = Spinner(context)
        // The spinner's first report is its initial selection, which changes nothing.
        fragment.onItemSelected(spinner, null, 0, 0)
        assertEquals(List(5) { 0 }, bars.map { it.progress })
        fragment.onItemSelected(spinner, null, 2, 2)
        assertEquals(2, equalizer.currentPreset.toInt())
        val min = equalizer.bandLevelRange[0]
        assertEquals(levels.map { it - min }, bars.map { it.progress })
    }
}
