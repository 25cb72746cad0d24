/*
 * Encodes a process description as four named fields through an ObjectEncoderContext. The field
 * order is process name, pid, importance, then the default-process flag.
 */
package unnamed;

import java.io.IOException;

public final class ProcessInfoEncoder implements ObjectEncoder {
    public static final ProcessInfoEncoder INSTANCE = new ProcessInfoEncoder();
    public static final FieldDescriptor PROCESS_NAME_KEY = FieldDescriptor.ofName(
            "processName");
    public static final FieldDescriptor PID_KEY = FieldDescriptor.ofName("pid");
    public static final FieldDescriptor IMPORTANCE_KEY = FieldDescriptor.ofName(
            "importance");
    public static final FieldDescriptor DEFAULT_PROCESS_KEY = FieldDescriptor.ofName(
            "defaultProcess");

    @Override
    public final void encode(Object value, Object context)
            throws IOException {
        ProcessInfo processDetails = (ProcessInfo) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        // The value must be a ProcessInfoImpl; any other ProcessInfo type throws
        // ClassCastException at this cast.
        ProcessInfoImpl details = (ProcessInfoImpl) processDetails;
        encoderContext.add(PROCESS_NAME_KEY, details.processName);
        encoderContext.add(PID_KEY, details.pid);
        encoderContext.add(IMPORTANCE_KEY, details.importance);
        encoderContext.add(DEFAULT_PROCESS_KEY, details.defaultProcess);
    }
}
