/*
 * Environment backed by a map: find returns the entry stored for a non-null key, or null when
 * there is none, and isNative is fixed at construction.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class MapEnvironment extends EnvironmentBase {
   public final boolean isNative;
   public final Map entries;

   public MapEnvironment(Map entries, boolean isNative) {
      this.entries = entries;
      this.isNative = isNative;
   }

   public final boolean isNative() {
      return this.isNative;
   }

   public final boolean isEmpty() {
      return this.entries.isEmpty();
   }

   public final EnvironmentValue find(Key key) {
      Intrinsics.checkNotNullParameter(key, "key");
      return (EnvironmentValue) this.entries.get(key);
   }
}
