/*
 * A coroutine body that never suspends: invokeSuspend runs from start to end on its first resume
 * and returns Unit.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import app.beer.MainActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that opens the system "all files access" page for this app, the one-time
 * MANAGE_EXTERNAL_STORAGE request of MainActivity.requestStoragePermission.
 */
public final class AllFilesAccessTask extends SuspendLambda implements Function2<Object, Object, Object> {
   public final MainActivity activity;

   public AllFilesAccessTask(MainActivity activity, Continuation completion) {
      super(2, completion);
      this.activity = activity;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // Each launch gets its own copy, holding the same activity.
      return new AllFilesAccessTask(this.activity, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((AllFilesAccessTask) this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed result passed in is rethrown here, before any intent is built.
      ResultKt.throwOnFailure(result);
      Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
      // The package: URI points the settings page at this app's own entry instead of the list of
      // all apps.
      intent.setData(Uri.parse("package:" + this.activity.getPackageName()));
      this.activity.startActivity(intent);
      return Unit.INSTANCE;
   }
}
