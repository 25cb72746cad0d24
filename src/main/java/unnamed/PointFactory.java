/*
 * Declares one factory method that makes an object from an A30 and a float.
 */
package unnamed;

public interface PointFactory {
    Object create(A30 input, float value);
}
