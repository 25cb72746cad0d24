/*
 * Abstract copy, read and write operations taking long arguments, plus shared t90 and u90
 * instances kept as constants.
 */
package unnamed;

import java.util.List;

public abstract class MemoryAccessor {
    public static final t90 UNSAFE_ACCESSOR = new t90();
    public static final u90 FALLBACK_ACCESSOR = new u90();

    public abstract void copy(VU vu, VU vu2, long j);

    public abstract List getObjects(long j, Object obj);

    public abstract void putObject(long j, Object obj);
}
