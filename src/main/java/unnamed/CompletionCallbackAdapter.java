/*
 * Forwards the outcome of an async operation to a ResultHolder: a value on success, an error on
 * failure. Kinds 0 and 1 call the holder directly, while any other kind writes into the holder's
 * result object.
 */
package unnamed;

public final class CompletionCallbackAdapter implements ResultCallback {
    public final int kind;
    public final ResultHolder target;

    public CompletionCallbackAdapter(ResultHolder resultHolder, int i) {
        this.kind = i;
        this.target = resultHolder;
    }

    /**
     * Always returns null. A failed result with a null error is dropped, so the target is left
     * neither succeeded nor failed.
     */
    @Override // unnamed.ResultCallback
    public final Object onComplete(AsyncResult asyncResult) {
        switch (kind) {

            case 0 -> {
                boolean success = asyncResult.isSuccess();
                ResultHolder resultHolder = this.target;
                if (success) {
                    resultHolder.succeed(asyncResult.getValue());
                } else if (asyncResult.getError() != null) {
                    resultHolder.fail(asyncResult.getError());
                }
            }
            case 1 -> {
                boolean success = asyncResult.isSuccess();
                ResultHolder resultHolder = this.target;
                if (success) {
                    resultHolder.succeed(asyncResult.getValue());
                } else if (asyncResult.getError() != null) {
                    resultHolder.fail(asyncResult.getError());
                }
            }
            // Writes into target.result instead of calling the holder, so whatever succeed and
            // fail do beyond that is skipped.
            default -> {
                boolean success = asyncResult.isSuccess();
                AsyncResult result = this.target.result;
                if (success) {
                    result.setValue(asyncResult.getValue());
                } else if (asyncResult.getError() != null) {
                    result.setError(asyncResult.getError());
                }
            }
        }

        return null;
    }
}
