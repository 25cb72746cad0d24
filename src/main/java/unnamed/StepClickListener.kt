package unnamed

import android.view.View
import app.beer.widgets.HorizontalNumberPicker

/** The picker's - and + buttons: step its value by step, kept within min..max. */
class StepClickListener(val picker: HorizontalNumberPicker, val step: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        picker.value = (picker.value + step).coerceIn(picker.min, picker.max)
    }
}
