/*
 * Turns the RescheduleReceiver component on or off for a context according to a boolean, as a
 * single coroutine step. e() builds a fresh instance through create(), which stores the boolean in
 * it, then immediately runs invokeSuspend on that instance. invokeSuspend calls wu0.a with the
 * context, receiver class and flag, and returns Unit.INSTANCE without ever suspending.
 */
package unnamed;

import android.content.Context;

import androidx.work.impl.background.systemalarm.RescheduleReceiver;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ReceiverEnabledCoroutine extends SuspendLambda implements Function2 {
    public final Context context;
    public boolean enabled;

    public ReceiverEnabledCoroutine(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Continuation create(Object enable, Continuation continuation) {
        ReceiverEnabledCoroutine circuitBreakerCoroutine = new ReceiverEnabledCoroutine(this.context, continuation);
        // The argument must be a Boolean: another type throws ClassCastException and null fails on
        // unboxing.
        circuitBreakerCoroutine.enabled = ((Boolean) enable).booleanValue();
        return circuitBreakerCoroutine;
    }

    @Override
    public final Object invoke(Object enable, Object continuation) {
        Boolean enableValue = (Boolean) enable;
        enableValue.booleanValue();
        return ((ReceiverEnabledCoroutine) create(enableValue, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendReturn = CoroutineSingletons.COROUTINE_SUSPENDED;
        iW.u(obj);
        wu0.a(this.context, RescheduleReceiver.class, this.enabled);
        return Unit.INSTANCE;
    }
}
