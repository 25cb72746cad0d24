/*
 * Bundles thirty one-argument functions into one class: each instance stores a classId, and invoke
 * switches on it to choose a branch. Most branches cast the argument to the type they expect and
 * compute a boolean, string, type or descriptor from it. Ids 17 to 19 are checks that return null
 * when the check passes and an error message string when it fails. The companion holds one shared
 * instance for each id from 0 to 29, so callers pick a behaviour by picking a field. Any id not
 * matched from 0 to 28 runs the else branch.
 */
package unnamed

import android.content.Context
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType

/** A set of one-argument functions; [classId] selects the one that [invoke] runs. */
class ReflectionPredicate(arity: Int, @JvmField val classId: Int) : p70<Any?>(arity), GT<Any?, Any?> {

    /**
     * Most branches cast the argument without checking its type first, so passing a value that
     * does not match the chosen branch throws ClassCastException.
     */
    override fun invoke(value: Any?): Any? {
        return when (classId) {
            0 -> {
                // The cast is the only check made, and the result is always 0.
                value as Pq
                0
            }
            // The argument is never read, so any value gives true.
            1 -> true
            2 -> (value as b70).toString()
            3 -> (value as b70).toString()
            4 -> {
                val module = value as Mj0
                val parameter = Sk1.w(s20.b, module.l().i(hV0.t))
                val type = if (parameter != null) (parameter as W61).getType() else null
                // Falls back to mJ.c(UNMAPPED_ANNOTATION_TARGET_TYPE) when Sk1.w returns null or
                // the parameter's getType returns null.
                type ?: mJ.c(lJ.UNMAPPED_ANNOTATION_TARGET_TYPE)
            }
            5 -> {
                val module = value as Mj0
                val entries = Iw0.s((module.e0(L30.f) as h80).y, h80.B[0]) as List<*>
                val matching = ArrayList<Any?>()
                // Keeps only the Lk entries, in their original order, and passes them to Zr.h0; a
                // list with no Lk entries still reaches Zr.h0 as an empty list.
                for (entry in entries) {
                    if (entry is Lk) {
                        matching.add(entry)
                    }
                }
                Zr.h0(matching) as Lk?
            }
            6 -> eI0.b((value as Method).returnType)
            7 -> eI0.b(value as Class<*>)
            8 -> {
                val descriptor = value as cU
                "${mD.e.w(descriptor)} | ${eM0.c(descriptor).b()}"
            }
            9 -> {
                val descriptor = value as OD0
                "${mD.e.w(descriptor)} | ${eM0.b(descriptor).d()}"
            }
            // Ids 10 and 12 give opposite results for the same xI0 value.
            10 -> !Modifier.isStatic((value as xI0).b().modifiers)
            11 -> value as sS0
            12 -> Modifier.isStatic((value as xI0).b().modifiers)
            13 -> (value as nh0).e()
            14 -> {
                val descriptor = (value as b70).C().c()
                // Returns the descriptor only when it is a ClassDescriptor; any other kind gives
                // null.
                if (descriptor is ClassDescriptor) descriptor else null
            }
            15 -> {
                value as Vl0
                // The cast is the only check made, and the result is always true.
                true
            }
            16 -> {
                // For example, a key whose a is "x" and a value of 5 give "  x = 5", with two
                // leading spaces.
                val entry = value as Map.Entry<*, *>
                "  ${(entry.key as FC0).a} = ${entry.value}"
            }
            17 -> {
                val descriptor: Zl = value as cU
                val parameters = descriptor.getValueParameters()
                val last = Zr.q0(parameters) as T61?
                val valid = !(last == null || uD.a(last) || last.D != null)
                if (!valid) "last parameter should not have a default value or be a vararg" else null
            }
            18 -> {
                val descriptor = value as cU
                val container = descriptor.getContainingDeclaration()
                // A function declared in the class matched by hV0.a needs no check, and the else
                // branch returns null.
                val declaredInAny = container is ClassDescriptor && T60.b(container, hV0.a)
                if (!declaredInAny) {
                    val overridden = descriptor.getOverriddenDescriptors()
                    if (!overridden.isEmpty()) {
                        // If any overridden descriptor is declared in that same class, the check
                        // passes with null.
                        for (overriddenDescriptor in overridden as Iterable<cU>) {
                            val overriddenContainer = overriddenDescriptor.getContainingDeclaration()
                            if (overriddenContainer is ClassDescriptor && T60.b(overriddenContainer, hV0.a)) {
                                return null
                            }
                        }
                    }
                    var owner = descriptor.getContainingDeclaration() as? ClassDescriptor
                    if (owner != null) {
                        // An owner that U00.e rejects is dropped, so the custom-equals test below
                        // is skipped and the message is built.
                        if (!U00.e(owner)) {
                            owner = null
                        }
                        if (owner != null) {
                            val defaultType = owner.getDefaultType()
                            if (defaultType != null) {
                                val ownerType = zm1.l0(defaultType)
                                if (ownerType != null) {
                                    val returnType = descriptor.q()
                                    // The alternative accepted here needs all of: name equal to
                                    // ru0.d, a return type accepted by T60.B with hV0.h or by
                                    // T60.E, exactly one parameter whose zm1.l0 type equals the
                                    // owner's, X() empty and O() null.
                                    if (returnType != null && descriptor.getName() == ru0.d) {
                                        if ((T60.B(returnType, hV0.h) || T60.E(returnType)) &&
                                            descriptor.getValueParameters().size == 1
                                        ) {
                                            val parameterType = (descriptor.getValueParameters()[0] as W61).getType()
                                            if (zm1.l0(parameterType) == ownerType &&
                                                descriptor.X().isEmpty() && descriptor.O() == null
                                            ) {
                                                return null
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Reached when neither passing case applies; the second part of the message is
                    // added only when U00.e accepts the containing declaration.
                    val builder = StringBuilder("must override ''equals()'' in Any")
                    if (U00.e(descriptor.getContainingDeclaration())) {
                        val renderer = mD.d
                        val ownerDefaultType = (descriptor.getContainingDeclaration() as ClassDescriptor).getDefaultType()
                        builder.append(" or define ''equals(other: " + renderer.X(zm1.l0(ownerDefaultType)) + "): Boolean''")
                    }
                    builder.toString()
                } else {
                    null
                }
            }
            19 -> {
                val descriptor: Zl = value as cU
                // O() is used only when E() returns null; if both are null, the check fails.
                val receiver: A70? = descriptor.E() ?: descriptor.O()
                var valid = true
                if (receiver != null) {
                    val returnType = descriptor.q()
                    // A null return type counts as not a subtype.
                    val isSubtype = if (returnType != null) d70.a.b(returnType, receiver.getType()) else false
                    if (!isSubtype) {
                        val receiverValue = receiver.getValue()
                        var companionMatches = false
                        // Second chance: for a B00 receiver whose class passes c0(), the g41 found
                        // by Iw0.m with uD.j and uD.f supplies w1(), and the return type must be a
                        // subtype of that.
                        if (receiverValue is B00) {
                            val classDescriptor = receiverValue.n
                            if (classDescriptor.c0()) {
                                val lookupId = uD.f(classDescriptor)
                                if (lookupId != null) {
                                    val found = Iw0.m(uD.j(classDescriptor), lookupId) as? g41
                                    val currentReturnType = if (found != null) descriptor.q() else null
                                    if (found != null && currentReturnType != null) {
                                        companionMatches = d70.a.b(currentReturnType, (found as WD).w1())
                                    }
                                }
                            }
                        }
                        if (!companionMatches) {
                            valid = false
                        }
                    }
                } else {
                    valid = false
                }
                if (!valid) "receiver must be a supertype of the return type" else null
            }
            20 -> {
                val entry = value as Hu0
                (entry as Iu0).y
            }
            21 -> {
                value as Context
                // The Context is only cast, and the result is always gI.n.
                gI.n
            }
            // For example, "abc" becomes "(raw) abc".
            22 -> "(raw) " + (value as String)
            23 -> {
                val ownerType = (value as ParameterizedType).ownerType
                // Returns the owner only when it is itself parameterized; a plain class owner or a
                // null owner gives null.
                if (ownerType is ParameterizedType) ownerType else null
            }
            24 -> dc.h0((value as ParameterizedType).actualTypeArguments)
            // True for classes whose simpleName is empty, such as anonymous classes.
            25 -> (value as Class<*>).simpleName.length == 0
            26 -> {
                var simpleName: String? = (value as Class<*>).simpleName
                // The name reaches Vl0.e only when Vl0.f accepts it; otherwise the result is null.
                if (!Vl0.f(simpleName)) {
                    simpleName = null
                }
                if (simpleName != null) Vl0.e(simpleName) else null
            }
            27 -> {
                val parameter = value as T61
                // Maps the parameter's type through OI0.d; id 28 does the same.
                OI0.d((parameter as W61).getType())
            }
            28 -> {
                val parameter = value as T61
                OI0.d((parameter as W61).getType())
            }
            else -> (value as T60).s(VC0.BOOLEAN)
        }
    }

    /**
     * Each instance has arity 1, and its id picks the branch; id 29 reaches the else branch, which
     * casts to T60 and calls s(VC0.BOOLEAN).
     */
    companion object {
        @JvmField val RETURNS_ZERO = ReflectionPredicate(1, 0)
        @JvmField val ALWAYS_TRUE = ReflectionPredicate(1, 1)
        @JvmField val TYPE_TO_STRING = ReflectionPredicate(1, 2)
        @JvmField val TYPE_DESCRIPTION = ReflectionPredicate(1, 3)
        @JvmField val ANNOTATION_TARGET_TYPE = ReflectionPredicate(1, 4)
        @JvmField val FIRST_CAPABILITY_ENTRY = ReflectionPredicate(1, 5)
        @JvmField val METHOD_RETURN_TYPE = ReflectionPredicate(1, 6)
        @JvmField val CLASS_TYPE = ReflectionPredicate(1, 7)
        @JvmField val FUNCTION_SIGNATURE = ReflectionPredicate(1, 8)
        @JvmField val PROPERTY_SIGNATURE = ReflectionPredicate(1, 9)
        @JvmField val IS_NOT_STATIC = ReflectionPredicate(1, 10)
        @JvmField val IDENTITY = ReflectionPredicate(1, 11)
        @JvmField val IS_STATIC = ReflectionPredicate(1, 12)
        @JvmField val LAZY_VALUE = ReflectionPredicate(1, 13)
        @JvmField val TYPE_CLASS_DESCRIPTOR = ReflectionPredicate(1, 14)
        @JvmField val ACCEPT_ALL = ReflectionPredicate(1, 15)
        @JvmField val ENTRY_TO_STRING = ReflectionPredicate(1, 16)
        @JvmField val LAST_PARAMETER_CHECK = ReflectionPredicate(1, 17)
        @JvmField val EQUALS_OVERRIDE_CHECK = ReflectionPredicate(1, 18)
        @JvmField val RECEIVER_SUPERTYPE_CHECK = ReflectionPredicate(1, 19)
        @JvmField val RESOLVED_VALUE = ReflectionPredicate(1, 20)
        @JvmField val CONTEXT_DEFAULT = ReflectionPredicate(1, 21)
        @JvmField val RAW_NAME = ReflectionPredicate(1, 22)
        @JvmField val OWNER_TYPE = ReflectionPredicate(1, 23)
        @JvmField val TYPE_ARGUMENTS = ReflectionPredicate(1, 24)
        @JvmField val HAS_EMPTY_NAME = ReflectionPredicate(1, 25)
        @JvmField val SIMPLE_NAME_ID = ReflectionPredicate(1, 26)
        @JvmField val PARAMETER_TYPE = ReflectionPredicate(1, 27)
        @JvmField val VALUE_TYPE = ReflectionPredicate(1, 28)
        @JvmField val BOOLEAN_TYPE = ReflectionPredicate(1, 29)
    }
}
