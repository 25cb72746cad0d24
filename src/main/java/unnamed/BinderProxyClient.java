/*
 * Client-side proxy that packs two interface requests into Parcels and sends them through the base
 * class's transact helper, using transaction codes 2 and 3. Both methods write the same layout
 * (first interface, string, int, second interface) and read one strong binder back, turning it
 * into a RemoteItem with RemoteStub.asInterface.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class BinderProxyClient extends BaseBinderProxy {
   public BinderProxyClient(IBinder binder, String descriptor, int code) {
      super(binder, descriptor, code);
   }

   public final RemoteItem getPlaylistInterface(RemoteStub first, String name, int version, RemoteStub second) throws RemoteException {
      Parcel data = this.obtainParcel();
      ParcelUtil.writeStrongInterface(data, first);
      data.writeString(name);
      data.writeInt(version);
      ParcelUtil.writeStrongInterface(data, second);
      // The write order above must match what the receiving side reads for code 2. The reply is
      // recycled only after its binder has been read.
      Parcel reply = this.transact(data, 2);
      RemoteItem result = RemoteStub.asInterface(reply.readStrongBinder());
      reply.recycle();
      return result;
   }

   public final RemoteItem getAlbumInterface(RemoteStub first, String name, int version, RemoteStub second) throws RemoteException {
      Parcel data = this.obtainParcel();
      ParcelUtil.writeStrongInterface(data, first);
      data.writeString(name);
      data.writeInt(version);
      ParcelUtil.writeStrongInterface(data, second);
      // Same parcel layout as getPlaylistInterface; only the transaction code differs.
      Parcel reply = this.transact(data, 3);
      RemoteItem result = RemoteStub.asInterface(reply.readStrongBinder());
      reply.recycle();
      return result;
   }
}
