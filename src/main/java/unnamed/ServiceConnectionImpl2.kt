/*
 * Builds two kinds of Android ServiceConnection. The first logs each callback and posts
 * host.onConnected or host.onDisconnected onto host.handler, so that work runs later on the
 * handler's thread rather than inside the callback. The second wraps the binder in a Messenger
 * kept on holder, drains the queued messages and sends them from a coroutine on holder.context. A
 * disconnect clears the messenger.
 */
package unnamed

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import android.os.Messenger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun ServiceConnectionImpl(host: ServiceHost) = object : ServiceConnection {
    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        host.logger.debug("ServiceConnectionImpl.onServiceConnected(%s)", name)
        host.handler.post(Runnable { host.onConnected(service) })
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        host.logger.debug("ServiceConnectionImpl.onServiceDisconnected(%s)", name)
        host.handler.post(Runnable { host.onDisconnected() })
    }
}

fun ServiceConnectionImpl(holder: ServiceBinder) = object : ServiceConnection {
    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        val pending = holder.messages.size
        // The messenger is stored before the queue is drained and the coroutine launched, so
        // sendPending starts with the new messenger already set.
        holder.messenger = Messenger(service)
        val list = ArrayList<Any?>()
        holder.messages.drainTo(list)
        // Hand the messages queued while disconnected over to the new messenger
        CoroutineScope(holder.context).launch {
            holder.sendPending(list)
        }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        holder.messenger = null
    }
}
