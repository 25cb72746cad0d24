package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/** The cloud info dialog's model: the Drive account (about: user and storage quota) of a source id such as "GOOGLE3". */
class CloudInfoViewModel(app: Application) : AndroidViewModel(app) {
    suspend fun getFile(sourceId: String, key: String, fields: String) = RetrofitClients.googleDriveApi(getApplication()).getAboutBySourceId(sourceId, key, fields)
}
