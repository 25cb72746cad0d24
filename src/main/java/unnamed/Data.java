/*
 * Key-value store whose typed getters return the stored value only when it has the expected type,
 * and otherwise a caller default or null. Equality and hashing compare array values by content, so
 * two instances built from maps holding equal arrays are equal and hash alike. EMPTY is one shared
 * instance with no entries, created when the class loads.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

/**
 * Key-value map whose entries are copied on construction.
 */
public final class Data {

    public static final Data EMPTY;

    public final HashMap values;

    static {
        LinkedHashMap map = new LinkedHashMap<>();
        Data data = new Data(map);
        // The empty instance goes through the shared validation before it is published as EMPTY.
        DataChecks.validate(data);
        EMPTY = data;
    }

    public Data(Data other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Copying into a new HashMap keeps later additions or removals on either map from showing
        // in the other.
        this.values = new HashMap<>(other.values);
    }

    public Data(LinkedHashMap map) {
        Intrinsics.checkNotNullParameter(map, "values");
        this.values = new HashMap<>(map);
    }

    public final boolean getBoolean(String key, boolean defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        Object val = values.get(key);
        // Any value that is not a Boolean, including a missing key, yields defaultValue.
        val = val instanceof Boolean ? val : defaultValue;
        return (Boolean) val;
    }

    /**
     * The default comes before the key here, unlike getBoolean.
     */
    public final int getInt(int defaultValue, String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        Object value = values.get(key);
        // Only an Integer counts; a Long or Short stored under the key gives defaultValue even
        // though it is a Number.
        boolean isInt = value instanceof Integer;
        value = isInt ? value : defaultValue;
        return ((Number) value).intValue();
    }

    public final int[] getIntArray(String key) {
        Object array = values.get(key);
        // Only object arrays are converted; a primitive int[] stored under the key is not an
        // Object[], so the result is null.
        if (array instanceof Object[]) {
            if (array == null) return null;
            ArrayElementGetter getter = new ArrayElementGetter(0, array);
            int[] ints = new int[((Object[]) array).length];

            for(int index = 0; index != ints.length; ++index) {
                // Whatever the getter yields for each index must be a Number; it is narrowed with
                // intValue.
                ints[index] = ((Number) getter.invoke(index)).intValue();
            }
            return ints;
        } else {
            return null;
        }
    }

    public final String getString(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        Object value = this.values.get(key);
        return value instanceof String ? (String) value : null;
    }

    public final String[] getStringArray(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        Object array = values.get(key);
        if (array instanceof Object[]) {
            if (array == null) return null;
            ArrayElementGetter getter = new ArrayElementGetter(1, array);
            String[] strings = new String[((Object[]) array).length];

            // Elements are stored through an Object[] view of a String[], so a non-String element
            // fails with ArrayStoreException at this store.
            for(int index = 0; index != strings.length; ++index) {
                ((Object[]) strings)[index] = getter.invoke(index);
            }
            return strings;
        } else {
            return null;
        }
    }

    public final boolean isString(String key) {
        Object value = this.values.get(key);
        // A missing key and a null value both give false.
        return value != null ? String.class.isAssignableFrom(value.getClass()) : false;
    }

    @Override
    public final int hashCode() {
        int hash = 0;
        for (Map.Entry entry : (Set<Map.Entry>) this.values.entrySet()) {
            Object value = entry.getValue();
            // An array value is hashed as key hash XOR deep content hash, matching the content
            // comparison in equals; any other entry uses its own entry hash, which Map.Entry
            // defines as key hash XOR value hash.
            hash += value instanceof Object[] ? Objects.hashCode(entry.getKey()) ^ Arrays.deepHashCode((Object[]) value)
                    : entry.hashCode();
        }
        // Summing the entry hashes makes the result independent of iteration order.
        return hash * 31;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && Data.class.equals(other.getClass())) {
            Data data = (Data) other;
            HashMap thisMap = this.values;
            Set keys = thisMap.keySet();
            HashMap otherMap = data.values;
            if (!Intrinsics.areEqual(keys, otherMap.keySet())) {
                return false;
            } else {
                for (String key : (Set<String>) keys) {
                    Object thisValue = thisMap.get(key);
                    Object otherValue = otherMap.get(key);
                    boolean same;
                    if (thisValue != null && otherValue != null) {
                        if (thisValue instanceof Object[]) {
                            Object[] thisArray = (Object[]) thisValue;
                            if (otherValue instanceof Object[]) {
                                // Two distinct arrays with equal elements count as the same value;
                                // an array against a non-array falls to equals, which for arrays
                                // is identity.
                                same = ArrayUtils.contentDeepEquals(thisArray, (Object[]) otherValue);
                            } else {
                                same = thisValue.equals(otherValue);
                            }
                        } else {
                            same = thisValue.equals(otherValue);
                        }
                    } else {
                        // Two nulls match; a null against a non-null value does not.
                        same = thisValue == otherValue;
                    }

                    if (!same) {
                        return false;
                    }
                }

                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public final String toString() {
        String entries = CollectionUtils.joinToString(values.entrySet(), null, null, null, MappingFunction.ENTRY_FORMATTER, 31);
            StringBuilder s = new StringBuilder()
                    .append("Data {")
                    .append(entries)
                    .append("}");
        String result = s.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder().apply(builderAction).toString()");
        return result;
    }
}
