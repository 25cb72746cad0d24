/*
 * A box that a coroutine body shares with the lambdas it starts, read and set through value
 * (Kotlin's Ref.ObjectRef under the first commit's name). The int that some callers pass is the
 * kind that R8 gave the boxes it merged into this class.
 */
package unnamed;

public final class ColorHolder {
    public final int kind;
    public Object value;

    public ColorHolder() {
        this(0);
    }

    public ColorHolder(int kind) {
        this.kind = kind;
    }
}
