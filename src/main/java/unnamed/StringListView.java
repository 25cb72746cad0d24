/*
 * Exposes a RawStringList as a read-only, random-access list of strings, forwarding reads, size
 * and iteration to the source and refusing additions.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class StringListView extends AbstractList implements LazyStringList, RandomAccess {
	public final RawStringList source;

	public StringListView(final RawStringList rawStringList) {
		this.source = rawStringList;
	}

	@Override
	public final Object getRaw(final int n) {
		// Reads the backing elements list directly, bypassing source.get and the String cast that
		// get applies.
		return this.source.elements.get(n);
	}

	@Override
	public final Object get(final int n) {
		return (String) this.source.get(n);
	}

	@Override
	public final List getUnderlyingElements() {
		// The wrapper throws on writes but still reflects later changes to the source's elements.
		return Collections.unmodifiableList((List<?>)this.source.elements);
	}

	@Override
	public final LazyStringList getUnmodifiableView() {
		// The view is already read-only, so it returns itself.
		return this;
	}

	@Override
	public final Iterator iterator() {
		final IteratorAdapter iteratorAdapter = new IteratorAdapter(3);
		iteratorAdapter.delegate = this.source.iterator();
		return iteratorAdapter;
	}

	@Override
	public final ListIterator listIterator(final int n) {
		final StringListIterator stringListIterator = new StringListIterator(1);
		stringListIterator.myNext = this.source.listIterator(n);
		return stringListIterator;
	}

	@Override
	public final void add(final ByteString byteString) {
		// Adding through this view is never supported.
		throw new UnsupportedOperationException();
	}

	@Override
	public final int size() {
		return this.source.size();
	}
}
