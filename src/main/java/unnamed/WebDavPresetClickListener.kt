package unnamed

import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment

/** A provider label of the WebDAV dialog: a tap puts that provider's WebDAV address in the url field. */
class WebDavPresetClickListener(private val url: EditText?, private val fragment: DialogFragment, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        url?.setText(PRESETS[index])
    }

    companion object {
        /** By AddCloudDialogFragment's indexes: Mail.ru, Yandex, Box, 4shared, PowerFolder. */
        val PRESETS = arrayOf("https://webdav.cloud.mail.ru", "https://webdav.yandex.ru", "https://dav.box.com/dav",
            "https://webdav.4shared.com", "https://my.powerfolder.com/webdav")
    }
}
