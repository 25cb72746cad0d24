/*
 * Sends one notification for a package over a binder side channel; toString describes the same
 * package, id and tag.
 */
package unnamed;

import android.app.Notification;
import android.os.Parcel;
import android.os.RemoteException;

public final class NotificationTask {
    public final String packageName;
    public final Notification notification;

    public NotificationTask(String str, Notification notification2) {
        this.packageName = str;
        this.notification = notification2;
    }

    public final void sendNotification(NotificationSideChannel sideChannel) throws RemoteException {
        NotificationSideChannelProxy proxy = (NotificationSideChannelProxy) sideChannel;
        // Writes, in order, the interface token, the package name, the fixed id 404, a null tag
        // and then the notification, so the receiver has to read them in this order.
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeInterfaceToken(NotificationSideChannel.DESCRIPTOR);
            parcel.writeString(this.packageName);
            parcel.writeInt(404);
            parcel.writeString(null);
            // marks the notification as present
            parcel.writeInt(1);
            this.notification.writeToParcel(parcel, 0);
            // one-way call
            proxy.remote.transact(1, parcel, null, 1);
        } finally {
            // Recycles the parcel even when transact throws a RemoteException.
            parcel.recycle();
        }
    }

    @Override
    public final String toString() {
        return "NotifyTask[packageName:" + this.packageName + ", id:" + 404 + ", tag:" + ((String) null) + ']';
    }
}
