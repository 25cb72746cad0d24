package unnamed

import android.media.audiofx.AudioEffect
import android.media.audiofx.Equalizer
import android.os.Looper
import android.widget.Spinner
import app.beer.MyApplication
import app.beer.PlayerScreenTest
import app.beer.R
import app.beer.utils.VerticalSeekBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowEqualizer
import java.nio.ByteBuffer
import java.util.Optional

/** From the app's start: the drawer's Equalizer row opens the equalizer, and picking a preset moves the band bars to its levels. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [EqualizerPresetTest.PresetEqualizer::class])
class EqualizerPresetTest {
    @Test
    fun presetSetsBandLevels() {
        val activity = PlayerScreenTest.start()
        PlayerScreenTest.tapDrawerRow(activity, 6)
        shadowOf(Looper.getMainLooper()).idle()
        val view = (activity.supportFragmentManager.findFragmentByTag("Equa") as EqualizerFragment).requireView()
        val equalizer = MyApplication.equalizer!!
        // Robolectric's equalizer keeps levels as set; these stand for the preset's levels.
        val levels = listOf(100, 200, 300, 400, 500)
        levels.forEachIndexed { band, level -> equalizer.setBandLevel(band.toShort(), level.toShort()) }
        val bars = listOf(R.id.audioSeekBar, R.id.audioSeekBar1, R.id.audioSeekBar2, R.id.audioSeekBar3, R.id.audioSeekBar4)
            .map { view.findViewById<VerticalSeekBar>(it)!! }
        val spinner = view.findViewById<Spinner>(R.id.presets)!!
        assertEquals(3, spinner.count)
        spinner.setSelection(2)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, equalizer.currentPreset.toInt())
        val min = equalizer.bandLevelRange[0]
        assertEquals(levels.map { it - min }, bars.map { it.progress })
    }

    /** Opened before the player service is bound, the screen shows without an equalizer instead of crashing. */
    @Test
    fun screenOpensWithoutAPlayerService() {
        val activity = PlayerScreenTest.start()
        activity.playerService = null
        MyApplication.equalizer?.release()
        MyApplication.equalizer = null
        PlayerScreenTest.tapDrawerRow(activity, 6)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue((activity.supportFragmentManager.findFragmentByTag("Equa") as EqualizerFragment).isResumed)
    }

    /** After the app's screen and player are closed and opened again, the saved equalizer is on the new player with its bands. */
    @Test
    fun theSavedEqualizerIsInEffectAfterTheAppIsOpenedAgain() {
        RuntimeEnvironment.getApplication().getSharedPreferences("OAuthPrefs", 0).edit().putString("equaset", """{"ison":1,"f1":2400,"f4":600}""").commit()
        val first = PlayerScreenTest.startController()
        val service = first.get().playerService!!
        first.pause().stop().destroy()
        service.onDestroy()
        PlayerScreenTest.start()
        val equalizer = MyApplication.equalizer!!
        assertTrue(equalizer.enabled)
        assertEquals(listOf(900, -900), listOf(1, 4).map { equalizer.getBandLevel(it.toShort()).toInt() })
    }

    /** Robolectric's equalizer offers no presets and no level range, a device's does: this one offers three, and -15 to 15 dB. */
    @Implements(Equalizer::class)
    class PresetEqualizer : ShadowEqualizer() {
        override fun getDefaultParameter(parameter: ByteBuffer): Optional<ByteBuffer> {
            val names = listOf("Normal", "Classical", "Dance")
            if (parameter == ByteBuffer.wrap(AudioEffect.intToByteArray(7))) return Optional.of(ByteBuffer.wrap(AudioEffect.shortToByteArray(names.size.toShort())))
            if (parameter == ByteBuffer.wrap(AudioEffect.intToByteArray(1))) return Optional.of(ByteBuffer.wrap(AudioEffect.shortToByteArray(-1500) + AudioEffect.shortToByteArray(1500)))
            names.forEachIndexed { i, name ->
                if (parameter == ByteBuffer.wrap(AudioEffect.intToByteArray(8) + AudioEffect.intToByteArray(i))) return Optional.of(ByteBuffer.wrap(name.toByteArray() + 0))
            }
            return super.getDefaultParameter(parameter)
        }
    }
}
