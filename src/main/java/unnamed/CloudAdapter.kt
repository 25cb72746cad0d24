/*
 * An ArrayAdapter that shows each Cloud as one row: its description as the label and an icon
 * picked by matching totalDirAmount against the FileBrowserFragment type constants. Each
 * constructor fixes mode, and mode decides whether buildRow treats the label as a CheckedTextView
 * or a plain TextView. Both getView and getDropDownView hand off to buildRow, which inflates a
 * fresh row from R.layout.row on every call.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.TextView
import app.beer.R
import app.beer.model.Cloud

class CloudAdapter : ArrayAdapter<Any?> {

    /**
     * Kept so buildRow can get a LayoutInflater.
     */
    var adapterContext: Context? = null
    /**
     * Indexed by the same position as the adapter's items, so buildRow reads each row's
     * description and type here.
     */
    var clouds: Array<Cloud?>? = null
    /**
     * Set to 0 by the Cloud constructor and to 1 by the generic one.
     */
    val mode: Int


    /**
     * Elements that are not Cloud become null in clouds, so positions still line up with the
     * superclass items.
     */
    constructor(context: Context, textViewResourceId: Int, objects: Array<*>) : super(context, textViewResourceId, objects as Array<out Any?>) {
        this.mode = 1
        this.adapterContext = context
        this.clouds = objects.map { it as? Cloud }.toTypedArray()
    }

    /**
     * The !! throws NullPointerException when objects is null.
     */
    constructor(context: Context, objects: Array<Cloud?>?) : super(context, R.layout.spinner_item, objects!!) {
        this.mode = 0
        this.adapterContext = context
        this.clouds = objects
    }

    /**
     * convertView is ignored.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return when(mode) {
            0 -> buildRow(position, parent)
            else -> buildRow(position, parent)
        }
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return when(mode) {
            0 -> buildRow(position, parent)
            else -> buildRow(position, parent)
        }
    }

    /**
     * Inflating with attachToRoot false lets parent supply the layout params without adding the
     * row to it.
     */
    fun buildRow(position: Int, parent: ViewGroup?) : View {
        when(this.mode) {
            0 -> {
                val inflater = LayoutInflater.from(adapterContext)
                val row = inflater.inflate(R.layout.row, parent, false)
                val label = row.findViewById<View>(R.id.text1) as CheckedTextView

                // A null entry gives the label "      null", because Kotlin string concatenation
                // renders null as "null".
                label.text = "      " + clouds?.get(position)?.description
                val icon = row.findViewById<View>(R.id.icon) as ImageView
                // Unknown or missing cloud types hide the icon
                when(clouds?.get(position)?.totalDirAmount) {
                    FileBrowserFragment.DROPBOX_TYPE -> icon.setImageResource(R.drawable.ic_dropbox)
                    FileBrowserFragment.WEBDAV_TYPE -> icon.setImageResource(R.drawable.ic_cloud)
                    FileBrowserFragment.GOOGLE_TYPE -> icon.setImageResource(R.drawable.ic_google_drive)
                    FileBrowserFragment.DEVICE_TYPE -> icon.setImageResource(R.drawable.ic_database)
                    else -> icon.visibility = View.GONE
                }

                return row
            }
            else -> {
                val inflater = LayoutInflater.from(adapterContext)
                val row = inflater.inflate(R.layout.row, parent, false)
                // Same as mode 0, except the label is cast only to TextView.
                val label = row.findViewById<View>(R.id.text1) as TextView

                label.text = "      " + clouds?.get(position)?.description
                val icon = row.findViewById<View>(R.id.icon) as ImageView
                when(clouds?.get(position)?.totalDirAmount) {
                    FileBrowserFragment.DROPBOX_TYPE -> icon.setImageResource(R.drawable.ic_dropbox)
                    FileBrowserFragment.WEBDAV_TYPE -> icon.setImageResource(R.drawable.ic_cloud)
                    FileBrowserFragment.GOOGLE_TYPE -> icon.setImageResource(R.drawable.ic_google_drive)
                    FileBrowserFragment.DEVICE_TYPE -> icon.setImageResource(R.drawable.ic_database)
                    else -> icon.visibility = View.GONE
                }

                return row
            }
        }
    }


}
