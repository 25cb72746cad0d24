/*
 * A Binder client proxy. Each method writes a remote object, a string, an int and a second remote
 * object into a parcel, runs a transaction and turns the binder in the reply into a RemoteResult.
 * The two methods differ only in transaction code, 2 or 3.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ServiceProxy extends RemoteProxyBase {
    public ServiceProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

    public final RemoteResult queryRemoteOne(RemoteObject remoteObject, String str, int i, RemoteObject remoteObject2) throws RemoteException {
        // The write order must match the order in which the remote side reads the arguments.
        Parcel obtainParcel = obtainParcel();
        ParcelHelper.writeInterface(obtainParcel, remoteObject);
        obtainParcel.writeString(str);
        obtainParcel.writeInt(i);
        ParcelHelper.writeInterface(obtainParcel, remoteObject2);
        Parcel transact = this.transact(obtainParcel, 2);
        RemoteResult asInterface = RemoteObject.asInterface(transact.readStrongBinder());
        // The reply parcel is recycled only after its binder has been read out.
        transact.recycle();
        return asInterface;
    }

    public final RemoteResult queryRemoteTwo(RemoteObject remoteObject, String str, int i, RemoteObject remoteObject2) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelHelper.writeInterface(obtainParcel, remoteObject);
        obtainParcel.writeString(str);
        obtainParcel.writeInt(i);
        ParcelHelper.writeInterface(obtainParcel, remoteObject2);
        // Code 3 selects the second remote operation; otherwise this is identical to
        // queryRemoteOne.
        Parcel transact = this.transact(obtainParcel, 3);
        RemoteResult asInterface = RemoteObject.asInterface(transact.readStrongBinder());
        transact.recycle();
        return asInterface;
    }
}
