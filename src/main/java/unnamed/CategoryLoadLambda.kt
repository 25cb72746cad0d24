/*
 * Coroutine body that looks up files by the given ids through the fragment database's file DAO and
 * then switches to the main dispatcher to run PendingItemsCoroutine with the result. If the
 * database or DAO is null, the lookup yields null and that null is passed on.
 */
package unnamed

class CategoryLoadLambda(
  @JvmField val fragment: AlbumInfoFragment,
  completion: Continuation?,
  @JvmField val ids: ArrayList<*>,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
  @JvmField var label: Int = 0

  override fun create(value: Any?, completion: Continuation): Continuation {
    return CategoryLoadLambda(fragment, completion, ids)
  }

  override fun invoke(value: Any?, completion: Any?): Any? {
    return (create(value as CoroutineScope, completion as Continuation) as CategoryLoadLambda)
      .invokeSuspend(UnitResult.INSTANCE)
  }

  override fun invokeSuspend(result: Any?): Any? {
    val suspended = CoroutineState.COROUTINE_SUSPENDED
    val label = this.label
    // Label 1 means the main-thread step has already run and this is its resume; any other nonzero
    // label is rejected.
    if (label != 0) {
      if (label != 1) {
        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
      }
      CoroutineHelpers.throwOnFailure(result)
    } else {
      CoroutineHelpers.throwOnFailure(result)
      val fragment = this.fragment
      val courses = fragment.database?.getFileDao()?.getFilesByIds(ids)
      val defaultDispatcher = DispatcherHolder.defaultDispatcher
      val mainDispatcher = MainDispatcherLoader.dispatcher
      val block = PendingItemsCoroutine(fragment, null, courses)
      // The label is set before withContext, so a resume after suspension takes the label-1 branch
      // and only returns.
      this.label = 1
      if (CoroutineBuilders.withContext(mainDispatcher, block, this) === suspended) {
        return suspended
      }
    }
    return UnitResult.INSTANCE
  }
}
