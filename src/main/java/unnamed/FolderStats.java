/*
 * Immutable pair of directory and file counts with value equality. getFolderCount returns dirCount
 * and getTrackCount returns fileCount.
 */
package unnamed;

public final class FolderStats {
  public final int dirCount;
  public final int fileCount;

  public FolderStats(int dirCount, int fileCount) {
    this.dirCount = dirCount;
    this.fileCount = fileCount;
  }

  public final int getFolderCount() { return dirCount; }

  public final int getTrackCount() { return fileCount; }

  @Override
  public final boolean equals(Object object) {
    if (this == object) return true;
    if (!(object instanceof FolderStats)) return false;
    FolderStats folderStats = (FolderStats) object;
    if (dirCount != folderStats.dirCount) return false;
    if (fileCount != folderStats.fileCount) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // Combines the counts as 31 * dirCount + fileCount; for example, 2 and 5 give 67, so equal
    // objects always hash equally.
    int result = Integer.hashCode(dirCount);
    result = 31 * result + Integer.hashCode(fileCount);
    return result;
  }

  @Override
  public final String toString() {
    return new StringBuilder("FolderStats(dirCount=").append(dirCount).append(", fileCount=").append(fileCount).append(")").toString();
  }
}
