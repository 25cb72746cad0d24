/*
 * Final controller that adds nothing of its own and passes its eleven constructor arguments to
 * BaseController in the same order.
 */
package unnamed;

public final class DefaultController extends BaseController {
    public DefaultController(Candidate candidate, AnnotationDescriptor annotationDescriptor, Queue queue, State state, boolean z, ModuleDescriptor moduleDescriptor, DescriptorFactory descriptorFactory, Handler2 handler2, int i, boolean z2, KeyValuePair keyValuePair) {
        super(candidate, annotationDescriptor, queue, state, z, moduleDescriptor, descriptorFactory, handler2, i, z2, keyValuePair);
    }
}
