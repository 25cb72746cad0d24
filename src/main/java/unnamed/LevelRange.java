/*
 * Maps a zero-based level-order binary tree index to its depth and its position within that depth,
 * and iterates through a LevelIterator.
 */
package unnamed;

import java.util.Iterator;

public final class LevelRange implements Iterable {

    public final int level;
    public final long offset;

    public LevelRange(int i) {
        int i4 = i + 1;
        this.level = (int) Math.floor(Math.log(i4) / Math.log(2.0d));
        // Subtraction binds before &, so for i = 5: i4 = 6, level = 2, offset = 3 & 6 = 2.
        this.offset = ((long) Math.pow(2.0d, this.level)) - 1 & i4;
    }

    @Override  // java.lang.Iterable
    public final Iterator iterator() {
        return new LevelIterator(this);
    }
}
