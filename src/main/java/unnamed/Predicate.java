/*
 * A single-method test on any object, with a shared ConstantPredicate built from 0.
 */
package unnamed;

public interface Predicate {
    ConstantPredicate ALWAYS = new ConstantPredicate(0);

    boolean evaluate(Object obj);
}
