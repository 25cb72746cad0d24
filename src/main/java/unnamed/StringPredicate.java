package unnamed;

/**
 * It has a single abstract method, so a lambda can implement it.
 */
public interface StringPredicate {

  /**
   * Returns true if the provided string is accepted by this predicate.
   */
  boolean accepts(String value);

}
