/*
 * Runs a dispatched coroutine resumption as a task. run installs the continuation's thread
 * context, reads the state once with takeState, and resumes the continuation with a cancellation,
 * a failure or a success. Subclasses supply delegate and takeState and may override how a state
 * splits into exception or value. A DispatchException goes to handleCoroutineException, and any
 * other throwable is wrapped by handleFatalException.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation

internal abstract class DispatchedTask<in T>(
    @JvmField var resumeMode: Int
) : TimedRunnable(false,0) {
    internal open fun getExceptionalResult(state: Any?): Throwable? =
        (state as? CompletedExceptionally)?.cause
    internal open fun getSuccessfulResult(state: Any?): Any? = state
    abstract fun delegate(): Continuation<T>
    internal open fun onCancellation(cause: CancellationException) {}
    abstract fun takeState(): Any?
    @Suppress("UNCHECKED_CAST")
    final override fun run() {
        try {
            val dispatched = delegate() as DispatchedContinuation<T>
            val continuation = dispatched.continuation
            val countOrElement = dispatched.countOrElement
            val context = continuation.context
            val oldValue = updateThreadContext(context, countOrElement)
            // undispatchedCompletion is looked up only when updateThreadContext returned real
            // thread elements.
            val undispatchedCompletion = if (oldValue !== NO_THREAD_ELEMENTS) {
                continuation.updateUndispatchedCompletion(context, oldValue)
            } else {
                null
            }
            try {
                val resumeContext = continuation.context
                val taskState = this.takeState()
                val exception = getExceptionalResult(taskState)
                // The Job is checked only when there is no exception and resumeMode is 1 or 2. An
                // inactive job wins over a successful state, and onCancellation runs before the
                // continuation is resumed with the cancellation cause.
                val job = if (exception == null && (resumeMode == 1 || resumeMode == 2)) resumeContext[Job] else null
                if (job != null && !job.isActive) {
                    val cause = job.getCancellationException()
                    onCancellation(cause)
                    continuation.resumeWith(kotlin.Result.failure(cause))
                } else if (exception != null) {
                    continuation.resumeWith(kotlin.Result.failure(exception))
                } else {

                    continuation.resumeWith(kotlin.Result.success(getSuccessfulResult(taskState) as T))

                }
            } finally {
                // The thread context is kept while an undispatched coroutine still owns it
                if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                    restoreThreadContext(context, oldValue)
                }
            }
        } catch (e: DispatchException) {
            // The exception's cause, not the wrapper itself, is reported against the delegate's
            // context.
            handleCoroutineException(delegate().context, e.cause)
        } catch (e: Throwable) {
            handleFatalException(e)
        }
    }
    
    /**
     * Wraps the throwable in CoroutinesInternalError, so the report carries this task's
     * description.
     */
    fun handleFatalException(exception: Throwable) {
        val reason =
            CoroutinesInternalError("Fatal exception in coroutines machinery for $this. " +
                    "Please read KDoc to 'handleFatalException' method and report this incident to maintainers",
                exception
            )
        handleCoroutineException(this.delegate().context, reason)
    }
}
