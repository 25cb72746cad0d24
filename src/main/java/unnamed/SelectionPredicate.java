/*
 * Decides, by list position or by item key, whether a selection state may be set, with the kind
 * field picking the rule and the owner's type. Kinds 0 and 1 log each query, while other kinds
 * check the first item of the owner's current list.
 */
package unnamed;

import java.util.Iterator;

public final class SelectionPredicate extends CrossFadeFactory2 {
	/**
	 * Picks the branch in both checks: 0 expects an AlbumDetailAdapter owner, 1 an
	 * ArtistPageAdapter, and any other value a FileAdapter.
	 */
	public final int kind;
	public final AsyncFileAdapter owner;

	public SelectionPredicate(final AsyncFileAdapter asyncFileAdapter, final int kind) {
		super();
		this.kind = kind;
		this.owner = asyncFileAdapter;
	}

	@Override
	public final boolean canSetStateAtPosition(final int n) {
		switch (this.kind) {
			default: {
				// Every position is refused when the first item's parent id is "rootdrive";
				// otherwise only position 0 is refused. The list must not be empty, because item 0
				// is read.
				return !Intrinsics.areEqual(((FileListItem)((FileAdapter)this.owner).differ.currentList.get(0)).model.parentId, "rootdrive") && n != 0;
			}
			case 1: {
				final Logger2 a = LogHolder.logger;
				a.write("canSetStateAtPosition: ");
				a.writeLine(String.valueOf(n));
				// Only negative positions are refused.
				return n >= 0;
			}
			case 0: {
				final Logger2 a2 = LogHolder.logger;
				a2.write("canSetStateAtPosition: ");
				a2.writeLine(String.valueOf(n));
				return n >= 0;
			}
		}
	}

	@Override
	public final boolean canSetStateForKey(final Object o) {
		switch (this.kind) {
			default: {
				final long longValue = ((Number) o).longValue();
				// Keys are Numbers compared as longs, and -1 and -20 are always refused; e.g. key
				// 5 passes unless the first item's parent is "rootdrive".
				return !Intrinsics.areEqual(((FileListItem)((FileAdapter)this.owner).differ.currentList.get(0)).model.parentId, "rootdrive") && Intrinsics.compare(longValue, -1) != 0 && Intrinsics.compare(longValue, -20) != 0;
			}
			case 1: {
				final long longValue2 = ((Number) o).longValue();
				final Logger2 a = LogHolder.logger;
				a.write("canSetStateForKey: ");
				a.writeLine(String.valueOf(longValue2));
				final Iterator iterator = ((ArtistPageAdapter)this.owner).differ.currentList.iterator();
				ListItem listItem;
				// Linear search for the first item whose id equals the key, leaving null when none
				// matches.
				while (true) {
					if (!iterator.hasNext()) {
						listItem = null;
						break;
					}
					listItem = (ListItem) iterator.next();
					if (listItem.id == longValue2) {
						break;
					}
				}
				boolean b = false;
				// Allowed only when a matching item exists and its state equals 3, so an unknown
				// key yields false.
				if (listItem != null && Intrinsics.compare(listItem.state, 3) == 0) {
					final Logger2 a2 = LogHolder.logger;
					a2.write("canSetStateForKey: ");
					a2.writeLine(String.valueOf(true));
					b = true;
				}
				return b;
			}
			case 0: {
				final long longValue3 = ((Number) o).longValue();
				final Logger2 a3 = LogHolder.logger;
				a3.write("canSetStateForKey: ");
				a3.writeLine(String.valueOf(longValue3));
				// Same lookup and state test as kind 1, over the album adapter's list.
				final Iterator iterator2 = ((AlbumDetailAdapter)this.owner).differ.currentList.iterator();
				ListItem listItem2;
				while (true) {
					if (!iterator2.hasNext()) {
						listItem2 = null;
						break;
					}
					listItem2 = (ListItem) iterator2.next();
					if (listItem2.id == longValue3) {
						break;
					}
				}
				boolean b2 = false;
				if (listItem2 != null && Intrinsics.compare(listItem2.state, 3) == 0) {
					final Logger2 a4 = LogHolder.logger;
					a4.write("canSetStateForKey: ");
					a4.writeLine(String.valueOf(true));
					b2 = true;
				}
				return b2;
			}
		}
	}
}
