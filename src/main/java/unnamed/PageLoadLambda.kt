/*
 * Two-step coroutine body. It first asks the fragment's main view model for files using ids built
 * from pageIndex. It then runs AboutFileSaveLambda on the main dispatcher with the loaded list,
 * which opens the playlist dialog when the list is not empty. label records where to resume: 0
 * before the load, 1 after the load, 2 after the main-thread step.
 */
package unnamed

class PageLoadLambda(
  @JvmField val pageIndex: Int,
  completion: Continuation?,
  @JvmField val fragment: FileBrowserFragment,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
  @JvmField var label: Int = 0

  override fun create(value: Any?, completion: Continuation): Continuation {
    val fragment = this.fragment
    return PageLoadLambda(pageIndex, completion, fragment)
  }

  override fun invoke(value: Any?, completion: Any?): Any? {
    return (create(value as CoroutineScope, completion as Continuation) as PageLoadLambda)
      .invokeSuspend(UnitResult.INSTANCE)
  }

  override fun invokeSuspend(result: Any?): Any? {
    var current = result
    val suspended = CoroutineState.COROUTINE_SUSPENDED
    val label = this.label
    val fragment = this.fragment
    // On label 1 the resume value is the loaded list, and execution falls through to the
    // main-thread step. On label 2 both steps are done, so it only rethrows any failure and
    // returns.
    if (label != 0) {
      if (label != 1) {
        if (label != 2) {
          throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        CoroutineHelpers.throwOnFailure(current)
        return UnitResult.INSTANCE
      }
      CoroutineHelpers.throwOnFailure(current)
    } else {
      CoroutineHelpers.throwOnFailure(current)
      val viewModel = fragment.getMainViewModel()
      val ids = UtilFunctions.listOfSingle(pageIndex)
      this.label = 1
      current = viewModel.loadFilesByIds(ids, this)
      if (current === suspended) {
        return suspended
      }
    }
    // This point is reached either right after a load that did not suspend, or on resume with
    // label 1; in both cases current holds the loaded list.
    val courses = current as List<*>
    val defaultDispatcher = DispatcherHolder.defaultDispatcher
    val mainDispatcher = MainDispatcherLoader.dispatcher
    val block = AboutFileSaveLambda(courses, fragment, null)
    // Label 2 is set before switching, so resuming after the main-thread step ends immediately.
    this.label = 2
    if (CoroutineBuilders.withContext(mainDispatcher, block, this) === suspended) {
      return suspended
    }
    return UnitResult.INSTANCE
  }
}
