/*
 * Base node a job handle either holds as its sole state or keeps in its node list. dispose
 * detaches it with compare-and-set loops, either by unlinking it from the list or by swapping the
 * handle's state for the shared removed state.
 */
package unnamed

abstract class JobNode : LockFreeNode(), ActiveState, Incomplete {
  lateinit var job: CancelHandle
  abstract val isCancelling: Boolean
  final override val isActive: Boolean
    get() = true
  final override val nodeList: NodeList?
    get() = null
  abstract fun onCancelling(cause: Throwable?)
  
  final override fun dispose() {
	val handle = this.job
	// Any compare-and-set that fails because the handle's state changed falls back here, and the
	// state is read again.
	while (true) {
	  val state = CancelHandle.stateUpdater.get(handle)
	  if (state !is JobNode) {
		if (state is Incomplete && state.nodeList != null) {
		  // Unlink this node from the list it is in
		  while (true) {
			val next = LockFreeNode.nodeUpdater.get(this)
			if (next is RemovedNode)
			  return
			// Never added to a list
			if (next === this)
			  return
			val node = next as LockFreeNode
			// The wrapper for next is cached on next itself, so every retry installs the same
			// marker object.
			var removedNode = LockFreeNode.removedUpdater.get(node) as RemovedNode?
			if (removedNode == null) {
			  removedNode = RemovedNode(node)
			  LockFreeNode.removedUpdater.set(node, removedNode)
			} 
			// Retry only while next is unchanged. Otherwise read it again at the top of the inner
			// loop.
			do {
			  if (LockFreeNode.nodeUpdater.compareAndSet(this, next, removedNode)) {
				node.correctPrev(null)
				return
			  }
			} while (LockFreeNode.nodeUpdater.get(this) === next)
		  } 
		} 
		return
	  } 
	  if (state !== this)
		return
	  // This node is the job's only state: replace it
	  val sealedState = SealedState.removedState
	  do {
		if (CancelHandle.stateUpdater.compareAndSet(handle, state, sealedState))
		  return
	  } while (CancelHandle.stateUpdater.get(handle) === state)
	} 
  }
  
  open fun getParent(): DownloadTask = this.job
  
  final override fun toString(): String = StringBuilder().append(javaClass.simpleName).append('@').append(CursorColumns.hexAddress(this)).append("[job@").append(CursorColumns.hexAddress(this.job)).append(']').toString()
}
