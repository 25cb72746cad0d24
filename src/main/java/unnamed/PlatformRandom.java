/*
 * A RandomBase whose nextInt and nextLong variants forward each call to the static
 * RandomBase.delegate. Every instance therefore draws from one shared generator and declares no
 * fields of its own.
 */
package unnamed;

import java.io.Serializable;

public final class PlatformRandom extends RandomBase implements Serializable {
    @Override
    public final int nextInt(int i) {
        return RandomBase.delegate.nextInt(i);
    }

    @Override
    public final int nextInt() {
        return RandomBase.delegate.nextInt();
    }

    @Override
    public final long nextLong() {
        return RandomBase.delegate.nextLong();
    }

    @Override
    public final long nextLongFrom(long value) {
        throw null;
    }

    @Override
    public final long nextLong(long bound) {
        return RandomBase.delegate.nextLong(bound);
    }
}
