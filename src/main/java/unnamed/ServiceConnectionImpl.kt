/*
 * Creates the ServiceConnection that MainActivity uses to bind to the player service. On connect
 * it stores the binder and service on the activity and its view model, and gives the service a
 * weak reference back to the activity. It then builds a MediaControllerCompat from the service's
 * media session and shares it with the view model and the player fragment. If the saved equalizer
 * setting is on, it enables the equalizer and sets five band levels. It ends by starting
 * onPlayerConnected on the IO dispatcher. On disconnect it drops the binder and the controller.
 */
package unnamed

import android.content.ComponentName
import android.content.ServiceConnection
import android.media.audiofx.Equalizer
import android.os.IBinder
import android.util.Log
import android.os.Messenger
import android.os.RemoteException
import android.support.v4.media.session.MediaControllerCompat
import app.beer.MainActivity
import app.beer.MyApplication
import app.beer.model.FileViewModel
import app.beer.service.PlayerService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import timber.log.Timber

fun ServiceConnectionImpl(activity: MainActivity) = object : ServiceConnection {
    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        // This cast sits outside the try, so a binder of any other type throws straight out of the
        // callback.
        val binder = service as PlayerBinder
        activity.unusedHolder = binder
        // A weak reference lets the activity be collected while the longer-lived service still
        // points at it.
        binder.service.activityRef = WeakReference(activity)
        Timber.tag("PlayerService")
        Timber.d("Callback registered by client.")
        activity.playerService = binder.service
        activity.viewModel?.playerService = binder.service
        Timber.tag("Service connected")
        Timber.d("onCreate")
        val playerFrag = activity.supportFragmentManager.findFragmentByTag("PlayerFrag")
        try {
            val model: FileViewModel? = PlayerService.currentFile
            activity.unusedHolder!!
            // A null media session throws here. The general catch logs it, and the controller,
            // callbacks and equalizer steps below are skipped.
            val token1 = PlayerService.mediaSession!!.sessionToken
            PlayerService.mediaSessionCallback = MediaControllerCompat(activity, token1)
            if (PlayerService.playbackNotifier != null && PlayerService.mediaSessionCallback != null) {
                // The playback notifier is registered only when both it and the new controller
                // exist.
                PlayerService.mediaSessionCallback?.registerCallback(PlayerService.playbackNotifier!!)
            }
            activity.mediaHelper = PlayerService.mediaSessionCallback
            if (activity.viewModel != null) {
                activity.viewModel!!.mediaController = activity.mediaHelper
            }
            if (playerFrag != null) {
                (playerFrag as PlayerFragment).panelCallback = activity.mediaHelper
            }
            // ison equal to 1 means the saved equalizer setting is on; any other value or null
            // leaves the equalizer untouched.
            if (MainActivity.currentEquaSet?.ison != null && MainActivity.currentEquaSet?.ison == 1) {
                // The equalizer is created once and reused on later reconnections; without an
                // audio session it stays null and every call below is skipped.
                if (MyApplication.equalizer == null) {
                    MyApplication.equalizer = activity.playerService?.audioSessionId?.let {
                        // This attaches to the service's audio session with priority 1000.
                        Equalizer(1000, it)
                    }
                }
                MyApplication.flag = true
                MyApplication.equalizer?.setEnabled(true)
                // Index 0 of bandLevelRange is the lowest band level. Each saved value is an
                // offset from it, so a lowest level of -1500 with f0 = 1500 sets band 0 to 0.
                val bLvl: Short? = MyApplication.equalizer?.bandLevelRange?.get(0)
                MyApplication.equalizer?.bandLevelRange?.get(1)
                if (bLvl != null && MainActivity.currentEquaSet?.f0 != null) {
                    // Each band is set only when both the lowest level and that band's saved value
                    // are non-null.
                    MyApplication.equalizer?.setBandLevel(
                            0,
                            (bLvl + MainActivity.currentEquaSet?.f0!!).toShort()
                    )
                }
                //                Band 2
                if (bLvl != null && MainActivity.currentEquaSet?.f1 != null) {
                    MyApplication.equalizer?.setBandLevel(
                            1,
                            (bLvl + MainActivity.currentEquaSet?.f1!!).toShort()
                    )
                }
                //                Band 3
                if (bLvl != null && MainActivity.currentEquaSet?.f2 != null) {
                    MyApplication.equalizer?.setBandLevel(
                            2,
                            (bLvl + MainActivity.currentEquaSet?.f2!!).toShort()
                    )
                }
                //                Band 4
                if (bLvl != null && MainActivity.currentEquaSet?.f3 != null) {
                    MyApplication.equalizer?.setBandLevel(
                            3,
                            (bLvl + MainActivity.currentEquaSet?.f3!!).toShort()
                    )
                }
                // Exactly five bands are set, from 0 to 4, with the same rule for each.
                if (bLvl != null && MainActivity.currentEquaSet?.f4 != null) {
                    MyApplication.equalizer?.setBandLevel(
                            4,
                            (bLvl + MainActivity.currentEquaSet?.f4!!).toShort()
                    )
                }
            }
        } catch (e: RemoteException) {
            // If the controller cannot be built over IPC, the activity keeps no controller.
            activity.mediaHelper = null
        } catch (e: Exception) {
            // Any other failure is logged and reported, and the connection still goes on to
            // onPlayerConnected.
            CrashReporter.getInstance().log("MainActivity1+ " + Log.getStackTraceString(e))
            CrashReporter.getInstance().recordException(e)
            Timber.tag("Exception Service connected.")
            Timber.d(Log.getStackTraceString(e))
        }

        // This runs even when the setup above failed, so onPlayerConnected must cope with a null
        // mediaHelper.
        CoroutineScope(Dispatchers.IO).launch(activity.coroutineScope) {
            activity.onPlayerConnected(playerFrag)
        }
    }

    // Android calls this when the service's process is lost, not on a normal unbind.
    override fun onServiceDisconnected(name: ComponentName) {
        activity.unusedHolder = null
        // The notifier is unregistered only if it is a MediaControllerCompat.Callback; the
        // controller reference is cleared in either case.
        if(activity.mediaHelper!=null) {
            (PlayerService.playbackNotifier as? MediaControllerCompat.Callback)?.let {
                activity.mediaHelper!!.unregisterCallback(it)
            }
            activity.mediaHelper = null
        }
    }
}
