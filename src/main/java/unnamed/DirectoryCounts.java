/*
 * Immutable value pairing a parent id with a count. equals and hashCode use both fields, and the
 * constructor rejects a null parentId, so hashCode never hits a null. Example: ("a", 2) hashes to
 * 97 * 31 + 2 = 3009.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class DirectoryCounts {
  public final String parentId;
  public final int count;

  public DirectoryCounts(String parentId, int count) {
    Intrinsics.checkNotNullParameter(parentId, "parentId");
    this.parentId = parentId;
    this.count = count;
  }

  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof DirectoryCounts)) {
      return false;
    }
    DirectoryCounts directoryCounts = (DirectoryCounts) obj;
    // Ids are compared first; counts are compared only when the ids match.
    if (!Intrinsics.areEqual(this.parentId, directoryCounts.parentId)) {
      return false;
    }
    return this.count == directoryCounts.count;
  }

  public final int hashCode() {
    return (this.parentId.hashCode() * 31) + Integer.hashCode(this.count);
  }

  public final String toString() {
    return "DirectoryCounts(parentId=" + this.parentId + ", count=" + this.count + ")";
  }
}
