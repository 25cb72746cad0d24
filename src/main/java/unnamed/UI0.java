/*
 * Fixed-size list over the first w slots of array v, with x as a shared empty instance.
 */
package unnamed;

import java.util.Objects;

public final class UI0 extends s00 {
    public static final UI0 x = new UI0(0, new Object[0]);
    public final transient Object[] v;
    public final transient int w;

    public UI0(int w, Object[] v) {
        this.v = v;
        this.w = w;
    }

    @Override
    public final int d(int offset, Object[] arrayToFill) {
        Object[] array = this.v;
        int length = this.w;
        System.arraycopy(array, 0, arrayToFill, offset, length);
        return offset + length;
    }

    @Override
    public final Object[] e() {
        return v;
    }

    @Override
    public final int f() {
        return w;
    }

    @Override
    public final int g() {
        return 0;
    }

    @Override
    public final Object get(int i) {
        // Bk1.n receives the index and size before v is read; a null element makes requireNonNull
        // throw.
        Bk1.n(i, w);
        Object obj = v[i];
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final boolean i() {
        return false;
    }

    @Override
    public final int size() {
        return w;
    }
}
