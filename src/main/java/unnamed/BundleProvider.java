/*
 * Single-method contract for anything that can hand out a Bundle when asked.
 */
package unnamed;

import android.os.Bundle;

public interface BundleProvider {
	Bundle getBundle();
}
