/*
 * Combines a source provider with a one-argument lookup function.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface LookupSource extends SourceProvider, Function1 {
    Source createSource();

    Object get(Object obj);
}
