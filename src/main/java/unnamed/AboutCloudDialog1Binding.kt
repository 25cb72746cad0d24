package unnamed

import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

/** The views of the cloud info dialog (about_cloud_dialog1) that it fills, under the names AboutUpdateJob reads. */
class AboutCloudDialog1Binding(
    @JvmField val root: RelativeLayout, @JvmField val otherCountView: TextView, @JvmField val totalCountView: TextView,
    @JvmField val cloudOk: Button, @JvmField val secondArtistView: TextView, @JvmField val nameView: TextView,
    @JvmField val emailView: TextView, @JvmField val firstArtistView: TextView, @JvmField val progressBar: ProgressBar,
    @JvmField val limitView: TextView, @JvmField val trackImage: ImageView, @JvmField val updatedView: TextView,
    @JvmField val usageView: TextView
)
