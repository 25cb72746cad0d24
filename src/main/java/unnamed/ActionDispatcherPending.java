/*
 * The parts of ActionDispatcher that nothing built uses, moved out word for word (its constructor
 * renamed to this class): copies of library code (datatransport, multiprocess work, fastscroll,
 * Crashlytics, Room) and the result handlers of screens not built. The player's progress timer's
 * kinds 10-13 stand in ActionDispatcher.java. It stays out of the build (not-yet-built.txt).
 */
package unnamed;

import android.app.PendingIntent;
import android.app.RecoverableSecurityException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.work.multiprocess.RemoteListenableDelegatingWorker;
import androidx.work.multiprocess.parcelable.ParcelConverters;

import app.beer.MainActivity;
import app.beer.fragments.playlists.PlayListFrag;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import timber.log.Timber;

/**
 * One object stands in for many unrelated callbacks: each interface method switches on kind to
 * pick a branch, and that branch casts target to the type it needs and acts on it. A method with
 * no case for a kind falls to its default branch, so a kind must be paired with a target of the
 * type that branch expects, or the cast throws ClassCastException.
 */
public final class ActionDispatcherPending implements Xi, u3, Xt0, JT, jv, eJ0, BJ0, Hv, iv, LV0, fY0 {
   /**
    * Set once at construction and never changed; only the switch statements below read it.
    */
   public final int kind;
   /**
    * Declared as Object and cast in every method, so which type is stored here must match what the
    * branch for kind expects.
    */
   public final Object target;

   /**
    * No check is made here; a null or wrongly typed target is only found when a method casts or
    * uses it.
    */
   public ActionDispatcherPending(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * Ignores kind and hands value straight to the S3 stored as target.
    */
   @Override
   public void a(Object value) {
      var companion = MainActivity.adapterPool;
      ((S3)this.target).invoke(value);
   }

   /**
    * Kind 14 passes value to target as a pA0; any other kind treats target as a p00 and value as a
    * cy, so a value of another type throws ClassCastException.
    */
   @Override
   public void accept(Object value) {
      switch (this.kind) {
         case 14:
            ((pA0)this.target).invoke(value);
            break;
         default:
            ((p00)this.target).b((cy)value);
      }
   }

   /**
    * Both branches pass time and buffer on unchanged with target's v field cast to D21[]; kind 19
    * reads it from an Fg0 and calls se1.g, and any other kind reads it from an l61 and calls
    * se1.h.
    */
   @Override
   public void b(long time, bx0 buffer) {
      switch (this.kind) {
         case 19:
            se1.g(time, buffer, (D21[])((Fg0)this.target).v);
            break;
         default:
            se1.h(time, buffer, (D21[])((l61)this.target).v);
      }
   }

   /**
    * Builds a request from the worker's id and the value of worker.c, marshals it to bytes with
    * ParcelConverters and sends it through the binder together with callback.
    */
   @Override
   public void c(IInterface binder, hJ0 callback) throws RemoteException {
      xZ workerImpl = (xZ)binder;
      RemoteListenableDelegatingWorker worker = (RemoteListenableDelegatingWorker)this.target;
      // The id is sent as a string, taken from toString() of worker.f.a.
      String workerId = worker.f.a.toString();
      var interruptRequest = new Nw0(workerId, worker.c.get());
      byte[] marshalled = ParcelConverters.marshall(interruptRequest);
      vZ proxy = (vZ)workerImpl;
      // Parcel.obtain takes a parcel from the platform pool; the finally below returns it with
      // recycle() even when transact throws RemoteException.
      Parcel parcel = Parcel.obtain();

      try {
         // The interface token must be written first, ahead of the payload, so the receiving side
         // can check it against its own descriptor before it reads anything else.
         parcel.writeInterfaceToken(xZ.a);
         parcel.writeByteArray(marshalled);
         parcel.writeStrongInterface(callback);
         // Transaction code 2 with flags 1, which is IBinder.FLAG_ONEWAY: the call returns without
         // waiting for the other process, so no reply parcel is passed.
         proxy.h.transact(2, parcel, (Parcel)null, 1);
      } finally {
         parcel.recycle();
      }

   }

   /**
    * Scales time by metadata.e over 1000000 and passes the result to v61.i with 0 and j - 1.
    * Multiplying before dividing keeps precision: time 500000 with e 44100 gives 22050, while
    * dividing first would give 0.
    */
   @Override
   public long d(long time) {
      rP metadata = (rP)this.target;
      return v61.i(time * metadata.e / 1000000L, 0L, metadata.j - 1L);
   }

   /**
    * Handles one touch event for the SL in target and returns its s flag after the event; when l
    * is false nothing is recorded and false is returned. Action codes are the MotionEvent
    * constants: 0 down, 1 up, 2 move, 3 cancel.
    */
   public boolean e(MotionEvent event) {
      SL scroller = (SL)this.target;
      boolean dragging;
      if (scroller.l) {
         float x = event.getX();
         float y = event.getY();
         Rect rect = scroller.a();
         int action = event.getAction();
         View thumb = scroller.j;
         // On down the touch point is stored in n and o for the move branch; only if the thumb is
         // visible (alpha above 0) and d reports the point on it do q, r and h(true) start a drag
         // at once.
         if (action == 0) {
            scroller.n = x;
            scroller.o = y;
            if (thumb.getAlpha() > 0.0F && scroller.d(thumb, x, y)) {
               scroller.q = y;
               scroller.r = scroller.m;
               scroller.h(true);
            }
         } else if (action != 1) {
            if (action != 2) {
               if (action == 3) {
                  scroller.h(false);
               }
            } else {
               // A drag not yet started begins on move only if the down point lay within i and the
               // finger has travelled more than b vertically. Example: b 8 and o 100, a move to y
               // 105 (5) does nothing and a move to y 110 (10) starts it.
               if (!scroller.s && scroller.d(scroller.i, scroller.n, scroller.o) && Math.abs(y - scroller.o) > scroller.b) {
                  // When the down point was on the thumb, q takes p, the y of the previous event,
                  // and r keeps m, so the thumb follows from where it was.
                  if (scroller.d(thumb, scroller.n, scroller.o)) {
                     scroller.q = scroller.p;
                     scroller.r = scroller.m;
                  } else {
                     // Otherwise the thumb jumps so its centre sits under the finger: y 300,
                     // rect.top 100 and h 40 give r = 300 - 100 - 20 = 180, which g receives at
                     // once.
                     scroller.q = y;
                     scroller.r = (int)(y - rect.top - scroller.h / 2.0F);
                     scroller.g(scroller.r);
                  }

                  scroller.h(true);
               }

               // While dragging, g gets the start position plus the distance moved since q: r 180,
               // q 300 and y 320 give g(200).
               if (scroller.s) {
                  scroller.g(scroller.r + (int)(y - scroller.q));
               }
            }
         } else {
            scroller.h(false);
         }

         // Stored after every event while l is true, so the next call's move branch sees this
         // event's y in p.
         scroller.p = y;
         dragging = scroller.s;
      } else {
         dragging = false;
      }

      return dragging;
   }

   /**
    * Each kind runs inside one SQLite transaction; setTransactionSuccessful is reached only if
    * nothing threw, and endTransaction in finally commits in that case and rolls back otherwise.
    */
   @Override
   public Object execute() {
      Object source = this.target;
      switch (this.kind) {
         case 25: {
            lM0 metricsStore = (lM0)((tr)source);
            // getClass() makes a null store fail here with NullPointerException before the
            // transaction is opened.
            metricsStore.getClass();
            int defaultValue = wr.e;
            uc1 builder = new uc1(6);
            builder.u = null;
            builder.v = new ArrayList();
            builder.w = null;
            builder.x = "";
            HashMap metricsBySource = new HashMap();
            SQLiteDatabase database = metricsStore.a();
            database.beginTransaction();

            try {
               // The cursor over every row of log_event_dropped goes to lM0.x with an iB holding
               // the store, the empty map and the builder; x's result, cast to wr, is what this
               // branch returns.
               wr metrics = (wr)lM0.x(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]), new iB(metricsStore, metricsBySource, builder, 8));
               database.setTransactionSuccessful();
               // Returning from inside try still runs the finally, so the transaction is marked
               // successful before endTransaction commits it.
               return metrics;
            } finally {
               database.endTransaction();
            }
         }
         case 26: {
            lM0 eventStore = (lM0)((NJ)source);
            // Rows older than the current u.d() minus w.d are selected. Example: u.d() 1000000 and
            // w.d 600000 give a cutoff of 400000, so a row stamped 399999 is counted and deleted
            // and one stamped 400000 stays.
            long cutoff = eventStore.u.d() - eventStore.w.d;
            SQLiteDatabase database = eventStore.a();
            database.beginTransaction();

            int count;
            try {
               // The same argument array feeds the count query and the delete, so both use one
               // cutoff and the counts reported match the rows removed.
               String[] selectionArgs = new String[]{String.valueOf(cutoff)};
               // GROUP BY yields one row per transport_name; each count is reported through p with
               // MESSAGE_TOO_OLD before the rows are deleted, while they can still be counted.
               Cursor cursor = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", selectionArgs);

               try {
                  while(cursor.moveToNext()) {
                     count = cursor.getInt(0);
                     String transportName = cursor.getString(1);
                     eventStore.p(count, Hb0.MESSAGE_TOO_OLD, transportName);
                  }
               } finally {
                  // The cursor is closed in finally, before the delete runs, even when p throws.
                  cursor.close();
               }

               // count is overwritten with the number of rows delete removed, and that number,
               // boxed, is the result.
               count = database.delete("events", "timestamp_ms < ?", selectionArgs);
               database.setTransactionSuccessful();
               return count;
            } finally {
               database.endTransaction();
            }
         }
         default: {
            // Here the store is reached through the i field of an f61 rather than by casting
            // target itself.
            lM0 store = (lM0)((f61)source).i;
            SQLiteDatabase database = store.a();
            database.beginTransaction();

            try {
               // Emptying log_event_dropped and stamping last_metrics_upload_ms with u.d() share
               // one transaction, so either both take effect or neither does.
               database.compileStatement("DELETE FROM log_event_dropped").execute();
               SQLiteStatement statement = database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.u.d());
               statement.execute();
               database.setTransactionSuccessful();
               return null;
            } finally {
               database.endTransaction();
            }
         }
      }
   }

   /**
    * Handles activity results for kinds 3, 7, 8, 9 and 21, with any other kind going to the tag
    * editor's branch. The whole body sits in try so checked exceptions, such as
    * PendingIntent.CanceledException from send(), reach sneakyThrow and leave this method
    * unchanged without being declared.
    */
   @Override
   public void g(Object value) {
      try {
         Object source = this.target;
         switch (this.kind) {
            // Kinds 3, 8, 9 and the default take the same steps with a different fragment type and
            // coroutine, so a change to one copy has to be made in all four.
            case 3: {
               t3 result = (t3)value;
               GenresFragment fragment = (GenresFragment)source;
               // Throws NullPointerException naming this$0 if target was null.
               Intrinsics.checkNotNullParameter(fragment, "this$0");
               // Work runs only when n equals -1, the value of Activity.RESULT_OK; any other value
               // returns with nothing done.
               if (result.n == -1) {
                  // Only API level 29 deletes inline here; every other level hands the work to a
                  // coroutine in the else branch.
                  if (Build.VERSION.SDK_INT == 29) {
                     Context context = fragment.l();
                     ContentResolver contentResolver;
                     // With no context the resolver stays null, so the resolver delete is skipped
                     // but the File and document steps below still run for each entry.
                     if (context != null) {
                        contentResolver = context.getContentResolver();
                     } else {
                        contentResolver = null;
                     }

                     try {
                        // An empty folderList gives last = -1, so the loop is skipped and the
                        // toast is still shown; otherwise indexes 0 through last are each visited
                        // once.
                        int last = FileBrowserFragment.folderList.size() - 1;
                        if (0 <= last) {
                           int index = 0;

                           while(true) {
                              if (contentResolver != null) {
                                 // On API 29 deleting media the app does not own throws
                                 // RecoverableSecurityException, which ends the loop at the catch
                                 // below and leaves later entries untouched.
                                 contentResolver.delete((Uri)FileBrowserFragment.folderList.get(index), (String)null, (String[])null);
                              }

                              // The File is built from the whole Uri string, scheme included, and
                              // getCanonicalPath below may throw IOException, which leaves through
                              // the outer catch.
                              File file = new File(((Uri)FileBrowserFragment.folderList.get(index)).toString());
                              boolean deleted = file.delete();
                              Timber.Forest logger = Timber.Forest;
                              logger.tag("file: ");
                              logger.d(file.getCanonicalPath());
                              WG0 fileDocument = wz.m(file);
                              boolean fileDocumentResult = fileDocument.d0();
                              // The document Uri comes from MediaStore using the application
                              // context, and is null when n() returns null.
                              Context hostContext = fragment.n();
                              Uri documentUri;
                              if (hostContext != null) {
                                 hostContext = hostContext.getApplicationContext();
                                 if (hostContext != null) {
                                    documentUri = MediaStore.getDocumentUri(hostContext, (Uri)FileBrowserFragment.folderList.get(index));
                                 } else {
                                    documentUri = null;
                                 }
                              } else {
                                 documentUri = null;
                              }

                              Context applicationContext = fragment.n();
                              if (applicationContext != null) {
                                 applicationContext = applicationContext.getApplicationContext();
                              } else {
                                 applicationContext = null;
                              }

                              // These throw NullPointerException if either value is null; that is
                              // not a SecurityException, so it skips the catch below and leaves
                              // through sneakyThrow, stopping the remaining deletions.
                              Intrinsics.checkNotNull(applicationContext);
                              Intrinsics.checkNotNull(documentUri);
                              boolean uriDocumentResult = wz.n(applicationContext, documentUri).d0();
                              logger.tag("deleteResultLauncher: ");
                              Object uri = FileBrowserFragment.folderList.get(index);
                              String name = fileDocument.q.getName();
                              // Logs the Uri, the File delete result, the document name and both
                              // d0() results for this entry.
                              logger.d(uri + " --- " + deleted + " --  " + name + "pick - " + fileDocumentResult + "pickd - " + uriDocumentResult);
                              if (index == last) {
                                 break;
                              }

                              ++index;
                           }
                        }
                     } catch (SecurityException e) {
                        PendingIntent actionIntent;
                        // Only a RecoverableSecurityException, which exists from API 29, carries a
                        // user action; any other SecurityException is just logged.
                        if (Build.VERSION.SDK_INT >= 29 && e instanceof RecoverableSecurityException) {
                           actionIntent = ((RecoverableSecurityException)e).getUserAction().getActionIntent();
                        } else {
                           actionIntent = null;
                        }

                        if (actionIntent != null) {
                           // Checks that the PendingIntent has an IntentSender and then discards
                           // it; send() below fires the intent directly.
                           Intrinsics.checkNotNullExpressionValue(actionIntent.getIntentSender(), "getIntentSender(...)");
                           actionIntent.send();
                        } else {
                           Timber.Forest.e(e);
                        }

                        // Returning here skips the toast whether the user action was sent or the
                        // error only logged.
                        return;
                     }

                     // This is reached only when the loop finished.
                     Toast.makeText(fragment.n(), (CharSequence)"Files deleted.", 0).show();
                  } else {
                     jB dispatcher = eF.a;
                     // Other API levels hand the work to GenresResultCoroutine in a fresh IO
                     // scope. Elements of launchContext replace the matching elements of the
                     // scope's context, and launch returns at once, so the handler finishes before
                     // the work does.
                     CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
                     GenresResultCoroutine job = new GenresResultCoroutine(fragment, null);
                     BuildersKt.launch(scope, fragment.launchContext, CoroutineStart.DEFAULT, job);
                  }
               }

               return;
            }
            // Imports only when n is -1 and the returned intent carries data; a missing intent or
            // data is ignored without feedback.
            case 7: {
               t3 result = (t3)value;
               PlayListFrag fragment = (PlayListFrag)source;
               Intrinsics.checkNotNullParameter(fragment, "this$0");
               if (result.n == -1) {
                  Intent intent = result.u;
                  if (intent != null && intent.getData() != null) {
                     Uri data = intent.getData();
                     jB dispatcher = eF.a;
                     CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
                     // The data Uri and the full intent are both passed, so the coroutine can read
                     // more than the Uri from the intent.
                     PlaylistImporter job = new PlaylistImporter(fragment, data, intent, null);
                     BuildersKt.launch(scope, fragment.launchContext, CoroutineStart.DEFAULT, job);
                  }
               }

               return;
            }
            // Same deletion flow as kind 3, for FileListFragment, ending in
            // ActivityDispatchCoroutine on levels other than 29.
            case 8: {
               t3 result = (t3)value;
               FileListFragment fragment = (FileListFragment)source;
               Intrinsics.checkNotNullParameter(fragment, "this$0");
               if (result.n == -1) {
                  if (Build.VERSION.SDK_INT == 29) {
                     Context context = fragment.l();
                     ContentResolver contentResolver;
                     if (context != null) {
                        contentResolver = context.getContentResolver();
                     } else {
                        contentResolver = null;
                     }

                     try {
                        int last = FileBrowserFragment.folderList.size() - 1;
                        if (0 <= last) {
                           int index = 0;

                           while(true) {
                              if (contentResolver != null) {
                                 contentResolver.delete((Uri)FileBrowserFragment.folderList.get(index), (String)null, (String[])null);
                              }

                              File file = new File(((Uri)FileBrowserFragment.folderList.get(index)).toString());
                              boolean deleted = file.delete();
                              Timber.Forest logger = Timber.Forest;
                              logger.tag("file: ");
                              logger.d(file.getCanonicalPath());
                              WG0 fileDocument = wz.m(file);
                              boolean fileDocumentResult = fileDocument.d0();
                              Context hostContext = fragment.n();
                              Uri documentUri;
                              if (hostContext != null) {
                                 hostContext = hostContext.getApplicationContext();
                                 if (hostContext != null) {
                                    documentUri = MediaStore.getDocumentUri(hostContext, (Uri)FileBrowserFragment.folderList.get(index));
                                 } else {
                                    documentUri = null;
                                 }
                              } else {
                                 documentUri = null;
                              }

                              Context applicationContext = fragment.n();
                              if (applicationContext != null) {
                                 applicationContext = applicationContext.getApplicationContext();
                              } else {
                                 applicationContext = null;
                              }

                              Intrinsics.checkNotNull(applicationContext);
                              Intrinsics.checkNotNull(documentUri);
                              boolean uriDocumentResult = wz.n(applicationContext, documentUri).d0();
                              logger.tag("deleteResultLauncher: ");
                              Object uri = FileBrowserFragment.folderList.get(index);
                              String name = fileDocument.q.getName();
                              logger.d(uri + " --- " + deleted + " --  " + name + "pick - " + fileDocumentResult + "pickd - " + uriDocumentResult);
                              if (index == last) {
                                 break;
                              }

                              ++index;
                           }
                        }
                     } catch (SecurityException e) {
                        PendingIntent actionIntent;
                        if (Build.VERSION.SDK_INT >= 29 && e instanceof RecoverableSecurityException) {
                           actionIntent = ((RecoverableSecurityException)e).getUserAction().getActionIntent();
                        } else {
                           actionIntent = null;
                        }

                        if (actionIntent != null) {
                           Intrinsics.checkNotNullExpressionValue(actionIntent.getIntentSender(), "getIntentSender(...)");
                           actionIntent.send();
                        } else {
                           Timber.Forest.e(e);
                        }

                        return;
                     }

                     Toast.makeText(fragment.n(), (CharSequence)"Files deleted.", 0).show();
                  } else {
                     jB dispatcher = eF.a;
                     CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
                     ActivityDispatchCoroutine job = new ActivityDispatchCoroutine(fragment, null);
                     BuildersKt.launch(scope, fragment.launchContext, CoroutineStart.DEFAULT, job);
                  }
               }

               return;
            }
            // Same deletion flow as kind 3, for PlayListTracksFragment, ending in
            // PlayListTracksResultCoroutine on levels other than 29.
            case 9: {
               t3 result = (t3)value;
               PlayListTracksFragment fragment = (PlayListTracksFragment)source;
               Intrinsics.checkNotNullParameter(fragment, "this$0");
               if (result.n == -1) {
                  if (Build.VERSION.SDK_INT == 29) {
                     Context context = fragment.l();
                     ContentResolver contentResolver;
                     if (context != null) {
                        contentResolver = context.getContentResolver();
                     } else {
                        contentResolver = null;
                     }

                     try {
                        int last = FileBrowserFragment.folderList.size() - 1;
                        if (0 <= last) {
                           int index = 0;

                           while(true) {
                              if (contentResolver != null) {
                                 contentResolver.delete((Uri)FileBrowserFragment.folderList.get(index), (String)null, (String[])null);
                              }

                              File file = new File(((Uri)FileBrowserFragment.folderList.get(index)).toString());
                              boolean deleted = file.delete();
                              Timber.Forest logger = Timber.Forest;
                              logger.tag("file: ");
                              logger.d(file.getCanonicalPath());
                              WG0 fileDocument = wz.m(file);
                              boolean fileDocumentResult = fileDocument.d0();
                              Context hostContext = fragment.n();
                              Uri documentUri;
                              if (hostContext != null) {
                                 hostContext = hostContext.getApplicationContext();
                                 if (hostContext != null) {
                                    documentUri = MediaStore.getDocumentUri(hostContext, (Uri)FileBrowserFragment.folderList.get(index));
                                 } else {
                                    documentUri = null;
                                 }
                              } else {
                                 documentUri = null;
                              }

                              Context applicationContext = fragment.n();
                              if (applicationContext != null) {
                                 applicationContext = applicationContext.getApplicationContext();
                              } else {
                                 applicationContext = null;
                              }

                              Intrinsics.checkNotNull(applicationContext);
                              Intrinsics.checkNotNull(documentUri);
                              boolean uriDocumentResult = wz.n(applicationContext, documentUri).d0();
                              logger.tag("deleteResultLauncher: ");
                              Object uri = FileBrowserFragment.folderList.get(index);
                              String name = fileDocument.q.getName();
                              logger.d(uri + " --- " + deleted + " --  " + name + "pick - " + fileDocumentResult + "pickd - " + uriDocumentResult);
                              if (index == last) {
                                 break;
                              }

                              ++index;
                           }
                        }
                     } catch (SecurityException e) {
                        PendingIntent actionIntent;
                        if (Build.VERSION.SDK_INT >= 29 && e instanceof RecoverableSecurityException) {
                           actionIntent = ((RecoverableSecurityException)e).getUserAction().getActionIntent();
                        } else {
                           actionIntent = null;
                        }

                        if (actionIntent != null) {
                           Intrinsics.checkNotNullExpressionValue(actionIntent.getIntentSender(), "getIntentSender(...)");
                           actionIntent.send();
                        } else {
                           Timber.Forest.e(e);
                        }

                        return;
                     }

                     Toast.makeText(fragment.n(), (CharSequence)"Files deleted.", 0).show();
                  } else {
                     jB dispatcher = eF.a;
                     CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
                     PlayListTracksResultCoroutine job = new PlayListTracksResultCoroutine(fragment, null);
                     BuildersKt.launch(scope, fragment.launchContext, CoroutineStart.DEFAULT, job);
                  }
               }

               return;
            }
            // The result value is not read; only whether all-files access is now granted decides
            // the outcome, which needs API 30 or later.
            case 21: {
               t3 result = (t3)value;
               SettingsFragment fragment = (SettingsFragment)source;
               Intrinsics.checkNotNullParameter(fragment, "this$0");
               // With access granted the view model rescans; Environment.isExternalStorageManager
               // is called only once SDK_INT is at least 30.
               if (Build.VERSION.SDK_INT >= 30 && Environment.isExternalStorageManager()) {
                  ((MenuActivityViewModel)fragment.viewModelLazy.getValue()).grantAccessAndRescan();
               } else {
                  // Duration 1 is Toast.LENGTH_LONG, where the delete toasts use 0, LENGTH_SHORT;
                  // the dialog state is then set to false.
                  Toast.makeText(fragment.g0(), (CharSequence)"Доступ не предоставлен, сканирование CUE невозможно.", 1).show();
                  ((MenuActivityViewModel)fragment.viewModelLazy.getValue()).dialogState.i(false);
               }

               return;
            }
            // Same deletion flow as kind 3, for TrackTagEditorFragment, ending in
            // MainActivityUpdateCoroutine on levels other than 29.
            default: {
               t3 result = (t3)value;
               TrackTagEditorFragment fragment = (TrackTagEditorFragment)source;
               Intrinsics.checkNotNullParameter(fragment, "this$0");
               if (result.n == -1) {
                  if (Build.VERSION.SDK_INT == 29) {
                     Context context = fragment.l();
                     ContentResolver contentResolver;
                     if (context != null) {
                        contentResolver = context.getContentResolver();
                     } else {
                        contentResolver = null;
                     }

                     try {
                        int last = FileBrowserFragment.folderList.size() - 1;
                        if (0 <= last) {
                           int index = 0;

                           while(true) {
                              if (contentResolver != null) {
                                 contentResolver.delete((Uri)FileBrowserFragment.folderList.get(index), (String)null, (String[])null);
                              }

                              File file = new File(((Uri)FileBrowserFragment.folderList.get(index)).toString());
                              boolean deleted = file.delete();
                              Timber.Forest logger = Timber.Forest;
                              logger.tag("file: ");
                              logger.d(file.getCanonicalPath());
                              WG0 fileDocument = wz.m(file);
                              boolean fileDocumentResult = fileDocument.d0();
                              Context hostContext = fragment.n();
                              Uri documentUri;
                              if (hostContext != null) {
                                 hostContext = hostContext.getApplicationContext();
                                 if (hostContext != null) {
                                    documentUri = MediaStore.getDocumentUri(hostContext, (Uri)FileBrowserFragment.folderList.get(index));
                                 } else {
                                    documentUri = null;
                                 }
                              } else {
                                 documentUri = null;
                              }

                              Context applicationContext = fragment.n();
                              if (applicationContext != null) {
                                 applicationContext = applicationContext.getApplicationContext();
                              } else {
                                 applicationContext = null;
                              }

                              Intrinsics.checkNotNull(applicationContext);
                              Intrinsics.checkNotNull(documentUri);
                              boolean uriDocumentResult = wz.n(applicationContext, documentUri).d0();
                              logger.tag("deleteResultLauncher: ");
                              Object uri = FileBrowserFragment.folderList.get(index);
                              String name = fileDocument.q.getName();
                              logger.d(uri + " --- " + deleted + " --  " + name + "pick - " + fileDocumentResult + "pickd - " + uriDocumentResult);
                              if (index == last) {
                                 break;
                              }

                              ++index;
                           }
                        }
                     } catch (SecurityException e) {
                        PendingIntent actionIntent;
                        if (Build.VERSION.SDK_INT >= 29 && e instanceof RecoverableSecurityException) {
                           actionIntent = ((RecoverableSecurityException)e).getUserAction().getActionIntent();
                        } else {
                           actionIntent = null;
                        }

                        if (actionIntent != null) {
                           Intrinsics.checkNotNullExpressionValue(actionIntent.getIntentSender(), "getIntentSender(...)");
                           actionIntent.send();
                        } else {
                           Timber.Forest.e(e);
                        }

                        return;
                     }

                     Toast.makeText(fragment.n(), (CharSequence)"Files deleted.", 0).show();
                  } else {
                     jB dispatcher = eF.a;
                     CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
                     MainActivityUpdateCoroutine job = new MainActivityUpdateCoroutine(fragment, null);
                     BuildersKt.launch(scope, fragment.launchContext, CoroutineStart.DEFAULT, job);
                  }
               }

               return;
            }
         }
      } catch (Throwable thrown) {
         // getCanonicalPath() may throw a checked IOException; it is passed on unchanged
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Kind 20 turns a finished task into a boolean; any other kind just counts down the latch in
    * target and returns null.
    */
   @Override
   public Object q(Xp1 task) {
      switch (this.kind) {
         case 20:
            Ca reportSender = (Ca)this.target;
            reportSender.getClass();
            boolean success;
            // When g() is true the report file is deleted, and true is returned whether or not
            // that delete worked.
            if (task.g()) {
               Xf report = (Xf)task.e();
               String reportId = report.b;
               Log.isLoggable("FirebaseCrashlytics", 3);
               File reportFile = report.c;
               if (reportFile.delete()) {
                  reportFile.getPath();
                  Log.isLoggable("FirebaseCrashlytics", 3);
               } else {
                  reportFile.getPath();
               }

               success = true;
            } else {
               // When g() is false, d() is called and false returned.
               task.d();
               success = false;
            }

            return success;
         default:
            ((CountDownLatch)this.target).countDown();
            return null;
      }
   }

   /**
    * Because T is erased, the cast is unchecked and the compiler lets any Throwable, checked or
    * not, be thrown without a throws clause on the caller. The RuntimeException return type only
    * lets callers write throw sneakyThrow(x) so the compiler sees the path end; the method never
    * returns normally.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
