/*
 * Fills a schema builder with one of six fixed patterns. The variant picks which add and result
 * calls are made with the two stored keys, and the call always returns NoResult.INSTANCE. Variants
 * 0 to 3 add the first key before defining the second key's types. Variant 4 and every other value
 * define the first key with a single type and end with a result on the second key.
 */
package unnamed;

public final class SchemaInitializer extends LambdaBase implements UnaryFunction {
    public final int variant;
    public final String firstKey;
    public final String secondKey;

    public SchemaInitializer(String firstKey, String secondKey, int variant) {
        super(1);
        this.variant = variant;
        this.firstKey = firstKey;
        this.secondKey = secondKey;
    }

    @Override
    public final Object invoke(Object receiver) {
        int variant = this.variant;
        String first = this.firstKey;
        String second = this.secondKey;
        // Example: variant 1 with keys "a" and "b" calls add("a", BASE), then add("b", BASE, BASE,
        // BASE), then result("a", BASE).
        switch (variant) {
            case 0:
                // The receiver must be a SchemaBuilder or the cast throws ClassCastException.
                SchemaBuilder function = (SchemaBuilder) receiver;
                function.add(first, ColumnTypes.BASE);
                function.add(second, ColumnTypes.BASE, ColumnTypes.BASE, ColumnTypes.PLAIN, ColumnTypes.PLAIN);
                function.result(first, ColumnTypes.PLAIN);
                return NoResult.INSTANCE;
            case 1:
                SchemaBuilder function2 = (SchemaBuilder) receiver;
                function2.add(first, ColumnTypes.BASE);
                function2.add(second, ColumnTypes.BASE, ColumnTypes.BASE, ColumnTypes.BASE);
                function2.result(first, ColumnTypes.BASE);
                return NoResult.INSTANCE;
            case 2:
                SchemaBuilder function3 = (SchemaBuilder) receiver;
                function3.add(first, ColumnTypes.BASE);
                function3.add(second, ColumnTypes.BASE, ColumnTypes.BASE, ColumnTypes.EXTRA, ColumnTypes.PLAIN);
                function3.result(first, ColumnTypes.PLAIN);
                return NoResult.INSTANCE;
            case 3:
                SchemaBuilder function4 = (SchemaBuilder) receiver;
                function4.add(first, ColumnTypes.BASE);
                // Variant 3 adds the first key twice, once as BASE and once as EXTRA.
                function4.add(first, ColumnTypes.EXTRA);
                function4.add(second, ColumnTypes.BASE, ColumnTypes.EXTRA, ColumnTypes.EXTRA, ColumnTypes.PLAIN);
                function4.result(first, ColumnTypes.PLAIN);
                return NoResult.INSTANCE;
            case 4:
                SchemaBuilder function5 = (SchemaBuilder) receiver;
                // Variants 4 and default make no add call for the second key, only result on it.
                function5.add(first, ColumnTypes.EXTRA);
                function5.result(second, ColumnTypes.BASE, ColumnTypes.EXTRA);
                return NoResult.INSTANCE;
            // Any variant outside 0 to 4, negatives included, takes this branch.
            default:
                SchemaBuilder function6 = (SchemaBuilder) receiver;
                function6.add(first, ColumnTypes.PLAIN);
                function6.result(second, ColumnTypes.BASE, ColumnTypes.EXTRA);
                return NoResult.INSTANCE;
        }
    }
}
