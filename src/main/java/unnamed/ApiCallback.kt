/*
 * The token reply of the Google sign-in becomes a drive root record, and both go to
 * GoogleAccountSyncCoroutine on the IO dispatcher. A failed call, or an exception in that
 * coroutine, posts Error to the model.
 */
package unnamed

import android.graphics.Color
import app.beer.model.FileViewModel
import app.beer.model.OAuthToken
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * The Google sign-in's code exchange: a token reply links the account as a new drive root
 * (GoogleAccountSyncCoroutine); a failure is reported as Error to the folder screen.
 */
class ApiCallback(private val model: MenuActivityViewModel) : Callback<OAuthToken> {

    override fun onResponse(call: Call<OAuthToken>, response: Response<OAuthToken>) {
        Timber.tag("ApiCallback")
        // Retrofit calls onResponse for every HTTP reply, error codes included. The logged code is
        // then the only sign of a failure here, and the reply goes on to the sync as it is.
        Timber.e("The call getRequestTokenFormCall succeed with code=" + response.code())
        val root = FileViewModel()
        root.parent_id = "rootdrive"
        root.mIsFolder = true
        root.is_directory = "DIR"
        root.drive_name = "GOOGLE"
        root.color_id = Color.parseColor("#f05545")
        root.file_kind = "DIR"
        root.file_mimeType = "DRIVE"
        root.mCloudId = CloudIds.CLOUD_GOOGLE
        // The handler catches what the IO coroutine throws, off the main thread. It therefore
        // posts Error from a new main-thread coroutine.
        val onError = CoroutineExceptionHandler { _, e ->
            Timber.e(e)
            CoroutineScope(Dispatchers.Main).launch { model.postDriveResult("Error", null) }
        }
        CoroutineScope(Dispatchers.IO).launch(onError) {
            // A fresh BooleanRef starts false and is shared with the sync coroutine.
            GoogleAccountSyncCoroutine(response, model, root, Ref.BooleanRef())(this)
        }
    }

    override fun onFailure(call: Call<OAuthToken>, t: Throwable) {
        Timber.e(t)
        model.postDriveResult("Error", null)
    }
}
