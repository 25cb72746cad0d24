/*
 * Binder proxy that answers one yes-or-no query over IPC.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteAvailabilityProxy extends RemoteProxyBase implements RemoteAvailability {
    public final boolean isAvailable() throws RemoteException {
        // Sends the request with code 7 and reads one int from the reply, where any nonzero value
        // means true; the reply parcel is recycled afterwards.
        Parcel reply = sendRequest(obtainRequest(), 7);
        int i = ParcelHelper.MARKER;
        boolean z = reply.readInt() != 0;
        reply.recycle();
        return z;
    }

    public RemoteAvailabilityProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
