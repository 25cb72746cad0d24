/*
 * Keeps a synchronized map of string key-value attributes capped at 64 entries, with keys and
 * values whitespace-trimmed and cut to maxValueLength by trimValue. Once the map is full, new keys
 * are dropped while existing keys can still be updated.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class AttributeStore {
    public final HashMap attributes = new HashMap();
    public final int maxAttributes;
    public final int maxValueLength;

    public AttributeStore(int maxValueLength) {
        this.maxAttributes = 64;
        this.maxValueLength = maxValueLength;
    }

    /**
     * Null passes through unchanged; otherwise the value is trimmed, then truncated. With
     * maxLength 5, "  abcdefg " becomes "abcdefg" and then "abcde".
     */
    public static String trimValue(int maxLength, String value) {
        if (value != null) {
            value = value.trim();
            if (value.length() > maxLength) {
                value = value.substring(0, maxLength);
            }
        }

        return value;
    }

    /**
     * Returns true only when the stored value actually changes; an equal value, including null
     * over null, or a new key in a full map returns false.
     */
    public final synchronized boolean setVersionControlInfo(String value) {
        String key = trimValue(maxValueLength, "com.crashlytics.version-control-info");
        if (attributes.size() >= maxAttributes) {
            if (!attributes.containsKey(key)) {
                return false;
            }
        }
        String trimmedValue = trimValue(maxValueLength, value);
        String existing = (String) attributes.get(key);
        if (existing == null ? trimmedValue == null : existing.equals(trimmedValue)) {
            return false;
        }
        attributes.put(key, trimmedValue);
        return true;

    }

    public final synchronized void setCustomAttributes(Map map) {
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String key = (String) entry.getKey();
            if (key == null) {
                throw new IllegalArgumentException(
                        "Custom attribute key must not be null.");
            }

            String trimmedKey = trimValue(maxValueLength, key);
            if (attributes.size() >= maxAttributes && !attributes
                    .containsKey(trimmedKey)) {
                continue;
            }
            String value = (String) entry.getValue();
            // A null value is stored as an empty string, while a null key throws; entries
            // processed before the throw stay stored.
            attributes.put(trimmedKey, value == null ? "" :
                    trimValue(maxValueLength, value));
        }
    }
}
