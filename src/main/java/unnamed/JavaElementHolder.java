/*
 * Holds one iI0 value, passed through q10.l when constructed, and prints it after the class's
 * fully qualified name.
 */
package unnamed;

public final class JavaElementHolder implements NU0 {
   public final iI0 javaElement;

   public JavaElementHolder(iI0 javaElement) {
      q10.l(javaElement, "javaElement");
      this.javaElement = javaElement;
   }

   @Override
   public final String toString() {
      return JavaElementHolder.class.getName() + ": " + this.javaElement;
   }
}
