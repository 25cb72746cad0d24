package unnamed

import app.beer.fragments.MainViewpager

/**
 * Loads the files for the album ids, then updates viewpager on the main thread.
 */
class ViewpagerLoadLambda(
  @JvmField val fragment: AlbumGridFragment,
  completion: Continuation?,
  @JvmField val viewpager: MainViewpager,
  @JvmField val ids: ArrayList<*>,
) : SuspendLambda(2, completion), TwoArgFunction {
  @JvmField var label: Int = 0

  override fun create(value: Any?, completion: Continuation): Continuation {
    val ids = this.ids
    val viewpager = this.viewpager
    return ViewpagerLoadLambda(fragment, completion, viewpager, ids)
  }

  override fun invoke(value: Any?, completion: Any?): Any? {
    return (create(value as CoroutineScope, completion as Continuation) as ViewpagerLoadLambda)
      .invokeSuspend(UnitResult.INSTANCE)
  }

  override fun invokeSuspend(result: Any?): Any? {
    val suspended = CoroutineState.COROUTINE_SUSPENDED
    val label = this.label
    if (label != 0) {
      if (label != 1) {
        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
      }
      CoroutineHelpers.throwOnFailure(result)
    } else {
      CoroutineHelpers.throwOnFailure(result)
      val fragment = this.fragment
      // If appDatabase or its DAO is null, courses is null and ViewPagerUpdateCoroutine receives
      // null.
      val courses = fragment.appDatabase?.getFileDao()?.getFilesByAlbumIds(ids)
      val defaultDispatcher = DispatcherHolder.defaultDispatcher
      val mainDispatcher = MainDispatcherLoader.dispatcher
      val block = ViewPagerUpdateCoroutine(fragment, null, viewpager, courses)
      this.label = 1
      // The update runs on the main dispatcher. Resuming at label 1 only checks for failure,
      // because this is the last step.
      if (CoroutineBuilders.withContext(mainDispatcher, block, this) === suspended) {
        return suspended
      }
    }
    return UnitResult.INSTANCE
  }
}
