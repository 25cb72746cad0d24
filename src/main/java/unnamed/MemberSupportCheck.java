/*
 * Lazily supplies one of two values for a reflected member: with kind 0, the source of its
 * descriptor; otherwise, a list holding one warning that the member is not fully supported.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function0;

public final class MemberSupportCheck extends LambdaBase implements Function0 {
    public final int kind;
    public final ReflectionOwner owner;

    public MemberSupportCheck(ReflectionOwner reflectionOwner, int i) {
        super(0);
        this.kind = i;
        this.owner = reflectionOwner;
    }

    @Override
    public final Object invoke() {
        Object descriptor;
        switch (this.kind) {
            case 0:
                descriptor = this.owner.member.descriptor.getSource();
                break;
            default:
                ReflectionOwner reflectionOwner = this.owner;
                // Lists.of wraps the single message built from the member's descriptor, with an
                // empty second text and the "WARNING" level.
                List of = Lists.of(MessageFactory.create(reflectionOwner.member.descriptor, "This member is not fully supported by Kotlin compiler, so it may be absent or have different signature in next major version", "", "WARNING"));
                // An empty list is returned as the shared Empties.LIST; anything else is wrapped
                // in a ListResult.
                return of.isEmpty() ? Empties.LIST : new ListResult(0, of);
        }
        return descriptor;
    }
}
