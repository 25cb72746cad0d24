package unnamed

import android.os.Binder
import app.beer.service.PlayerService

/** What PlayerService's onBind hands a local client (MainActivity's ServiceConnectionImpl). */
class PlayerBinder(@JvmField val service: PlayerService) : Binder()
