/*
 * Computes an Xd1 outcome from transactionHolder, turning a Qd1 into Wd1 with its n and a
 * cancellation into Ud1, then passes it wrapped to runInTransaction on transactionHolder.i.
 */
package unnamed

import java.util.concurrent.CancellationException

suspend fun runInTransactionCoroutine(transactionHolder: ce1): Any {

    val value: Xd1 = try {
        Md0.O(transactionHolder.m, Yd1(transactionHolder, null)) as Xd1
    } catch (error: Qd1) {
        Wd1(error.n)
    } catch (cancellation: CancellationException) {
        Ud1()
    } catch (throwable: Throwable) {
        // Any other failure ends up with the same result as a cancellation
        de1.a
        Rk.V()
        Ud1()
    }

    val lb = Lb0(value, 1, transactionHolder)
    return transactionHolder.i.runInTransaction(o(25, lb))
}
