/*
 * Runtime-retained annotation carrying a single Class, so reflection can read it at run time.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ServiceClassAnnotation {
  Class value();
}
