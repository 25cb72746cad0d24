/*
 * Returns a package's signatures from PackageManager using flag 64, GET_SIGNATURES; an unknown
 * package name passes NameNotFoundException on to the caller.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

public final class SignatureReader extends UtilityBridge {
    @Override
    public final Signature[] getSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(packageName, 64).signatures;
    }

    public SignatureReader(int i) {
        super(i);
    }
}
