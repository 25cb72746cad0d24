/*
 * Finds the special built-in override for a function. Names outside
 * BuiltinMethodsBase.SPECIAL_NAMES return null at once; otherwise the result is the first
 * overridden descriptor that OverridePredicates.PREDICATE accepts, found through DescriptorSearch.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SpecialBuiltinsKt extends BuiltinMethodsBase {
    public static final int FLAGS;

    static {
        FLAGS = 0;
    }

    public static final FunctionDescriptor getSpecialOverride(final FunctionDescriptor functionDescriptor) {
        Intrinsics.checkNotNullParameter(functionDescriptor, "functionDescriptor");
        final DeclarationName name = ((NamedDescriptor)functionDescriptor).getName();
        Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
        if (!isSpecialName(name)) {
            return null;
        }
        return (FunctionDescriptor)DescriptorSearch.firstOverridden(functionDescriptor, OverridePredicates.PREDICATE);
    }

    public static boolean isSpecialName(final DeclarationName name) {
        Intrinsics.checkNotNullParameter(name, "<this>");
        return BuiltinMethodsBase.SPECIAL_NAMES.contains(name);
    }
}
