/*
 * Picks one of several orderings by kind, and each kind expects a different delegate type. Kind 2
 * uses a key Function, kinds 0 and 1 use a BaseComparator, kind 3 uses a TrackComparator, and any
 * other kind uses a TrackComparatorAlt. A delegate of the wrong type fails with ClassCastException
 * on the first compare. Kinds 0 and 1 break ties by a timestamp taken from each FileItem's model,
 * while kind 3 and the default break ties by track number.
 */
package unnamed;

import app.beer.model.FileViewModel;

import java.util.Comparator;
import java.util.Date;

/**
 * Comparator whose ordering is chosen by kind; delegate is the primary comparator
 * or, for kind 2, the function producing the sort key.
 */
public final class SwitchingComparator implements Comparator {
	public final int kind;
	public final Object delegate;

	public SwitchingComparator(int kind, Object delegate) {
		this.kind = kind;
		this.delegate = delegate;
	}

	@Override
	public final int compare(Object a, Object b) {
		switch (kind) {
			case 2: {
				// Keys are compared as strings, so "10" sorts before "9".
				var l = ((Function)delegate)
						.invoke((TypeBase)a)
						.toString();
				var r = ((Function)delegate)
						.invoke((TypeBase)b)
						.toString();
				return Compare.compareValues(l, r);
			}
			case 0: {
				var baseComparator = (BaseComparator)delegate;
				int result = baseComparator.compare(a, b);
				if (result == 0) {
					// Ties are broken by file time; entries that are not files go last
					FileViewModel modelA = ((FileItem)a).model;
					// Non-file entries get Long.MAX_VALUE and so sort after all files in this
					// ascending order. Files use getTime, then getDt1, then 0.
					long l = Long.MAX_VALUE;
					if ("FILE".equals(modelA.getFile_kind())) {
						Date t1 = modelA.getTime();
						if (t1 != null) {
							l = t1.getTime();
						} else {
							Long dt1 = modelA.getDt1();
							l = dt1 != null ? dt1 : 0L;
						}
					}
					FileViewModel modelB = ((FileItem)b).model;
					long r = Long.MAX_VALUE;
					if ("FILE".equals(modelB.getFile_kind())) {
						Date t1 = modelB.getTime();
						if (t1 != null) {
							r = t1.getTime();
						} else {
							Long dt1 = modelB.getDt1();
							r = dt1 != null ? dt1 : 0L;
						}
					}
					result = Compare.compareValues(l, r);
				}
				return result;
			}
			case 3: {
				var baseComparator = (TrackComparator)delegate;
				int result = baseComparator.compare(a, b);
				if (result == 0) {
					// Here a and b are cast directly to FileViewModel, whereas kinds 0 and 1 cast
					// them to FileItem.
					return Compare.compareValues(((FileViewModel)a).getTrack_number(),
							((FileViewModel)b).getTrack_number());
				}
				return result;
			}
			case 1: {
				var baseComparator = (BaseComparator)delegate;
				int result = baseComparator.compare(a, b);
				if (result == 0) {
					// Ties are broken by file time, newest first; entries that are not files count as 0
					FileViewModel modelB = ((FileItem)b).model;
					// Comparing b's time with a's reverses the order: with a at 100 and b at 200,
					// compareValues(200, 100) is positive, so a sorts after b.
					long l = 0L;
					if ("FILE".equals(modelB.getFile_kind())) {
						Date t1 = modelB.getTime();
						if (t1 != null) {
							l = t1.getTime();
						} else {
							Long dt1 = modelB.getDt1();
							l = dt1 != null ? dt1 : 0L;
						}
					}
					FileViewModel modelA = ((FileItem)a).model;
					long r = 0L;
					if ("FILE".equals(modelA.getFile_kind())) {
						Date t1 = modelA.getTime();
						if (t1 != null) {
							r = t1.getTime();
						} else {
							Long dt1 = modelA.getDt1();
							if (dt1 != null) {
								r = dt1;
							}
						}
					}
					result = Compare.compareValues(l, r);
				}
				return result;
			}
			default: {
				var baseComparator = (TrackComparatorAlt)delegate;
				int result = baseComparator.compare(a, b);
				if (result == 0) {
					return Compare.compareValues(((FileViewModel)a).getTrack_number(),
							((FileViewModel)b).getTrack_number());
				}
				return result;
			}
		}
	}
}
