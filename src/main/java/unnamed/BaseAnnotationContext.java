/*
 * Base annotation context that gives no scope, builds a call result straight from the given parts,
 * and ignores visited names.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseAnnotationContext extends AnnotationContextBase {
    public BaseAnnotationContext(ContextSource contextSource, Config config) {
        super(contextSource, config);
    }

    /**
     * Always null, so subclasses cannot supply a scope through this method.
     */
    @Override
    public final Scope getScope() {
        return null;
    }

    /**
     * The method itself is only null-checked; the result combines the return type, the argument
     * list and the type list with an empty collection.
     */
    @Override
    public final CallResult createCall(MethodRef methodRef, ArrayList typeRef, KotlinType kotlinType, List list) {
        Intrinsics.checkNotNullParameter(methodRef, "method");
        return new CallResult(kotlinType, list, typeRef, TypeCollections.EMPTY);
    }

    /**
     * Only checks that the name is non-null; subclasses may override this to react to names.
     */
    @Override
    public void visitName(Identifier identifier, ArrayList typeRef) {
        Intrinsics.checkNotNullParameter(identifier, "name");
    }

}
