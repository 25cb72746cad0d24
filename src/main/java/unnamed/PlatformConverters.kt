/*
 * Implements many small platform interfaces with one stateless class, so a single instance can be
 * passed wherever any one of them is expected. kind is read only by provideExecutor, where 6
 * selects the main executor and any other value selects the background executor. The companion
 * object pre-builds one instance per kind, plus a few unrelated singletons. It also holds static
 * helpers for JVM type descriptors, read-only to mutable collection lookups, built-in class lookup
 * and a message's unknown fields. The interface methods share no mutable state.
 */
package unnamed

import android.app.Activity
import android.content.res.Configuration
import android.graphics.PointF
import android.graphics.Rect
import android.util.Log
import java.lang.reflect.InvocationTargetException
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.concurrent.Executor

/**
 * Shared stateless implementation of several small platform interfaces; [kind] selects
 * the behaviour where one interface needs more than one variant.
 */
class PlatformConverters(@JvmField val kind: Int) : WindowBoundsProvider, ExecutorProvider, PointFactory,
    BufferProvider, ByteRangeCopier, MessageInfoSource, ResolutionErrorReporter, DensityProvider,
    NeighborProvider, FlexibleTypeFactory, LockHandler, PlatformService {

    /**
     * Both branches fetch the Executor bound under a qualifier and wrap it as a coroutine
     * dispatcher, and kind decides only which qualifier is used.
     */
    override fun provideExecutor(transaction: ReportWriter): Any {
        when (kind) {
            6 -> {
                val executor = transaction.get(QualifiedKey(MainExecutorQualifier::class.java, Executor::class.java))
                return ExecutorDispatchers.from(executor as Executor)
            }

            else -> {
                val executor = transaction.get(QualifiedKey(BackgroundExecutorQualifier::class.java, Executor::class.java))
                return ExecutorDispatchers.from(executor as Executor)
            }
        }
    }

    /**
     * A token of 7 reads two numbers and scales both; for example, 2.0 and 3.0 with scale 1.5 give
     * PointF(3.0, 4.5). Any remaining values in the container are then skipped, but its closing
     * token is left for the caller to consume. Any token other than 1, 3 or 7 throws.
     */
    override fun create(reader: JsonTokenReader, scale: Float): Any? {
        var point: PointF? = null
        val token = reader.peek()
        when (token) {
            1 -> point = JsonPointParser.parse(reader, scale)
            3 -> point = JsonPointParser.parse(reader, scale)
            7 -> {
                point = PointF(reader.nextDouble().toFloat() * scale, reader.nextDouble().toFloat() * scale)
                while (reader.hasNext()) {
                    reader.skipValue()
                }
            }

            else -> throw IllegalArgumentException(
                "Cannot convert json to point. Next token is " + TextUtil.tokenName(
                    token
                )
            )
        }

        return point
    }

    override val bufferClass: Class<*>
        get() {
            return ByteBuffer::class.java
        }

    /**
     * The end index is exclusive, so offset 4 with length 3 copies bytes 4, 5 and 6. An end past
     * the array is padded with zeros, an offset past the array throws, and a negative length
     * throws.
     */
    override fun copyRange(bytes: ByteArray, offset: Int, length: Int): ByteArray {
        return Arrays.copyOfRange(bytes, offset, length + offset)
    }

    /**
     * The require check runs outside the try, so an unsupported class fails with
     * IllegalArgumentException. Any failure while reading the default instance is wrapped in a
     * RuntimeException that keeps the cause.
     */
    override fun getMessageInfo(c: Class<*>): MessageLayoutInfo {
        require(LiteMessageBase::class.java.isAssignableFrom(c)) { "Unsupported message type: " + c.name }
        try {
            return LiteMessageBase.defaultInstanceOf(
                c.asSubclass(
                    LiteMessageBase::class.java
                )
            )
                .invokeMethod(3) as MessageLayoutInfo
        } catch (e: Exception) {
            throw RuntimeException("Unable to get message info for " + c.name, e)
        }
    }

    override fun isSupported(c: Class<*>): Boolean {
        return LiteMessageBase::class.java.isAssignableFrom(c)
    }

    /**
     * Both reporting methods throw instead of recording the problem, so any of these resolution
     * errors stops the caller.
     */
    override fun reportCannotInferVisibility(descriptor: VisibilityOwner) {
        throw IllegalStateException("Cannot infer visibility for $descriptor")
    }

    override fun reportIncompleteHierarchy(descriptor: KClassDescriptor, unresolvedClasses: ArrayList<*>) {
        throw IllegalStateException(
            "Incomplete hierarchy for class " + descriptor.name + ", unresolved classes " + unresolvedClasses
        )
    }

    override fun getDensity(activity: Activity): Float {
        return activity.resources.displayMetrics.density
    }

    /**
     * A node that is not a KClassDescriptor causes a ClassCastException. The supertype mapping is
     * lazy and runs again each time the result is iterated.
     */
    override fun getNeighbors(node: Any): Iterable<*> {
        val descriptor = node as KClassDescriptor
        val supertypes = descriptor.getTypeConstructor().getSupertypes()
        return supertypes.asSequence().map(SupertypeMappers.TO_CLASS).asIterable()
    }

    /**
     * An unknown flexible id does not throw; it produces an error type that carries the id and
     * both bounds. A known id with the raw flag yields a RawKType, and without the flag a plain
     * flexible type.
     */
    override fun createFlexibleType(
        proto: ProtoType,
        flexibleId: String,
        lowerBound: SimpleKType,
        upperBound: SimpleKType
    ): KTypeBase {
        if (flexibleId != "kotlin.jvm.PlatformType") {
            return ErrorTypes.createErrorType(
                ErrorKinds.ERROR_FLEXIBLE_TYPE,
                flexibleId,
                lowerBound.toString(),
                upperBound.toString()
            )
        }
        if (proto.hasExtension(JvmProtoExtensions.RAW_FLAG)) {
            return RawKType(lowerBound, upperBound)
        }
        return KTypeFactory.flexibleType(lowerBound, upperBound)
    }

    // The result is discarded; only the lookup itself is performed.
    fun checkLoggable(level: Int) {
        // Levels of 4 and above skip the lookup entirely.
        if (4 > level) {
            Log.isLoggable("FirebaseCrashlytics", level)
        }
    }

    override fun wrap(bytes: ByteArray): Any {
        return ByteBuffer.wrap(bytes)
    }

    /**
     * Locking is a no-op here, so lock and unlock give no mutual exclusion.
     */
    override fun lock() {
    }

    override fun unlock() {
    }

    /**
     * The hidden bounds are copied into a new Rect, so callers can change the result without
     * touching the configuration's own object. Only the four reflection failures fall back to the
     * legacy provider, and any other exception is rethrown.
     */
    override fun getWindowBounds(activity: HostActivity): Rect {
        val configuration = activity.resources.configuration
        return try {
            // Configuration.windowConfiguration is hidden, so its bounds are read through reflection
            val declaredField = Configuration::class.java.getDeclaredField("windowConfiguration")
            declaredField.isAccessible = true
            val windowConfiguration = declaredField.get(configuration)
            val bounds = windowConfiguration.javaClass.getDeclaredMethod("getBounds")
                .invoke(windowConfiguration) as Rect
            Rect(bounds)
        } catch (e: Exception) {
            if (e !is NoSuchFieldException && e !is NoSuchMethodException &&
                e !is IllegalAccessException && e !is InvocationTargetException
            ) {
                throw e
            }
            LegacyWindowBoundsProvider.DEFAULT.getWindowBounds(activity)
        }
    }

    companion object {

        @JvmField
        val DEFAULT_CONVERTER = DefaultConverter()

        @JvmField
        val INSTANCE_2 = PlatformConverters(2)

        @JvmField
        val INSTANCE_3 = PlatformConverters(3)

        @JvmField
        val INSTANCE_4 = PlatformConverters(4)

        @JvmField
        val INSTANCE_5 = PlatformConverters(5)

        @JvmField
        val INSTANCE_6 = PlatformConverters(6)

        @JvmField
        val INSTANCE_7 = PlatformConverters(7)

        @JvmField
        val INSTANCE_8 = PlatformConverters(8)

        @JvmField
        val INSTANCE_9 = PlatformConverters(9)

        @JvmField
        val INSTANCE_12 = PlatformConverters(12)

        @JvmField
        val INSTANCE_13 = PlatformConverters(13)

        @JvmField
        val INSTANCE_14 = PlatformConverters(14)

        @JvmField
        val INSTANCE_15 = PlatformConverters(15)

        @JvmField
        val PACKAGE_VIEW_DESCRIPTOR_FACTORY = PackageDescriptorFactory("PackageViewDescriptorFactory", 1)

        @JvmField
        val INSTANCE_16 = PlatformConverters(16)

        @JvmField
        val INSTANCE_17 = PlatformConverters(17)

        @JvmField
        val INSTANCE_18 = PlatformConverters(18)

        @JvmField
        val INSTANCE_19 = PlatformConverters(19)

        @JvmField
        val SHARED_STATE = SharedState()

        @JvmField
        val INSTANCE_20 = PlatformConverters(20)

        @JvmField
        val INSTANCE_21 = PlatformConverters(21)

        @JvmField
        val INSTANCE_22 = PlatformConverters(22)

        @JvmField
        val INSTANCE_23 = PlatformConverters(23)

        /**
         * Only classes listed in the read-only to mutable map are accepted; for any other class
         * this throws IllegalArgumentException.
         */
        @JvmStatic
        fun toMutableClass(gq: KClassDescriptor): KClassDescriptor {
            val s = DescriptorNames.fqNameOf(gq)
            val s1 = ClassMappings.readOnlyToMutable[s] as QualifiedName?
                ?: throw IllegalArgumentException("Given class $gq is not a read-only collection")
            return BuiltInsLookup.builtInsOf(gq).getClassByName(s1)
        }

        /**
         * The first character chooses the type. A match on a primitive kind's descriptor wins
         * first, "[[I"-style input recurses once per '[', and anything else has its first and last
         * characters removed, so "Ljava/lang/String;" gives "java/lang/String". An empty string
         * throws on the first index.
         */
        @JvmStatic
        fun parseDescriptor(representation: String): TypeBase {
            val firstChar = representation[0]
            val primitiveType = PrimitiveKind.values().find { it.descriptor()[0] == firstChar }
            if (primitiveType != null) return PrimitiveJvmType(primitiveType)

            return when (firstChar) {
                'V' -> PrimitiveJvmType(null)
                '[' -> ArrayJvmType(parseDescriptor(representation.substring(1)))
                else -> {
                    if (firstChar == 'L' && representation.length > 0) {
                        // The trailing ';' is only compared, never enforced
                        representation[representation.lastIndex].equals(';', ignoreCase = false)
                    }
                    ObjectJvmType(representation.substring(1, representation.length - 1))
                }
            }
        }

        @JvmStatic
        fun createObjectType(internalName: String): ObjectJvmType {
            return ObjectJvmType(internalName)
        }

        @JvmStatic
        fun findBuiltInClass(name: QualifiedName, builtIns: BuiltInsRegistry): KClassDescriptor? {
            val classId = ClassMappings.classIds[name.toUnsafe()] as ClassIdentifier?
            return if (classId != null) builtIns.getClassByName(classId.asQualifiedName()) else null
        }

        /**
         * This is the inverse of parseDescriptor: a primitive with no kind is written as "V", and
         * each array level adds one '['.
         */
        @JvmStatic
        fun toDescriptorString(type: TypeBase): String {
            return when (type) {
                is ArrayJvmType -> "[" + toDescriptorString(type.elementType)
                is PrimitiveJvmType -> type.primitive?.descriptor() ?: "V"
                is ObjectJvmType -> "L" + type.internalName + ";"
                else -> throw NoWhenBranchMatchedException()
            }
        }

        @JvmStatic
        fun sizeOf(fields: UnknownFieldStore): Int {
            return fields.computeSize()
        }

        @JvmStatic
        fun unknownFieldsOf(message: ExtendableLiteMessage): UnknownFieldStore {
            return message.unknownFields
        }

        /**
         * Non-extendable messages cause a ClassCastException. The mutable flag is only ever
         * cleared here, never set back.
         */
        @JvmStatic
        fun makeImmutable(message: Any) {
            val unknownFields = (message as ExtendableLiteMessage).unknownFields
            if (unknownFields.isMutable) {
                unknownFields.isMutable = false
            }
        }
    }
}
