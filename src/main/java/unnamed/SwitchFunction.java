package unnamed;

import app.beer.MainActivity;
import app.beer.model.SearchResults;

import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

/**
 * Only cases 5 and 6 (the player's progress timer's error handlers) are built here; the others wait
 * in SwitchFunctionPending.java.
 */
public final class SwitchFunction implements Function1 {
    public final int caseId;

    public SwitchFunction(int caseId) {
        this.caseId = caseId;
    }

    /**
     * caseId picks one of several unrelated functions. Each case casts the input to the type that
     * case expects.
     */
    @Override
    public final Object invoke(Object events) {
        switch (caseId) {
            case 5: {
                String message = "error: " + (Throwable) events;
                System.out.println(message);
                return Unit.INSTANCE;
            }
            case 6: {
                Throwable error = (Throwable) events;
                Timber.tag("RxJava error: ");
                Timber.d("");
                return Unit.INSTANCE;
            }
        }

        return events;
    }
}
