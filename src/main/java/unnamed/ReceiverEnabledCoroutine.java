/*
 * Turns the RescheduleReceiver component on or off for a context according to a boolean, as a
 * single coroutine step. e() builds a fresh instance through create(), which stores the boolean in
 * it, then immediately runs invokeSuspend on that instance. invokeSuspend calls wu0.a with the
 * context, receiver class and flag, and returns Z61.a without ever suspending.
 */
package unnamed;

import android.content.Context;

import androidx.work.impl.background.systemalarm.RescheduleReceiver;

public final class ReceiverEnabledCoroutine extends EY0 implements DT {
    public final Context context;
    public boolean enabled;

    public ReceiverEnabledCoroutine(Context context, Ev continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Ev create(Object enable, Ev continuation) {
        ReceiverEnabledCoroutine circuitBreakerCoroutine = new ReceiverEnabledCoroutine(this.context, continuation);
        // The argument must be a Boolean: another type throws ClassCastException and null fails on
        // unboxing.
        circuitBreakerCoroutine.enabled = ((Boolean) enable).booleanValue();
        return circuitBreakerCoroutine;
    }

    @Override
    public final Object e(Object enable, Object continuation) {
        Boolean enableValue = (Boolean) enable;
        enableValue.booleanValue();
        return ((ReceiverEnabledCoroutine) create(enableValue, (Ev) continuation)).invokeSuspend(Z61.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        iw suspendReturn = iw.COROUTINE_SUSPENDED;
        iW.u(obj);
        wu0.a(this.context, RescheduleReceiver.class, this.enabled);
        return Z61.a;
    }
}
