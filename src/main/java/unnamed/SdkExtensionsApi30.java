/*
 * Returns the SDK extension level for Android R through SdkExtensions, which exists only from API
 * 30.
 */
package unnamed;

import android.os.Build;
import android.os.ext.SdkExtensions;

public abstract class SdkExtensionsApi30 {

    public static int getExtensionVersion() {
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R);
    }
}
