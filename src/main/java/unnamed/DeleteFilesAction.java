/*
 * Deletes each path in the list as a coroutine body and skips null entries. Each attempt is logged
 * under a "Delete: " tag as the path followed by whether File.delete returned true. create gives a
 * new instance the same path list for a fresh continuation. invoke builds that instance and runs
 * it at once with Unit.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import timber.log.Timber;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class DeleteFilesAction extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ArrayList paths;

   public DeleteFilesAction(ArrayList paths, Continuation continuation) {
      super(2, continuation);
      this.paths = paths;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
       return new DeleteFilesAction(this.paths, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
       return ((DeleteFilesAction)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object object) {
      ResultKt.throwOnFailure(object);
      // For an empty list lastIndex is -1, so the loop is skipped and Unit is returned at once.
      int lastIndex = this.paths.size() - 1;
      if (lastIndex >= 0) {
         int index = 0;

         while(true) {
            ArrayList list = this.paths;
            if (list.get(index) != null) {
               // File.delete reports failure, such as a missing file, by returning false rather
               // than throwing, so failures show only in the log line.
               boolean delete = new File((String)list.get(index)).delete();
               Timber.Forest logger = Timber.Forest;
               logger.tag("Delete: ");
               logger.d(list.get(index) + " " + delete);
            }

            // The loop stops after the last index is handled; for three paths it visits indices 0,
            // 1 and 2.
            if (index == lastIndex) {
               break;
            }

            ++index;
         }
      }

      return Unit.INSTANCE;
   }
}
