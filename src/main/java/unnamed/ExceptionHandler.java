/*
 * Reports a coroutine's uncaught exception in one of two styles chosen by handlerIndex, and each
 * case has its own text prefix. Trace-style cases pass the throwable to
 * ExceptionReporter.reportWithTrace, send any trace it returns to AppLog.tree under the "Exception
 * Handler: " tag, and then print the stack trace. Report-style cases make a single
 * ExceptionReporter.report call. Cases 9 and 10 instead log the message and the exception to
 * Logger directly. An instance is bound to one index at construction, so this one class serves
 * many call sites.
 */
package unnamed;

public final class ExceptionHandler extends CoroutineHandlerBase implements ExceptionHandlerType {

    /**
     * Selects the switch branch: 0 to 23 pick a named case, and every other value, negatives
     * included, falls to the default.
     */
    public final int handlerIndex;

    public ExceptionHandler(ContextKey key, int handlerIndex) {
        super(key);
        this.handlerIndex = handlerIndex;
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable throwable) {
        switch (handlerIndex) {
            case 0: {
                // reportWithTrace can return null; then nothing goes to AppLog.tree, but the stack
                // trace is still printed below.
                String trace = ExceptionReporter.reportWithTrace(throwable, "Handler 11 ", Logger.getLogger(), throwable);
                if (trace != null) {
                    LogTree tree = AppLog.tree;
                    // tag is called before logMessage, and every trace-style case keeps this
                    // order.
                    tree.tag("Exception Handler: ");
                    tree.logMessage(trace);
                }
                throwable.printStackTrace();
                return;
            }

            // Report-style: a single call, with no AppLog entry and no printed stack trace.
            case 1:
                ExceptionReporter.report(throwable, "Handler 0 ", Logger.getLogger(), throwable);
                return;

            // Same trace-style steps as case 0, differing only in the prefix; cases 7, 8 and 17 to
            // 20 repeat them too.
            case 2: {
                String trace = ExceptionReporter.reportWithTrace(throwable, "Handler 1 ", Logger.getLogger(), throwable);
                if (trace != null) {
                    LogTree tree = AppLog.tree;
                    tree.tag("Exception Handler: ");
                    tree.logMessage(trace);
                }
                throwable.printStackTrace();
                return;
            }

            // Cases 3 to 6, 11 to 16 and 21 to 23 are all report-style, and only the prefix
            // changes between them.
            case 3:
                ExceptionReporter.report(throwable, "Handler 2 ", Logger.getLogger(), throwable);
                return;

            case 4:
                ExceptionReporter.report(throwable, "Handler 5 ", Logger.getLogger(), throwable);
                return;

            case 5:
                ExceptionReporter.report(throwable, "Handler 6 ", Logger.getLogger(), throwable);
                return;

            case 6:
                ExceptionReporter.report(throwable, "Handler 7 ", Logger.getLogger(), throwable);
                return;

            case 7: {
                String trace = ExceptionReporter.reportWithTrace(throwable, "Handler 8 ", Logger.getLogger(), throwable);
                if (trace != null) {
                    LogTree tree = AppLog.tree;
                    tree.tag("Exception Handler: ");
                    tree.logMessage(trace);
                }
                throwable.printStackTrace();
                return;
            }

            case 8: {
                String trace = ExceptionReporter.reportWithTrace(throwable, "Handler 9 ", Logger.getLogger(), throwable);
                if (trace != null) {
                    LogTree tree = AppLog.tree;
                    tree.tag("Exception Handler: ");
                    tree.logMessage(trace);
                }
                throwable.printStackTrace();
                return;
            }

            case 9: {
                // The log line is built from getMessage, which can be null; string concatenation
                // then shows it as the text "null".
                Logger.getLogger().log("DiscogsFetchWork Exception: " + throwable.getMessage());
                // logException gets the throwable itself, alongside the message-only line above.
                Logger.getLogger().logException(throwable);
                LogTree tree = AppLog.tree;
                // Of all the cases, only case 9 also writes an error entry to AppLog.tree, tagged
                // with the worker's name.
                tree.tag("DiscogsFetchWork");
                tree.logError(throwable, "Coroutine Exception Handler");
                return;
            }

            case 10:
                // Makes the same two Logger calls as case 9 but writes nothing to AppLog.tree.
                Logger.getLogger().log("FetchAlbumArt Exception: " + throwable.getMessage());
                Logger.getLogger().logException(throwable);
                return;

            case 11:
                ExceptionReporter.report(throwable, "PagingAlbumList+ ", Logger.getLogger(), throwable);
                return;

            case 12:
                ExceptionReporter.report(throwable, "PagingPlaylists+ ", Logger.getLogger(), throwable);
                return;

            case 13:
                ExceptionReporter.report(throwable, "PlayListFrag+ ", Logger.getLogger(), throwable);
                return;

            case 14:
                ExceptionReporter.report(throwable, "PlayListTracks+ ", Logger.getLogger(), throwable);
                return;

            case 15:
                ExceptionReporter.report(throwable, "PlayListTracks1 ", Logger.getLogger(), throwable);
                return;

            case 16:
                ExceptionReporter.report(throwable, "PlayerFrag+ ", Logger.getLogger(), throwable);
                return;

            case 17: {
                String trace = ExceptionReporter.reportWithTrace(throwable, "PlayerService 0 ", Logger.getLogger(), throwable);
                if (trace != null) {
                    LogTree tree = AppLog.tree;
                    tree.tag("Exception Handler: ");
                    tree.logMessage(trace);
                }
                throwable.printStackTrace();
                return;
            }

            case 18: {
                String trace = ExceptionReporter.reportWithTrace(throwable, "PlayerService compamion 0 ", Logger.getLogger(), throwable);
                if (trace != null) {
                    LogTree tree = AppLog.tree;
                    tree.tag("Exception Handler: ");
                    tree.logMessage(trace);
                }
                throwable.printStackTrace();
                return;
            }

            case 19: {
                String trace = ExceptionReporter.reportWithTrace(throwable, "Queue Handler0 ", Logger.getLogger(), throwable);
                if (trace != null) {
                    LogTree tree = AppLog.tree;
                    tree.tag("Exception Handler: ");
                    tree.logMessage(trace);
                }
                throwable.printStackTrace();
                return;
            }

            case 20: {
                String trace = ExceptionReporter.reportWithTrace(throwable, "SearchActivity+ ", Logger.getLogger(), throwable);
                if (trace != null) {
                    LogTree tree = AppLog.tree;
                    tree.tag("Exception Handler: ");
                    tree.logMessage(trace);
                }
                throwable.printStackTrace();
                return;
            }

            case 21:
                ExceptionReporter.report(throwable, "SearchAdapter Except+ ", Logger.getLogger(), throwable);
                return;

            case 22:
                ExceptionReporter.report(throwable, "SearchInternet+ ", Logger.getLogger(), throwable);
                return;

            case 23:
                ExceptionReporter.report(throwable, "SearchPlaylistPaging+ ", Logger.getLogger(), throwable);
                return;

            // Any index outside 0 to 23 is reported with this prefix, so an unexpected index is
            // still reported rather than dropped.
            default:
                ExceptionReporter.report(throwable, "TrackTagEdit Exc+ ", Logger.getLogger(), throwable);
                return;
        }
    }

}
