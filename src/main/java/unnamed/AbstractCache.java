/*
 * Pairs an abstract base holding four loosely typed containers with static helpers that test a
 * string or a number against a filter condition. Each helper returns TRUE or FALSE when the
 * condition can be applied. It returns null when the condition is incomplete, unparsable or of a
 * kind no branch handles, so callers can tell "no answer" from "no match". applyNegation then
 * flips a definite answer and passes null through. The helpers are static and read no instance
 * state.
 */
package unnamed;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public abstract class AbstractCache {
    /**
     * This is the same LinkedHashMap that keyIterator walks, so adding or removing keys here after
     * construction makes that iterator throw ConcurrentModificationException on its next use.
     */
    public Object lookup;
    public Object index;
    public Serializable values;
    public Object keyIterator;

    /**
     * Insertion-ordered maps and an ArrayList keep iteration in the order entries were added.
     */
    public AbstractCache() {
        LinkedHashMap map = new LinkedHashMap<>();
        this.lookup = map;
        this.index = new LinkedHashMap<>();
        this.values = new ArrayList<>();
        // The iterator is taken while the map is still empty.
        this.keyIterator = map.keySet().iterator();
    }

    /**
     * Leaves all four fields null, so code using this constructor must assign them before reading
     * them.
     */
    public AbstractCache(int unused) {
    }

    public abstract boolean isEnabled();

    public abstract boolean isExpired();

    public abstract int getCount();

    /**
     * Widens the long to an exact BigDecimal and applies the numeric rules with zero tolerance, so
     * an equality test is exact.
     */
    public static Boolean evaluateLongFilter(long value, NumericCondition condition) {
        try {
            return evaluateNumericFilter(new BigDecimal(value), condition, 0.0D);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Returns result XOR negate for a definite answer: TRUE with negate true gives FALSE, and
     * FALSE with negate true gives TRUE. Null stays null whatever negate is.
     */
    public static Boolean applyNegation(Boolean result, boolean negate) {
        return result == null ? null : result != negate;
    }

    /**
     * Needs a non-null condition. A null value, a missing match type or an unhandled match type
     * gives null.
     */
    public static Boolean evaluateStringFilter(String value, FilterCondition condition, AudienceContext context) {
        Checks.checkNotNull(condition);
        Boolean result = null;
        if (value == null) {
            return null;
        }
        // A condition with no match type, or with match type 1, skips everything below and returns
        // null.
        if (condition.hasMatchType() && condition.getMatchType() != 1) {
            // Match type 7 works from the expression list, so it needs at least one list entry.
            // Every other type needs a single expression.
            if (condition.getMatchType() == 7) {
                if (condition.getExpressionCount() == 0) {
                    return null;
                }
            } else if (!condition.hasExpression()) {
                return null;
            }

            int matchType = condition.getMatchType();
            boolean caseSensitive = condition.isCaseSensitive();
            String expression;
            // For case-insensitive matching both sides are upper-cased with Locale.ENGLISH, so the
            // result does not depend on the device locale. Type 2 is excluded because it relies on
            // regex flags, and type 7 because it uses the list instead.
            if (!caseSensitive && matchType != 2 && matchType != 7) {
                expression = condition.getExpression().toUpperCase(Locale.ENGLISH);
            } else {
                expression = condition.getExpression();
            }

            List expressionList;
            if (condition.getExpressionCount() == 0) {
                expressionList = null;
            } else {
                expressionList = condition.getExpressionList();
                // Builds an upper-cased copy instead of changing the condition's list. For
                // example, ["abc", "Def"] becomes ["ABC", "DEF"], so a value "def", upper-cased to
                // "DEF", matches.
                if (!caseSensitive) {
                    List<String> upperCased = new ArrayList<>(expressionList.size());
                    for (String item : (List<String>) expressionList) {
                        upperCased.add(item.toUpperCase(Locale.ENGLISH));
                    }
                    expressionList = Collections.unmodifiableList(upperCased);
                }
            }

            // Only match type 2 carries a pattern, so the regex branch below does nothing for any
            // other type.
            String pattern;
            if (matchType == 2) {
                pattern = expression;
            } else {
                pattern = null;
            }

            if (matchType == 7 ? expressionList != null && !expressionList.isEmpty() : expression != null) {
                // The value is upper-cased once here, so the prefix, suffix, contains, equals and
                // list branches compare like with like. The regex branch keeps the original text
                // and uses flags instead.
                if (!caseSensitive && matchType != 2) {
                    value = value.toUpperCase(Locale.ENGLISH);
                }

                switch (OperatorSwitchMap.matchTypes[StringUtils.ordinalOf(matchType)]) {
                    case 1: {
                        if (pattern == null) {
                            break;
                        }
                        // 66 = CASE_INSENSITIVE | UNICODE_CASE
                        int flags = caseSensitive ? 0 : 66;
                        // An invalid pattern is logged through the context's warning log and
                        // result stays null, instead of the exception escaping.
                        try {
                            result = Pattern.compile(pattern, flags).matcher(value).matches();
                        } catch (PatternSyntaxException e) {
                            context.warningLog.log(pattern, "Invalid regular expression in REGEXP audience filter. expression");
                        }
                        break;
                    }
                    case 2:
                        result = value.startsWith(expression);
                        break;
                    case 3:
                        result = value.endsWith(expression);
                        break;
                    case 4:
                        result = value.contains(expression);
                        break;
                    case 5:
                        result = value.equals(expression);
                        break;
                    case 6:
                        // Membership uses List.contains, so each entry is tested for exact
                        // equality with the value.
                        if (expressionList == null) {
                            break;
                        }
                        result = expressionList.contains(value);
                        break;
                    default:
                        break;
                }
            }
        }
        // Stays null when the switch has no branch for the match type or its branch had nothing to
        // test.
        return result;
    }

    /**
     * Compares value with the condition's bound or bounds, parsed as BigDecimal; tolerance widens
     * only the equality test. Null means the condition has no comparison type, has type 1, has a
     * missing or non-numeric bound, or has a type with no branch.
     */
    public static Boolean evaluateNumericFilter(BigDecimal value, NumericCondition condition, double tolerance) {
        Checks.checkNotNull(condition);
        if (condition.hasComparisonType()) {
            int type = condition.getComparisonType();
            if (type != 1) {
                // Comparison type 5 is a range and needs both min and max. Every other type needs
                // a single value.
                if (condition.getComparisonType() == 5) {
                    if (!condition.hasMinValue() || !condition.hasMaxValue()) {
                        return null;
                    }
                } else if (!condition.hasValue()) {
                    return null;
                }

                int comparisonType = condition.getComparisonType();
                BigDecimal upper;
                BigDecimal lower;
                BigDecimal target;
                if (condition.getComparisonType() == 5) {
                    // NumberParser.isNumeric screens each string first. The BigDecimal
                    // constructor's NumberFormatException is still caught as a second guard.
                    if (!NumberParser.isNumeric(condition.getMinValue()) || !NumberParser.isNumeric(condition.getMaxValue())) {
                        return null;
                    }

                    try {
                        lower = new BigDecimal(condition.getMinValue());
                        upper = new BigDecimal(condition.getMaxValue());
                        target = null;
                    } catch (NumberFormatException e) {
                        return null;
                    }
                } else {
                    if (!NumberParser.isNumeric(condition.getValue())) {
                        return null;
                    }

                    try {
                        target = new BigDecimal(condition.getValue());
                        lower = null;
                        upper = null;
                    } catch (NumberFormatException e) {
                        return null;
                    }
                }

                if (comparisonType == 5) {
                    if (lower == null) {
                        return null;
                    }
                } else if (target == null) {
                    return null;
                }

                switch (OperatorSwitchMap.comparisonTypes[StringUtils.ordinalOf(comparisonType)]) {
                    case 1:
                        if (target != null) {
                            return value.compareTo(target) < 0;
                        }
                        break;
                    case 2:
                        if (target != null) {
                            return value.compareTo(target) > 0;
                        }
                        break;
                    case 3:
                        if (target != null) {
                            // A non-zero tolerance accepts values strictly within twice the
                            // tolerance of the target. With target 10 and tolerance 0.5 the open
                            // interval is 9 to 11, so 10.9 passes and 11 fails.
                            if (tolerance != 0.0D) {
                                return value.compareTo(target.subtract(new BigDecimal(tolerance).multiply(new BigDecimal(2)))) > 0
                                        && value.compareTo(target.add(new BigDecimal(tolerance).multiply(new BigDecimal(2)))) < 0;
                            }
                            // compareTo ignores scale, so 10 and 10.00 count as equal.
                            return value.compareTo(target) == 0;
                        }
                        break;
                    case 4:
                        if (lower == null) {
                            return null;
                        }
                        // The range is inclusive at both ends: min 1 and max 5 accept both 1 and
                        // 5.
                        return value.compareTo(lower) >= 0 && value.compareTo(upper) <= 0;
                    default:
                        break;
                }
            }
        }
        // Also reached when a single-value branch finds no target, which yields null rather than
        // false.
        return null;
    }
}
