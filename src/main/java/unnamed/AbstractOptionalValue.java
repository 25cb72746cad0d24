/*
 * Abstract subclass of OptionalBase that declares no members or behavior of its own.
 */
package unnamed;

public abstract class AbstractOptionalValue extends OptionalBase {
}
