/*
 * Computes, on demand, a Java reflection Type for caller: case 0 passes caller.b() to T71.d, and
 * every other case finds the type of the parameter at position caller.b. A declaration inherited
 * into a q70 owner takes its receiver type from its container and throws when that type cannot be
 * found. Otherwise the type comes from the callable's i() result: an e81 gives a slice of raw
 * parameter types, a d81 gives a list of classes, and any other kind is indexed directly.
 */
package unnamed

import java.lang.reflect.Type

class ReceiverTypeGetter(val caller: C50, val index: Int) : f70(0), yT {
    override fun invoke(): Any? {
        when (index) {
            0 -> return T71.d(caller.b())
            else -> {
                val caller = caller
                val owner = caller.b()
                val result: Type?
                val callable = caller.a
                // This path applies only when the owner is q70, the callable's container maps back
                // to that owner, and j() returns 2.
                if (
                    owner is q70 &&
                    T71.g(callable.l()) == owner &&
                    callable.l().j() == 2
                ) {
                    val container = callable.l().p_2()
                    result =
                        T71.k(container as Eq)
                            ?: throw ow("Cannot determine receiver Java type of inherited declaration: $owner")
                } else {
                    val codegenAnnotatable = callable.i()
                    val parameterIndex = caller.b
                    if (codegenAnnotatable is e81) {
                        val parameterAnnotations = codegenAnnotatable.e
                        // Picks the slice of raw parameter types that belongs to this parameter
                        val range = if (parameterIndex >= 0 && parameterIndex < parameterAnnotations.size) {
                            parameterAnnotations[parameterIndex]
                        } else if (parameterAnnotations.isEmpty()) {
                            Z00(parameterIndex, parameterIndex, 1)
                        } else {
                            val offset = parameterIndex - parameterAnnotations.size
                            val start = (ec.T(parameterAnnotations) as Z00).r + 1 + offset
                            Z00(start, start, 1)
                        }
                        val parameterTypes = codegenAnnotatable.b.a()
                        // An empty range gives TH.n; otherwise the subList end is r + 1, so the
                        // range's end bound is included.
                        val sliced: List<Type> = if (range.isEmpty()) {
                            TH.n
                        } else {
                            Wr.O0(parameterTypes.subList(range.n, range.r + 1))
                        }
                        val types = sliced.toTypedArray()
                        result = C50.a(caller, *types)
                    } else if (codegenAnnotatable is d81) {
                        val classes = codegenAnnotatable.d[parameterIndex].toTypedArray()
                        result = C50.a(caller, *classes)
                    } else {
                        // Used for any other kind: the parameter index reads the list returned by
                        // a() directly.
                        result = codegenAnnotatable.a().get(parameterIndex) as Type?
                    }
                }
                return result
            }
        }
    }
}
