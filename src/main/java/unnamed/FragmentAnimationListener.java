/*
 * Listens to a view animation run for a fragment operation. When the animation ends, a
 * TaskRunnable2 carrying the container, view and end action is posted to the container, so that
 * work runs after the animation callback has returned. Start and end also build the operation's
 * string form, but only when verbose logging is enabled for the FragmentManager tag.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import java.util.Objects;

public final class FragmentAnimationListener implements Animation.AnimationListener {
   public final FragmentOperation operation;
   public final ViewGroup container;
   public final View view;
   public final EndAction endAction;

   public FragmentAnimationListener(FragmentOperation operation, ViewGroup container, View view, EndAction endAction) {
      this.operation = operation;
      this.container = container;
      this.view = view;
      this.endAction = endAction;
   }

   @Override
   public void onAnimationEnd(Animation animation) {
      E10.i(animation, "animation");
      ViewGroup container = this.container;
      // Posting defers the end action to a later pass of the view's message queue instead of
      // running it inside onAnimationEnd.
      container.post(new TaskRunnable2(container, this.view, this.endAction, 9));
      if (Log.isLoggable("FragmentManager", 2)) {
         Objects.toString(this.operation);
      }

   }

   @Override
   public void onAnimationRepeat(Animation animation) {
      E10.i(animation, "animation");
   }

   @Override
   public void onAnimationStart(Animation animation) {
      E10.i(animation, "animation");
      if (Log.isLoggable("FragmentManager", 2)) {
         Objects.toString(this.operation);
      }

   }
}
