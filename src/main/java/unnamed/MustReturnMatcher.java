/*
 * Matcher that applies a stored function to a value taken from the subject and compares the result
 * with subject.A through E10.b; its description reads "must return " followed by the given name.
 */
package unnamed;

public abstract class MustReturnMatcher implements Matcher2 {
    public final String description;
    public final p70 predicate;

    public MustReturnMatcher(String name, GT function) {
        // The GT is stored as p70 and cast back to GT in matches, so the argument must be both
        // types or construction throws ClassCastException.
        this.predicate = (p70) function;
        this.description = "must return ".concat(name);
    }

    @Override
    public final String getDescription() {
        return this.description;
    }

    @Override
    public final boolean matches(Subject subject) {
        return E10.b(subject.A, ((GT) this.predicate).invoke(SubjectUtil.e(subject)));
    }

    @Override
    public final String describeMismatch(Subject subject) {
        return Describer.v(this, subject);
    }
}
