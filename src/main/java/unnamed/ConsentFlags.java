/*
 * Registers three boolean measurement consent flags, each defaulting to true, and a long flag
 * defaulting to 203600, all under the measurement content URI. Only the long flag is kept, in
 * flags.
 */
package unnamed;

import android.net.Uri;

public final class ConsentFlags implements FlagHolder {
    public static final StatsCounters flags;

    static {
        final Uri uri = FlagUris.contentUriFor("com.google.android.gms.measurement");
        final WorkRequestBuilder builder = new WorkRequestBuilder(uri, "", "", true, true);
        builder.booleanFlag("measurement.client.consent_state_v1", true);
        builder.booleanFlag("measurement.client.3p_consent_state_v1", true);
        builder.booleanFlag("measurement.service.consent_state_v1_W36", true);
        flags = builder.longFlag("measurement.service.storage_consent_support_version", 203600L);
    }
}
