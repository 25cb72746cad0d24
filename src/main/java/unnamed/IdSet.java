/*
 * An immutable list of entries, copied on construction, that answers whether a given group id has
 * any selection.
 */
package unnamed;

public final class IdSet {
    public static final IdSet EMPTY;
    public final DefaultColor entries;

    public IdSet(DefaultColor entries) {
        // copyOf separates this set from later changes to the caller's list.
        this.entries = DefaultColor.copyOf(entries);
    }

    public final DefaultColor getEntries() {
        return this.entries;
    }

    /**
     * Returns true at the first entry whose group id matches and whose selectedFlags holds at
     * least one true value. An entry with an empty flags array counts as unselected.
     */
    public final boolean containsId(int id) {
        for (int i = 0; i < this.entries.size(); i++) {
            Entry2 entry = (Entry2) this.entries.get(i);
            boolean[] flags = entry.selectedFlags;
            boolean anySelected = false;
            for (int j = 0; j < flags.length; j++) {
                if (flags[j]) {
                    anySelected = true;
                    break;
                }
            }

            if (anySelected && entry.group.id == id) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null) {
            Class otherClass = other.getClass();
            // Requires the exact IdSet class, then compares the entries by value.
            if (IdSet.class == otherClass) {
                IdSet it = (IdSet) other;
                return this.entries.equals(it.entries);
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes only the entries, which keeps it consistent with equals.
        return this.entries.hashCode();
    }

    static {
        Companion companion = DefaultColor.companion;
        EMPTY = new IdSet(ArrayImmutableList.EMPTY);
        Internal.toKey(0);
    }
}
