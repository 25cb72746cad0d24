/*
 * One class that implements many small callback and factory interfaces, with the kind field
 * choosing behaviour only in toString and provide. Most callbacks are empty or return fixed
 * values. The non-trivial paths are four. buildFromJson turns a settings JSON object into
 * SettingsData, using defaults for absent keys. createSubstitution pairs a type constructor's
 * parameters with type arguments. provide reads one of several flag values. The two media methods
 * adapt a ByteBuffer as a data source.
 */
package unnamed;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import java.io.IOException;
import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingsParserStub implements StringResolver, FlagReader, ListHeadFunction, RangeListener, DescriptorFactory, CueParserFactory, SettingsTransform, MediaReader, TimeSource, InstanceFactory, EventSink, DataProvider, IndexMapper, BoundsListener {
    /**
     * Selects the branch in toString, where 8 gives NO_SOURCE, and in provide, where 24 to 28 have
     * their own cases and any other value reads the fallback long flag. No other method reads it.
     */
    public final int kind;

    @Override
    public void onRangeChanged(int first, int second, int third, boolean flag) {

    }

    @Override
    public void onEvent(int i, Serializable serializable) {

    }

    @Override
    public Object apply(Object obj) {
        List list = (List) obj;
        // Returns the value of the first ResultItem, or null for a null or empty list. Any later
        // items are ignored.
        return list != null && list.size() > 0 ? ((ResultItem) list.get(0)).value() : null;
    }

    public boolean accepts(CharSequence charSequence) {
        return false;
    }

    @Override
    public CueParser createParser(ParamsSnapshot format) {
        // Every format is unsupported, since supportsFormat returns false, so creating a parser
        // always throws.
        throw new IllegalStateException("This SubtitleParser.Factory doesn't support any formats.");
    }

    @Override
    public int replacementBehavior(ParamsSnapshot format) {
        return 1;
    }

    @Override
    public boolean supportsFormat(ParamsSnapshot format) {
        return false;
    }

    @Override
    public void onBoundsChanged(int left, int top, int right, int bottom) {

    }

    @Override
    public void readMetadata(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
        ByteBuffer byteBuffer = (ByteBuffer) obj;
        // obj must be a ByteBuffer or the cast throws ClassCastException. The buffer is wrapped in
        // a ByteBufferMediaSource and set as the retriever's data source.
        mediaMetadataRetriever.setDataSource(new ByteBufferMediaSource(byteBuffer));
    }

    @Override
    public void extractTracks(MediaExtractor mediaExtractor, Object obj) throws IOException {
        ByteBuffer byteBuffer = (ByteBuffer) obj;
        // Same wrapping as readMetadata, applied to the extractor. An IOException from
        // setDataSource propagates to the caller.
        mediaExtractor.setDataSource(new ByteBufferMediaSource(byteBuffer));
    }

    public SettingsParserStub(int kind) {
        this.kind = kind;
    }

    @Override
    public String resolve(String str, String str2) {
        return null;
    }

    public SubstitutionBase createSubstitution(
            TypeConstructorNode typeConstructor,
            List arguments
    ) {
        // If the first parameter is captured, each parameter is mapped to its type constructor and
        // zipped with the arguments into a map. Otherwise, parameters and arguments go into
        // parallel arrays and are matched by index.
        List parameters = typeConstructor.getParameters();
        // An empty parameter list gives null here, so it falls through to the indexed form with an
        // empty parameter array.
        TypeParameterNode firstParameter = (TypeParameterNode) CollectionHelpers.firstOrNull(parameters);
        if (firstParameter != null && firstParameter.isCaptured()) {
            // Captured parameters are substituted by type constructor.
            Iterable iterable = (Iterable) typeConstructor.getParameters();
            ArrayList list = new ArrayList<>(IterableSizes.sizeOrDefault(iterable, 10));
            for (TypeParameterNode parameter : (Iterable<TypeParameterNode>) iterable) {
                list.add(parameter.getTypeConstructor());
            }
            Map map = MapHelpers.toMap(CollectionHelpers.zip(list, (Iterable) arguments));
            return new MapSubstitution(map, false);
        }

        return new IndexedSubstitution(
                (TypeParameterNode[]) ((Collection) parameters).toArray(new TypeParameterNode[0]),
                (TypeProjectionNode[]) ((Collection) arguments).toArray(new TypeProjectionNode[0]),
                false);
    }

    @Override
    public String toString() {
        switch (kind) {
            case 8: {
                return "NO_SOURCE";
            }
            default:
                return super.toString();
        }
    }

    @Override
    public Object provide() {
        // Each case calls get on the flags instance before reading a value. Case 24 narrows the
        // stored Long to int, so only its low 32 bits survive; for example, 4294967297 becomes 1.
        switch (kind) {
            case 24: {
                ConfigFlags.INSTANCE.get();
                return (int) ((Long) ConfigFlagValues.intValueFlag.read()).longValue();
            }
            case 25: {
                ToggleFlags.INSTANCE.get();
                Boolean enabled = (Boolean) ToggleFlagValues.enabledFlag.read();
                return enabled;
            }
            case 26: {
                ConfigFlags.INSTANCE.get();
                return (String) ConfigFlagValues.stringValueFlag.read();
            }
            case 27: {
                ConfigFlags.INSTANCE.get();
                Long value = (Long) ConfigFlagValues.firstLongFlag.read();
                return value;
            }
            case 28: {
                ConfigFlags.INSTANCE.get();
                Long value = (Long) ConfigFlagValues.secondLongFlag.read();
                return value;
            }
            default: {
                ConfigFlags.INSTANCE.get();
                Long value = (Long) ConfigFlagValues.fallbackLongFlag.read();
                return value;
            }
        }
    }

    @Override
    public SettingsData buildFromJson(FlowToken flowToken, JSONObject jSONObject) throws JSONException {
        // read the version of the settings received
        int settingsVersion = jSONObject.optInt("settings_version", 0);
        // Absent keys fall back to defaults: a cache duration of 3600 seconds, an upload rate of
        // 10 per minute, a backoff base of 1.2 and a step of 60 seconds.
        int cacheDuration = jSONObject.optInt("cache_duration", 3600);
        double onDemandUploadRatePerMinute =
                jSONObject.optDouble("on_demand_upload_rate_per_minute", 10.0);
        double onDemandBackoffBase = jSONObject.optDouble("on_demand_backoff_base", 1.2);
        int onDemandBackoffStepDurationSeconds =
                jSONObject.optInt("on_demand_backoff_step_duration_seconds", 60);
        SessionConfig sessionData;
        if (jSONObject.has("session")) {
            final JSONObject sessionJson = jSONObject.getJSONObject("session");
            final int maxCustomExceptionEvents = sessionJson.optInt("max_custom_exception_events", 8);
            sessionData = new SessionConfig(maxCustomExceptionEvents);
        } else {
            // Without a session object, the limit is read from an empty JSONObject, which always
            // yields the default of 8.
            sessionData = new SessionConfig(new JSONObject().optInt("max_custom_exception_events", 8));
        }
        // Unlike session, features is required here: getJSONObject throws JSONException when it is
        // missing.
        final JSONObject featuresJson = jSONObject.getJSONObject("features");
        // Report collection defaults to on, while ANR and build-id collection default to off.
        boolean collectReportsEnabled = featuresJson.optBoolean("collect_reports", true);
        boolean collectAnrsEnabled = featuresJson.optBoolean("collect_anrs", false);
        boolean collectBuildIdEnabled = featuresJson.optBoolean("collect_build_ids", false);
        FeatureSettings appData =
                new FeatureSettings(
                        collectReportsEnabled,
                        collectAnrsEnabled,
                        collectBuildIdEnabled);
        long expiresAtMillis;
        // An explicit expires_at wins. Otherwise expiry is now plus the cache duration; for
        // example, 3600 seconds adds 3,600,000 ms, and the 1000L multiplier keeps the product in
        // long arithmetic.
        if (jSONObject.has("expires_at")) {
            expiresAtMillis = jSONObject.optLong("expires_at");
        } else {
            expiresAtMillis = System.currentTimeMillis() + (cacheDuration * 1000L);
        }
        return new SettingsData(
                expiresAtMillis,
                sessionData,
                appData,
                onDemandUploadRatePerMinute,
                onDemandBackoffBase,
                onDemandBackoffStepDurationSeconds);
    }

    @Override
    public Object newInstance() {
        return new BlankRecord();
    }

    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    @Override
    public int mapIndex(int i) {
        // Identity mapping: every index maps to itself.
        int value = i;
        return value;
    }
}
