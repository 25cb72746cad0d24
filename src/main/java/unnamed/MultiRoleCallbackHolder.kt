/*
 * One object serves many unrelated callback interfaces. Each constructor fixes kind and stores in
 * target the object that role acts on, and every entry point casts target to the type it needs, so
 * a holder only works for the callbacks that match what its constructor stored. Any other call
 * fails the cast. Only onSuccess and onQueryChanged branch on kind. The no-argument form turns the
 * success, failure and cancel callbacks into a one-shot latch release.
 */
package unnamed

import android.app.Service
import android.content.Context
import android.os.IInterface
import android.os.Parcel
import android.os.RemoteException
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.work.multiprocess.RemoteListenableDelegatingWorker
import app.beer.R
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.concurrent.CountDownLatch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Shared callback object. [kind] tells which behaviour the shared entry points run,
 * [target] holds the object they act on.
 */
class MultiRoleCallbackHolder : Callback, SuccessListener, FailureListener, CancelListener, InstanceProvider,
    ChildBoundsCallback, TabConfigurator, ConnectionOpener, PageCommand, MenuModeCallback, RemoteWorkerCall,
    QueryTextListener, TransitionCallback, FlingTarget {

    /**
     * Role selector fixed at construction. onSuccess tests it for 18 against anything else, and
     * onQueryChanged tests it for 1 against anything else.
     */
    @JvmField
    val kind: Int

    /**
     * The object each role works on. Its runtime type must match the cast in whichever callback is
     * invoked, so a later replacement must keep that type.
     */
    @JvmField
    var target: Any? = null

    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * Latch role: with a count of one, the first of onSuccess, onFailure or onCanceled releases
     * any waiter, and later count-downs leave it at zero.
     */
    constructor() {
        kind = KIND_LATCH
        target = CountDownLatch(1)
    }

    constructor(typeTable: TypeTableProto) {
        kind = 15
        var types: List<*> = typeTable.typeList
        if ((typeTable.bitField and 1) == 1) {
            // Types from the first nullable index on are rebuilt as nullable
            val firstNullable = typeTable.firstNullable
            // Example: with four types and firstNullable 2, indices 0 and 1 stay as they are, and
            // 2 and 3 are rebuilt with bit 2 set and nullable true.
            types = types.mapIndexed { index, item ->
                var type = item as TypeProto
                if (index >= firstNullable) {
                    val builder = TypeProto.newBuilder(type)
                    builder.bitField = builder.bitField or 2
                    builder.nullable = true
                    type = builder.buildPartial()
                    // buildPartial skips the initialization check, so it is done here, and a
                    // failure aborts construction with ProtoBuildException.
                    if (!type.isInitialized()) {
                        throw ProtoBuildException(12, false)
                    }
                }
                type
            }
        }
        target = types
    }

    constructor(name: String, handler: ChainedHandler) {
        kind = 9
        target = ChainedHandler(21, handler)
    }

    constructor(openHelper: DatabaseOpenHelper) {
        kind = 12
        target = openHelper
    }

    constructor(enabled: Boolean) {
        kind = 11
        val state = RunnerState()
        state.runner = this
        state.enabled = enabled
        state.lock = Locks.create()
        target = state
    }

    constructor(layout: MotionLayout, textView: TextView) {
        kind = 3
        target = textView
    }

    override fun onMenuItemSelected(builder: MenuBuilder, item: MenuItem): Boolean = false

    /**
     * Position 0 gets the cloud search label and position 1 the internet search label. Any other
     * position is left unchanged.
     */
    override fun onConfigureTab(tab: TabItem, position: Int) {
        val fragment = target as SearchTabsFragment
        if (position != 0) {
            if (position != 1) {
                return
            }
            tab.setLabel(fragment.stringOf(R.string.searcch_internet))
            return
        }
        tab.setLabel(fragment.stringOf(R.string.cloud_search))
    }

    /**
     * An open overflow menu is closed. Otherwise the menu is reported opened only if the window
     * callback agrees to prepare the panel.
     */
    override fun onMenuModeChange(builder: MenuBuilder) {
        val host = target as ToolbarMenuHost
        val overflowShowing = host.decorToolbar.toolbar.isOverflowMenuShowing()
        val callback = host.windowCallback
        if (overflowShowing) {
            callback.onPanelClosed(108, builder)
            return
        }
        if (callback.onPreparePanel(0, null, builder)) {
            callback.onMenuOpened(108, builder)
        }
    }

    override fun onTransitionStarted(motionLayout: MotionLayout) {
    }

    override fun onSuccess(result: Any?) {
        when (kind) {
            18 -> {
                val names = result as List<*>
                val store = target as ModuleFileStore
                // The version is read once before the loop, so every file is compared against the
                // same value. For example, with version 5 an unlisted version-4 file is deleted,
                // but an unlisted version-5 file stays.
                val currentVersion = store.versionProvider.currentVersion()
                for (file in store.storedFiles() as ArrayList<File>) {
                    // Delete files that are not listed and belong to another version
                    if (!names.contains(file.name) && ModuleFileStore.versionOf(file) != currentVersion) {
                        ModuleFileStore.delete(file)
                    }
                }
            }
            else -> (target as CountDownLatch).countDown()
        }
    }

    /**
     * Builds a new ServiceInstance on each call. The context is reached through the holder's
     * source, which must be a ContextModule.
     */
    override fun provide(): Any {
        val context: Context = ((target as ProviderHolder).source as ContextModule).context
        val instance = ServiceInstance()
        context.packageName
        return instance
    }

    /**
     * Bottom edge of the usable area; for example, height 800 with bottom padding 16 gives 784.
     * Together with parentStart, childStart and childEnd, it describes the vertical layout span.
     */
    override fun parentEnd(): Int {
        val layoutManager = target as ListLayoutManager
        return layoutManager.height - layoutManager.bottomPadding()
    }

    /**
     * A null configured name means an in-memory database, which accepts only ":memory:". Otherwise
     * the request must equal the configured path or share its last path segment.
     */
    override fun open(fileName: String): DatabaseConnection {
        val helper = target as DatabaseOpenHelper
        val databaseName = helper.databaseName
        if (databaseName == null) {
            if (fileName != ":memory:") {
                throw IllegalArgumentException(
                    "This driver is configured to open an in-memory database but a file-based named '$fileName' was requested."
                )
            }
        } else if (databaseName != fileName &&
            databaseName.substringAfterLast('/') != fileName.substringAfterLast('/')
        ) {
            throw IllegalArgumentException(
                "This driver is configured to open a database named '${helper.databaseName}' but '$fileName' was requested."
            )
        }
        // Example: configured "/data/db/app.db" accepts "app.db". Every accepted call wraps the
        // helper's writable database in a new HelperConnection.
        return HelperConnection(helper.writableDatabase())
    }

    override fun onCanceled() {
        (target as CountDownLatch).countDown()
    }

    override fun onTransitionCompleted(stateId: Int, motionLayout: MotionLayout) {
        val overlay = (target as PlayerFragment).overlayView
        if (overlay != null) {
            overlay.visibility = View.VISIBLE
        }
    }

    /**
     * The next index comes from the view passed in, but it is applied to the provider's host pager
     * only while H is set. True is returned either way.
     */
    override fun perform(view: View): Boolean {
        val nextItem = (view as ViewPager2).currentItem + 1
        val pager = (target as PageAccessibilityProvider).host as ViewPager2
        if (pager.H) {
            pager.c(nextItem)
        }
        return true
    }

    /**
     * Top of the child including its margin, e.g. decorated top 120 with top margin 8 gives 112;
     * childEnd mirrors this at the bottom.
     */
    override fun childStart(view: View): Int {
        val layoutParams: ViewGroup.MarginLayoutParams = view.layoutParams as ListLayoutParams
        return ListLayoutManager.decoratedTop(view) - layoutParams.topMargin
    }

    /**
     * The binder must be a WorkerImplProxy, and the worker's input data must name the delegate
     * class, or the call fails before anything is sent.
     */
    @Throws(RemoteException::class)
    override fun execute(binder: IInterface, callback: WorkerCallback) {
        val workerImpl = binder as WorkerImplInterface
        val worker = target as RemoteListenableDelegatingWorker
        val className = worker.b.inputData.getString(
            "androidx.work.multiprocess.RemoteListenableDelegatingWorker.ARGUMENT_REMOTE_LISTENABLE_WORKER_NAME"
        ) ?: throw IllegalArgumentException(
            "Need to specify a class name for the RemoteListenableWorker to delegate to."
        )
        val bytes = CommonUtils.marshall(WorkerRequestParcel(className, worker.f))
        val proxy = workerImpl as WorkerImplProxy
        // The pooled Parcel is recycled in finally, so it is returned even when transact throws.
        // No reply parcel is passed, so nothing is read back.
        val parcel = Parcel.obtain()
        try {
            parcel.writeInterfaceToken(WorkerImplInterface.DESCRIPTOR)
            parcel.writeByteArray(bytes)
            parcel.writeStrongInterface(callback)
            proxy.remote.transact(1, parcel, null, 1)
        } finally {
            parcel.recycle()
        }
    }

    override fun childAt(index: Int): View? = (target as ListLayoutManager).childAt(index)

    override fun parentStart(): Int = (target as ListLayoutManager).topPadding()

    override fun childEnd(view: View): Int {
        val layoutParams: ViewGroup.MarginLayoutParams = view.layoutParams as ListLayoutParams
        return ListLayoutManager.decoratedBottom(view) + layoutParams.bottomMargin
    }

    override fun onFailure(e: Exception) {
        (target as CountDownLatch).countDown()
    }

    /**
     * Vertical takes precedence: if D can scroll vertically, the whole velocity goes to Y;
     * otherwise it goes to X if D can scroll horizontally.
     */
    override fun startFling(velocity: Float): Boolean {
        val recyclerView = target as RecyclerView
        val velocityX: Int
        val velocityY: Int
        if (recyclerView.D.canScrollVertically()) {
            velocityY = velocity.toInt()
            velocityX = 0
        } else if (recyclerView.D.canScrollHorizontally()) {
            velocityX = velocity.toInt()
            velocityY = 0
        } else {
            velocityX = 0
            velocityY = 0
        }
        // With no scrollable axis, or a velocity that truncates to 0 (e.g. 0.7f), no fling starts
        // and false is returned.
        if (velocityX == 0 && velocityY == 0) {
            return false
        }
        recyclerView.y0()
        return recyclerView.L(velocityX, velocityY, 0, Int.MAX_VALUE)
    }

    /**
     * Network failures and responses are handed to the ResponseListener in target unchanged; the
     * Call is not used.
     */
    override fun onFailure(call: Call, e: IOException) {
        (target as ResponseListener).onError(e)
    }

    override fun onResponse(call: Call, response: Response) {
        (target as ResponseListener).onResult(response)
    }

    override fun onQueryChanged(query: String?) {
        when (kind) {
            // Playlist role: only a query that differs from the stored one triggers work. It is
            // stored before filtering, so the filter reads the new value.
            1 -> {
                val fragment = target as PlaylistFragment
                if (query != fragment.currentQuery) {
                    fragment.currentQuery = query
                    if (query!!.trim { it <= ' ' } == "") {
                        val adapter = fragment.adapter
                        if (adapter != null) {
                            ListFilter(adapter, 1).filter(fragment.currentQuery)
                        }
                        return
                    }
                    val adapter = fragment.adapter
                    if (adapter != null) {
                        ListFilter(adapter, 1).filter(fragment.currentQuery)
                    }
                }
            }
            else -> {
                // Queue role filters on every call with the raw query in filter mode 4, and does
                // nothing when the adapter is null.
                val adapter = (target as QueueDialogFragment).adapter
                if (adapter != null) {
                    ListFilter(adapter, 4).filter(query)
                }
            }
        }
    }

    override fun isAvailable(): Boolean = true

    fun getItemAt(idx: Int): TypeProto = (target as List<*>)[idx] as TypeProto

    suspend fun collectFrom(source: FlowSource) {
        try {
            ScopeRunner.runScoped(CollectBlock(this, source, null))
        } catch (e: OwnedAbortException) {
            // Only the abort raised for this instance ends the collection quietly
            if (e.owner !== this) {
                throw e
            }
        }
    }

    override fun onQuerySubmitted(query: String?): Boolean {
        return when (kind) {
            1 -> false
            else -> false
        }
    }

    /**
     * Returns negated s0 when vertical scrolling is possible, otherwise negated r0 for horizontal,
     * and 0 when neither axis scrolls.
     */
    override fun scaledScrollFactor(): Float {
        val recyclerView = target as RecyclerView
        val factor: Float
        if (recyclerView.D.canScrollVertically()) {
            factor = recyclerView.s0
        } else {
            if (!recyclerView.D.canScrollHorizontally()) {
                return 0.0f
            }
            factor = recyclerView.r0
        }
        return -factor
    }

    override fun onTransitionTrigger(layout: MotionLayout?) {
    }

    override fun stopFling() {
        (target as RecyclerView).y0()
    }

    override fun onTransitionChange(motionLayout: MotionLayout) {
    }

    /**
     * target must be a Service. Its runtime is checked for initialization before the logger is
     * handed out.
     */
    fun runtimeLogger(): RuntimeLogger {
        val logger = ServiceRuntime.obtain(target as Service, null, null).logger
        ServiceRuntime.requireInitialized(logger)
        return logger
    }
}

/**
 * Kind set by the no-argument constructor; onSuccess treats any kind other than 18 as this latch
 * role.
 */
const val KIND_LATCH = 20
