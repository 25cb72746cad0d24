package unnamed

import android.widget.TextView
import androidx.core.widget.NestedScrollView

/** The WebDAV credentials dialog's views that AddCloudDialogFragment binds: the root and the provider labels. */
class CloudCredentialsBinding(val root: NestedScrollView, val box: TextView, val fourshared: TextView, val mail: TextView,
    val powerfolder: TextView, val yandex: TextView)
