/*
 * Runtime-retained annotation carrying a ValueMode, DEFAULT unless set.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface DefaultMode {
    ValueMode value() default ValueMode.DEFAULT;
}
