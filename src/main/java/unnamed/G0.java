/*
 * Iterator with four behaviours, picked by the constructor and stored in n. Mode 0 flattens entry
 * values: it walks an entry iterator and a paired iterator in step, and yields each element of
 * each non-empty list, treating a lone value as a one-element list. Modes 1 and 2 walk map
 * entries. On remove they clear the entry's value collection and subtract its size from a count
 * held by the owner. Mode 3 wraps the owner's collection iterator and re-checks the owner's state
 * before each use. The meaning of u, v and w depends on the mode.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.NoSuchElementException;

public class G0 implements Iterator {
    /**
     * Mode selector: 0 flattens entry values, 1 and 2 walk map entries, 3 wraps a collection;
     * every method switches on it.
     */
    public final int n;
    public final Object w;
    /**
     * Current delegate iterator; in mode 0 it stays null until a() first loads a value list.
     */
    public Iterator u;
    /**
     * Per-mode state: the entry iterator in mode 0, the last value collection in mode 1, the last
     * entry in mode 2, and in mode 3 the owner's collection as seen at construction.
     */
    public Object v;

    public G0(T0 owner, Iterator it) {
        this.n = 2;
        this.u = it;
        this.w = owner;
    }

    @Override
    public final boolean hasNext() {
        switch (this.n) {
            case 0:
                Iterator it = this.u;
                if (it != null && it.hasNext()) {
                    return true;
                }
                // With the current list spent or not yet loaded, the answer comes from the paired
                // iterator w, which a() advances in step with the entries.
                Iterator paired = (Iterator) this.w;
                return !paired.hasNext() ? false : paired.hasNext();
            case 1:
                return this.u.hasNext();
            case 2:
                return this.u.hasNext();
            default:
                b();
                return this.u.hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (this.n) {
            case 0:
                // Load the first list, or move past an exhausted one, before reading an element.
                if (this.u == null) {
                    a();
                }
                Iterator it = this.u;
                if (it != null && !it.hasNext()) {
                    a();
                }
                Iterator it2 = this.u;
                if (it2 != null) {
                    return (QY0) it2.next();
                }
                throw new NoSuchElementException();
            case 1:
                Map.Entry entry3 = (Map.Entry) this.u.next();
                // The value collection is kept so that remove() can clear it and subtract its
                // size.
                this.v = (Collection) entry3.getValue();
                return ((S0) this.w).a(entry3);
            case 2:
                Map.Entry entry4 = (Map.Entry) this.u.next();
                this.v = entry4;
                return entry4.getKey();
            default:
                b();
                return this.u.next();
        }
    }

    @Override
    public final void remove() {
        switch (this.n) {
            case 0:
                this.u.remove();
                return;
            case 1:
                // v is set to null after each removal, so a second remove() with no next() in
                // between fails this check.
                Bk1.u("no calls to next() since the last call to remove()", (Collection) this.v != null);
                this.u.remove();
                ul0 parent = ((S0) this.w).w;
                int size = ((Collection) this.v).size();
                // The owner's count drops by the removed collection's size; a value holding 3
                // elements lowers x by 3, and then the collection is emptied.
                parent.x -= size;
                ((Collection) this.v).clear();
                this.v = null;
                return;
            case 2:
                Bk1.u("no calls to next() since the last call to remove()", (Map.Entry) this.v != null);
                // The value is read from the entry before the entry is removed through the
                // delegate.
                Collection collection = (Collection) ((Map.Entry) this.v).getValue();
                this.u.remove();
                ul0 parent2 = ((T0) this.w).u;
                int size2 = collection.size();
                parent2.x -= size2;
                collection.clear();
                this.v = null;
                return;
            default:
                this.u.remove();
                a1 wrapped = (a1) this.w;
                // One element is removed, so the shared count drops by exactly one before e() is
                // called on the owner.
                wrapped.x.x--;
                wrapped.e();
                return;
        }
    }

    // Moves to the next non-empty value list; a single value is wrapped in a list of its own.
    public void a() {
        // w is advanced once per entry to keep the two iterators in step; if the entries run out
        // with no non-empty list, u keeps its previous, exhausted iterator.
        Iterator entries = (Iterator) this.v;
        if (!entries.hasNext()) {
            return;
        }
        while (entries.hasNext()) {
            Map.Entry entry = (Map.Entry) entries.next();
            Map.Entry pairedEntry = (Map.Entry) ((Iterator) this.w).next();
            if (!(entry.getValue() instanceof List)) {
                ArrayList arrayList = new ArrayList();
                arrayList.add((QY0) entry.getValue());
                this.u = arrayList.iterator();
                break;
            }
            List list = (List) entry.getValue();
            // An empty list is skipped, and the loop moves on to the next entry.
            if (list.size() != 0) {
                this.u = list.iterator();
                break;
            }
        }
    }

    /**
     * Calls the owner's d() first, then throws ConcurrentModificationException if the owner's u no
     * longer refers to the same collection object captured in v.
     */
    public void b() {
        a1 wrapped = (a1) this.w;
        wrapped.d();
        if (wrapped.u != ((Collection) this.v)) {
            throw new ConcurrentModificationException();
        }
    }

    /**
     * Mode 3 over a list iterator supplied by the caller; v records the owner's current collection
     * for the identity check in b().
     */
    public G0(a1 owner, ListIterator listIterator) {
        this.n = 3;
        this.w = owner;
        this.v = owner.u;
        this.u = listIterator;
    }

    public G0(a1 owner) {
        this.n = 3;
        this.w = owner;
        Collection collection = owner.u;
        this.v = collection;
        // A List gets a ListIterator, and any other collection gets a plain iterator.
        this.u = collection instanceof List ? ((List) collection).listIterator() : collection.iterator();
    }

    public G0(S0 owner) {
        this.n = 1;
        this.w = owner;
        // Mode 1 iterates the entry set of the owner's map v.
        this.u = owner.v.entrySet().iterator();
    }

    /**
     * Mode 0: u starts null, so the first next() calls a() to load a list.
     */
    public G0(Iterator entries, Iterator pairedEntries) {
        this.n = 0;
        this.v = entries;
        this.w = pairedEntries;
    }
}
