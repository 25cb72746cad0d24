/*
 * Abstract extension of FqNameUtils that declares no members of its own.
 */
package unnamed;

public abstract class AbstractSimpleCollection extends FqNameUtils {
}
