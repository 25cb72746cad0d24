/*
 * Coroutine body that, given an episode id, manga title, stream URL and update time, starts five
 * loader coroutines in the caller's scope. It does so only when the shared map from MainActivity
 * holds no QueueEntry for that episode id. create copies the captured values into a new instance
 * and stores the scope in L$0. e builds that instance, runs invokeSuspend on it once and returns
 * the unit value.
 */
package unnamed;

import app.beer.MainActivity;

import java.util.HashMap;
import java.util.Map;

public final class WarmUpCache extends QX0 implements IT {
    public final Long $episodeId;
    public final String $mangaTitle;
    public final String $streamUrl;
    public final Long $updatedAt;
    /**
     * Holds the object passed to create; invokeSuspend reads it back as the iw scope to launch
     * into.
     */
    public Object L$0;

    /**
     * Argument order differs from field order: j is the episode id, l the update time, str the
     * title and str2 the stream URL.
     */
    public WarmUpCache(Gv continuation, Long j, Long l, String str, String str2) {
        super(2, continuation);
        this.$episodeId = j;
        this.$mangaTitle = str;
        this.$streamUrl = str2;
        this.$updatedAt = l;
    }

    @Override
    public final Gv create(Object obj, Gv continuation) {
        Long j = this.$episodeId;
        Long l = this.$updatedAt;
        WarmUpCache warmUpCache = new WarmUpCache(continuation, j, l, this.$mangaTitle, this.$streamUrl);
        warmUpCache.L$0 = obj;
        return warmUpCache;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        WarmUpCache warmUpCache = (WarmUpCache) create((iw) obj, (Gv) obj2);
        C51 unit = C51.a;
        // The result of invokeSuspend is discarded; e returns the unit value in every case.
        warmUpCache.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Jy.L0(obj);
        iw scope = (iw) this.L$0;
        // A null map counts as nothing stored, so the loaders are launched.
        Map map = (HashMap) MainActivity.sharedState.d();
        // Launch the loaders only when nothing is stored for this id yet.
        if ((map != null ? (QueueEntry) map.get(this.$episodeId) : null) == null) {
            // The five launches receive the same update time, episode id, title and stream URL,
            // and are started one after another in this order.
            Dh.D(scope, null, null, new WarmUpCache$invokeSuspend$1(null, this.$updatedAt, this.$episodeId, this.$mangaTitle, this.$streamUrl), 3);
            Dh.D(scope, null, null, new WarmUpCache$invokeSuspend$2(null, this.$updatedAt, this.$episodeId, this.$mangaTitle, this.$streamUrl), 3);
            Dh.D(scope, null, null, new WarmUpCache$invokeSuspend$3(null, this.$updatedAt, this.$episodeId, this.$mangaTitle, this.$streamUrl), 3);
            Dh.D(scope, null, null, new WarmUpCache$invokeSuspend$4(null, this.$updatedAt, this.$episodeId, this.$mangaTitle, this.$streamUrl), 3);
            Dh.D(scope, null, null, new WarmUpCache$invokeSuspend$5(null, this.$updatedAt, this.$episodeId, this.$mangaTitle, this.$streamUrl), 3);
        }
        return C51.a;
    }
}
