/*
 * Holds the state an alert dialog is built from: layout resource ids and a title flag read from
 * the alert dialog style, the text and click message for each of three buttons, an optional list
 * adapter, and references to the dialog's views. The constructor must run first: it reads the
 * styled attributes, creates a click handler bound to this controller and a message handler bound
 * to the dialog, and requests window feature 1 on the dialog's delegate. setButton then fills one
 * button slot per call. The two static helpers work on view trees: one looks for a text editor,
 * the other puts one view in place of another.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController$RecycleListView;
import androidx.core.widget.NestedScrollView;

import app.beer.R;

import java.lang.ref.WeakReference;

public final class AlertDialogController {
   public ListAdapter adapter;
   public final int alertDialogLayout;
   public final DialogHandler buttonExecutor;
   public Button button1;
   public Button button2;
   public Button button3;
   public CharSequence button1Text;
   public CharSequence button2Text;
   public CharSequence button3Text;
   public Message button1Message;
   public Message button2Message;
   public Message button3Message;
   /**
    * Set to -1 by the constructor, so it is -1 until something assigns an item.
    */
   public int checkedItem;
   public final ViewClickHandler handler;
   public boolean handled;
   public Drawable icon;
   public ImageView iconView;
   public final int listItemLayout;
   public final int itemLayout;
   public AlertController$RecycleListView listView;
   public final int listLayout;
   public CharSequence message;
   public View customPanel;
   public TextView messageView;
   public NestedScrollView scrollView;
   public final boolean showTitle;
   public CharSequence title;
   public TextView titleView;
   public View customView;
   public final Context context;
   public final AppDialog dialogInterface;
   public final Window window;

   public AlertDialogController(Context context, AppDialog dialogInterface, Window window) {
      super();
      this.handled = false;
      this.checkedItem = -1;
      this.handler = new ViewClickHandler(3, this);
      this.context = context;
      this.dialogInterface = dialogInterface;
      this.window = window;
      DialogHandler executor = new DialogHandler(0);
      // A WeakReference does not keep the dialog reachable, so messages queued on this handler do
      // not by themselves keep a closed dialog in memory.
      executor.dialogRef = new WeakReference<>(dialogInterface);
      this.buttonExecutor = executor;
      // The ints passed to getResourceId, getBoolean and getDimensionPixelSize are indexes into
      // the Styleables.ALERT_DIALOG array, not resource ids, so they must stay in step with that
      // array's order.
      TypedArray array = context.obtainStyledAttributes(null, Styleables.ALERT_DIALOG, R.attr.alertDialogStyle, 0);
      this.alertDialogLayout = array.getResourceId(0, 0);
      array.getResourceId(2, 0);
      this.listLayout = array.getResourceId(4, 0);
      array.getResourceId(5, 0);
      this.listItemLayout = array.getResourceId(7, 0);
      this.itemLayout = array.getResourceId(3, 0);
      // Defaults to true when the style leaves this attribute unset.
      this.showTitle = array.getBoolean(6, true);
      array.getDimensionPixelSize(1, 0);
      // All reads must come before recycle, because a TypedArray must not be used after it is
      // recycled.
      array.recycle();
      dialogInterface.getDelegate().requestWindowFeature(1);
   }

   /**
    * Searches depth first and returns true as soon as the view or any descendant reports itself as
    * a text editor. A leaf view that is not an editor returns false.
    */
   public static boolean canTextInput(View view) {
      if (view.onCheckIsTextEditor()) {
         return true;
      } else if (!(view instanceof ViewGroup)) {
         return false;
      } else {
         ViewGroup group = (ViewGroup) view;

         // Children are scanned from last to first. A group with no children skips the loop and
         // returns false.
         for (int childCount = group.getChildCount(); childCount > 0; --childCount) {
            View child = group.getChildAt(childCount - 1);
            if (canTextInput(child)) {
               return true;
            }
         }

         return false;
      }
   }

   /**
    * With a null view, returns the fallback, inflating it first if it is a ViewStub. Otherwise
    * detaches the fallback from its parent and returns the view, inflating it if it is a stub. If
    * both are null it returns null. A result that is not a ViewGroup makes the cast throw
    * ClassCastException.
    */
   public static ViewGroup inflateAndReplace(View view, View fallback) {
      View result = fallback;
      if (view == null) {
         if (fallback instanceof ViewStub) {
            result = ((ViewStub) fallback).inflate();
         }

         return (ViewGroup) result;
      } else {
         if (fallback != null) {
            // The fallback is removed only when its parent is a ViewGroup, because only a
            // ViewGroup has removeView.
            ViewParent parent = fallback.getParent();
            if (parent instanceof ViewGroup) {
               ((ViewGroup) parent).removeView(fallback);
            }
         }

         if (view instanceof ViewStub) {
            result = ((ViewStub) view).inflate();
         } else {
            result = view;
         }

         return (ViewGroup) result;
      }
   }

   /**
    * Stores the text and a click message in the slot for -1, -2 or -3, the values of
    * DialogInterface.BUTTON_POSITIVE, BUTTON_NEGATIVE and BUTTON_NEUTRAL. Any other value throws
    * IllegalArgumentException. Calling it again for the same button overwrites both fields.
    */
   public final void setButton(int whichButton, CharSequence text, DialogInterface.OnClickListener listener) {
      Message buttonMessage;
      // The message carries the button constant as its what value and the listener as its obj.
      // With no listener the slot gets a null message.
      if (listener != null) {
         buttonMessage = this.buttonExecutor.obtainMessage(whichButton, listener);
      } else {
         buttonMessage = null;
      }

      // For example, -2 fails this test, passes the next one, and lands in the button2 fields.
      if (whichButton != -3) {
         if (whichButton != -2) {
            if (whichButton == -1) {
               this.button1Text = text;
               this.button1Message = buttonMessage;
            } else {
               throw new IllegalArgumentException("Button does not exist");
            }
         } else {
            this.button2Text = text;
            this.button2Message = buttonMessage;
         }
      } else {
         this.button3Text = text;
         this.button3Message = buttonMessage;
      }
   }
}
