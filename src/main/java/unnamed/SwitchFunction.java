/*
 * A single-argument function whose behaviour is chosen by caseId. Two cases report an error and
 * return Unit; six cases test a search result's type and return a Boolean. Any caseId without a
 * branch returns its input unchanged.
 */
package unnamed;

import app.beer.MainActivity;
import app.beer.model.SearchResults;

import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

import kotlin.jvm.functions.Function1;

/**
 * Kinds 5 and 6: the player's progress timer's error handlers. Kinds 7 to 12: whether a search row is a track (7, 12), an album (8, 10) or an artist (9, 11),
 * the predicates of the search adapter's section toggles. R8 had merged other functions into this
 * class; they wait word for word in SwitchFunctionPending.java.
 */
public final class SwitchFunction implements Function1<Object, Object> {
    public final int caseId;

    public SwitchFunction(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public final Object invoke(Object input) {
        switch (caseId) {
            case 5: {
                // String concatenation calls toString, so a null input prints "error: null"
                // instead of failing.
                String message = "error: " + (Throwable) input;
                System.out.println(message);
                return Unit.INSTANCE;
            }
            case 6: {
                Throwable error = (Throwable) input;
                // Timber applies this tag to the next log call only, so it must be set just before
                // d.
                Timber.tag("RxJava error: ");
                Timber.d(error);
                return Unit.INSTANCE;
            }
            case 7: {
                SearchResults results = (SearchResults) input;
                Intrinsics.checkNotNullParameter(results, "t");
                // A result with no type tests false in every type case instead of throwing on
                // unboxing.
                Integer type = results.getType();
                return type != null && type == 3;
            }
            // Cases 8 and 10 test the same type, as do 9 and 11 and 7 and 12, so either id of a
            // pair gives the same answer.
            case 8: {
                SearchResults results = (SearchResults) input;
                Intrinsics.checkNotNullParameter(results, "t");
                Integer type = results.getType();
                return type != null && type == 1;
            }
            case 9: {
                SearchResults results = (SearchResults) input;
                Intrinsics.checkNotNullParameter(results, "t");
                Integer type = results.getType();
                return type != null && type == 2;
            }
            case 10: {
                SearchResults results = (SearchResults) input;
                Intrinsics.checkNotNullParameter(results, "t");
                Integer type = results.getType();
                return type != null && type == 1;
            }
            case 11: {
                SearchResults results = (SearchResults) input;
                Intrinsics.checkNotNullParameter(results, "t");
                Integer type = results.getType();
                return type != null && type == 2;
            }
            case 12: {
                SearchResults results = (SearchResults) input;
                Intrinsics.checkNotNullParameter(results, "t");
                Integer type = results.getType();
                return type != null && type == 3;
            }
        }

        // Acts as the identity for ids with no case, including 0 to 4.
        return input;
    }
}
