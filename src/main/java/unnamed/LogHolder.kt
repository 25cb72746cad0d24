/*
 * Every alias field and getter here leads to the single LogTree made in LogHolder, so a tag set
 * through one name (AppLog.tag, AppLogger.tag, LogHolder.tag) applies to the next message logged
 * through any other. Calls are expected in pairs, tag first and then one message, because the tag
 * is kept only until the next message is logged.
 */
package unnamed

import timber.log.Timber

/**
 * The app's logger, under the names its callers use (LogHolder.logger, AppLog.tree, AppLogger.instance ...):
 * a tag set first, then a message, handed on to the Timber trees that MyApplication plants.
 */
open class Logger2 : Timber.Tree() {
    /**
     * Shared by all callers of the one instance and cleared by log, so it covers exactly one
     * message.
     */
    private var pendingTag: String? = null

    /**
     * Returns this so that a tag call can chain straight into a message method.
     */
    fun tag(tag: String?): Logger2 { pendingTag = tag; return this }
    fun setTag(tag: String?) = tag(tag)
    fun label(tag: String?) = tag(tag)
    fun print(tag: String?) = tag(tag)
    fun setPrefix(tag: String?) = tag(tag)
    fun prefix(tag: String?) = tag(tag)
    fun withTag(tag: String?) = tag(tag)
    fun header(tag: String?) = tag(tag)
    fun begin(tag: String?) = tag(tag)

    /**
     * The message aliases map to priorities: trace to verbose, info to info, warn and warning to
     * warn, the error and exception forms to error, and the rest to debug.
     */
    fun log(message: String?) = d(message)
    fun println(message: String?) = d(message)
    fun write(message: String?) = d(message)
    fun logMessage(message: String?) = d(message)
    fun debug(message: String?) = d(message)
    fun trace(message: String?) = v(message)
    fun info(message: String?) = i(message)
    fun warn(message: String?) = w(message)
    fun warning(message: String?) = w(message)
    fun error(message: String?) = e(message)
    fun error(t: Throwable?, message: String?) = e(t, message)
    fun exception(t: Throwable?, message: String?) = e(t, message)
    fun logException(t: Throwable?) = e(t)
    fun logThrowable(t: Throwable?) = e(t)

    /**
     * The tag is chosen in this order: the pending one, then the tag Timber passes in, then "app".
     * For example, tag("X") followed by log("a") and log("b") sends "a" under X and "b" under the
     * fallback tag.
     */
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        Timber.tag(pendingTag ?: tag ?: "app").log(priority, t, message)
        pendingTag = null
    }
}

open class AppLogger : Logger2() {
    companion object {
        val instance: AppLogger get() = LogHolder.log
        val logger: AppLogger get() = LogHolder.log
        val log: AppLogger get() = LogHolder.log
        val tree: LogTree get() = LogHolder.tree
        fun tag(tag: String?) = instance.tag(tag)
        fun log(message: String?) = instance.log(message)
    }
}

class LogTree : AppLogger()

object LogHolder {
    /**
     * The only instance; every other field in LogHolder and AppLog points to it.
     */
    @JvmField val tree = LogTree()
    @JvmField val log: AppLogger = tree
    @JvmField val logger: Logger2 = tree
    @JvmField val LOGGER: Logger2 = tree
    @JvmField val loggerHolder: Logger2 = tree
    fun tag(tag: String?) = logger.tag(tag)
    fun log(message: String?): Logger2 { logger.log(message); return logger }
    fun error(t: Throwable?, message: String?) = logger.error(t, message)
}

object AppLog {
    @JvmField val tree: LogTree = LogHolder.tree
    @JvmField val TREE: LogTree = tree
    @JvmField val logger: Logger2 = tree
    fun tag(tag: String?) = logger.tag(tag)
    fun log(message: String?) = logger.log(message)
}
