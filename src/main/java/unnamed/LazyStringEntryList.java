/*
 * A random-access list of strings whose slots can hold a String, a LazyString or a raw byte array.
 * get turns a slot into a String, decoding bytes as UTF-8, and stores that String back only when a
 * check on the slot passes. getItemAt instead turns a slot into a LazyString and stores that.
 * Structural changes increment modCount, so AbstractList iterators fail fast on concurrent
 * modification.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class LazyStringEntryList extends AbstractList implements RandomAccess, FileEntryList {
    public static final M51 EMPTY;
    public final ArrayList values;

    static {
        LazyStringEntryList empty = new LazyStringEntryList();
        EMPTY = new M51(empty);
    }

    public LazyStringEntryList() {
        this.values = new ArrayList();
    }

    public LazyStringEntryList(FileEntryList lazyStringList) {
        // The backing list is sized to the source before the elements are copied in.
        this.values = new ArrayList(lazyStringList.size());
        addAll(lazyStringList);
    }

    @Override
    public final boolean addAll(Collection collection) {
        return addAll(this.values.size(), collection);
    }

    @Override
    public final boolean addAll(int index, Collection c) {
        // Another FileEntryList hands over its raw elements through getItems, so byte and
        // LazyString slots are copied as they are and not converted to String.
        if (c instanceof FileEntryList) {
            c = ((FileEntryList) c).getItems();
        }
        boolean addAll = this.values.addAll(index, c);
        this.modCount++;
        return addAll;
    }

    @Override
    public final void setListener(ByteArrayLazyString element) {
        // Appends the element at the end as a raw slot, without the String cast that add applies.
        this.values.add(element);
        this.modCount++;
    }

    @Override
    public final M51 getSortOrder() {
        return new M51(this);
    }

    @Override
    public final List getItems() {
        // Returns a read-only view: later changes to this list show through it, and writes through
        // it throw UnsupportedOperationException.
        return Collections.unmodifiableList(this.values);
    }

    @Override
    public final void add(int index, Object element) {
        String str = (String) element;
        this.values.add(index, str);
        this.modCount++;
    }

    @Override
    public final void clear() {
        this.values.clear();
        this.modCount++;
    }

    @Override
    public final Object get(int index) {
        Object obj = this.values.get(index);
        if (obj instanceof String) {
            return (String) obj;
        }
        if (obj instanceof LazyString) {
            LazyString lazyString = (LazyString) obj;
            String value = lazyString.L();
            // The decoded value replaces the LazyString only when lazyString.k() is true;
            // otherwise the next get calls L() again.
            if (lazyString.k()) {
                this.values.set(index, value);
            }
            return value;
        }
        byte[] bytes2 = (byte[]) obj;
        String value;
        try {
            // A conforming Java platform always supports UTF-8, so this catch is not reached
            // there. Malformed bytes decode to U+FFFD instead of failing.
            value = new String(bytes2, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("UTF-8 not supported?", e);
        }
        // The bytes are replaced by the String only when PlaceholderUtil.D over the whole array
        // returns 0; otherwise they stay and are decoded again on each get.
        if (PlaceholderUtil.D(bytes2, 0, bytes2.length) == 0) {
            this.values.set(index, value);
        }
        return value;
    }

    @Override
    public final Object remove(int index) {
        Object remove = this.values.remove(index);
        this.modCount++;
        String default_String;
        if (remove instanceof String) {
            default_String = (String) remove;
        } else if (remove instanceof LazyString) {
            default_String = ((LazyString) remove).L();
        } else {
            try {
                default_String = new String((byte[]) remove, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException("UTF-8 not supported?", e);
            }
        }
        return default_String;
    }

    @Override
    public final Object set(int index, Object obj) {
        String str = (String) obj;
        // set is not a structural change, so modCount stays as it is. The old slot is returned as
        // a String and is not cached.
        Object values = this.values.set(index, str);
        if (values instanceof String) {
            return (String) values;
        }
        if (values instanceof LazyString) {
            return ((LazyString) values).L();
        }
        try {
            return new String((byte[]) values, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("UTF-8 not supported?", e);
        }
    }

    @Override
    public final int size() {
        return this.values.size();
    }

    @Override
    public final LazyString getItemAt(int index) {
        LazyString lazyString;
        Object obj = this.values.get(index);
        if (obj instanceof LazyString) {
            lazyString = (LazyString) obj;
        } else if (obj instanceof String) {
            try {
                lazyString = new ByteArrayLazyString(((String) obj).getBytes("UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException("UTF-8 not supported?", e);
            }
        } else {
            byte[] bytes = (byte[]) obj;
            // The byte array is copied, so the new LazyString does not hold the array that was in
            // the slot.
            byte[] copy = new byte[bytes.length];
            System.arraycopy(bytes, 0, copy, 0, bytes.length);
            lazyString = new ByteArrayLazyString(copy);
        }
        // The slot is written only when its type changes, so a stored LazyString stays in place
        // and later calls return the same object.
        if (lazyString != obj) {
            this.values.set(index, lazyString);
        }
        return lazyString;
    }
}
