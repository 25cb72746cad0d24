/*
 * Coroutine body that starts the loading work for one album unless MainActivity's queue entries
 * already hold an entry for it. invoke builds a fresh copy bound to the given scope through
 * create, then runs invokeSuspend on it. invokeSuspend launches four jobs in that scope: tracks,
 * art, info and stats.
 */
package unnamed;

import app.beer.MainActivity;

import java.util.HashMap;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class LoadAlbumCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final Long albumId;
    public final String title;
    public final String path;
    public final Long artistId;

    public LoadAlbumCoroutine(Resumable completion, Long albumId, Long artistId, String title, String path) {
        // Arity 2 matches the scope and completion that invoke takes.
        super(2, completion);
        this.albumId = albumId;
        this.title = title;
        this.path = path;
        this.artistId = artistId;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Results.throwOnFailure(result);
        LaunchScope coroutineScope = (LaunchScope) this.scope;
        // A null map counts as no entry, so all four jobs still launch.
        Map entries = (HashMap) MainActivity.queueEntries.currentValue();
        // The loading jobs are only started when there is no entry for this album yet
        if ((entries != null ? (QueueEntry) entries.get(this.albumId) : null) == null) {
            // The jobs take artistId before albumId, the reverse of this class's constructor
            // order, so keep the two apart when editing.
            ConcurrencyUtil.launch(coroutineScope, null, null,
                    new LoadAlbumTracksJob(null, this.artistId, this.albumId, this.title, this.path), 3);
            ConcurrencyUtil.launch(coroutineScope, null, null,
                    new LoadAlbumArtJob(null, this.artistId, this.albumId, this.title, this.path), 3);
            ConcurrencyUtil.launch(coroutineScope, null, null,
                    new LoadAlbumInfoJob(null, this.artistId, this.albumId, this.title, this.path), 3);
            ConcurrencyUtil.launch(coroutineScope, null, null,
                    new LoadAlbumStatsJob(null, this.artistId, this.albumId, this.title, this.path), 3);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Resumable create(Object value, Resumable completion) {
        // Copies the captured album values so that each launch has its own scope field.
        LoadAlbumCoroutine coroutine = new LoadAlbumCoroutine(completion, this.albumId, this.artistId, this.title, this.path);
        coroutine.scope = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LoadAlbumCoroutine coroutine = (LoadAlbumCoroutine) create((LaunchScope) obj, (Resumable) obj2);
        Unit unit = Unit.INSTANCE;
        // invoke discards the value from invokeSuspend and returns Unit.
        coroutine.invokeSuspend(unit);
        return unit;
    }
}
