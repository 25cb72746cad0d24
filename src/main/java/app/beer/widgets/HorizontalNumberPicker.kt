/*
 * A horizontal number picker: it inflates a layout holding a minus button, a plus button and a
 * number field, gives each button a StepClickListener with step -1 or +1, and exposes the field's
 * text as an Int value.
 */
package app.beer.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import app.beer.R
import unnamed.StepClickListener
import timber.log.Timber

class HorizontalNumberPicker(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    init {
        View.inflate(context, R.layout.numberpicker_horizontal, this)

        val btnLess = requireViewById<Button>(R.id.btn_less)
        btnLess.setOnClickListener(StepClickListener(this, -1))
        val btnMore = requireViewById<Button>(R.id.btn_more)
        btnMore.setOnClickListener(StepClickListener(this, 1))
    }

    /**
     * This runs after the init block because Kotlin initialises members in declaration order, so
     * the field is looked up in the already inflated layout.
     */
    val editText: EditText? = findViewById(R.id.et_number)

    var min = 0

    var max = 0

    /**
     * A missing field reads as 0. Text that isn't a whole number, such as "" or "4.5", also reads
     * as 0 and the parse error is logged.
     */
    var value: Int
        get() = editText?.let {
            try {
                it.text.toString().toInt()
            } catch (e: NumberFormatException) {
                Timber.tag("HorizontalNumberPicker")
                Timber.e(e.toString())
                0
            }
        } ?: 0
        set(value) {
            editText?.setText(value.toString())
        }

}
