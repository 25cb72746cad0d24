/*
 * Lets a result receiver be passed across processes. When it is written to a parcel, it creates a
 * BinderCallback around itself if none exists yet and writes that binder. send forwards results
 * through the callback field, and does nothing when no callback is attached.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

/**
 * Parcelable callback that forwards a result code and bundle through a binder.
 */
public class ResultCallback implements Parcelable {

	public static final Creator<ResultCallback> CREATOR
			= new ResultCallbackCreator(17);

	public IResultCallback callback;

	/** Receives a result; does nothing by default. */
	public void onResult(int res, Bundle bundle) {}

	/**
	 * Sends a result through the attached binder callback, if there is one.
	 * Remote failures are ignored.
	 *
	 * @param res Result code to return to the caller.
	 *
	 * @param bundle Additional information to return.
	 */
	public final void send(int res, Bundle bundle) {
		if (callback != null) try {
			callback.send(res, bundle);
		} catch (RemoteException ignored) {}
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		// Locking makes concurrent parcel writes share one BinderCallback instead of each creating
		// its own.
		synchronized (this) {
			if (callback == null)
				callback = new BinderCallback(this);
			dest.writeStrongBinder(callback.asBinder());
		}
	}
}
