/*
 * Runs as a coroutine block that shows a long "Connection error" toast in the fragment's context.
 * create copies the fragment into a fresh block for each run. invokeWith builds such a block and
 * runs it at once, returning the unit value.
 */
package unnamed;

import android.widget.Toast;

public final class ShowConnectionErrorToast extends SuspendingBlock implements BinaryFunction {
	public final FileBrowserFragment fragment;

	public ShowConnectionErrorToast(FileBrowserFragment fragment, ContinuationRef continuation) {
		super(2, continuation);
		this.fragment = fragment;
	}

	@Override
	public final ContinuationRef create(Object obj, ContinuationRef continuation) {
		return new ShowConnectionErrorToast(this.fragment, continuation);
	}

	@Override
	public final Object invokeWith(Object p1, Object p2) {
		ShowConnectionErrorToast block = (ShowConnectionErrorToast)this.create((CoroutineScopeRef)p1, (ContinuationRef)p2);
		UnitValue unit = UnitValue.INSTANCE;
		block.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		Object coroutine_suspended = CoroutineMarker.COROUTINE_SUSPENDED;
		// A failure result passed in is rethrown here, so the toast only appears on a normal
		// resume.
		MediaCompatUtils.throwOnFailure(obj);
		// A duration of 1 is Toast.LENGTH_LONG, and requireContext throws if the fragment is not
		// attached.
		Toast.makeText(this.fragment.requireContext(), "Connection error", 1).show();
		return UnitValue.INSTANCE;
	}
}
