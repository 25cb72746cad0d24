/*
 * Lazily computes a value for a callable's parameter, picked by kind: kind 0 returns the
 * annotations computed for its descriptor, and any other kind returns its Java type. An inherited
 * instance receiver takes its type from the containing class. Other parameters read it from the
 * owner's caller, and combineTypes merges several slots when a value-class or multi-field caller
 * spreads one parameter over them.
 */
package unnamed

class JavaTypeResolver(
    private val callable: CallableContext,
    private val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> return ReflectUtil.computeAnnotations(callable.descriptor)
            else -> {
                val container = callable.descriptor
                val descriptor = callable.owner
                // Only a receiver equal to the owner's instance receiver, with owner kind 2, takes
                // this path; a class with no Java class throws.
                val receiverType = if (container is ReceiverParameter && ReflectUtil.instanceReceiverParameter(descriptor.descriptor) == container && descriptor.descriptor.kind == 2) {
                    ReflectUtil.toJavaClass(descriptor.descriptor.containingDeclaration as ClassDescriptor) ?:
                    throw CoroutinesInternalError("Cannot determine receiver Java type of inherited declaration: $container")
                }
                else {
                    val caller = descriptor.caller
                    when (caller) {
                        is ValueClassCaller -> {
                            val ranges = caller.argumentRanges
                            val index = callable.index
                            // Indices past the known ranges continue right after the last range
                            val slice = if (index >= 0 && index < ranges.size) {
                                ranges[index]
                            } else if (ranges.isEmpty()) {
                                IntRange(index, index)
                            } else {
                                // Example: ranges [0..1, 2..4] with index 3 give start 4 + 1 + (3
                                // - 2) = 6, so the slice is 6..6.
                                val start = ranges.last().last + 1 + (index - ranges.size)
                                IntRange(start, start)
                            }
                            val argumentTypes = caller.caller.parameterTypes

                            // An empty slice gives no types, so combineTypes receives only the
                            // callable.
                            val types = if (slice.isEmpty()) emptyList()
                            else argumentTypes.subList(slice.first, slice.last + 1).toList()
                            CallableContext.combineTypes(callable, *types.toTypedArray())
                        }
                        is MultiFieldCaller -> CallableContext.combineTypes(callable, *caller.parameterGroups[callable.index].toTypedArray())
                        else -> caller.parameterTypes[callable.index]
                    }
                }
                return receiverType
            }
        }
    }
}
