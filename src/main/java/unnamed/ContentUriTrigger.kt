/*
 * Holds a Uri with a Boolean flag and compares and hashes by both fields, so equal pairs match as
 * set members or map keys.
 */
package unnamed

import android.net.Uri

class ContentUriTrigger(val a: Uri, val b: Boolean) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact-class check rejects null and subclasses before the cast.
        if (other?.javaClass != javaClass) return false

        return a == (other as ContentUriTrigger).a &&
                b == other.b
    }

    override fun hashCode(): Int {
        var result = a.hashCode()
        result = 31 * result + b.hashCode()
        return result
    }
}
