/*
 * Immutable index over a list of entries. For each position it precomputes the running start
 * offset in item units and in height units, plus a key-to-position map. Key lookups go through the
 * HashMap, while item or value lookups binary-search the offset arrays.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Non-updatable indexed list.
 */
public final class IndexedItemList extends ItemListBase {
   /**
    * valueOffsets[i] is the sum of the heights of all entries before i, so the array never
    * decreases and starts at 0 when non-empty.
    */
   public final int[] valueOffsets;
   /**
    * itemOffsets[i] is the sum of the body counts of all entries before i.
    */
   public final int[] itemOffsets;
   public final Item[] items;
   public final Object[] keys;
   /**
    * A duplicate key maps to its last index, because put overwrites the earlier position while
    * keys still holds both.
    */
   public final HashMap indexByKey;
   public final int itemCount;
   public final int totalSize;

   public IndexedItemList(ArrayList list, ItemSource source) {
      super(source);
      int size = list.size();
      this.valueOffsets = new int[size];
      this.itemOffsets = new int[size];
      this.items = new Item[size];
      this.keys = new Object[size];
      this.indexByKey = new HashMap();
      int itemTotal = 0;
      int valueTotal = 0;
      int index = 0;
      Iterator iterator = ((Iterable)list).iterator();

      // Example: bodies with counts 2, 3 and 1 give itemOffsets 0, 2, 5 and itemCount 6.
      while(iterator.hasNext()) {
         Entry entry = (Entry)iterator.next();
         ItemSpec spec = entry.view.spec;
         this.items[index] = spec;
         this.itemOffsets[index] = itemTotal;
         this.valueOffsets[index] = valueTotal;
         itemTotal += spec.body.count();
         valueTotal += this.items[index].height();
         Object key = entry.key;
         this.keys[index] = key;
         this.indexByKey.put(key, index);
         ++index;
      }

      this.itemCount = itemTotal;
      this.totalSize = valueTotal;
   }

   @Override
   public final int  getTotalSize() {
      return this.totalSize;
   }

   @Override
   public final int getItemCount() {
      return this.itemCount;
   }

   @Override
   public final int indexOfKey(Object key) {
      Integer index = (Integer)this.indexByKey.get(key);
      // An unmapped key yields -1 instead of throwing on unboxing.
      return index == null ? -1 : index;
   }

   @Override
   public final int findValueIndex(int value) {
      return ArrayUtil.binarySearch(this.valueOffsets, value + 1, false, false);
   }

   @Override
   public final int findItemIndex(int item) {
      return ArrayUtil.binarySearch(this.itemOffsets, item + 1, false, false);
   }

   @Override
   public final Object getKey(int index) {
      return this.keys[index];
   }

   @Override
   public final int getValueOffset(int index) {
      return this.valueOffsets[index];
   }

   @Override
   public final int getItemOffset(int index) {
      return this.itemOffsets[index];
   }

   @Override
   public final Item getItem(int index) {
      return this.items[index];
   }
}
