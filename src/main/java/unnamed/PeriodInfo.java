/*
 * Immutable description of one media period's positions and flags, with copy-on-change setters and
 * value equality. The constructor enforces three flag rules. withPositionUs and
 * withStartPositionUs return this same instance when the value is unchanged, so callers can tell a
 * real change by identity.
 */
package unnamed;

import java.util.Objects;

public final class PeriodInfo {
    public final long contentPositionUs;
    public final long durationUs;
    public final boolean hasAdAfter;
    public final boolean hasAdBefore;
    public final long positionUs;
    public final boolean isLastInPeriod;
    public final boolean isLastInTimelineWindow;
    public final boolean isPlaceholder;
    public final long startPositionUs;
    public final TimelineKey timeline;

    /**
     * Parameter order is start, position, content position, then duration, which differs from the
     * order of assignments below; swapping j3 and j4 at a call site mixes content position and
     * duration without any error.
     */
    public PeriodInfo(TimelineKey timelineKey, long j, long j2, long j3, long j4, boolean z, boolean z2, boolean z3, boolean z4, boolean z5) {
        // Having an ad after or an ad before requires isLastInPeriod, and being last in the
        // timeline window forbids isLastInPeriod and both ad flags.
        ArgumentChecks.check(!z5 || z3);
        ArgumentChecks.check(!z4 || z3);
        ArgumentChecks.check(!z2 || (!z3 && !z4 && !z5));
        this.timeline = timelineKey;
        this.startPositionUs = j;
        this.positionUs = j2;
        this.durationUs = j4;
        this.contentPositionUs = j3;
        this.isPlaceholder = z;
        this.isLastInTimelineWindow = z2;
        this.isLastInPeriod = z3;
        this.hasAdBefore = z4;
        this.hasAdAfter = z5;
    }

    public final PeriodInfo withPositionUs(long j) {
        // Returning this avoids an allocation and keeps reference identity when nothing changes.
        if (j == this.positionUs) {
            return this;
        }
        return new PeriodInfo(this.timeline, this.startPositionUs, j, this.contentPositionUs, this.durationUs, this.isPlaceholder, this.isLastInTimelineWindow, this.isLastInPeriod, this.hasAdBefore, this.hasAdAfter);
    }

    public final PeriodInfo withStartPositionUs(long j) {
        if (j == this.startPositionUs) {
            return this;
        }
        return new PeriodInfo(this.timeline, j, this.positionUs, this.contentPositionUs, this.durationUs, this.isPlaceholder, this.isLastInTimelineWindow, this.isLastInPeriod, this.hasAdBefore, this.hasAdAfter);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class, so subclass instances never compare equal.
        if (obj != null && PeriodInfo.class == obj.getClass()) {
            PeriodInfo periodInfo = (PeriodInfo) obj;
            if (this.startPositionUs == periodInfo.startPositionUs && this.positionUs == periodInfo.positionUs && this.durationUs == periodInfo.durationUs && this.contentPositionUs == periodInfo.contentPositionUs && this.isPlaceholder == periodInfo.isPlaceholder && this.isLastInTimelineWindow == periodInfo.isLastInTimelineWindow && this.isLastInPeriod == periodInfo.isLastInPeriod && this.hasAdBefore == periodInfo.hasAdBefore && this.hasAdAfter == periodInfo.hasAdAfter && Objects.equals(this.timeline, periodInfo.timeline)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Each long is cast to int, keeping only its low 32 bits, so 0x100000005 and 5 contribute
        // the same; equal objects still hash equally because equals compares the full values.
        return (((((((((this.timeline.hashCode() + 527) * 31 + (int) this.startPositionUs) * 31 + (int) this.positionUs) * 31 + (int) this.contentPositionUs) * 31 + (int) this.durationUs) * 31
                + (this.isPlaceholder ? 1 : 0)) * 31 + (this.isLastInTimelineWindow ? 1 : 0)) * 31 + (this.isLastInPeriod ? 1 : 0)) * 31 + (this.hasAdBefore ? 1 : 0)) * 31 + (this.hasAdAfter ? 1 : 0);
    }
}
