/*
 * Restores saved state from the "OAuthPrefs" shared preferences. It first parses the stored
 * equaliser set into MainActivity.currentEquaSet. It then walks the drive list from the album DAO
 * and reads a JSON map for each drive, keyed by drive name plus drive id. Entries whose api_type
 * is webdav, restapi or dropbox become DriveCredentials stored in MyApplication.handlers under
 * that same key. The read time is logged, and the handler map is then handed to
 * PlayerService.mediaSourceCache.
 */
package unnamed

import android.content.Context
import app.beer.MainActivity
import app.beer.MyApplication
import app.beer.model.EquaSet
import app.beer.model.FileViewModel
import app.beer.service.PlayerService
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import org.json.JSONObject
import java.lang.reflect.Type
import java.util.HashMap
import timber.log.Timber

class LoadPrefsTask(
    private val activity: MainActivity
)
{

   /**
    * An exception from any drive entry ends the restore, so the remaining drives are not read and
    * mediaSourceCache is not assigned.
    */
   suspend fun invokeSuspend() {
        // Every value below is read from this one private preferences file, and nothing is written
        // to it here.
        val editor = activity.getSharedPreferences("OAuthPrefs", Context.MODE_PRIVATE)

            // A null database or DAO leaves driveFiles null, so the credential loop is skipped
            // entirely.
            val driveFiles = activity.appDatabase?.getAlbumDao()?.getDriveFiles() as List<FileViewModel>?
            val gson = Gson();
            // The anonymous TypeToken subclass captures the generic map type, so Gson builds a
            // HashMap of strings rather than a raw map.
            val type: Type =
                object : TypeToken<HashMap<String, String?>?>() {}.type
            val it = driveFiles?.listIterator()
            HashMap<String, Any>()
            val start = System.currentTimeMillis()
            // A missing key falls back to "{}", which passes the emptiness check and yields an
            // EquaSet with no fields taken from JSON.
            val jsoneqa = editor.getString("equaset", JSONObject().toString())
            if (jsoneqa != null && jsoneqa.isNotEmpty()) {
                MainActivity.currentEquaSet = gson.fromJson(jsoneqa, EquaSet::class.java)
            }


            // Restore the stored host credentials of every drive
            while (it?.hasNext() == true)
            {
                var fvm = it.next()
                // The key is drive_name followed directly by driveId, so a drive named webdav with
                // id 3 reads "webdav3". The same key is used in handlers.
                var JSONstring = editor.getString(
                    fvm.drive_name +"" +fvm.driveId,
                    JSONObject().toString()
                );
                // Fresh credentials are made for each drive, so no field from a previous drive
                // carries over.
                var ui =DriveCredentials()
                // A drive with no stored entry (the device) parses to an empty map.
                val recordedTokens = gson.fromJson<HashMap<String, String>>(JSONstring, type)
                // An unknown or missing api_type leaves this drive out of the registry.
                when (recordedTokens.get("api_type")) {
                    "webdav" -> { //Webdav
                        ui.cloudType = recordedTokens.get("name")
                        ui.username = recordedTokens.get("username")
                        ui.password = recordedTokens.get("password")
                        // webdav_id must be present and numeric here. A missing value throws
                        // NullPointerException and a non-number throws NumberFormatException.
                        ui.accountIndex = recordedTokens.get("webdav_id")!!.toInt()
                        MyApplication.handlers.put(fvm.drive_name +"" +fvm.driveId, ui)
                    }
                    "restapi" ->{
                        // Unlike webdav, cloudType comes from the drive record, and a missing
                        // webdav_id leaves accountIndex null.
                        ui.cloudType=fvm.drive_name
                        ui.accountIndex = recordedTokens.get("webdav_id")?.toInt()
                        ui.token=recordedTokens.get("token")
                        ui.refreshToken=recordedTokens.get("refresh_token")
                        ui.expiredAfter=recordedTokens.get("expired_after")
                        var now = System.currentTimeMillis()
                        // expired_after is read as epoch milliseconds to match currentTimeMillis.
                        // A missing value throws here.
                        var expiredAfter=(ui.expiredAfter)!!.toLong()
                       // Zero counts as expired: an expired_after of 0 logs an error, while one an
                       // hour ahead of now logs valid. Both branches register the credentials, so
                       // only the log level differs.
                       if (expiredAfter ==0L || now >expiredAfter)
                           {
                               Timber.tag(activity.logTag)
                               Timber.e("expiredAfter==0||now>expiredAfter, token has expired ${ui.cloudType}${ui.accountIndex} ${MainActivity.formatDate(expiredAfter)}")

                               MyApplication.handlers.put(fvm.drive_name +"" +fvm.driveId,ui)
                       }
                        else
                       {
                           Timber.tag(activity.logTag)
                           Timber.d("Token is valid ${ui.cloudType}${ui.accountIndex} ${MainActivity.formatDate(expiredAfter)}")

                           MyApplication.handlers.put(fvm.drive_name +"" +fvm.driveId, ui)
                       }
                    }
                "dropbox" ->{
                    // This follows the restapi handling, including the expiry check that changes
                    // only the logging.
                    ui.cloudType=fvm.drive_name
                    ui.accountIndex = recordedTokens.get("webdav_id")?.toInt()
                    ui.token=recordedTokens.get("token")
                    ui.refreshToken=recordedTokens.get("refresh_token")
                    ui.expiredAfter=recordedTokens.get("expired_after")
                    var now = System.currentTimeMillis()
                    var expiredAfter=(ui.expiredAfter)!!.toLong()
                if (expiredAfter ==0L || now >expiredAfter)
                {
                    Timber.tag(activity.logTag)

                    Timber.e("expiredAfter==0||now>expiredAfter, token has expired ${ui.cloudType}${ui.accountIndex} ${MainActivity.formatDate(expiredAfter)}")

                    MyApplication.handlers.put(fvm.drive_name +"" +fvm.driveId,ui)
                }
                        else
                       {
                           Timber.tag(activity.logTag)

                           Timber.d("Token is valid ${ui.cloudType}${ui.accountIndex} ${MainActivity.formatDate(expiredAfter)}")

                           MyApplication.handlers.put(fvm.drive_name +"" +fvm.driveId, ui)
                       }
                }
                else ->{}
            }
            Timber.tag("JSONstring")
            // Only the key names are logged, not the stored values.
            Timber.d(recordedTokens.keys.toString())


            }

        val finished = System.currentTimeMillis()

        Timber.tag("Read SP ms: ")

        // Elapsed milliseconds for the equaliser read and all credential reads, timed from before
        // the equaset lookup.
        Timber.d((finished - start).toString())
        val curSession = PlayerService.currentTrack
        // The cast does not copy, so the player's cache and MyApplication.handlers are the same
        // map object.
        PlayerService.mediaSourceCache = MyApplication.handlers as HashMap<String, Any?>

    }
}
