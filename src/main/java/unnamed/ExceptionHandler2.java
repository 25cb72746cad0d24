/*
 * Reports errors passed to handleError to crash logging and the console, with handlerId choosing a
 * label and a reporting style. Most cases pass the throwable and a label to ErrorLogs.logError.
 * Others get a message from ErrorLogs.logErrorAndGetMessage, log it through LogHolder.logger under
 * a tag, and print the stack trace. Case 17 builds its log line itself, and case 28 only records
 * the exception.
 */
package unnamed;

public final class ExceptionHandler2 extends CoroutineHandlerBase implements ExceptionHandlerType {
    /**
     * Fixed at construction. Any value outside 0 to 28 takes the default branch.
     */
    public final int handlerId;

    public ExceptionHandler2(BaseContext context, int handlerId) {
        super(context);
        this.handlerId = handlerId;
    }

    @Override
    public final void handleError(ExceptionContext context, Throwable throwable) {
        // The label in each branch is what identifies the source in the crash log, so branches
        // that share a label cannot be told apart there.
        switch (this.handlerId) {
            case 0:
                // logError receives the throwable twice, once before the label and once after the
                // logger instance.
                ErrorLogs.logError(throwable, "ActionBottomDialogFragment Handler: ", LoggerHolder.getInstance(), throwable);
                return;
            case 1:
                // Only this branch logs under the tag "AddToPLaylist Handler: ". Every other
                // message-logging branch uses "Exception Handler: ".
                String msg = ErrorLogs.logErrorAndGetMessage(throwable, "AddToPLaylist companion ", LoggerHolder.getInstance(), throwable);
                if (msg != null) {
                    // The tag is set right before the message is logged, and both steps run only
                    // when a message came back.
                    LogHolder.logger.tag("AddToPLaylist Handler: ");
                    LogHolder.logger.error(msg);
                }

                // The stack trace goes to standard error whether or not a message was returned.
                throwable.printStackTrace();
                return;
            case 2:
                // Cases 2 to 5 behave identically and all use the AlbumArtist label.
                ErrorLogs.logError(throwable, "AlbumArtist Handler: ", LoggerHolder.getInstance(), throwable);
                return;
            case 3:
                ErrorLogs.logError(throwable, "AlbumArtist Handler: ", LoggerHolder.getInstance(), throwable);
                return;
            case 4:
                ErrorLogs.logError(throwable, "AlbumArtist Handler: ", LoggerHolder.getInstance(), throwable);
                return;
            case 5:
                ErrorLogs.logError(throwable, "AlbumArtist Handler: ", LoggerHolder.getInstance(), throwable);
                return;
            case 6:
                ErrorLogs.logError(throwable, "AlbumInfo+ ", LoggerHolder.getInstance(), throwable);
                return;
            case 7:
                ErrorLogs.logError(throwable, "AlbumInfoLastFm+ ", LoggerHolder.getInstance(), throwable);
                return;
            case 8:
                // Cases 8, 9, 15, 16 and 18 to 22, and the default branch, share this
                // message-then-stack-trace pattern and differ only in their label.
                String msg1 = ErrorLogs.logErrorAndGetMessage(throwable, "AlbumsGridFrag+ ", LoggerHolder.getInstance(), throwable);
                if (msg1 != null) {
                    LogHolder.logger.tag("Exception Handler: ");
                    LogHolder.logger.error(msg1);
                }

                throwable.printStackTrace();
                return;
            case 9:
                String msg2 = ErrorLogs.logErrorAndGetMessage(throwable, "ArtistsGridFrag+ ", LoggerHolder.getInstance(), throwable);
                if (msg2 != null) {
                    LogHolder.logger.tag("Exception Handler: ");
                    LogHolder.logger.error(msg2);
                }

                throwable.printStackTrace();
                return;
            case 10:
                ErrorLogs.logError(throwable, "ChangeImage Handler: ", LoggerHolder.getInstance(), throwable);
                return;
            case 11:
                ErrorLogs.logError(throwable, "ChangeImageViewmodel+ ", LoggerHolder.getInstance(), throwable);
                return;
            case 12:
                ErrorLogs.logError(throwable, "Chart+ ", LoggerHolder.getInstance(), throwable);
                return;
            case 13:
                ErrorLogs.logError(throwable, "Downloadfileworker0: ", LoggerHolder.getInstance(), throwable);
                return;
            case 14:
                ErrorLogs.logError(throwable, "DownloadLinks Handler: ", LoggerHolder.getInstance(), throwable);
                return;
            case 15:
                String msg3 = ErrorLogs.logErrorAndGetMessage(throwable, "FileBrowser+9 ", LoggerHolder.getInstance(), throwable);
                if (msg3 != null) {
                    LogHolder.logger.tag("Exception Handler: ");
                    LogHolder.logger.error(msg3);
                }

                throwable.printStackTrace();
                return;
            case 16:
                String msg4 = ErrorLogs.logErrorAndGetMessage(throwable, "FileBrowser+11 ", LoggerHolder.getInstance(), throwable);
                if (msg4 != null) {
                    LogHolder.logger.tag("Exception Handler: ");
                    LogHolder.logger.error(msg4);
                }

                throwable.printStackTrace();
                return;
            case 17:
                // Builds its log line inline from the stack trace text and the raw throwable
                // message instead of going through ErrorLogs, then records the exception in a
                // separate call.
                LoggerHolder.getInstance().log("FileBrowser companion stackTrace:" + DbUtils.stackTraceToString(throwable) + "message: " + throwable.getMessage());
                LoggerHolder.getInstance().recordException(throwable);
                // Uses the throwable's own message, which is null for exceptions created without
                // one; in that case nothing is logged under the tag.
                String msg6 = throwable.getMessage();
                if (msg6 != null) {
                    LogHolder.logger.tag("Exception Handler: ");
                    LogHolder.logger.error(msg6);
                }

                throwable.printStackTrace();
                return;
            case 18:
                String msg8 = ErrorLogs.logErrorAndGetMessage(throwable, "FileBrowser+ ", LoggerHolder.getInstance(), throwable);
                if (msg8 != null) {
                    LogHolder.logger.tag("Exception Handler: ");
                    LogHolder.logger.error(msg8);
                }

                throwable.printStackTrace();
                return;
            case 19:
                String msg9 = ErrorLogs.logErrorAndGetMessage(throwable, "FileBrowser+1 ", LoggerHolder.getInstance(), throwable);
                if (msg9 != null) {
                    LogHolder.logger.tag("Exception Handler: ");
                    LogHolder.logger.error(msg9);
                }

                throwable.printStackTrace();
                return;
            case 20:
                String msg10 = ErrorLogs.logErrorAndGetMessage(throwable, "FileBrowser+2 ", LoggerHolder.getInstance(), throwable);
                if (msg10 != null) {
                    LogHolder.logger.tag("Exception Handler: ");
                    LogHolder.logger.error(msg10);
                }

                throwable.printStackTrace();
                return;
            case 21:
                String msg11 = ErrorLogs.logErrorAndGetMessage(throwable, "FileBrowser+8 ", LoggerHolder.getInstance(), throwable);
                if (msg11 != null) {
                    LogHolder.logger.tag("Exception Handler: ");
                    LogHolder.logger.error(msg11);
                }

                throwable.printStackTrace();
                return;
            case 22:
                String message = ErrorLogs.logErrorAndGetMessage(throwable, "Genres+ ", LoggerHolder.getInstance(), throwable);
                if (message != null) {
                    LogHolder.logger.tag("Exception Handler: ");
                    LogHolder.logger.error(message);
                }

                throwable.printStackTrace();
                return;
            case 23:
                ErrorLogs.logError(throwable, "LiveAlbumList except+ ", LoggerHolder.getInstance(), throwable);
                return;
            case 24:
                ErrorLogs.logError(throwable, "LiveArtistList Exception+ ", LoggerHolder.getInstance(), throwable);
                return;
            case 25:
                ErrorLogs.logError(throwable, "GenreAdapter Exception+ ", LoggerHolder.getInstance(), throwable);
                return;
            case 26:
                ErrorLogs.logError(throwable, "MainActivity+ ", LoggerHolder.getInstance(), throwable);
                return;
            case 27:
                ErrorLogs.logError(throwable, "MenuActivityViewModel Handler: ", LoggerHolder.getInstance(), throwable);
                return;
            case 28:
                // Records the exception with no log line, no label and no console output.
                LoggerHolder.getInstance().recordException(throwable);
                return;
            default:
                // Handler ids without a case fall back to the "Handler 10 " label, although case
                // 10 itself uses the ChangeImage label.
                String msg3x = ErrorLogs.logErrorAndGetMessage(throwable, "Handler 10 ", LoggerHolder.getInstance(), throwable);
                if (msg3x != null) {
                    LogHolder.logger.tag("Exception Handler: ");
                    LogHolder.logger.error(msg3x);
                }

                throwable.printStackTrace();
        }
    }
}
