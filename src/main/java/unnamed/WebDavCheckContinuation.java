/*
 * Continuation for WebDavCheckStructure.executeWithRetry: on resume it records the result, sets
 * the top bit of suspendFlags, and calls executeWithRetry again with zero and null arguments and
 * itself. Fields other than result and suspendFlags are not touched here.
 */
package unnamed;

import app.beer.service.WebDavCheckStructure;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WebDavCheckContinuation extends ContinuationImpl
{
	public double savedDouble;
	public long savedLong;
	public final WebDavCheckStructure structure;
	public GT savedSource;
	public bI0 savedWrapper;
	public int savedInt1;
	public int savedInt2;
	public int savedInt3;
	public int suspendFlags;
	public Object result;

	public WebDavCheckContinuation(WebDavCheckStructure structure, Continuation completion)
	{
		super(completion);
		this.structure = structure;
	}

	@Override
	public final Object invokeSuspend(Object result)
	{
		this.result = result;
		// Sets only the sign bit and keeps the other bits; executeWithRetry reads this flag when
		// it is re-entered.
		this.suspendFlags |= Integer.MIN_VALUE;
		return this.structure.executeWithRetry(0, 0L, 0L, 0.0, null, this);
	}
}
