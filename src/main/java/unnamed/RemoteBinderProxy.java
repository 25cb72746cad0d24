/*
 * Concrete proxy that passes its binder, interface name and call to RemoteProxyBase.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteBinderProxy extends RemoteProxyBase implements RemoteInterface {
    public RemoteBinderProxy(IBinder mRemote, String mInterface, int call) {
        super(mRemote, mInterface, call);
    }
}
