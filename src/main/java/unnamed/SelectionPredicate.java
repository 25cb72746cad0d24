package unnamed;

import androidx.recyclerview.widget.ListAdapter;

import java.util.Iterator;
import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

/**
 * The behaviour depends on kind, and owner is cast to a different adapter class for each kind (0
 * album, 1 search, other file), so the two must be passed as a matching pair.
 */
public final class SelectionPredicate extends CrossFadeFactory2 {
	public final int kind;
	public final ListAdapter owner;

	public SelectionPredicate(final ListAdapter asyncFileAdapter, final int kind) {
		this.kind = kind;
		this.owner = asyncFileAdapter;
		super();
	}

	@Override
	public final boolean canSetStateAtPosition(final int n) {
		switch (this.kind) {
			default: {
				return !Intrinsics.areEqual(((FileListItem)((FileAdapter)this.owner).differ.currentList.get(0)).model.parentId, "rootdrive") && n != 0;
			}
			case 1: {
				final Timber.Forest a = Timber.Forest;
				a.d("canSetStateAtPosition: ");
				a.d(String.valueOf(n));
				return n >= 0;
			}
			case 0: {
				final Timber.Forest a2 = Timber.Forest;
				a2.d("canSetStateAtPosition: ");
				a2.d(String.valueOf(n));
				return n >= 0;
			}
		}
	}

	@Override
	public final boolean canSetStateForKey(final Object o) {
		switch (this.kind) {
			default: {
				final long longValue = ((Number) o).longValue();
				// Keys -1 and -20 are never selectable here.
				return !Intrinsics.areEqual(((FileListItem)((FileAdapter)this.owner).differ.currentList.get(0)).model.parentId, "rootdrive") && Intrinsics.compare(longValue, -1) != 0 && Intrinsics.compare(longValue, -20) != 0;
			}
			case 1: {
				final long longValue2 = ((Number) o).longValue();
				final Timber.Forest a = Timber.Forest;
				a.d("canSetStateForKey: ");
				a.d(String.valueOf(longValue2));
				// Linear search by id. Only a found item whose state is 3 is selectable; an
				// unknown id returns false.
				final Iterator iterator = ((SearchResultsAdapter)this.owner).differ.currentList.iterator();
				ListItem listItem;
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
				if (listItem != null && Intrinsics.compare(listItem.state, 3) == 0) {
					final Timber.Forest a2 = Timber.Forest;
					a2.d("canSetStateForKey: ");
					a2.d(String.valueOf(true));
					b = true;
				}
				return b;
			}
			case 0: {
				final long longValue3 = ((Number) o).longValue();
				final Timber.Forest a3 = Timber.Forest;
				a3.d("canSetStateForKey: ");
				a3.d(String.valueOf(longValue3));
				// Same rule as kind 1, applied to the album adapter's list.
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
					final Timber.Forest a4 = Timber.Forest;
					a4.d("canSetStateForKey: ");
					a4.d(String.valueOf(true));
					b2 = true;
				}
				return b2;
			}
		}
	}
}
