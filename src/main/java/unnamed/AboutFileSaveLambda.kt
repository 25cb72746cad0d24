/*
 * Coroutine body that opens the add-tracks-to-playlist dialog for a list of files. PageLoadLambda
 * runs it on the main dispatcher once its file lookup returns. invoke builds a fresh copy through
 * create and runs it straight away with a Unit result. invokeSuspend never suspends, so one pass
 * both shows the dialog and finishes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")

package unnamed

import app.beer.MainActivity
import app.beer.model.FileViewModel
import androidx.fragment.app.DialogFragment
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class AboutFileSaveLambda(
  @JvmField val files: List<*>,
  @JvmField val fragment: FileBrowserFragment,
  completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
    return AboutFileSaveLambda(files, fragment, completion as Continuation<Any?>)
  }

  override fun invoke(value: Any?, completion: Any?): Any? {
    val lambda = create(value as CoroutineScope, completion as Continuation<*>) as AboutFileSaveLambda
    val unit = Unit
    lambda.invokeSuspend(Result.success(unit))
    return unit
  }

  override fun invokeSuspend(result: Result<Any?>): Any? {
    result.getOrThrow()
    val collection = this.files as Collection<*>
    // An empty list opens no dialog, and the body just returns Unit.
    if (!collection.isEmpty()) {
      val dialog: DialogFragment = AddTracksToPlaylistDialog.newInstance(ArrayList(collection) as ArrayList<FileViewModel>)
      val context = fragment.getContext()
      // The fragment's context must be a MainActivity, or this cast throws ClassCastException.
      dialog.show((context as MainActivity).getSupportFragmentManager(), "about_file")
    }
    return Unit
  }
}
