/*
 * Tracks a stack of context entries for nested work under an ExceptionContextOwner and uses it to
 * add context to IllegalArgumentException messages. pop removes the tail entry, so the tail is the
 * innermost one. When the stack empties, the owner's localStack is cleared, and when pop is passed
 * true the collected entries are merged into the owner's shared cache.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

public final class ExceptionContextStack {
    public final ExceptionContextOwner this$0;
    public final ArrayList entries = new ArrayList();
    public final ArrayDeque stack = new ArrayDeque();
    public boolean alreadyAnnotated;

    public ExceptionContextStack(ExceptionContextOwner exceptionContextOwner) {
        this.this$0 = exceptionContextOwner;
    }

    /**
     * Annotation happens at most once per stack, and later calls return their argument unchanged.
     * Entries are listed tail first; e.g. a head entry (label "List", no detail) and a tail entry
     * (label "Item", detail "name") give the message plus "\nfor Item name\nfor List", wrapped
     * with the original as cause.
     */
    public final IllegalArgumentException withContext(IllegalArgumentException illegalArgumentException) {
        if (this.alreadyAnnotated) {
            return illegalArgumentException;
        }
        this.alreadyAnnotated = true;
        // A lone entry without detail adds nothing, so the original exception is returned.
        if (this.stack.size() == 1 && ((ExceptionContextEntry) this.stack.getFirst()).detail == null) {
            return illegalArgumentException;
        }
        StringBuilder sb = new StringBuilder(illegalArgumentException.getMessage());
        Iterator descendingIterator = this.stack.descendingIterator();
        while (descendingIterator.hasNext()) {
            ExceptionContextEntry exceptionContextEntry = (ExceptionContextEntry) descendingIterator.next();
            sb.append("\nfor ");
            sb.append(exceptionContextEntry.label);
            String str = exceptionContextEntry.detail;
            if (str != null) {
                sb.append(' ');
                sb.append(str);
            }
        }
        return new IllegalArgumentException(sb.toString(), illegalArgumentException);
    }

    public final void pop(boolean z) {
        this.stack.removeLast();
        if (this.stack.isEmpty()) {
            this.this$0.localStack.remove();
            if (z) {
                LinkedHashMap linkedHashMap = this.this$0.cache;
                ExceptionContextOwner exceptionContextOwner = this.this$0;
                synchronized (linkedHashMap) {
                    int size = this.entries.size();
                    for (int i = 0; i < size; i++) {
                        ExceptionContextEntry exceptionContextEntry = (ExceptionContextEntry) this.entries.get(i);
                        // When the cache already held a value for the key, that earlier value is
                        // put back and copied into the entry, so the first published value wins.
                        ValueAdapter valueAdapter = (ValueAdapter) exceptionContextOwner.cache.put(exceptionContextEntry.key, exceptionContextEntry.value);
                        if (valueAdapter != null) {
                            exceptionContextEntry.value = valueAdapter;
                            exceptionContextOwner.cache.put(exceptionContextEntry.key, valueAdapter);
                        }
                    }
                }
            }
        }
    }
}
