/*
 * Compares two items with reference to a declaration owner, and reports a count.
 */
package unnamed;

public interface ResultComparator {
    int getCount();

    int compareItems(Item o1, Item o2, DeclarationOwner owner);
}
