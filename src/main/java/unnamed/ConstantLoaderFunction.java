/*
 * Three shared two-argument functions selected by formatterId. CONSTANTS and DELEGATES look up a
 * MemberKey in a ConstantsHolder's constants or delegates table, and DEFAULTS ignores its
 * RequestChain arguments and always answers false.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ConstantLoaderFunction extends LambdaBase implements AsyncInvokeFunction {
    /**
     * Each instance passes 2 to LambdaBase and differs only in formatterId, which invokeWith
     * switches on; any id above 1 falls into the constant-false branch.
     */
    public static final ConstantLoaderFunction CONSTANTS = new ConstantLoaderFunction(2, 0);
    public static final ConstantLoaderFunction DELEGATES = new ConstantLoaderFunction(2, 1);
    public static final ConstantLoaderFunction DEFAULTS = new ConstantLoaderFunction(2, 2);
    public final int formatterId;

    public ConstantLoaderFunction(int i, int i2) {
        super(i);
        this.formatterId = i2;
    }
    @Override
    public final Object invokeWith(Object p1, Object p2) {
        switch (this.formatterId) {
            case 0:
                ConstantsHolder holder = (ConstantsHolder) p1;
                MemberKey key = (MemberKey) p2;
                Intrinsics.checkNotNullParameter(holder, "$this$loadConstantFromProperty");
                Intrinsics.checkNotNullParameter(key, "it");
                return holder.constants.get(key);
            case 1:
                ConstantsHolder holder2 = (ConstantsHolder) p1;
                MemberKey key2 = (MemberKey) p2;
                Intrinsics.checkNotNullParameter(holder2, "$this$loadConstantFromProperty");
                Intrinsics.checkNotNullParameter(key2, "it");
                return holder2.delegates.get(key2);
            default:
                // The casts still run, so a non-null argument that is not a RequestChain fails
                // with ClassCastException before false is returned.
                RequestChain childRequest = (RequestChain) p1;
                RequestChain parentRequest = (RequestChain) p2;
                return Boolean.FALSE;
        }
    }
}
