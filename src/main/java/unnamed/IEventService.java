/*
 * Binder interface for reading a service version and sending a named event with timestamp,
 * parameters and origin.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

public interface IEventService extends IInterface {
    int getVersion();
    void sendEvent(long timestamp, Bundle params, String name, String origin);
}
