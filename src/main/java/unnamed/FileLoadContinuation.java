/*
 * Coroutine continuation for WebDavBuildStructure.listDirectoryWithRetries. Its fields hold the
 * file, reference, directory and attempt counters across suspensions, and result receives the
 * value it is resumed with.
 */
package unnamed;

import app.beer.model.FileViewModel;
import app.beer.service.WebDavBuildStructure;

import java.io.IOException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FileLoadContinuation extends ContinuationImpl {
    public FileViewModel file;
    public LongRef longRef;
    public DirectoryHandle directory;
    public int attempt;
    public int maxAttempts;
    public Object result;
    public final WebDavBuildStructure structure;
    public int labelBits;

    public FileLoadContinuation(WebDavBuildStructure structure, Continuation completion) {
        super(completion);
        this.structure = structure;
    }

    @Override
    public final Object invokeSuspend(Object result) throws IOException {
        this.result = result;
        // Sets the sign bit of labelBits before re-entering the method with placeholder null and
        // zero arguments and this continuation as the last argument.
        this.labelBits |= Integer.MIN_VALUE;
        return this.structure.listDirectoryWithRetries((FileViewModel) null, (LongRef) null, 0, 0L, (Continuation) this);
    }

}
