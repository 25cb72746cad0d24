/*
 * A descriptor subclass that carries an extra delegate, supplied as a DT and wrapped in SafeLazy.
 * It can clone itself under a new original, module and kind.
 */
package unnamed;

public final class CopyingDescriptor extends BaseDescriptor {
    public final SafeLazy delegate;

    public CopyingDescriptor(
            ConstructorDescriptor original,
            BaseDescriptor source,
            int kind,
            AnnotationDescriptor annotations,
            ModuleDescriptor module,
            KotlinType returnType,
            boolean isPrimary,
            boolean isExternal,
            boolean isExpect,
            KotlinType receiverType,
            DescriptorFactory factory,
            DT delegate
    ) {
        super(
                original, source, kind, annotations, module, returnType, isPrimary, isExternal, isExpect, receiverType, factory
        );
        // The delegate is stored wrapped in SafeLazy rather than invoked here.
        this.delegate = new SafeLazy(delegate);
    }

    @Override
    public final BaseDescriptor copyWith(Receiver2 newName, ModuleDescriptor newModule, int newKind) {
        AnnotationDescriptor annotations = this.getAnnotations();
        E10.h(annotations, "<get-annotations>(...)");
        KotlinType type = this.getType();
        E10.h(type, "getType(...)");
        boolean primary = this.isPrimary();
        SettingsParserStub factory = DescriptorFactory.NONE;
        Callable2 delegateFactory = new Callable2(12, this);
        return new CopyingDescriptor(
                newName,
                null,
                newKind,
                annotations,
                newModule,
                type,
                primary,
                this.isExternal,
                this.isExpect,
                this.receiverType,
                factory,
                delegateFactory
        );
    }
}
