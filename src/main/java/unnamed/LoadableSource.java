package unnamed;

/**
 * Joins iw and Named into one type without adding members.
 */
public interface LoadableSource extends iw, Named {
}
