/*
 * Kotlin coroutine body that runs one search call with a file name, tag, limit and offset captured
 * at construction.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class TancpolSearchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
	public final String fileName;
	public final String tag;
	public final Long limit;
	public final Long offset;

	public TancpolSearchCoroutine(final Continuation continuation, final Long limit, final Long offset, final String fileName, final String tag) {
		super(2, continuation);
		this.fileName = fileName;
		this.tag = tag;
		this.limit = limit;
		this.offset = offset;
	}

	@Override
	public final Continuation create(final Object o, final Continuation continuation) {
		// Copies the captured arguments into a fresh instance bound to the given continuation, so
		// each start runs on its own body.
		return new TancpolSearchCoroutine(continuation, this.limit, this.offset, this.fileName, this.tag);
	}

	@Override
	public final Object invoke(final Object o, final Object o2) {
		final TancpolSearchCoroutine coroutine = (TancpolSearchCoroutine) this.create((CoroutineScope) o, (Continuation) o2);
		final Unit a = Unit.INSTANCE;
		// Runs the fresh body at once, then returns Unit whatever the body produced.
		coroutine.invokeSuspend(a);
		return a;
	}

	@Override
	public final Object invokeSuspend(final Object o) {
		// Rethrows if the coroutine was resumed with a failure.
		kotlin.ResultKt.throwOnFailure(o);
		Integer value2;
		if (this.limit != null) {
			// A null limit stays null; otherwise it is narrowed to int, e.g. 20L becomes 20, and
			// values outside the int range wrap.
			value2 = new Integer((int) (long) this.limit);
		} else {
			value2 = null;
		}
		WebTrackSearch.searchTancpol(this.fileName, this.tag, value2, this.offset);
		return Unit.INSTANCE;
	}
}
