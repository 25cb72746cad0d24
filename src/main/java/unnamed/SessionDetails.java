/*
 * Immutable value holding a session ID, the first session's ID, an index and a start time in
 * microseconds, with equality, hashing and text built from all four fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SessionDetails {

    /**
     * The current session's ID.
     */
    public final String sessionId;

    public final String firstSessionId;

    public final int sessionIndex;

    /**
     * The timestamp, in microseconds, of when the session started.
     */
    public final long sessionStartTimestampUs;

    /**
     * Both ID strings are required: a null one throws before any field is set, while the index and
     * timestamp accept any value.
     */
    public SessionDetails(int sessionIndex, long sessionStartTimestampUs, String sessionId, String firstSessionId) {
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        Intrinsics.checkNotNullParameter(firstSessionId, "firstSessionId");
        this.sessionId = sessionId;
        this.firstSessionId = firstSessionId;
        this.sessionIndex = sessionIndex;
        this.sessionStartTimestampUs = sessionStartTimestampUs;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SessionDetails)) {
            return false;
        }
        // Instances are equal only when both IDs match as strings and the index and timestamp are
        // identical.
        SessionDetails sessionDetails = ((SessionDetails) o);
        if (!Intrinsics.areEqual(this.sessionId, sessionDetails.sessionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstSessionId, sessionDetails.firstSessionId)) {
            return false;
        }
        if (this.sessionIndex != sessionDetails.sessionIndex) {
            return false;
        }
        return this.sessionStartTimestampUs == sessionDetails.sessionStartTimestampUs;
    }

    @Override
    public final int hashCode() {
        // Folds sessionId, then firstSessionId, then sessionIndex with factor 31, and adds the
        // timestamp's hash; it reads only the fields that equals compares.
        return (Long.hashCode(this.sessionStartTimestampUs) + ErrorLogs.combine(this.sessionIndex, HashUtil.combine(this.firstSessionId, this.sessionId.hashCode() * 31, 31), 31));
    }

    @Override
    public final String toString() {
        // Prints the fields in the order sessionId, firstSessionId, sessionIndex,
        // sessionStartTimestampUs.
        return "SessionDetails(sessionId=" + this.sessionId + ", firstSessionId=" + this.firstSessionId + ", sessionIndex=" + this.sessionIndex + ", sessionStartTimestampUs=" + this.sessionStartTimestampUs + ")";
    }
}
