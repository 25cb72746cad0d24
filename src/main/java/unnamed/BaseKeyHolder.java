package unnamed;

import java.io.Closeable;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseKeyHolder extends CacheKeyBase implements Closeable, AutoCloseable {
    static {
        // Runs once, when the class is first initialized.
        Intrinsics.checkNotNullParameter(u, "baseKey");
    }
}
