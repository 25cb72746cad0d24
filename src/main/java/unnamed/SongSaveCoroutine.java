/*
 * Coroutine body that hands the captured currentSong, artist, offset and seconds to
 * NowPlayingUpdater.update without ever suspending.
 */
package unnamed;

import app.beer.model.FileViewModel;
import app.beer.service.PlayerService;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SongSaveCoroutine extends SuspendLambda implements AsyncInvokeFunction {
    public final String $currentSong;
    public final String $artist;
    public final Long $offset;
    public final Long $seconds;

    /**
     * The argument order differs from the field order: the two Longs come first, offset then
     * seconds, followed by currentSong and artist, and create must keep this order.
     */
    public SongSaveCoroutine(Continuation continuation, Long l, Long l2, String str, String str2) {
        super(2, continuation);
        this.$currentSong = str;
        this.$artist = str2;
        this.$offset = l;
        this.$seconds = l2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SongSaveCoroutine(continuation, this.$offset, this.$seconds, this.$currentSong, this.$artist);
    }

    @Override
    public final Object invokeWith(Object obj, Object obj2) {
        // Builds a fresh instance and runs its body directly; the result of invokeSuspend is
        // discarded and Unit is returned.
        SongSaveCoroutine songSaveCoroutine = (SongSaveCoroutine) create((CoroutineScope2) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        songSaveCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        MediaCompatUtils.throwOnFailure(obj);
        FileViewModel fileViewModel = PlayerService.currentTrack;
        Long l = this.$offset;
        // offset is narrowed to int by a plain cast, so values past Integer.MAX_VALUE wrap, e.g.
        // 5000000000 becomes 705032704; a null offset stays null.
        NowPlayingUpdater.update(this.$currentSong, this.$artist, l != null ? new Integer((int) l.longValue()) : null, this.$seconds);
        return Unit.INSTANCE;
    }
}
