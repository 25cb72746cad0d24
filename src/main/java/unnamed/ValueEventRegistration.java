/*
 * Registers a value listener for one query spec on a database repo and turns data changes into
 * value events. createEvent wraps the changed node in a snapshot referenced at the group's path.
 * copyWith rebinds the same repo and listener to another spec, and cancellation is logged as an
 * error under the listener host's log tag.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ValueEventRegistration extends DatabaseEventRegistration {
    public final DatabaseRepo repo;
    public final PostValueListener listener;
    public final Group querySpec;

    public ValueEventRegistration(DatabaseRepo repo, PostValueListener listener, Group querySpec) {
        this.repo = repo;
        this.listener = listener;
        this.querySpec = querySpec;
    }

    @Override
    public final Group getQuerySpec() {
        return this.querySpec;
    }

    @Override
    public final DataEvent createEvent(DataChange change, Group group) {
        DatabaseRef ref = new DatabaseRef(this.repo, group.path);
        ValueSnapshot snapshot = new ValueSnapshot(ref, change.node);
        return new DataEvent(this, snapshot);
    }

    @Override
    public final DatabaseEventRegistration copyWith(Group group) {
        return new ValueEventRegistration(this.repo, this.listener, group);
    }

    @Override
    public final void onCancelled(DbError error) {
        PostValueListener valueListener = this.listener;
        valueListener.getClass();
        Intrinsics.checkNotNullParameter(error, "databaseError");
        Logger2 logger = LogHolder.logger;
        logger.tag(valueListener.host.logTag);
        // The database message is wrapped in a DbErrorException with a fixed prefix, so the log
        // carries a throwable rather than plain text.
        logger.error(new DbErrorException("Firebase Database error: " + error.message), "loadPost:onCancelled");
    }

    @Override
    public final boolean matches(EventSource source) {
        return false;
    }

    @Override
    public final boolean respondsTo(int eventType) {
        boolean responds;
        // Only event type 5 is handled; every other type is ignored.
        if (eventType == 5) {
            responds = true;
        } else {
            responds = false;
        }

        return responds;
    }

    public final boolean equals(Object other) {
        boolean result;
        if (other instanceof ValueEventRegistration) {
            ValueEventRegistration valueEventRegistration = (ValueEventRegistration) other;
            if (valueEventRegistration.listener.equals(this.listener) && valueEventRegistration.repo.equals(this.repo) && valueEventRegistration.querySpec.equals(this.querySpec)) {
                result = true;
                return result;
            }
        }

        result = false;
        return result;
    }

    public final int hashCode() {
        int hash = this.listener.hashCode();
        // Combines the same three fields that equals compares, so equal registrations hash alike.
        // With listener 1, repo 2 and spec 3, the result is (1*31+2)*31+3 = 1026, and overflow
        // wraps silently.
        hash = (this.repo.hashCode() + hash * 31) * 31 + this.querySpec.hashCode();
        return hash;
    }

    public final String toString() {
        return "ValueEventRegistration";
    }
}
