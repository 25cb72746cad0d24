/*
 * Runs a list of fork points in order against a shared ForkResult and stops trying once one
 * attempt resolves it.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ForkingPointAction extends LambdaBase implements Function1 {
    public final ArrayList forkPoints;
    public final ForkOptions options;
    public final ForkScope scope;
    public final ForkPoint forkingPoint;

    /**
     * All four values are held by reference and shared by every attempt that invoke builds.
     */
    public ForkingPointAction(ArrayList forkPoints, ForkOptions options, ForkScope scope, ForkPoint forkingPoint) {
        super(1);
        this.forkPoints = forkPoints;
        this.options = options;
        this.scope = scope;
        this.forkingPoint = forkingPoint;
    }

    @Override
    public final Object invoke(Object obj) {
        ForkResult forkResult = (ForkResult) obj;
        Utf8Encoder.checkNotNullParameter(forkResult, "$this$runForkingPoint");
        for (ForkPoint forkPoint : (ArrayList<ForkPoint>) this.forkPoints) {
            ForkAttempt attempt = new ForkAttempt(this.options, this.scope, forkPoint, this.forkingPoint, 0);
            // Once one attempt has succeeded the remaining ones are skipped
            if (forkResult.resolved) {
                continue;
            }
            // The Boolean from the attempt is unboxed into resolved, so an attempt that returns
            // null would throw here.
            forkResult.resolved = (Boolean) attempt.invoke();
        }
        return Unit.INSTANCE;
    }
}
