/*
 * Abstract predicate that decides whether a ModuleEntry matches.
 */
package unnamed;

public abstract class TypeMatcher {
    public abstract boolean matches(ModuleEntry module);
}
