/*
 * Extends a cursor with indexed access that returns a cursor for an integer index.
 */
package unnamed;

public interface ItemSource extends ItemCursor {
    ItemCursor getItem(int i);
}
