/*
 * Runnable that removes a client from a ServiceRegistry's clients map, keyed by the binder of the
 * messenger held in binding, and detaches the death recipient of the removed entry. The kind field
 * only chooses which binder unlinkToDeath is called on.
 */
package unnamed;

import android.os.IBinder;
import android.os.Messenger;

public final class MessengerDeathCleanup implements Runnable {
    public final int kind;
    public final FlexibleDelegate owner;
    public final DelegateHolder binding;

    public MessengerDeathCleanup(FlexibleDelegate flexibleDelegate, DelegateHolder delegateHolder, int i) {
        this.kind = i;
        this.owner = flexibleDelegate;
        this.binding = delegateHolder;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                IBinder binder = ((Messenger) this.binding.delegate).getBinder();
                ClientRecord clientRecord = (ClientRecord) ((ServiceRegistry) this.owner.delegate).clients.remove(binder);
                // A null result means no entry was registered under that binder, so nothing is
                // unlinked and a repeated run does nothing.
                if (clientRecord != null) {
                    ((Messenger) clientRecord.holder.delegate).getBinder().unlinkToDeath(clientRecord, 0);
                }
                return;
            default:
                IBinder binder2 = ((Messenger) this.binding.delegate).getBinder();
                ClientRecord clientRecord2 = (ClientRecord) ((ServiceRegistry) this.owner.delegate).clients.remove(binder2);
                // This branch unlinks through the lookup binder itself instead of through the
                // stored record's messenger.
                if (clientRecord2 != null) {
                    binder2.unlinkToDeath(clientRecord2, 0);
                }
                return;
        }
    }
}
