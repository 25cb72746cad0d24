/*
 * Immutable value for session settings in which every field may be null. Equality and hashing
 * cover all five fields, so two configs are equal exactly when each pair of fields matches, nulls
 * included.
 */
package unnamed;

public final class SessionConfigs {
   public final Boolean sessionEnabled;
   public final Double sessionSamplingRate;
   public final Integer sessionRestartTimeout;
   public final Integer cacheDuration;
   public final Long cacheUpdatedTime;

   /**
    * Arguments are stored as given; none is checked or replaced by a default.
    */
   public SessionConfigs(Boolean sessionEnabled, Double sessionSamplingRate, Integer sessionRestartTimeout,
         Integer cacheDuration, Long cacheUpdatedTime) {
      this.sessionEnabled = sessionEnabled;
      this.sessionSamplingRate = sessionSamplingRate;
      this.sessionRestartTimeout = sessionRestartTimeout;
      this.cacheDuration = cacheDuration;
      this.cacheUpdatedTime = cacheUpdatedTime;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof SessionConfigs)) {
         return false;
      }
      SessionConfigs other = (SessionConfigs) o;
      // Fields are compared in declaration order, and the method returns false at the first
      // difference.
      if (!Checks.areEqual(sessionEnabled, other.sessionEnabled)) {
         return false;
      }
      if (!Checks.areEqual(sessionSamplingRate, other.sessionSamplingRate)) {
         return false;
      }
      if (!Checks.areEqual(sessionRestartTimeout, other.sessionRestartTimeout)) {
         return false;
      }
      if (!Checks.areEqual(cacheDuration, other.cacheDuration)) {
         return false;
      }
      if (!Checks.areEqual(cacheUpdatedTime, other.cacheUpdatedTime)) {
         return false;
      }
      return true;
   }

   @Override
   public int hashCode() {
      // Each step adds the next field's hash, counting null as 0, then multiplies by 31, and
      // overflow wraps. Example: if only cacheUpdatedTime is set, to 5L, the hash is 5; if only
      // sessionEnabled is TRUE, it is 1231·31^4.
      int result = (sessionEnabled == null ? 0 : sessionEnabled.hashCode()) * 31;
      result = (result + (sessionSamplingRate == null ? 0 : sessionSamplingRate.hashCode())) * 31;
      result = (result + (sessionRestartTimeout == null ? 0 : sessionRestartTimeout.hashCode())) * 31;
      result = (result + (cacheDuration == null ? 0 : cacheDuration.hashCode())) * 31;
      return result + (cacheUpdatedTime != null ? cacheUpdatedTime.hashCode() : 0);
   }

   @Override
   public String toString() {
      // Every field is printed, and null fields appear as the word null.
      return "SessionConfigs(sessionEnabled=" + sessionEnabled + ", sessionSamplingRate=" + sessionSamplingRate
            + ", sessionRestartTimeout=" + sessionRestartTimeout + ", cacheDuration=" + cacheDuration
            + ", cacheUpdatedTime=" + cacheUpdatedTime + ")";
   }
}
