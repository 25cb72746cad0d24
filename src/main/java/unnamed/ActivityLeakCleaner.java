/*
 * Watches one activity and, if that activity is destroyed without ever having been started, posts
 * a one-time task for a paused activity whose stored object and hash still match.
 * onActivityDestroyed and onActivityStarted change flags only for the tracked instance, and
 * onActivityPaused reads those flags together with pendingObject and the maps held in
 * RecreationHelper.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityLeakCleaner implements Application.ActivityLifecycleCallbacks {
   /**
    * Cleared on destroy, so after that activityHash is the only remaining link to the tracked
    * instance.
    */
   public Activity activity;
   public final int activityHash;
   public boolean cleaned = false;
   public boolean started = false;
   public boolean stopped = false;
   public Object pendingObject;

   public ActivityLeakCleaner(Activity activity) {
      this.activity = activity;
      this.activityHash = activity.hashCode();
   }

   public final void onActivityCreated(Activity activity, Bundle bundle) {
   }

   public final void onActivityDestroyed(Activity activity) {
      if (this.activity == activity) {
         this.activity = null;
         this.stopped = true;
      }
   }

   public final void onActivityPaused(Activity activity) {
      if (this.stopped) {
         if (!this.cleaned) {
            if (!this.started) {
               Object pending = this.pendingObject;
               try {
                  // The task is posted only while the activity's current entry is still the same
                  // object as pendingObject.
                  Object current = RecreationHelper.activityObjects.get(activity);
                  if (current != pending) {
                     return;
                  }

                  if (activity.hashCode() == this.activityHash) {
                     Object holder = RecreationHelper.activityHolders.get(activity);
                     RecreationHelper.handler.postAtFrontOfQueue(new TaskRunnable(holder, 5, current));
                     // Setting cleaned and dropping pendingObject makes this branch run at most
                     // once.
                     this.cleaned = true;
                     this.pendingObject = null;
                  }
               } catch (Throwable ignored) {
                  // reflective access failed; leave the activity alone
               }
            }
         }
      }
   }

   public final void onActivityResumed(Activity activity) {
   }

   public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
   }

   public final void onActivityStarted(Activity activity) {
      if (this.activity == activity) {
         this.started = true;
      }

   }

   public final void onActivityStopped(Activity activity) {
   }
}
