/*
 * Stateless singleton encoder that writes an object's assignments list into an EncoderOutput under
 * the fixed "assignments" field key.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public final class AssignmentsEncoder implements ValueEncoder {
    public static final AssignmentsEncoder INSTANCE = new AssignmentsEncoder();
    public static final FieldKey ASSIGNMENTS_KEY = FieldKey.of("assignments");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both arguments are cast without checks, so a value that is not an AssignmentsWrapper or
        // an output that is not an EncoderOutput throws ClassCastException.
        AssignmentSource assignmentSource = (AssignmentSource) obj;
        EncoderOutput encoderOutput = (EncoderOutput) obj2;
        List assignments = ((AssignmentsWrapper) assignmentSource).assignments;
        encoderOutput.add(ASSIGNMENTS_KEY, assignments);
    }
}
