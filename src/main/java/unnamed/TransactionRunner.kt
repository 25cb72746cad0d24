package unnamed

import java.util.concurrent.Callable

// Re-runs the callable for every signal from the observer channel and sends each result on
suspend fun transactionRunner(database: fL0, observer: rw, observerChannel: xk, callable: Callable<*>, resultChannel: xk) {

    // The observer stays registered only while looping; finally removes it even on cancellation.
    database.e.a(observer)

    try {
        val controlIt = tk(observerChannel)

        while (controlIt.b()) {
            controlIt.c()

            resultChannel.b(callable.call())
        }
    } finally {
        database.e.d(observer)
    }
}
