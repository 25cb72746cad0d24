package unnamed

import android.widget.CompoundButton
import app.beer.MainActivity
import app.beer.MyApplication

/**
 * The equalizer screen's on/off switch. It turns the shared equalizer on or off and keeps the
 * choice in MyApplication.flag and in the saved set (ison 1 or 0). Turning it on also applies the
 * saved bar positions, which are offsets above minLevel, to their bands.
 */
class EqualizerToggleListener(val fragment: EqualizerFragment, val kind: Int, val minLevel: Short?) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        val equalizer = MyApplication.equalizer
        val saved = MainActivity.currentEquaSet
        MyApplication.flag = isChecked
        saved?.ison = if (isChecked) 1 else 0
        equalizer?.enabled = isChecked
        if (isChecked && equalizer != null && minLevel != null && saved != null) {
            arrayOf(saved.f0, saved.f1, saved.f2, saved.f3, saved.f4).forEachIndexed { band, progress ->
                if (progress != null) equalizer.setBandLevel(band.toShort(), (minLevel + progress).toShort())
            }
        }
    }
}
