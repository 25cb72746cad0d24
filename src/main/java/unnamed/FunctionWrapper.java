/*
 * Adapts a Kotlin Function1 to the ContinuationTarget and FunctionHolder interfaces, with an index
 * choosing which listener type the delegate is cast to in every method. accept forwards its
 * argument to the delegate's invoke, and getInner returns the delegate itself. equals and hashCode
 * both defer to the delegate, so two wrappers whose delegates are equal compare equal and hash
 * alike. Indexes 0–2, 4 and 5, and any value outside 0–9, all use ChartObserver. A delegate that
 * is not an instance of the type its index names fails with ClassCastException on first use.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class FunctionWrapper implements ContinuationTarget, FunctionHolder {
    /**
     * Must match the delegate's real type. For example, 3 needs a FileLoadingCallback, 6 a
     * ValueListener, 7 an ErrorListener, 8 a CompletionListener and 9 a LoadStateListener.
     */
    public final int index;
    /**
     * Never reassigned. Every method reaches the function through this one reference.
     */
    public final Function1 delegate;

    public FunctionWrapper(int i, Function1 function1) {
        this.index = i;
        this.delegate = function1;
    }

    @Override
    public final Target getInner() {
        // Returns the same delegate reference; the switch only changes the cast, so the result's
        // identity does not depend on index.
        switch (this.index) {
            case 0:
                return (ChartObserver) this.delegate;
            case 1:
                return (ChartObserver) this.delegate;
            case 2:
                return (ChartObserver) this.delegate;
            case 3:
                return (FileLoadingCallback) this.delegate;
            case 4:
                return (ChartObserver) this.delegate;
            case 5:
                return (ChartObserver) this.delegate;
            case 6:
                return (ValueListener) this.delegate;
            case 7:
                return (ErrorListener) this.delegate;
            case 8:
                return (CompletionListener) this.delegate;
            case 9:
                return (LoadStateListener) this.delegate;
            default:
                // Negative indexes and those above 9 land here and are treated like index 0.
                return (ChartObserver) this.delegate;
        }
    }

    @Override
    public final void accept(Object obj) {
        // The argument passes through untouched and the delegate's return value is discarded.
        switch (this.index) {
            case 0:
                ((ChartObserver) this.delegate).invoke(obj);
                return;
            case 1:
                ((ChartObserver) this.delegate).invoke(obj);
                return;
            case 2:
                ((ChartObserver) this.delegate).invoke(obj);
                return;
            case 3:
                ((FileLoadingCallback) this.delegate).invoke(obj);
                return;
            case 4:
                ((ChartObserver) this.delegate).invoke(obj);
                return;
            case 5:
                ((ChartObserver) this.delegate).invoke(obj);
                return;
            case 6:
                ((ValueListener) this.delegate).invoke(obj);
                return;
            case 7:
                ((ErrorListener) this.delegate).invoke(obj);
                return;
            case 8:
                ((CompletionListener) this.delegate).invoke(obj);
                return;
            case 9:
                ((LoadStateListener) this.delegate).invoke(obj);
                return;
            default:
                ((ChartObserver) this.delegate).invoke(obj);
                return;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality needs obj to implement both ContinuationTarget and FunctionHolder. The
        // delegate's equals then compares itself with obj's inner object. For example, two
        // wrappers built with index 6 around the same ValueListener compare equal, but the bare
        // delegate passed in as obj compares false unless it implements those interfaces.
        switch (this.index) {
            case 0:
                if (obj instanceof ContinuationTarget) {
                    return (obj instanceof FunctionHolder) && ((ChartObserver) this.delegate).equals(((FunctionHolder) obj).getInner());
                }
                return false;
            case 1:
                if (obj instanceof ContinuationTarget) {
                    return (obj instanceof FunctionHolder) && ((ChartObserver) this.delegate).equals(((FunctionHolder) obj).getInner());
                }
                return false;
            case 2:
                if (obj instanceof ContinuationTarget) {
                    return (obj instanceof FunctionHolder) && ((ChartObserver) this.delegate).equals(((FunctionHolder) obj).getInner());
                }
                return false;
            case 3:
                if (obj instanceof ContinuationTarget) {
                    return (obj instanceof FunctionHolder) && ((FileLoadingCallback) this.delegate).equals(((FunctionHolder) obj).getInner());
                }
                return false;
            case 4:
                if (obj instanceof ContinuationTarget) {
                    return (obj instanceof FunctionHolder) && ((ChartObserver) this.delegate).equals(((FunctionHolder) obj).getInner());
                }
                return false;
            case 5:
                if (obj instanceof ContinuationTarget) {
                    return (obj instanceof FunctionHolder) && ((ChartObserver) this.delegate).equals(((FunctionHolder) obj).getInner());
                }
                return false;
            case 6:
                if (obj instanceof ContinuationTarget) {
                    return (obj instanceof FunctionHolder) && ((ValueListener) this.delegate).equals(((FunctionHolder) obj).getInner());
                }
                return false;
            case 7:
                if (obj instanceof ContinuationTarget) {
                    return (obj instanceof FunctionHolder) && ((ErrorListener) this.delegate).equals(((FunctionHolder) obj).getInner());
                }
                return false;
            case 8:
                if (obj instanceof ContinuationTarget) {
                    return (obj instanceof FunctionHolder) && ((CompletionListener) this.delegate).equals(((FunctionHolder) obj).getInner());
                }
                return false;
            case 9:
                if (obj instanceof ContinuationTarget) {
                    return (obj instanceof FunctionHolder) && ((LoadStateListener) this.delegate).equals(((FunctionHolder) obj).getInner());
                }
                return false;
            // The default branch uses the ChartObserver cast for unlisted indexes.
            default:
                if (obj instanceof ContinuationTarget) {
                    return (obj instanceof FunctionHolder) && ((ChartObserver) this.delegate).equals(((FunctionHolder) obj).getInner());
                }
                return false;
        }
    }

    @Override
    public final int hashCode() {
        // Hashing uses the delegate's hashCode, which stays consistent with equals because both
        // rely only on the delegate.
        switch (this.index) {
            case 0:
                return ((ChartObserver) this.delegate).hashCode();
            case 1:
                return ((ChartObserver) this.delegate).hashCode();
            case 2:
                return ((ChartObserver) this.delegate).hashCode();
            case 3:
                return ((FileLoadingCallback) this.delegate).hashCode();
            case 4:
                return ((ChartObserver) this.delegate).hashCode();
            case 5:
                return ((ChartObserver) this.delegate).hashCode();
            case 6:
                return ((ValueListener) this.delegate).hashCode();
            case 7:
                return ((ErrorListener) this.delegate).hashCode();
            case 8:
                return ((CompletionListener) this.delegate).hashCode();
            case 9:
                return ((LoadStateListener) this.delegate).hashCode();
            default:
                return ((ChartObserver) this.delegate).hashCode();
        }
    }
}
