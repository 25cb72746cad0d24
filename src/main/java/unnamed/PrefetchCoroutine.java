/*
 * Coroutine body that, given an entity id, owner id, type and region, starts four child coroutines
 * in its scope with those same values, unless the shared map in MainActivity already holds an
 * entry for the entity. invoke copies the captured values into a fresh instance via create, stores
 * the scope in L$0, and runs invokeSuspend at once; the body has no suspension point, so it
 * returns Unit in a single call.
 */
package unnamed;

import app.beer.MainActivity;

import java.util.HashMap;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PrefetchCoroutine extends SuspendLambda implements Function2 {
    public Object L$0;
    public final Long $entityId;
    public final String $entityType;
    public final Long $ownerId;
    public final String $region;

    public PrefetchCoroutine(Continuation continuation, Long entityId, Long ownerId, String entityType, String region) {
        super(2, continuation);
        this.$entityId = entityId;
        this.$entityType = entityType;
        this.$region = region;
        this.$ownerId = ownerId;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PrefetchCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        String region = this.$region;
        Long ownerId = this.$ownerId;
        PrefetchCoroutine prefetchCoroutine = new PrefetchCoroutine(completion, this.$entityId, ownerId, this.$entityType, region);
        prefetchCoroutine.L$0 = value;
        return prefetchCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.L$0;
        HashMap queue = (HashMap) MainActivity.sharedState.get();
        // A null map counts as no entry, so the four launches also happen before the shared map
        // exists.
        if ((queue != null ? (QueueEntry) queue.get(this.$entityId) : null) == null) {
            // Children take owner id before entity id, the reverse of this class's constructor;
            // the null arguments with mask 3 leave the first two parameters at their defaults.
            MbrWebViewClient.launch$default(scope, null, null, new ArtistPrefetchCoroutine(null, this.$ownerId, this.$entityId, this.$entityType, this.$region), 3);
            MbrWebViewClient.launch$default(scope, null, null, new TancpolSearchCoroutine(null, this.$ownerId, this.$entityId, this.$entityType, this.$region), 3);
            MbrWebViewClient.launch$default(scope, null, null, new AlbumPrefetchCoroutine(null, this.$ownerId, this.$entityId, this.$entityType, this.$region), 3);
            MbrWebViewClient.launch$default(scope, null, null, new SongPlaybackCoroutine(null, this.$ownerId, this.$entityId, this.$entityType, this.$region), 3);
        }
        return Unit.INSTANCE;
    }
}
