/*
 * Turns a JSON rollout string into a RolloutAssignment and builds a static handler once when the
 * class loads. Parsing needs all five keys, so a missing key or malformed text reaches the caller
 * as a JSONException, and no assignment is built.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class RolloutParser {
    public static final CompositeHandler rolloutConfig;
    public static RolloutAssignment parseRollout(String rolloutInfo) throws JSONException {
        JSONObject rolloutAssignmentJson = new JSONObject(rolloutInfo);
        String rolloutId = rolloutAssignmentJson.getString("rolloutId");
        String parameterKey = rolloutAssignmentJson.getString("parameterKey");
        String parameterValue = rolloutAssignmentJson.getString("parameterValue");
        String variantId = rolloutAssignmentJson.getString("variantId");
        long templateVersion = rolloutAssignmentJson.getLong("templateVersion");
        // Parameter values are capped at 256 characters.
        if (parameterValue.length() > 256) {
            // Keeps the first 256 characters, so a 300-character value becomes its first 256 and a
            // 256-character value is left as it is.
            parameterValue = parameterValue.substring(0, 256);
        }

        return new RolloutAssignment(rolloutId, parameterKey, parameterValue, variantId, templateVersion);
    }

    static {
        // This class and RolloutAssignment are registered with the same encoder before the handler
        // is created from the builder.
        ConfigBuilderHolder builder = new ConfigBuilderHolder();
        builder.register(RolloutParser.class, ValueEncoder.INSTANCE);
        builder.register(RolloutAssignment.class, ValueEncoder.INSTANCE);
        rolloutConfig = new CompositeHandler(20, builder);
    }
}
