package unnamed;

import app.beer.MainActivity;

import java.util.HashMap;
import java.util.Map;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body taking two arguments. The scope arrives as the first argument to create and is
 * kept in L$0 for invokeSuspend.
 */
public final class WarmUpCache extends SuspendLambda implements Function2 {
    public final Long $episodeId;
    public final String $mangaTitle;
    public final String $streamUrl;
    public final Long $updatedAt;
    public Object L$0;

    public WarmUpCache(Continuation continuation, Long j, Long l, String str, String str2) {
        super(2, continuation);
        this.$episodeId = j;
        this.$mangaTitle = str;
        this.$streamUrl = str2;
        this.$updatedAt = l;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Long j = this.$episodeId;
        Long l = this.$updatedAt;
        // The argument order must match the constructor: episode id before updatedAt. Swapping the
        // two Longs would still compile.
        WarmUpCache warmUpCache = new WarmUpCache(continuation, j, l, this.$mangaTitle, this.$streamUrl);
        warmUpCache.L$0 = obj;
        return warmUpCache;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance and runs it at once with the unit value.
        WarmUpCache warmUpCache = (WarmUpCache) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        warmUpCache.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CoroutineScope scope = (CoroutineScope) this.L$0;
        // A null map counts the same as a missing entry.
        Map map = (HashMap) MainActivity.sharedState.d();
        // Launch the loaders only when nothing is stored for this id yet.
        if ((map != null ? (QueueEntry) map.get(this.$episodeId) : null) == null) {
            // The five loaders start side by side with the same four values, and none is awaited
            // here.
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WarmUpCache$invokeSuspend$1(null, this.$updatedAt, this.$episodeId, this.$mangaTitle, this.$streamUrl));
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WarmUpCache$invokeSuspend$2(null, this.$updatedAt, this.$episodeId, this.$mangaTitle, this.$streamUrl));
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WarmUpCache$invokeSuspend$3(null, this.$updatedAt, this.$episodeId, this.$mangaTitle, this.$streamUrl));
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WarmUpCache$invokeSuspend$4(null, this.$updatedAt, this.$episodeId, this.$mangaTitle, this.$streamUrl));
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WarmUpCache$invokeSuspend$5(null, this.$updatedAt, this.$episodeId, this.$mangaTitle, this.$streamUrl));
        }
        return Unit.INSTANCE;
    }
}
