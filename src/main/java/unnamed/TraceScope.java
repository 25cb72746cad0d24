/*
 * Begins an Android trace section when built and ends it in close, so a block wrapped in
 * try-with-resources appears as one named section.
 */
package unnamed;

import android.os.Trace;

import java.io.Closeable;

public final class TraceScope implements Closeable {
    public static final TraceSupport tracer;
    public final boolean enabled;

    static {
        TraceConfig.getInstance().getClass();
        tracer = new TraceSupport(23);
    }

    public TraceScope(final String s) {
        tracer.getClass();
        // Enabled is set true here, so every instance begins a section and its close ends it.
        if (enabled = Boolean.TRUE) {
            // section names are limited to 127 characters
            String substring = s;
            if (s.length() > 127) {
                substring = s.substring(0, 127);
            }
            Trace.beginSection(substring);
        }
    }

    @Override
    public final void close() {
        if (enabled) {
            Trace.endSection();
        }
    }
}
