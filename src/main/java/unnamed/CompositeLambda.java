/*
 * Packs six two-argument functions into one class. Each shared static instance carries a kind
 * number, and invoke switches on that number to pick the body. Kinds 0 and 1 look a PropertyKey up
 * in one of two maps on a PropertyContext, kinds 2 and 3 answer false, kind 4 compares two State
 * values, and kind 5 resumes a pending DataStore update with a failure. An instance holds no state
 * beyond its kind, so one instance can be shared by every caller.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class CompositeLambda extends FunctionBase implements Function2 {
    public static final CompositeLambda defaultFromProperty;
    public static final CompositeLambda constantFromProperty;
    public static final CompositeLambda falseResultA;
    public static final CompositeLambda falseResultB;
    public static final CompositeLambda intCompare;
    public static final CompositeLambda dataStoreCancel;
    /**
     * Selects the branch in invoke. Any value other than 0 to 4 falls through to the DataStore
     * cancel branch.
     */
    public final int kind;

    static {
        // Every instance passes arity 2 to FunctionBase, which matches the two parameters of
        // Function2.
        defaultFromProperty = new CompositeLambda(2, 0);
        constantFromProperty = new CompositeLambda(2, 1);
        falseResultA = new CompositeLambda(2, 2);
        falseResultB = new CompositeLambda(2, 3);
        intCompare = new CompositeLambda(2, 4);
        dataStoreCancel = new CompositeLambda(2, 5);
    }

    public CompositeLambda(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0: {
                PropertyContext propertyContext = (PropertyContext) first;
                PropertyKey propertyKey = (PropertyKey) second;
                Intrinsics.checkNotNullParameter(propertyContext, "$this$loadConstantFromProperty");
                Intrinsics.checkNotNullParameter(propertyKey, "it");
                // Unlike kind 1, this reads the defaults map rather than the constants map, with
                // the same two argument checks.
                return propertyContext.propertyDefaults.get(propertyKey);
            }
            case 1: {
                PropertyContext propertyContext = (PropertyContext) first;
                PropertyKey propertyKey = (PropertyKey) second;
                Intrinsics.checkNotNullParameter(propertyContext, "$this$loadConstantFromProperty");
                Intrinsics.checkNotNullParameter(propertyKey, "it");
                return propertyContext.propertyConstants.get(propertyKey);
            }
            case 2:
                return Boolean.FALSE;
            case 3:
                return Boolean.FALSE;
            case 4: {
                Integer compare = TypeResolver.compare((State) first, (State) second);
                // A null result from TypeResolver.compare is reported as 0, the value a comparator
                // uses to mark two states as equal.
                return compare == null ? 0 : compare.intValue();
            }
            default: {
                MessageScope messageScope = (MessageScope) first;
                Throwable th = (Throwable) second;
                Intrinsics.checkNotNullParameter(messageScope, "msg");
                // Scopes of any other type are left untouched, and only Unit is returned.
                if (messageScope instanceof DataStoreScope) {
                    DataStoreScope dataStoreScope = (DataStoreScope) messageScope;
                    // A null throwable is replaced by a CancellationException, so the continuation
                    // is always resumed with a non-null cause.
                    Throwable cause = th == null
                            ? new CancellationException("DataStore scope was cancelled before updateData could complete")
                            : th;
                    dataStoreScope.continuation.resume(new FailureState(cause, false));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
