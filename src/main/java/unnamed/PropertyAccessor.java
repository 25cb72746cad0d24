/*
 * Holds a getter Method, which must not be null, and a setter that is stored without a null check.
 * getName returns FlowUtils.signatureOf applied to the getter.
 */
package unnamed;

import java.lang.reflect.Method;
import kotlin.jvm.internal.Intrinsics;

public final class PropertyAccessor extends Checks {
    public final Method getter;
    public final Method setter;

    public PropertyAccessor(Method getterMethod, Method setterMethod) {
        super();
        Intrinsics.checkNotNullParameter(getterMethod, "getterMethod");
        this.getter = getterMethod;
        this.setter = setterMethod;
    }

    @Override
    public final String getName() {
        return FlowUtils.signatureOf(this.getter);
    }
}
