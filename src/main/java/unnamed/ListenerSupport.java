/*
 * Removes listeners from a SparseFlagList that is created lazily and may be null.
 */
package unnamed;

public abstract class ListenerSupport {
   public transient SparseFlagList listenerList;

   public final void removeListener(Listener listener) {
      SparseFlagList flagList;
      // The field is read under this object's lock, but the list is changed under its own lock;
      // with no list, there is nothing to remove.
      synchronized(this) {
         flagList = this.listenerList;
         if(flagList == null) {
            return;
         }
      }

      synchronized(flagList) {
         // With modCount at zero the listener is removed outright. Otherwise its last occurrence
         // is only marked by index, so other positions do not shift.
         if(flagList.modCount == 0) {
            flagList.items.remove(listener);
         } else {
            int index = flagList.items.lastIndexOf(listener);
            if(index >= 0) {
               flagList.mark(index);
            }
         }
      }
   }
}
