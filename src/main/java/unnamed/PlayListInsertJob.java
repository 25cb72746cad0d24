/*
 * Inserts a new playlist with the given name through the fragment's database DAO, as one coroutine
 * step that never suspends. If the insert reports a positive id and the fragment still has a
 * context, it passes the id and name to PlaylistUtils using the application context. A null DAO
 * skips both the insert and the notification.
 */
package unnamed;

import android.content.Context;

import app.beer.dao.AppDatabase;
import app.beer.fragments.playlists.PlayListFrag;
import app.beer.model.PlayList;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class PlayListInsertJob extends SuspendLambda implements Function2<Object, Object, Object> {
   public final PlayListFrag fragment;
   public final String name;

   public PlayListInsertJob(PlayListFrag fragment, String name, Continuation completion) {
      super(2, completion);
      this.fragment = fragment;
      this.name = name;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // Ignores the value argument and copies the fragment and name into a new job bound to the
      // completion.
      return new PlayListInsertJob(this.fragment, this.name, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Runs the body on a fresh copy and returns Unit whatever the body returns.
      PlayListInsertJob job = (PlayListInsertJob)this.create((CoroutineScope)scope, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      job.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      PlayListFrag frag = this.fragment;
      AppDatabase database = frag.getDatabase();
      // A null database throws here, before anything is inserted.
      Intrinsics.checkNotNull(database);
      FileDao dao = database.getAlbumDao();
      String playListName = this.name;
      Long insertedId;
      if (dao != null) {
         // The returned id is boxed so that a missing DAO can be told apart from a real id.
         insertedId = new Long(dao.insertPlayList(new PlayList(playListName, 5)));
      } else {
         insertedId = null;
      }

      // Only an id above zero counts as a created playlist; zero, a negative id or no DAO skips
      // the notification.
      if (insertedId != null && insertedId > 0L) {
         Context context = frag.getContext();
         // getContext returns null once the fragment is detached, and then the new row stays in
         // the database without a notification.
         if (context != null) {
            // The application context is passed rather than the fragment's context, so the
            // callback holds nothing tied to the fragment's lifecycle.
            Context applicationContext = context.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
            PlaylistUtils.INSTANCE.onPlaylistCreated(applicationContext, insertedId, playListName);
         }
      }

      return Unit.INSTANCE;
   }
}
