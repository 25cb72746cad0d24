/*
 * Holds a list of colour swatches and picks the most populous one as dominant at construction.
 * Lookups return a swatch's RGB value, or the caller's default when there is no swatch.
 */
package unnamed;

import android.util.SparseBooleanArray;

import java.util.ArrayList;

public final class SwatchSet {

  public static final SwatchFilter EMPTY_FACTORY = new SwatchFilter();

  public final ArrayList swatches;

  public final SparseBooleanArray flags;
  public final SwatchMap cache;

  public final Swatch dominant;

  public SwatchSet(ArrayList swatches, ArrayList list) {
    this.swatches = swatches;
    flags = new SparseBooleanArray();

    cache = new SwatchMap(0);

    // Starting below any real population lets the first swatch always become the candidate; an
    // empty list leaves dominant null.
    int pop = Integer.MIN_VALUE;

    int i = 0;
    int size = swatches.size();

    Swatch swatch = null;

    // The swatch with the largest population is the dominant one
    while (i < size) {
      Object item = swatches.get(i);
      i++;
      Swatch candidate = (Swatch) item;
      int population = candidate.mPopulation;
      // Strict greater-than keeps the earliest swatch on ties; e.g. populations 5, 9, 9 pick the
      // second.
      if (population > pop) {
        swatch = candidate;
        pop = population;
      }
    }
    dominant = swatch;
  }

  public final int valueOrDefault(SwatchType swatchType, int i) {
    Swatch swatch = swatchFor(swatchType);
    // Falls back to i when the cache holds no swatch for the type.
    return swatch != null ? swatch.mRgb : i;
  }

  public final int dominantValueOrDefault(int i) {
    Swatch swatch = this.dominant;
    // Falls back to i when the list was empty and no dominant swatch was found.
    return swatch != null ? swatch.mRgb : i;
  }

  public final Swatch swatchFor(SwatchType swatchType) {
    Swatch swatch = (Swatch) cache.get(swatchType);
    return swatch;
  }
}
