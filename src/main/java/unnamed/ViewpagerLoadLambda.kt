/*
 * Coroutine body that loads files for the album ids in ids from the fragment's app database. It
 * then switches to Dispatchers.Main to run ViewPagerUpdateCoroutine with the fragment, the
 * viewpager and that result. label is 0 on the first pass and 1 when resumed after the main-thread
 * step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")

package unnamed

import app.beer.fragments.MainViewpager
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The compiled lambda's continuation type, as its constructor takes it. */
private typealias Continuation = kotlin.coroutines.Continuation<Any?>

class ViewpagerLoadLambda(
  @JvmField val fragment: AlbumGridFragment,
  completion: Continuation?,
  @JvmField val viewpager: MainViewpager?,
  @JvmField val ids: ArrayList<*>,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
  @JvmField var label: Int = 0

  // Copies fragment, viewpager and ids into a new instance bound to the given completion, so each
  // invoke runs a copy whose label starts at 0.
  override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> {
    val ids = this.ids
    val viewpager = this.viewpager
    return ViewpagerLoadLambda(fragment, completion as Continuation, viewpager, ids)
  }

  override fun invoke(value: Any?, completion: Any?): Any? {
    return (create(value as CoroutineScope, completion as Continuation) as ViewpagerLoadLambda)
      .invokeSuspend(Result.success(Unit))
  }

  override fun invokeSuspend(result: Result<Any?>): Any? {
    val suspended = COROUTINE_SUSPENDED
    val label = this.label
    if (label != 0) {
      if (label != 1) {
        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
      }
      // On resume, a failure from the main-thread step is rethrown here; success falls through to
      // return Unit.
      result.getOrThrow()
    } else {
      result.getOrThrow()
      val fragment = this.fragment
      // If appDatabase or its DAO is null, the safe calls give null, and ViewPagerUpdateCoroutine
      // still runs with that null list.
      val courses = fragment.appDatabase?.getFileDao()?.getFilesByAlbumIds(ids)
      val defaultDispatcher = Dispatchers.Default
      val mainDispatcher = Dispatchers.Main
      val block = ViewPagerUpdateCoroutine(fragment, null, viewpager, courses)
      this.label = 1
      // withContext is wrapped in a suspend lambda and started with this as its continuation, so
      // if the switch suspends, its completion calls invokeSuspend again with label 1.
      if (suspend { withContext(mainDispatcher, block) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
        return suspended
      }
    }
    return Unit
  }
}
