/*
 * Shared singleton type whose getCode always returns 0.
 */
package unnamed;

public final class NoOpType extends TypeBase2 {
    public static final NoOpType INSTANCE = new NoOpType();

    @Override
    public final int getCode() {
        return 0;
    }
}
