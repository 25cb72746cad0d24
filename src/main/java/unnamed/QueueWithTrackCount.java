/*
 * Immutable value holding a queue's id, name and track count, compared and hashed by all three
 * fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class QueueWithTrackCount {

    private final long queueId;
    private final String queueName;
    private final int trackCount;

    public QueueWithTrackCount(long queueId, String queueName, int trackCount) {
        // A null queueName is checked before any field is assigned.
        Intrinsics.checkNotNullParameter(queueName, "queueName");
        this.queueId = queueId;
        this.queueName = queueName;
        this.trackCount = trackCount;
    }

    public final long getQueueId() {
        return this.queueId;
    }

    public final String getQueueName() {
        return this.queueName;
    }

    public final int getTrackCount() {
        return this.trackCount;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof QueueWithTrackCount)) {
            return false;
        }
        QueueWithTrackCount queueWithTrackCount = (QueueWithTrackCount) o;
        // Two entries are equal only if id, name and count all match, so a queue with the same id
        // but a changed count is a different value.
        return this.queueId == queueWithTrackCount.queueId && Intrinsics.areEqual(this.queueName, queueWithTrackCount.queueName) && this.trackCount == queueWithTrackCount.trackCount;
    }

    @Override
    public final int hashCode() {
        // Hashes the same three fields that equals compares, so equal entries always share a hash
        // code.
        return Integer.hashCode(this.trackCount) + (Long.hashCode(this.queueId) * 31 + this.queueName.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        return "QueueWithTrackCount(queueId=" + this.queueId + ", queueName=" + this.queueName + ", trackCount=" + this.trackCount + ")";
    }
}
