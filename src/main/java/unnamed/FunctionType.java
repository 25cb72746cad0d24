/*
 * A classifier type with a shared instance naming Function in the Kotlin package.
 */
package unnamed;

public final class FunctionType extends ClassifierType {
    public static final FunctionType FUNCTION_INSTANCE = new FunctionType(KotlinPackages.KOTLIN, "Function");

    public FunctionType(Filter2 filter2, String str) {
        super(filter2, str);
    }
}
