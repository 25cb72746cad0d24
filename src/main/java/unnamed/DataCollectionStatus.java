/*
 * Immutable value holder for two collection states and a session sampling rate, with
 * field-by-field equality, hashing and a text form.
 */
package unnamed;

public final class DataCollectionStatus {
    public final CollectionState performance;
    public final CollectionState crashlytics;
    public final double sessionSamplingRate;

    public DataCollectionStatus(CollectionState performance, CollectionState crashlytics, double sessionSamplingRate) {
        this.performance = performance;
        this.crashlytics = crashlytics;
        this.sessionSamplingRate = sessionSamplingRate;
    }

    public final boolean equals(Object obj) {
        // The states are compared by reference and the rate through Double.compare, so two NaN
        // rates count as equal while 0.0 and -0.0 do not.
        return this == obj || ((obj instanceof DataCollectionStatus) && this.performance == ((DataCollectionStatus) obj).performance && this.crashlytics == ((DataCollectionStatus) obj).crashlytics && Double.compare(this.sessionSamplingRate, ((DataCollectionStatus) obj).sessionSamplingRate) == 0);
    }

    public final int hashCode() {
        // Combines as (performance*31 + crashlytics)*31 + rate hash, covering the same fields that
        // equals checks.
        return Double.hashCode(this.sessionSamplingRate) + ((this.crashlytics.hashCode() + (this.performance.hashCode() * 31)) * 31);
    }

    public final String toString() {
        return "DataCollectionStatus(performance=" + this.performance + ", crashlytics=" + this.crashlytics + ", sessionSamplingRate=" + this.sessionSamplingRate + ')';
    }
}
