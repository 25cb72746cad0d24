/*
 * Function object that returns the array element at a given index, cast according to kind.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ArrayElementGetter(
    val kind: Int,
    val targetArray: Array<Any?>
) :
    Lambda<Any>(1), Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        val result = targetArray[index]
        // Kind 0 expects an Int element, and any other kind expects a String.
        return when (kind) {
            0 -> result as Int
            else -> result as String
        }
    }

}
