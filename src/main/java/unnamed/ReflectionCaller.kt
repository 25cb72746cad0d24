/*
 * Makes a wrapped MethodDescriptor accept and return Kotlin value classes. Arguments become their
 * unboxed component values before the call, and the result goes through the class's box-impl. The
 * constructor does all descriptor analysis once. It may swap a bound caller for a
 * MultiReceiverBoundCaller, chooses the box method, checks arity and builds the argument mapping.
 * call only reads argumentMapping and hasMultiArgs, so each invocation repeats none of that work.
 */
package unnamed

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Member
import java.lang.reflect.Method
import java.lang.reflect.Type
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Wraps a [MethodDescriptor], unboxing value class arguments before the call and boxing the result.
 */
class ReflectionCaller(
    caller: MethodDescriptor,
    descriptor: CallableDescriptor,
    @JvmField val useDefaults: Boolean
) : MethodDescriptor {

    /**
     * The caller actually invoked: for a bound value class receiver it is the
     * MultiReceiverBoundCaller built in init, not the constructor argument.
     */
    @JvmField
    val caller: MethodDescriptor

    @JvmField
    val member: Member?

    @JvmField
    val argumentMapping: Triple<IntRange, Array<List<Method>?>, Method?>

    /**
     * Ranges over the flattened argument list: first the bound receiver slots, then one range per
     * mapping entry, as wide as its unbox method count.
     */
    @JvmField
    val argumentRanges: Array<IntRange>

    /**
     * True when some argument in the mapped range unboxes to more than one value, which changes
     * the argument count in call.
     */
    @JvmField
    val hasMultiArgs: Boolean

    init {
        this.caller = if (caller is BoundCaller) {
            val type = (descriptor.extensionReceiverParameter ?: descriptor.dispatchReceiverParameter)?.type
            if (type == null || !isValueClassType(type)) caller
            else {
                // A bound value class receiver is passed as its unboxed components.
                val receiverUnboxMethods = unboxMethods(asSimpleType(type))!!
                // Evaluated once here, so every later call reuses these component values of the
                // bound receiver.
                val receiverValues =
                    receiverUnboxMethods.map { it.invoke(caller.boundReceiver) }.toTypedArray()
                MultiReceiverBoundCaller(
                    caller.target as Method, receiverValues
                )
            }
        } else {
            caller
        }

        // Read from the possibly replaced caller, so the member matches the object that is really
        // called.
        this.member = this.caller.getMember()

        val returnType = descriptor.returnType!!
        val box = boxMethod(descriptor, returnType)

        // argumentMapping holds the index range of arguments to unbox, the unbox methods per
        // argument index (null means pass as is) and the box method; with the empty mapping, call
        // only applies boxing.
        this.argumentMapping = if (needsNoArgumentMapping(descriptor))
            Triple(
                IntRange.EMPTY,
                arrayOf<List<Method>?>(),
                box
            )
        else
            buildArgumentMapping(
                descriptor,
                this.caller,
                box
            )

        // Bound receiver slots: the receiver count for MultiReceiverBoundCaller, 1 for
        // BoundCaller, 0 otherwise.
        val parameterSize = computeLength(this.caller)

        val ranges = ArrayList<IntRange>()
        var index = 0
        if (parameterSize > 0) {
            ranges.add(index until index + parameterSize)
            index += parameterSize
        }
        // Example: one bound receiver and entries [null, [a, b], null] give ranges 0..0, 1..1,
        // 2..3, 4..4.
        for (methods in argumentMapping.second) {
            val rangeSize = methods?.size ?: 1
            ranges.add(index until index + rangeSize)
            index += rangeSize
        }
        this.argumentRanges = ranges.toTypedArray()

        // An entry with a single unbox method keeps the array length, so only sizes above 1 count.
        this.hasMultiArgs = argumentMapping.first.any { argumentMapping.second[it]?.size.let { size -> size != null && size > 1 } }
    }

    /**
     * Returns the static box-impl of the return type's value class, taking the unboxed type. It
     * returns null when the type is no value class, or when a suspend function's substituted
     * underlying return type is nullable.
     */
    private fun boxMethod(descriptor: CallableDescriptor, returnType: KotlinType): Method? {
        if (descriptor.isSuspend) {
            val underlying = underlyingType(returnType)

            val substituted = if (underlying != null) {
                TypeSubstitutor.create(returnType).substitute(underlying, Variance.INVARIANT)
            } else {
                null
            }

            if (substituted != null && isNullable(substituted)) {
                return null
            }
        }

        val klass = valueClass(returnType)
            ?: return null

        try {
            // The unbox method's return type is the parameter type box-impl is looked up by.
            return klass.getDeclaredMethod("box-impl", unboxMethod(klass, descriptor).returnType)
        } catch (e: NoSuchMethodException) {
            throw ReflectionError("No box method found in inline class: $klass (calling $descriptor)")
        }
    }

    private fun buildArgumentMapping(
        descriptor: CallableDescriptor,
        caller: MethodDescriptor,
        box: Method?
    ): Triple<IntRange, Array<List<Method>?>, Method?> {
        // Shift between the indices of the descriptor's parameters and of the caller's arguments
        val offset = if (caller !is BoundCaller && caller !is MultiReceiverBoundCaller) {
            // Offset cases: an unbound member of an ordinary class has the dispatch receiver at
            // argument 0 (offset 1). Value class members and constructors start at 0. Bound
            // callers lose the first parameter (offset -1).
            when {
                descriptor is ConstructorDescriptor -> if (caller !is BoundReceiverCaller) 0 else -1
                descriptor.dispatchReceiverParameter != null && caller !is BoundReceiverCaller ->
                    if (!isValueClass(descriptor.containingDeclaration)) 1 else 0
                else -> 0
            }
        } else {
            -1
        }
        // Only the arity check uses shift; for MultiReceiverBoundCaller it subtracts every
        // pre-bound receiver value rather than one.
        val shift = if (caller is MultiReceiverBoundCaller) -caller.boundReceivers.size else offset

        // Receiver-like types go first so their positions line up with the offset computed above.
        val parameterTypes = ArrayList<KotlinType>()
        val extensionReceiverType = descriptor.extensionReceiverParameter?.type
        if (extensionReceiverType != null) {
            parameterTypes.add(extensionReceiverType)
        } else if (descriptor is ConstructorDescriptor) {
            val constructedClass = descriptor.constructedClass
            if (constructedClass.isInner) {
                parameterTypes.add((constructedClass.containingDeclaration as ClassDescriptor).defaultType)
            }
        } else {
            val containingDeclaration = descriptor.containingDeclaration
            if (containingDeclaration is ClassDescriptor && isValueClass(containingDeclaration)) {
                parameterTypes.add(containingDeclaration.defaultType)
            }
        }
        for (valueParameterDescriptor in descriptor.valueParameters) {
            parameterTypes.add(valueParameterDescriptor.type)
        }

        var defaultOffset = 0
        if (useDefaults) {
            defaultOffset =
                run {
                    var count = 0
                    // Value class parameters count once per component, so 33 flattened parameters
                    // give (33 + 31) / 32 + 1 = 3 extra arguments, and none give 1.
                    for (parameterType in parameterTypes) {
                        count += unboxMethods(asSimpleType(parameterType))?.size ?: 1
                    }
                    count
                }

            // One mask argument per 32 parameters, plus the marker argument
            defaultOffset += 31
            defaultOffset /= 32

            defaultOffset ++
        }
        // A suspend function takes the continuation as an extra argument
        val extraParameters = (if (descriptor.isSuspend) 1 else 0) + defaultOffset

        var parameterCount = 0
        for (parameterType in parameterTypes) {
            parameterCount += unboxMethods(asSimpleType(parameterType))?.size ?: 1
        }
        // Example: unbound member of an ordinary class, two parameters, one a value class of two
        // components: 3 + 1 + 0 = 4.
        val expectedArity = parameterCount + shift + extraParameters
        if (callerArity(this) != expectedArity) {
            throw ReflectionError(
                "Inconsistent number of parameters in the descriptor and Java reflection object: " +
                    callerArity(this) + " != " + expectedArity + "\nCalling: " + descriptor +
                    "\nParameter types: " + this.caller.getParameterTypes() + ")\nDefault: " + useDefaults
            )
        }

        // Example: offset 1 with three types maps arguments 1..3 to parameterTypes[0..2]; offset
        // -1 maps argument 0 to parameterTypes[1], skipping the bound receiver.
        val argumentRange = maxOf(offset, 0) until parameterTypes.size + offset
        val unboxParameters = arrayOfNulls<List<Method>>(expectedArity)
        for (index in 0 until expectedArity) {
            unboxParameters[index] = if (index in argumentRange) {
                val type = asSimpleType(parameterTypes[index - offset])
                // A multi-component type uses all its unbox methods; a plain value class uses its
                // single unbox method; other types get null and pass unchanged.
                unboxMethods(type) ?: valueClass(type)?.let { listOf(unboxMethod(it, descriptor)) }
            } else {
                null
            }
        }

        return Triple(
            argumentRange,
            unboxParameters,
            box
        )
    }

    override fun getParameterTypes(): List<Type> {
        return caller.getParameterTypes()
    }

    @Throws(IllegalAccessException::class, InstantiationException::class, InvocationTargetException::class)
    override fun call(args: Array<Any?>): Any? {
        var args = args
        val argumentRange = argumentMapping.first
        val unboxParameters = argumentMapping.second
        // With an empty range, args reach the caller unchanged and only the result may be boxed.
        if (!argumentRange.isEmpty()) {

            // Example: args [r, v, x] where v unboxes through two methods become [r, v1, v2, x]; a
            // null v becomes each method's default primitive value.
            if (hasMultiArgs) {
                val list = ArrayList<Any?>(args.size)
                for (index in 0 until argumentRange.first) {
                    list.add(args[index])
                }
                for (index in argumentRange) {
                    val methods = unboxParameters[index]
                    val arg = args[index]
                    if (methods != null) {
                        for (method in methods) {
                            list.add(if (arg != null) method.invoke(arg) else defaultPrimitiveValue(method.returnType))
                        }
                    } else {
                        list.add(arg)
                    }
                }
                // Empty when the mapped range ends at the last argument.
                for (index in argumentRange.last + 1..args.size - 1) {
                    list.add(args[index])
                }
                args = list.toTypedArray()
            } else {
                val original = args
                // Same-length copy: each mapped argument is replaced in place by its single
                // unboxed value.
                args = Array(original.size) { index ->
                    if (index in argumentRange) {
                        val method = unboxParameters[index]?.first()
                        val arg = original[index]
                        if (method == null) {
                            arg
                        } else if (arg != null) {
                            method.invoke(arg)
                        } else {
                            defaultPrimitiveValue(method.returnType)
                        }
                    } else {
                        original[index]
                    }
                }
            }
        }

        val res = caller.call(args)

        // A suspended call has no result yet, so the marker is returned without boxing.
        if (res === COROUTINE_SUSPENDED) {
            return res
        }

        val box = argumentMapping.third
        if (box != null) {
            // Falls back to the raw result when box-impl returns null.
            return box.invoke(null, res) ?: res
        }

        return res
    }

    override fun getMember(): Member? {
        return member
    }

    override fun getReturnType(): Type {
        return caller.getReturnType()
    }

    companion object {
        /**
         * Matches the receiver slots counted for argumentRanges.
         */
        private fun computeLength(caller: MethodDescriptor): Int {
            when (caller) {
                is MultiReceiverBoundCaller -> return caller.boundReceivers.size
                is BoundCaller -> return 1
                else -> return 0
            }
        }
    }
}
