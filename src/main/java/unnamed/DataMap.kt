/*
 * Holds string-keyed, loosely typed values and reads them back through typed getters. A getter
 * returns the given default, or null, when the key is missing or the stored value has another
 * type. Equality and hashing compare array values by content, so maps holding equal arrays are
 * equal and hash alike. DEFAULT is a shared empty instance.
 */
package unnamed

import java.util.Objects

public class DataMap public constructor(values: LinkedHashMap<String, Any>) {
    /**
     * The values are copied into a HashMap, so the insertion order of the source map is not kept.
     */
    public val values: HashMap<String, Any> = HashMap(values)

    public constructor(other: DataMap) : this(LinkedHashMap(other.values))

    public fun getBoolean(key: String, default: Boolean): Boolean {
        return when (val value = values[key]) {
            is Boolean -> value
            else -> default
        }
    }

    public fun getInt(default: Int, key: String): Int {
        return when (val value = values[key]) {
            is Int -> value
            else -> default
        }
    }

    /**
     * Converts an Array value element by element. An element that is not an Int throws
     * ClassCastException. Any value that is not an Array, including a missing key, gives null.
     */
    public fun getIntArray(key: String): IntArray? {
        return when (val value = values[key]) {
            is Array<*> -> IntArray(value.size) { value[it] as Int }
            else -> null
        }
    }

    public fun getString(key: String): String? {
        return when (val value = values[key]) {
            is String -> value
            else -> null
        }
    }

    public fun hasString(value: String): Boolean {
        return values[value] is String
    }

    public fun getStringArray(
        key: String,
    ): Array<String>? {
        return when (val value = values[key]) {
            is Array<*> -> Array(value.size) { value[it] as String }
            else -> null
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as DataMap
        val keys = this.values.keys
        val otherValues = other.values
        if (keys != otherValues.keys) return false
        // The key sets already match, so each key is looked up on both sides. Arrays are compared
        // element by element with contentEquals rather than by identity.
        return keys.all { key ->
            val value = values[key]
            val otherValue = otherValues[key]

            when {
                value == null || otherValue == null -> value == otherValue

                value is Array<*> && otherValue is Array<*> -> value.contentEquals(otherValue)

                else -> value == otherValue
            }
        }
    }

    override fun hashCode(): Int {
        // Summing keeps the result independent of HashMap iteration order. A non-array entry uses
        // the entry hash, which is the key hash xor the value hash: key "a" with true gives 97 xor
        // 1231 = 1198, and times 31 that is 37138. An array entry is hashed the same way, using
        // the content hash of the array.
        return 31 *
            values.entries.sumOf {
                val value = it.value
                when (value) {
                    is Array<*> -> value.contentDeepHashCode().xor(Objects.hashCode(it.key))
                    else -> it.hashCode()
                }
            }
    }

    override fun toString(): String {
        return "Data {${values.entries.joinToString { (key, value) -> "$key : $value" }}}"
    }

    public companion object {
        public val DEFAULT: DataMap = DataMap(linkedMapOf()).also { DataMapChecks.validate(it) }
    }
}
