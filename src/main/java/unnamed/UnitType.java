/*
 * Matcher constant for the Unit type; UNIT pairs the description Unit with Anything's default
 * predicate.
 */
package unnamed;

public final class UnitType extends MustReturnMatcher {
    public static final UnitType UNIT = new UnitType(
            /* description = */ "Unit",
            /* predicate = */ Anything.DEFAULT_PREDICATE
    );

    public UnitType(String description, MatchPredicate predicate) {
        super(description, predicate);
    }
}
