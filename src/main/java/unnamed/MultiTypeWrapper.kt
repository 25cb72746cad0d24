/*
 * Adapts one untyped delegate to many unrelated callback interfaces: each override casts delegate
 * to the one type it expects and forwards or reacts to the call. So an instance only serves the
 * interface that matches what it was built with, and other methods fail on the cast. The
 * constructors decide the delegate: a sign-in activity with kind 17, a version flow of zeroed
 * counters, or, by kind, a registry, NI0.w or a LinkedHashMap. The only shared state is kind, read
 * only by bindTabView, and the mutable delegate; no call order is required beyond that pairing.
 */
package unnamed

import android.app.Activity
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.media.MediaCodec
import android.os.Bundle
import android.os.Handler
import android.os.IInterface
import android.os.Looper
import android.os.Parcel
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.MenuItem
import android.view.TouchDelegate
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.view.menu.MenuBuilder
import androidx.work.multiprocess.RemoteListenableDelegatingWorker

import app.beer.MainActivity
import app.beer.R

import com.android.billingclient.api.ProxyBillingActivityV2
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity

import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.util.Arrays
import java.util.Collections
import java.util.Objects
import java.util.TreeMap

class MultiTypeWrapper(val kind: Int, var delegate: Any?) : MenuItemCallback, TabConfigurer, AppEventLogger, SessionFactory, BoundsCallback, InputBufferQueue, RemoteWorkCall, ResultCallback, TitleListener, FilterListener, SubmitListener, ActivityResultListener, SignInCallback {

    /**
     * The char is ignored and delegate starts as null, so it must be assigned through the var
     * before any delegate-casting method is called.
     */
    constructor(kind: Int, c: Char) : this(kind, null)
    constructor(activity: SignInHubActivity) : this(17, activity) { Objects.requireNonNull(activity) }
    /**
     * One zero counter per index, so bumpTableIds and awaitResult treat the array position as a
     * table id.
     */
    constructor(size: Int) : this(0, VersionFlows.of(IntArray(size)))
    /**
     * The byte only selects this overload; every kind other than 12 and 15 gets an empty
     * LinkedHashMap, the shape addMigration expects.
     */
    constructor(b: Byte, kind: Int) : this(kind, when (kind) {
        12 -> ValueRegistry()
        15 -> NI0.w
        else -> LinkedHashMap<Any, Any>()
    })

    /**
     * Without a menu listener nothing is handled. Mode 0 acts at once yet still returns false,
     * while any other mode defers the item to a DispatchRunnable and reports it handled.
     */
    override fun handleMenuAction(intent: MenuBuilder, channel: MenuItem): Boolean {
        val sampleView = (delegate as FileMenuPopup).menuListener ?: return false
        when (sampleView.mode) {
            0 -> {
                FileBrowserFragment.cachedFiles
                val fileItem = sampleView.fileItem
                val fragment = sampleView.fragment
                val file = fileItem.file

                // Play, queue and playlist actions each launch a task for the file's fId on
                // IoDispatcher, in the scope obtained from the fragment's view owner.
                when (channel.itemId) {
                    R.id.play -> {
                        val fId = file.fId
                        val scope = LifecycleScopes.of(fragment.viewOwner())
                        SharedUtils.launch(scope, IoDispatcher.INSTANCE, null, PlayFolderTask(fId, null, fragment), 2)
                    }
                    R.id.add_to_quee -> {
                        val fId = file.fId
                        val scope = LifecycleScopes.of(fragment.viewOwner())
                        SharedUtils.launch(scope, IoDispatcher.INSTANCE, null, AddToQueueTask(fId, null, fragment), 2)
                    }
                    R.id.add_playlist -> {
                        val fId = file.fId
                        val scope = LifecycleScopes.of(fragment.viewOwner())
                        SharedUtils.launch(scope, IoDispatcher.INSTANCE, null, AddToPlaylistTask(fId, null, fragment), 2)
                    }
                    R.id.change_image -> {
                        // Missing artist or album is passed as an empty string; parentId is added
                        // only if the dialog already has an arguments bundle.
                        val args = ImageDialogs.newInstance(
                            file.driveId, null, null, null,
                            file.mArtist ?: "", file.mAlbum ?: "",
                            false, true, file.fId
                        )
                        args.arguments?.putString("parentId", file.file_id)
                        args.showDialog(fragment.hostManager(), "ChangeImage")
                    }
                    R.id.delete -> {
                        // Deletion goes through a one-element id list and is silently skipped when
                        // the host activity is not a MainActivity.
                        val ids = ListUtils.singletonOf(file.fId)
                        val activity = fragment.hostActivity() as? MainActivity
                        activity?.showDeleteConfirmation(ids, null, ApiFactory(7))
                    }
                }
            }
            else -> {
                val delayRunnable = DispatchRunnable(
                    sampleView.fragment,
                    channel,
                    sampleView.fileItem,
                    12
                )

                // Posting to the main looper runs the runnable on the UI thread 350 ms later,
                // whichever thread invoked the menu.
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed(delayRunnable, 350)
                return true
            }
        }
        return false
    }

    override fun onMenuClosed(builder: MenuBuilder) {}

    /**
     * Kind 3 builds a custom playlist tab with icon and state background; every other kind just
     * labels a library tab by position.
     */
    override fun bindTabView(holder: TabEntry, position: Int) {
        when (kind) {
            3 -> {
                LogHolder.logger.tag("Tablayput -- ")
                val fragment = delegate as PlaylistPagerFragment
                LogHolder.logger.debug("$position  ${fragment.tabLayout?.selectedTabPosition}")
                // Positions past the end of tabs are ignored, which protects the tabs[position]
                // reads below.
                if (position >= fragment.getViewModel().tabs.size) return

                val tabContainer = fragment.inflater().inflate(R.layout.tab_custom1, null)
                val hitRect = Rect()
                val closeBtn = tabContainer.findViewById<ImageView>(R.id.close_tab)

                closeBtn.getHitRect(hitRect)
                closeBtn.setOnClickListener(CloseTabListener(position, fragment))
                // The close button's hit rect is grown by 50 px on each side and 300 px above and
                // below, e.g. left 10 and right 40 become -40 and 90.
                hitRect.right += 50
                hitRect.left -= 50
                hitRect.bottom += 300
                hitRect.top -= 300

                val parent = closeBtn.parent
                val parentView = if (parent is View) parent else null

                val titleText = tabContainer.findViewById<View>(R.id.txt_tab_name) as TextView
                // Tab 0 is the all-playlists tab: larger text, title framed by > and <, and no
                // close button, so it cannot be closed.
                if (position == 0) {
                    titleText.textSize = 18f
                    titleText.text = ">${fragment.stringRes(R.string.all_playlists)}<"
                    closeBtn.visibility = View.GONE
                } else {
                    titleText.text = (fragment.getViewModel().tabs[position] as PlaylistTab?)?.title
                    parentView?.touchDelegate = TouchDelegate(hitRect, closeBtn)
                }
                val iconView = tabContainer.findViewById<ImageView>(R.id.cloud_image)
                val tabData = fragment.getViewModel().tabs[position] as PlaylistTab?

                // Icon depends on the playlist type
                when (tabData?.type) {
                    // Types 1, 2 and 4 show their icon, type 3 sets an image without touching
                    // visibility, type 7 leaves the view as inflated, and any other or null type
                    // hides it.
                    2 -> { iconView?.visibility = View.VISIBLE; iconView.setImageResource(R.drawable.ic_like) }
                    4 -> { iconView?.visibility = View.VISIBLE; iconView.setImageResource(R.drawable.dislike) }
                    1 -> { iconView?.visibility = View.VISIBLE; iconView.setImageResource(R.drawable.new_1) }
                    3 -> { iconView.setImageResource(R.drawable.history_1) }
                    // Type 5 gets a background chip with all four corners rounded to 10 and flat,
                    // zero-size edges, tinted from the playlist colour when there is one.
                    5 -> {
                        val bg = ChipBase()
                        val shape = CloudDialogViews(0).apply {
                            topLeftCorner = RoundCorner()
                            topRightCorner = RoundCorner()
                            bottomRightCorner = RoundCorner()
                            bottomLeftCorner = RoundCorner()
                            topLeftSize = M(0f)
                            topRightSize = M(0f)
                            bottomRightSize = M(0f)
                            bottomLeftSize = M(0f)
                            topEdge = EdgeShape(0)
                            rightEdge = EdgeShape(0)
                            bottomEdge = EdgeShape(0)
                            leftEdge = EdgeShape(0)
                            topLeftRadius(10f)
                            topRightRadius(10f)
                            bottomRightRadius(10f)
                            bottomLeftRadius(10f)
                        }
                        bg.setShapeAppearanceModel(shape.build())
                        if ((fragment.getViewModel().tabs[position] as PlaylistTab).color != null) {
                            val color = (fragment.getViewModel().tabs[position] as PlaylistTab).color!!
                            val hsv = FloatArray(3)
                            Color.colorToHSV(color, hsv)
                            // Brightens the colour by scaling its HSV value, e.g. 0.3 becomes
                            // 0.69; Color.HSVToColor pins results above 1, so 0.5 ends at 1.
                            hsv[2] *= 2.3f
                            bg.setTint(Color.HSVToColor(hsv))
                        }
                        bg.applyStroke(-1, 3f)
                        iconView?.background = bg
                    }
                    7 -> {}
                    else -> { iconView?.visibility = View.GONE }
                }
                // The custom view is attached before the background is chosen; a lone tab ends
                // with no background at all.
                holder.setCustom(tabContainer)

                // Background drawable logic
                if (fragment.getViewModel().tabs.size > 1) {
                    // The colour comes from the theme's backgroundColor for tab 0 and from the
                    // playlist for other tabs, where it may be null and then neither drawable is
                    // tinted.
                    val context = fragment.currentContext()
                    val drawable = context?.getDrawable(R.drawable.openside_stroke)
                    val context1 = fragment.currentContext()
                    val drawable1 = context1?.getDrawable(R.drawable.openside_stroke1)
                    val context2 = fragment.currentContext()
                    val drawable2 = context2?.getDrawable(R.drawable.openside_stroke3)
                    val gradientDrawable = GradientDrawable()
                    val color: Int? = if (position == 0) {
                        val value = TypedValue()
                        fragment.requireCurrentContext().theme.resolveAttribute(R.attr.backgroundColor, value, true)
                        value.data
                    } else {
                        (fragment.getViewModel().tabs[position] as PlaylistTab?)?.color
                    }
                    if (color != null && drawable1 != null) {
                        drawable1.setTint(color)
                    }
                    if (color != null) {
                        gradientDrawable.setColor(color)
                        gradientDrawable.alpha = 150
                    }
                    // Radii are x/y pairs for top-left, top-right, bottom-right and bottom-left,
                    // so only the top corners are rounded by 17.
                    gradientDrawable.setCornerRadii(floatArrayOf(17f, 17f, 17f, 17f, 0f, 0f, 0f, 0f))
                    val stateDrawable = StateListDrawable()
                    val selectedLayers = LayerDrawable(arrayOf<Drawable?>(drawable, drawable1))
                    val normalLayers = LayerDrawable(arrayOf<Drawable?>(drawable2, gradientDrawable))
                    // The unselected look is drawn at alpha 150 of 255, on top of the gradient's
                    // own alpha 150.
                    normalLayers.alpha = 150
                    // The selected and not-selected states are exclusive, so exactly one layer
                    // stack shows for any tab.
                    stateDrawable.addState(intArrayOf(android.R.attr.state_selected), selectedLayers)
                    stateDrawable.addState(intArrayOf(-android.R.attr.state_selected), normalLayers)
                    holder.tabView.background = stateDrawable
                } else {
                    holder.tabView.background = null
                }
            }
            else -> {
                // Default tab layout
                val fragment = delegate as LibraryPagerFragment
                // Only positions 0 to 4 get a label; any other position keeps whatever label the
                // holder had.
                when (position) {
                    0 -> holder.setLabel(fragment.stringRes(R.string.tab_artists))
                    1 -> holder.setLabel(fragment.stringRes(R.string.tab_albums))
                    2 -> holder.setLabel(fragment.stringRes(R.string.tab_tracks))
                    3 -> holder.setLabel(fragment.stringRes(R.string.tab_playlists))
                    4 -> holder.setLabel("Albumss")
                }
            }
        }
    }

    /**
     * TextUtils.isEmpty treats null as empty, so a missing appId is only warned about, and only
     * when the service has a host; the event is then dropped.
     */
    override fun logEvent(appId: String?, eventName: String?, params: Bundle?) {
        val empty = TextUtils.isEmpty(appId)
        val service = delegate as MeasurementService
        if (empty) {
            val host = service.host
            if (host != null) {
                val log = host.logger
                // The logger is initialised before its warnings channel is used.
                ServiceHost.ensureInitialized(log)
                log.warnings.report(eventName, "AppId not known when logging event")
            }
            return
        }
        // Valid events are logged asynchronously through a task posted to the service scheduler,
        // not on the caller's thread.
        service.scheduler().post(LogEventTask(this, appId, eventName, params, 9))
    }

    override fun onDetach() {}

    /**
     * Each call wraps a freshly supplied FileStore in a new SessionWrapper.
     */
    override fun getSession(): Any? = SessionWrapper((delegate as SessionSupplier).supply() as FileStore)

    override fun flush() {}

    /**
     * Computed as the helper's width minus its right padding, e.g. 1080 − 24 = 1056.
     */
    override fun getRemainingCount(): Int {
        val helper = delegate as LayoutManagerHelper
        return helper.width - helper.rightPadding()
    }

    override fun setCodecParameters(bundle: Bundle?) { (delegate as MediaCodec).setParameters(bundle) }

    /**
     * Both queue methods pass offset 0, so data must start at the beginning of the input buffer.
     */
    override fun queueSecureInput(index: Int, buffer: EncryptedBuffer, timeUs: Long, flags: Int) {
        (delegate as MediaCodec).queueSecureInputBuffer(index, 0, buffer.cryptoInfo, timeUs, flags)
    }

    override fun queueInput(index: Int, size: Int, timeUs: Long, flags: Int) {
        (delegate as MediaCodec).queueInputBuffer(index, 0, size, timeUs, flags)
    }

    // Migration
    fun addMigration(migration: SchemaMigration) {
        // Migrations are grouped by start version, each group a TreeMap sorted by end version; a
        // second migration with the same start and end replaces the first.
        val map = (delegate as LinkedHashMap<Int, TreeMap<Int, SchemaMigration>>)
        val migrationsList = map.computeIfAbsent(migration.startVersion) { TreeMap() }

        if (migrationsList.containsKey(migration.endVersion)) {
            Objects.toString(migrationsList[migration.endVersion])
            migration.toString()
        }
        migrationsList[migration.endVersion] = migration
    }

    /**
     * A mapped variable resolves through its mapped type. An unmapped one with no bounds is
     * returned unchanged; otherwise its bounds are resolved. When TypeVariableEquality.nativeOnly
     * is set and no bound changed, the original object is kept; else a new variable with the same
     * declaration and name is made.
     */
    fun resolveTypeVariable(typeVariable: TypeVariable<*>, context: VariableTable): Type {
        val origOwnerType = VariableKey(typeVariable)
        val type = (delegate as NI0<Any, Any>)[origOwnerType] as Type?
        if (type == null) {
            val bounds: Array<Type> = typeVariable.bounds
            if (bounds.size == 0) return typeVariable
            val newBounds: Array<Type> = TypeMapper(context).resolveAll(bounds)
            if (TypeVariableEquality.nativeOnly) {
                val interfaceEquals: Boolean = Arrays.equals(bounds, newBounds)
                if (interfaceEquals) return typeVariable
            }
            return TypeVariables.newVariable(typeVariable.genericDeclaration, typeVariable.name, newBounds)
        } else return TypeMapper(context).resolve(type)
    }

    override fun shutdown() {}
    override fun start() {}
    override fun contains2(query: String?): Boolean = false

    /**
     * Start offset is the decorated left edge minus the left margin, e.g. 100 − 8 = 92;
     * getEndOffset mirrors this, e.g. 300 + 8 = 308.
     */
    override fun getStartOffset(view: View): Int {
        val params = view.layoutParams as ItemLayoutParams
        return LayoutManagerHelper.decoratedLeft(view) - params.leftMargin
    }
    override fun getViewAt(index: Int): View? = (delegate as LayoutManagerHelper).childAt(index)
    override fun getChildCount(): Int = (delegate as LayoutManagerHelper).leftPadding()
    override fun getEndOffset(view: View): Int {
        val params = view.layoutParams as ItemLayoutParams
        return LayoutManagerHelper.decoratedRight(view) + params.rightMargin
    }

    @Throws(RemoteException::class)
    override fun startRemoteWork(stub: IInterface, binder: RemoteResultCallback) {
        val workerImpl = stub as ListenableWorkerBinder
        val work = delegate as RemoteListenableDelegatingWorker
        val className = work.b.b.d("androidx.work.multiprocess.RemoteListenableDelegatingWorker.ARGUMENT_REMOTE_LISTENABLE_WORKER_NAME")
        requireNotNull(className) { "Need to specify a class name for the RemoteListenableWorker to delegate to." }
        // The worker name and work.f are marshalled to bytes, sent after the interface token and
        // before the callback binder.
        val data = SharedUtils.marshall(WorkRequestParcel(className, work.f))
        val stubImpl = workerImpl as ListenableWorkerBinderProxy
        val data2 = Parcel.obtain()
        try {
            data2.writeInterfaceToken(ListenableWorkerBinder.DESCRIPTOR)
            data2.writeByteArray(data)
            data2.writeStrongInterface(binder)
            // Flag 1 is IBinder.FLAG_ONEWAY, so there is no reply parcel; the request parcel is
            // recycled even when transact throws RemoteException, which still propagates.
            stubImpl.remote.transact(3, data2, null, 1)
        } finally {
            data2.recycle()
        }
    }

    /**
     * Any result code other than RESULT_OK guarantees an extras bundle and records an error reason
     * and a detail message in it before the response code is forwarded.
     */
    override fun onPurchaseResult(result: Any?) {
        val resultData = result as OfferResult
        val proxyActivity = delegate as ProxyBillingActivityV2
        val resultIntent = resultData.data
        var extras = resultIntent?.extras
        val resultCode = resultData.resultCode

        if (resultCode != Activity.RESULT_OK) {
            if (extras == null) {
                extras = Bundle()
            }
            Log.isLoggable("ProxyBillingActivityV2", Log.WARN)
            extras.putInt("INTERNAL_LOG_ERROR_REASON", 134)
            extras.putString(
                "INTERNAL_LOG_ERROR_ADDITIONAL_DETAILS",
                "External offer flow finished with error resultCode: $resultCode"
            )
        }
        val code = BillingHelper.responseFromIntent(resultIntent, "ProxyBillingActivityV2").responseCode

        // The code and extras reach the listener only if one is set; the proxy activity is
        // finished in every case.
        val listener = proxyActivity.O
        if (listener != null) {
            listener.send(code, extras)
        } else {
            Log.isLoggable("ProxyBillingActivityV2", Log.WARN)
        }

        if (code != 0) {
            Log.isLoggable("ProxyBillingActivityV2", Log.WARN)
        }
        proxyActivity.finish()
    }

    override fun refreshTitles() {
        val fragment = delegate as PlaylistFragment
        // binding!! throws if the view binding is gone; the subtitle is restyled only when
        // present.
        fragment.styleTitle(fragment.binding!!.target as TextView?, 0)
        fragment.subtitleView?.let { fragment.styleTitle(it, 0) }
    }

    override fun add(query: String?) {
        val adapter = (delegate as QueueBottomSheetFragment).adapter
        if (adapter != null) {
            // A new QueueFilter (mode 3) is built per query; with no adapter the query is ignored.
            QueueFilter(adapter, 3).filter(query)
        }
    }

    /**
     * Returns Nothing: collection never ends normally, only by throwing, e.g. on cancellation.
     */
    suspend fun awaitResult(collector: ValueCollector<Any?>): Nothing {
        (delegate as VersionStateFlow<IntArray>).collect(collector)
    }

    // Increments the version of every table whose id is in the set
    fun bumpTableIds(tableIds: Set<Int>) {
        // An empty set leaves the flow untouched.
        if (tableIds.isEmpty()) return
        while (true) {
            // Copy-on-write loop: build a new array and retry when compareAndSet loses to a
            // concurrent update. E.g. [0,2,5] with ids {1,7} becomes [0,3,5], since ids outside
            // the array are never matched.
            val flow = delegate as VersionStateFlow<IntArray>
            val cur = flow.value
            val next = IntArray(cur.size)
            for (i in next.indices) {
                next[i] = if (tableIds.contains(i)) cur[i] + 1 else cur[i]
            }
            if (flow.compareAndSet(cur, next)) break
        }
    }

    fun loadSettingsMap(): Any? {
        val loader = delegate as ContentSettingsLoader
        // A null cursor or zero rows yield the shared immutable empty map.
        val cursor = loader.resolver.query(loader.uri, ContentSettingsLoader.PROJECTION, null, null, null) ?: return Collections.EMPTY_MAP
        try {
            val count = cursor.count
            if (count == 0) return Collections.EMPTY_MAP
            // Up to 256 rows use SmallMap; larger results use a HashMap sized to the row count
            // with load factor 1.0, so it does not rehash while filling.
            val capacity: MutableMap<String?, String?> = if (count <= 256) SmallMap(count) else HashMap(count, 1.0f)
            while (cursor.moveToNext()) {
                // Column 0 is the key and column 1 the value; a later duplicate key overwrites an
                // earlier one.
                capacity[cursor.getString(0)] = cursor.getString(1)
            }
            return capacity
        } finally {
            // The cursor is closed on every path, including the early zero-row return.
            cursor.close()
        }
    }
}
