/*
 * Immutable record of the report level that applies before a since-version, that version, and the
 * level that applies after it. equals, hashCode and toString are built from these three fields.
 * The shared default d uses STRICT on both sides, and because mask 6 has bit 2 set, it uses a
 * since-version of 1.0.0.
 */
package unnamed;

public final class JavaNullabilityAnnotationsStatus {
    public static final JavaNullabilityAnnotationsStatus d;
    public final OJ0 reportLevelAfter;
    public final OJ0 reportLevelBefore;
    public final i70 sinceVersion;

    static {
        d = new JavaNullabilityAnnotationsStatus(OJ0.STRICT, 6);
    }

    public JavaNullabilityAnnotationsStatus(OJ0 reportLevelBefore, i70 sinceVersion, OJ0 reportLevelAfter) {
        E10.i(reportLevelAfter, "reportLevelAfter");
        // sinceVersion may be null: equals compares it through E10.b, and hashCode counts a null
        // version as 0.
        this.reportLevelBefore = reportLevelBefore;
        this.sinceVersion = sinceVersion;
        this.reportLevelAfter = reportLevelAfter;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof JavaNullabilityAnnotationsStatus)) {
                return false;
            }
            JavaNullabilityAnnotationsStatus other = (JavaNullabilityAnnotationsStatus) obj;
            // Report levels are compared by identity with !=, and the version through E10.b.
            if (this.reportLevelBefore != other.reportLevelBefore || !E10.b(this.sinceVersion, other.sinceVersion) || this.reportLevelAfter != other.reportLevelAfter) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as (before * 31 + versionPart) * 31 + after, where versionPart is
        // the version's w, or 0 when there is no version.
        int iHashCode = this.reportLevelBefore.hashCode() * 31;
        i70 version = this.sinceVersion;
        return this.reportLevelAfter.hashCode() + ((iHashCode + (version == null ? 0 : version.w)) * 31);
    }

    @Override
    public final String toString() {
        return "JavaNullabilityAnnotationsStatus(reportLevelBefore=" + this.reportLevelBefore + ", sinceVersion=" + this.sinceVersion + ", reportLevelAfter=" + this.reportLevelAfter + ")";
    }

    // When bit 2 of the mask is set, the since-version falls back to 1.0.0.
    public JavaNullabilityAnnotationsStatus(OJ0 reportLevelBefore, int mask) {
        // Mask 6 (binary 110) has bit 2 set and gives 1.0.0, while mask 4 would give null; the
        // after level is always the before level.
        this(reportLevelBefore, (mask & 2) != 0 ? new i70(1, 0, 0) : null, reportLevelBefore);
    }
}
