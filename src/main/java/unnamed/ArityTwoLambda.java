/*
 * Base for suspend lambdas that take two arguments: arity is fixed at 2. `toString` renders
 * through `ImplementationLoader.factory` when there is no completion, and otherwise defers to the
 * superclass.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public abstract class ArityTwoLambda extends RestrictedSuspendCoroutine implements FunctionBase {
  public final int arity;

  public ArityTwoLambda(Continuation completion) {
    super(completion);
    this.arity = 2;
  }

  @Override
  public final int getArity() {
    return this.arity;
  }

  @Override
  public final String toString() {
    String result;
    if (this.getCompletion() == null) {
      // With no completion the lambda is printed in its rendered form, and the result is checked
      // to be non-null.
      result = ImplementationLoader.factory.renderLambdaToString(this);
      Intrinsics.checkNotNullExpressionValue(result, "renderLambdaToString(...)");
    } else {
      result = super.toString();
    }

    return result;
  }
}
