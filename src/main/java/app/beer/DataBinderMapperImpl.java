/*
 * Provides this module's data-binding mapper list by extending My and returning the mappers of
 * dependent libraries.
 */
package app.beer;

import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.List;

import unnamed.My;

public class DataBinderMapperImpl extends My {

  static {
    new SparseIntArray(0);
  }

  /** Returns the binder mappers of the libraries this module depends on. */
  @Override
  public final List a() {
    // Capacity 1 matches the single base-adapters mapper added below.
    ArrayList arrayList = new ArrayList(1);
    arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return arrayList;
  }
}
