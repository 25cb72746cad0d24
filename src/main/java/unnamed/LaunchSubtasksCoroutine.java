/*
 * Parent coroutine for an AlbumArtistFragment that starts two child coroutines in its own scope
 * and returns without waiting for them. create records the scope it is given on the new instance.
 * invoke then runs that instance's invokeSuspend at once, so both children are launched before
 * invoke returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

public final class LaunchSubtasksCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create. invokeSuspend casts it to CoroutineScope, so the body must run on an
     * instance made by create, not on one built by the constructor alone.
     */
    public Object scope;
    public final AlbumArtistFragment repository;

    public LaunchSubtasksCoroutine(AlbumArtistFragment albumArtistFragment, Continuation continuation) {
        super(2, continuation);
        this.repository = albumArtistFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LaunchSubtasksCoroutine launchSubtasksCoroutine = new LaunchSubtasksCoroutine(this.repository, continuation);
        // The scope argument is stored here so that the children launched in invokeSuspend belong
        // to it.
        launchSubtasksCoroutine.scope = obj;
        return launchSubtasksCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LaunchSubtasksCoroutine launchSubtasksCoroutine = (LaunchSubtasksCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        launchSubtasksCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        AlbumArtistFragment albumArtistFragment = this.repository;
        // The first child is launched with no dispatcher argument and the second on
        // AppScopes.IO_DISPATCHER. Neither is awaited, so their order of completion is open.
        KotlinHelpers.launch(coroutineScope, null, null, new ActivityStateCoroutine(albumArtistFragment, null), 3);
        KotlinHelpers.launch(coroutineScope, AppScopes.IO_DISPATCHER, null, new LoadDeezerAlbums(albumArtistFragment, null), 2);
        return Unit.INSTANCE;
    }
}
