/*
 * One iterator class serves three unrelated sources, and mode picks which; current and state hold
 * data for that mode. In mode 0, current iterates map entries and state iterates the current
 * entry's list. In mode 1, current is an Aj whose u field is read, and state caches that read
 * between hasNext and next. In mode 2, current is the next leaf to return, and state is a stack of
 * branches whose right subtrees are still unvisited.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Stack;

// Mode 0 walks the list values of map entries, mode 1 reads the latest value of a source,
// mode 2 walks the non-empty leaves of a tree.
public final class MultiIterator implements Iterator {
    public final int mode;
    public Object current;
    public Object state;

    public MultiIterator(int mode, Object obj) {
        this.mode = mode;
        this.current = obj;
    }

    /**
     * Descends through left children, pushing each branch, so current becomes the leftmost leaf
     * and the stack holds its ancestors. This first leaf is taken even when its bytes are empty,
     * unlike the leaves found later.
     */
    public MultiIterator(LazyString node) {
        this.mode = 2;
        this.state = new Stack();
        while (node instanceof TreeBranch) {
            ((Stack) this.state).push((TreeBranch) node);
            node = ((TreeBranch) node).left;
        }
        this.current = (ByteArrayLazyString) node;
    }

    @Override
    public final boolean hasNext() {
        switch (this.mode) {
            case 0:
                Iterator outer = (Iterator) this.current;
                Iterator inner = (Iterator) this.state;
                // The first entry's list is opened lazily on the first call. Later lists are
                // switched in by next.
                if (inner == null && outer.hasNext()) {
                    this.state = ((List) ((Map.Entry) outer.next()).getValue()).iterator();
                }
                // Can return true while the current list is exhausted but more entries remain;
                // next then moves on to the next entry's list.
                return outer.hasNext() || (((Iterator) this.state) != null && ((Iterator) this.state).hasNext());
            case 1:
                // Caches the value read here, so the following next returns exactly the value this
                // check saw.
                Object obj = ((Aj) this.current).u;
                this.state = obj;
                return obj != StreamState.COMPLETE;
            default:
                return this.current != null;
        }
    }

    @Override
    public final Object next() {
        int i = this.mode;
        if (i == 0) {
            if (!((Iterator) this.state).hasNext()) {
                Iterator outer = (Iterator) this.current;
                if (outer.hasNext()) {
                    this.state = ((List) ((Map.Entry) outer.next()).getValue()).iterator();
                }
            }
            return (GroupedItem) ((Iterator) this.state).next();
        }
        if (i != 1) {
            return advanceLeaf();
        }
        try {
            // When next is called without a prior hasNext, u is read at this point.
            if (this.state == null) {
                this.state = ((Aj) this.current).u;
            }
            Object obj = this.state;
            if (obj == StreamState.COMPLETE) {
                throw new NoSuchElementException();
            }
            if (obj instanceof ErrorState) {
                throw QJ.d(((ErrorState) obj).error);
            }
            return obj;
        } finally {
            // Clearing state in finally forces a fresh read of u on every call, even when next
            // throws.
            this.state = null;
        }
    }

    @Override
    public final void remove() {
        int i = this.mode;
        if (i == 0) {
            ((Iterator) this.state).remove();
        } else if (i == 1) {
            throw new UnsupportedOperationException("Read only iterator");
        } else {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Returns current and finds the following leaf ahead of time. It pops the nearest pending
     * branch, descends left through that branch's right subtree, and skips leaves with empty byte
     * arrays. current becomes null once the stack runs out, which makes hasNext false.
     */
    public ByteArrayLazyString advanceLeaf() {
        ByteArrayLazyString leaf = (ByteArrayLazyString) this.current;
        if (leaf == null) {
            throw new NoSuchElementException();
        }
        ByteArrayLazyString nextLeaf;
        while (true) {
            Stack stack = (Stack) this.state;
            if (stack.isEmpty()) {
                nextLeaf = null;
                break;
            }
            LazyString node = ((TreeBranch) stack.pop()).right;
            while (node instanceof TreeBranch) {
                stack.push((TreeBranch) node);
                node = ((TreeBranch) node).left;
            }
            ByteArrayLazyString candidate = (ByteArrayLazyString) node;
            if (candidate.bytes.length != 0) {
                nextLeaf = candidate;
                break;
            }
        }
        this.current = nextLeaf;
        return leaf;
    }
}
