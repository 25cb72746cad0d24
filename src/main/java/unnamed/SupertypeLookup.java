/*
 * Maps a ClassDescriptorResolver to member descriptors for the stored module. caseId 0 asks for
 * functions with scope kind FROM_BUILTINS, and any other value asks for variables with
 * WHEN_GET_SUPER_MEMBERS.
 */
package unnamed;

public final class SupertypeLookup extends FunctionBase implements GT {
    public final int caseId;
    public final ModuleDescriptor module;

    public SupertypeLookup(ModuleDescriptor module, int caseId) {
        super(1);
        this.caseId = caseId;
        this.module = module;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.caseId) {
            case 0: {
                // The input must be a ClassDescriptorResolver; anything else fails with
                // ClassCastException before E10.i runs.
                ClassDescriptorResolver it = (ClassDescriptorResolver) input;
                E10.i(it, "it");
                ScopeKind kind = ScopeKind.FROM_BUILTINS;
                return it.getFunctions(this.module, kind);
            }
            default: {
                ClassDescriptorResolver it = (ClassDescriptorResolver) input;
                E10.i(it, "it");
                ScopeKind kind = ScopeKind.WHEN_GET_SUPER_MEMBERS;
                return it.getVariables(this.module, kind);
            }
        }
    }
}
