/*
 * The cases of SwitchFunction.invoke that nothing built makes, moved out word for word: the
 * sequences, playlists and Firebase flag of screens and code not built yet (cases 5 and 6, the
 * player timer's error handlers, and 7 to 12, the search rows' type checks, are built). It stays
 * out of the build (not-yet-built.txt).
 */
package unnamed;

import app.beer.MainActivity;
import app.beer.model.SearchResults;

import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

/**
 * caseId is fixed at construction and picks the branch that runs on every call to invoke. Each
 * branch casts events to the type its case expects, so an argument of another type fails with
 * ClassCastException.
 */
public final class SwitchFunctionPending implements GT {
    public final int caseId;

    public SwitchFunctionPending(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public final Object invoke(Object events) {
        switch (caseId) {
            case 0: {
                String previousPlaylistItemId = (String) events;
                ExceptionHandler2 handler = AddToPlaylistDialog.ioDispatcher;
                return Unit.INSTANCE;
            }
            case 1: {
                ContextElement element = (ContextElement) events;
                return element instanceof CacheKeyBase ? (CacheKeyBase) element : null;
            }
            // Case 2 gives true exactly when the string is null. An empty string gives false.
            case 2:
                return (String) events != null ? false : true;
            case 3: {
                Event event = (Event) events;
                AdapterPool pool = MainActivity.adapterPool;
                Timber.tag("firebase");
                Timber.i("Got value " + event.snapshot.node.getValue());
                // areEqual handles null, so the flag is set true only for the value "on". Any
                // other value, null included, sets it false.
                if (Intrinsics.areEqual(event.snapshot.node.getValue(), "on")) {
                    MainActivity.defaultFlags.set(true);
                } else {
                    MainActivity.defaultFlags.set(false);
                }

                return Unit.INSTANCE;
            }
            case 4: {
                KeyValuePair pair = (KeyValuePair) events;
                // A null pair gives null; otherwise its key is cast to Long and returned.
                return pair != null ? (Long) pair.key : null;
            }
            case 13: {
                ItemSequence sequence = (ItemSequence) events;
                Intrinsics.checkNotNullParameter(sequence, "it");
                return sequence.iterator();
            }
            // Cases 14 and 15 break out to the final return. Case 14 hands events back unchanged,
            // and case 15 replaces it with true when it is null and false otherwise.
            case 14:
                break;
            case 15:
                events = events != null ? false : true;
                break;
            case 16:
                Intrinsics.checkNotNullParameter((String) events, "it");
                return AtomicFactory.create();
            case 17:
                Intrinsics.checkNotNullParameter((String) events, "it");
                return new AtomicBoolean(false);
            // Any caseId not listed above, including 5 to 12, lands here. A null item is rejected
            // by checkNotNullParameter with an exception; any other item is returned unchanged.
            default: {
                Item2 item = (Item2) events;
                Intrinsics.checkNotNullParameter(item, "it");
                return item;
            }
        }

        return events;
    }
}
