/*
 * Holds the state of a suspended call to FileBrowserFragment.fetchChanges. result and label record
 * progress, and the spilled fields keep values across suspension. invokeSuspend calls fetchChanges
 * again with this same object.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationState extends ContinuationImpl {
   public Object result;
   public int label;
   public final FileBrowserFragment fragment;
   public FileBrowserFragment spilledFragment;
   public Serializable spilledFirst;
   public Object spilledValue;
   public Serializable spilledSecond;
   public long spilledTime;
   public int spilledCount;
   public ArrayList spilledList;
   public String spilledName;
   public Serializable spilledKey;
   public int spilledIndex;


   public ContinuationState(FileBrowserFragment fragment, Continuation completion) {
      super(completion);
      this.fragment = fragment;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // The result is stored before re-entering, so fetchChanges can read it from this object.
      this.result = result;
      // Sign bit marks this call as a resumption
      this.label |= Integer.MIN_VALUE;
      return this.fragment.fetchChanges(null, 0, this);
   }
}
