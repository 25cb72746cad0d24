/*
 * Lets a char test serve as an object predicate by unboxing each input as a Character before
 * calling matches.
 */
package unnamed;

public abstract class CharPredicate implements Predicate2 {
    public abstract boolean matches(char input);

    @Override
    public final boolean apply(Object input) {
        return matches(((Character) input).charValue());
    }
}
