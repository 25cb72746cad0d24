/*
 * Builds a session id once at construction from a generated UUID string, lowercased. It also holds
 * the current session, which must be assigned before getCurrentSession is called. sessionIndex
 * starts at -1, before any session is counted.
 */
package unnamed;

import java.util.Locale;
import java.util.UUID;

public final class SessionTracker {
    public final PlatformConverters dispatcher;

    public final DT uuidGenerator;

    public final String sessionId;
    public SessionDetails currentSession;
    public int sessionIndex;

    public SessionTracker() {
        PlatformConverters dispatcher = PlatformConverters.INSTANCE_21;
        UuidGenerator uuidGenerator = UuidGenerator.INSTANCE;

        this.dispatcher = dispatcher;
        this.uuidGenerator = uuidGenerator;

        this.sessionId = this.generateSessionId();
        this.sessionIndex = -1;
    }

    public final String generateSessionId() {
        String uuidString = ((UUID)this.uuidGenerator.invoke()).toString();
        E10.h(uuidString, "uuidGenerator().toString()");
        // Locale.ROOT keeps the lowercasing the same whatever the device locale is.
        String id = DW0.p0(uuidString, "-", "").toLowerCase(Locale.ROOT);
        E10.h(id, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        return id;
    }

    public final SessionDetails getCurrentSession() {
        SessionDetails session = this.currentSession;
        // currentSession has no default, so a call before it is assigned goes to E10.Z instead of
        // returning null, and reaches throw null if Z returns.
        if (session == null) {
            E10.Z("currentSession");
            throw null;
        }
        return session;
    }
}
