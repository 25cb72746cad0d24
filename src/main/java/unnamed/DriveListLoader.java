/*
 * Coroutine step that makes sure the fragment's pending drive list starts with an "All drives"
 * entry whose id is -1, then binds the list to the view's spinner. It edits
 * AlbumArtistFragment.pendingItems in place, builds a CloudAdapter from it when a context exists,
 * and attaches an ItemSelectionHandler to the spinner; create and invoke build a fresh instance
 * and run it with Unit.
 */
package unnamed;

import android.content.Context;
import android.widget.AdapterView;

import app.beer.model.Cloud;

import java.util.ArrayList;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DriveListLoader extends SuspendLambda implements Function2<Object, Object, Object> {
   public final SpinnerViewHolder view;
   public final AlbumArtistFragment model;

   public DriveListLoader(AlbumArtistFragment model, SpinnerViewHolder view, Continuation continuation) {
      super(2, continuation);
      this.model = model;
      this.view = view;
   }

   public final Continuation create(Object value, Continuation continuation) {
      return new DriveListLoader(this.model, this.view, continuation);
   }

   public final Object invoke(Object scope, Object continuation) {
      return ((DriveListLoader) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      AlbumArtistFragment fragment = this.model;
      ArrayList items = fragment.pendingItems;
      // A missing list becomes a list holding only the "All drives" entry, while an existing empty
      // list is left empty.
      if (items == null) {
         fragment.pendingItems = new ArrayList();
         fragment.pendingItems.add(0, new Cloud(-1, 0, "All drives"));
      } else if (items.size() > 0) {
         ArrayList current = fragment.pendingItems;
         Cloud first;
         // put the "All drives" entry in front unless it is already there
         if (current == null || (first = (Cloud) current.get(0)) == null || first.getFId() != -1) {
            if (fragment.pendingItems != null) {
               fragment.pendingItems.add(0, new Cloud(-1, 0, "All drives"));
            }
         }
      }

      Context context = this.model.getContext();
      CloudAdapter adapter;
      // Without a context the spinner receives a null adapter; a null list gives the adapter a
      // null array.
      if (context != null) {
         ArrayList drives = this.model.pendingItems;
         Cloud[] clouds;
         if (drives != null) {
            clouds = (Cloud[]) drives.toArray(new Cloud[0]);
         } else {
            clouds = null;
         }

         adapter = new CloudAdapter(context, clouds);
      } else {
         adapter = null;
      }

      this.view.spinner.setAdapter(adapter);
      AdapterView spinner = this.view.spinner;
      if (spinner != null) {
         spinner.setOnItemSelectedListener(new ItemSelectionHandler(2, this.model));
      }

      return Unit.INSTANCE;
   }
}
