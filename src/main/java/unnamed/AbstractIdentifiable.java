/*
 * An empty abstract class that implements Identifiable and adds no members of its own.
 */
package unnamed;

public abstract class AbstractIdentifiable implements Identifiable {

}
