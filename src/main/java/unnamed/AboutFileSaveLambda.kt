package unnamed

import app.beer.MainActivity

/**
 * Coroutine body that shows the "about_file" sheet for the given files. It never suspends.
 */
class AboutFileSaveLambda(
  @JvmField val files: List<*>,
  @JvmField val fragment: FileBrowserFragment,
  completion: Continuation?,
) : SuspendLambda(2, completion), TwoArgFunction {

  override fun create(value: Any?, completion: Continuation): Continuation {
    return AboutFileSaveLambda(files, fragment, completion)
  }

  override fun invoke(value: Any?, completion: Any?): Any? {
    val lambda = create(value as CoroutineScope, completion as Continuation) as AboutFileSaveLambda
    val unit = UnitResult.INSTANCE
    // The body's result is dropped and Unit is returned. This is correct only because the body
    // cannot suspend.
    lambda.invokeSuspend(unit)
    return unit
  }

  override fun invokeSuspend(result: Any?): Any? {
    CoroutineHelpers.throwOnFailure(result)
    val collection = this.files as Collection<*>
    // An empty list shows nothing. The cast requires the fragment's context to be a MainActivity;
    // otherwise it throws.
    if (!collection.isEmpty()) {
      val companion = Describer.Companion
      val dialog: BottomSheetDialogFragment = DescriberFactory.newInstance(ArrayList(collection))
      val context = fragment.getContext()
      dialog.show((context as MainActivity).getSupportFragmentManager(), "about_file")
    }
    return UnitResult.INSTANCE
  }
}
