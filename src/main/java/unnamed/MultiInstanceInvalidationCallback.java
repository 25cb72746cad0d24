package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface for invalidation callbacks. DESCRIPTOR is built at class load by turning each
 * '$' in the literal into '.'.
 */
public interface MultiInstanceInvalidationCallback extends IInterface {
    public static final String DESCRIPTOR = "androidx$room$IMultiInstanceInvalidationCallback".replace('$', '.');

    void onInvalidation(String[] values) throws RemoteException;
}
