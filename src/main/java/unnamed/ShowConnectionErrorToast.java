/*
 * Runs as a coroutine block that shows a long "Connection error" toast in the fragment's context.
 * create copies the fragment into a fresh block for each run. invoke builds such a block and
 * runs it at once, returning the unit value.
 */
package unnamed;

import android.widget.Toast;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

public final class ShowConnectionErrorToast extends SuspendLambda implements Function2<Object, Object, Object> {
	public final FileBrowserFragment fragment;

	public ShowConnectionErrorToast(FileBrowserFragment fragment, Continuation continuation) {
		super(2, continuation);
		this.fragment = fragment;
	}

	@Override
	public final Continuation create(Object value, Continuation continuation) {
		return new ShowConnectionErrorToast(this.fragment, continuation);
	}

	@Override
	public final Object invoke(Object scope, Object completion) {
		ShowConnectionErrorToast block = (ShowConnectionErrorToast)this.create((CoroutineScope)scope, (Continuation)completion);
		Unit unit = Unit.INSTANCE;
		block.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		// A failure result passed in is rethrown here, so the toast only appears on a normal
		// resume.
		ResultKt.throwOnFailure(result);
		// requireContext throws if the fragment is not
		// attached.
		Toast.makeText(this.fragment.requireContext(), "Connection error", Toast.LENGTH_LONG).show();
		return Unit.INSTANCE;
	}
}
