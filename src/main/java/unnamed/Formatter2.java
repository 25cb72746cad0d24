/*
 * Renders a target as a string with the help of a renderer.
 */
package unnamed;

public interface Formatter2 {
    String format(FormatTarget target, TypeRenderer renderer);
}
