/*
 * Pairs a map with the source it belongs to and a pending flag that starts out false.
 */
package unnamed;

import java.util.HashMap;

public final class MapHolder {
  public final HashMap map;
  public final Source source;
  public boolean pending;

  public MapHolder(HashMap map, Source source) {
    this.map = map;
    this.source = source;
    this.pending = false;
  }
}
