/*
 * Gathers many unrelated interface implementations in one class whose behaviour is fixed per
 * instance, with the constructor's type value picking among shared instances held in the
 * companion. Most tree, scope and descriptor methods answer with constants, empty collections,
 * null or the instance itself, so an instance acts as an empty leaf or empty scope. The
 * substantive paths are metadata decoder selection by MIME type, executor-backed dispatchers,
 * reflective worker creation, float parsing with scaling, message schema lookup, and window bounds
 * measured through hidden platform fields. The companion also builds JVM member signature strings,
 * maps modality values, fills artist fragment arguments and formats worker tags.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.Rect
import android.os.Bundle
import android.view.DisplayCutout
import androidx.work.WorkerParameters
import app.beer.model.Artist
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.Executor

/**
 * Among the members here, only createDispatcher gives different results for different type values,
 * and only getInstance creates type 13.
 */
open class CompatUtils(@JvmField val type: Int) : TypeSource, WindowBoundsCalculator, Key, FunctionBase,
    ParameterResolver, DispatcherFactory, TreeNode, MessageInfoSource, ScaledValueParser, KeyframeTrack,
    ListenerHost, ClassPartsProvider, Toggle {

    /**
     * Each of the five MIME types accepted by supportsFormat maps to a new decoder. AIT and emsg
     * share TableEventDecoder and are told apart by its 0 or 1 argument.
     */
    fun createDecoder(format: TrackFormat): StreamMetadataDecoder {
        val mimeType = format.sampleMimeType
        if (mimeType != null) {
            when (mimeType) {
                "application/vnd.dvb.ait" -> return TableEventDecoder(0)
                "application/x-icy" -> return IcyStreamDecoder()
                "application/id3" -> return Id3TagDecoder(null)
                "application/x-emsg" -> return TableEventDecoder(1)
                "application/x-scte35" -> return SpliceCommandDecoder()
            }
        }
        // Reached both when the MIME type is null and when it matches none of the five strings.
        throw IllegalArgumentException(
            Texts.concat("Attempted to create decoder for unsupported MIME type: ", mimeType)
        )
    }

    /**
     * Type 6 looks up the executor qualified by PrimaryExecutor, and every other type looks up the
     * one qualified by SecondaryExecutor. The result is cast to Executor before conversion, so a
     * lookup yielding another type fails with ClassCastException.
     */
    override fun createDispatcher(container: ComponentContainerRef): Any? {
        return when (type) {
            6 -> {
                val executor = container.get(QualifiedType(PrimaryExecutor::class.java, Executor::class.java))
                CoroutineBridges.toDispatcher(executor as Executor)
            }
            else -> {
                val executor = container.get(QualifiedType(SecondaryExecutor::class.java, Executor::class.java))
                CoroutineBridges.toDispatcher(executor as Executor)
            }
        }
    }

    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    /**
     * Loads the class by name, requires it to extend BackgroundWorker and calls its (Context,
     * WorkerParameters) constructor reflectively.
     */
    fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): BackgroundWorker {
        // In both try blocks, a failure calls getInstance, which creates the shared type-13
        // instance on first use, and then rethrows the original exception unchanged.
        val workerClass = try {
            Class.forName(workerClassName).asSubclass(BackgroundWorker::class.java)
        } catch (e: Throwable) {
            getInstance()
            throw e
        }
        val worker = try {
            workerClass.getDeclaredConstructor(Context::class.java, WorkerParameters::class.java)
                .newInstance(appContext, workerParameters)
        } catch (e: Throwable) {
            getInstance()
            throw e
        }
        // A worker whose used flag is already set is rejected, so each call must yield an instance
        // that has never run.
        if (worker.used) {
            throw IllegalStateException(
                "WorkerFactory (" + javaClass.name + ") returned an instance of a ListenableWorker (" +
                    workerClassName +
                    ") which has already been invoked. createWorker() must always return a new instance of a ListenableWorker."
            )
        }
        return worker
    }

    override fun isEnabled(): Boolean {
        return true
    }

    /**
     * Reads one float token and multiplies it by scale; for example, 2.5 with scale 2 gives 5.0.
     */
    override fun create(reader: JsonTokenReader, scale: Float): Any {
        return JsonValues.readFloat(reader) * scale
    }

    /**
     * Accepts exactly the MIME types that createDecoder handles, so a true result means
     * createDecoder returns a decoder instead of throwing. A null MIME type gives false.
     */
    fun supportsFormat(format: TrackFormat): Boolean {
        val mimeType = format.sampleMimeType
        return "application/id3" == mimeType || "application/x-emsg" == mimeType ||
            "application/x-scte35" == mimeType || "application/x-icy" == mimeType ||
            "application/vnd.dvb.ait" == mimeType
    }

    /**
     * Returns true for every function that lacks the DEPENDENT annotation, so only annotated
     * functions are kept.
     */
    override fun shouldSkip(classDescriptor: ClassDescriptorRef, function: FunctionDescriptorRef): Boolean {
        return !function.annotations.hasAnnotation(PlatformMarkers.DEPENDENT)
    }

    /**
     * Applies the same check that guards getMessageInfo, so a true result here passes that guard.
     */
    override fun isSupported(messageClass: Class<*>): Boolean {
        return LiteMessage::class.java.isAssignableFrom(messageClass)
    }

    override fun getConstructorNames(classDescriptor: ClassDescriptorRef): Collection<*> {
        return EmptyItems.INSTANCE
    }

    /**
     * Ignores the comparator and builds a ValueTreeNode whose two child slots are both the shared
     * TYPE_12 instance.
     */
    override fun createIterator(key: Any?, value: Iterable<*>?, comparator: Comparator<*>?): TreeNode {
        return ValueTreeNode(key, value, TYPE_12, TYPE_12)
    }

    /**
     * This method returns the instance itself, as do withComparator, getParent, getEmptyScope,
     * getUnsubstituted and getOuterScope, so chains of these calls never leave it.
     */
    override fun withSpan(color: Int, left: TreeBranch?, right: TreeBranch?): TreeNode {
        return this
    }

    override fun getEmptyScope(): TreeNode {
        return this
    }

    override fun addVisitor(visitor: StateListener) {
    }

    override fun getKey(): Any? {
        return null
    }

    override fun getValue(): Any? {
        return null
    }

    override fun addAnnotation(signal: HostSignal) {
    }

    override fun hasNext(): Boolean {
        return false
    }

    /**
     * Both branches yield true, so every instance reports itself empty, in line with size
     * returning 0 and hasNext returning false.
     */
    override fun isEmpty(): Boolean {
        return when (type) {
            12 -> true
            else -> true
        }
    }

    override fun getContributedFunctions(name: Query2, classDescriptor: ClassDescriptorRef): Collection<*> {
        return EmptyItems.INSTANCE
    }

    /**
     * Fetches the default instance of the LiteMessage subclass and casts the result of its
     * dynamicMethod(3) call to MessageSchemaInfo. Any exception there, including a failed cast, is
     * rethrown wrapped with the class name.
     */
    override fun getMessageInfo(messageClass: Class<*>): MessageSchemaInfo {
        if (!LiteMessage::class.java.isAssignableFrom(messageClass)) {
            throw IllegalArgumentException("Unsupported message type: " + messageClass.name)
        }
        try {
            return LiteMessage.defaultInstanceOf(messageClass.asSubclass(LiteMessage::class.java))
                .dynamicMethod(3) as MessageSchemaInfo
        } catch (e: Exception) {
            throw RuntimeException("Unable to get message info for " + messageClass.name, e)
        }
    }

    override fun getScale(): Float {
        return 1.0f
    }

    override fun getContributedVariables(classDescriptor: ClassDescriptorRef): Collection<*> {
        return EmptyItems.INSTANCE
    }

    override fun isEnough(progress: Float): Boolean {
        throw IllegalStateException("not implemented")
    }

    override fun getNestedClassNames(classDescriptor: ClassDescriptorRef): Collection<*> {
        return EmptyItems.INSTANCE
    }

    override fun getMinScale(): Float {
        return 0.0f
    }

    override fun getUnsubstituted(): TreeNode {
        return this
    }

    override fun getTypeAlias(): KeyframeEntry {
        throw IllegalStateException("not implemented")
    }

    override fun withComparator(key: Any?, comparator: Comparator<*>?): TreeNode {
        return this
    }

    override fun size(): Int {
        return 0
    }

    override fun isZero(progress: Float): Boolean {
        return false
    }

    /**
     * Calls onStop on the visitor exactly once and nothing else, which matches a node with no
     * entries.
     */
    override fun visitAll(visitor: StateListener) {
        visitor.onStop()
    }

    /**
     * Takes the safe rectangle from the calculator supplied by WindowMetricsCompanion, not
     * necessarily this instance, and pairs it with the context's density.
     */
    override fun getBounds(windowContext: BaseActivity, densityCompatHelper: DensityHelper): WindowBoundsInfo {
        val rect = WindowMetricsCompanion.boundsCalculator().getSafeBounds(windowContext)
        val bounds = BoundsBox(rect)
        val density = densityCompatHelper.densityOf(windowContext)
        return WindowBoundsInfo(bounds, density)
    }

    override fun getParent(): TreeNode {
        return this
    }

    override fun getTypeParameter(javaTypeParameter: JavaTypeParameterRef): TypeParameterRef? {
        return null
    }

    /**
     * Starts from the window's own bounds, then widens them back over the navigation bar and the
     * display cutout when those account for the gap to the real screen size.
     */
    @SuppressLint("PrivateApi", "DiscouragedApi")
    override fun getSafeBounds(windowContext: BaseActivity): Rect {
        val rect = Rect()
        val configuration = windowContext.resources.configuration
        var cutout: DisplayCutout? = null
        try {
            // Configuration.windowConfiguration is a hidden field reached by reflection. In
            // multi-window mode its getBounds result is used; otherwise its getAppBounds result is
            // used.
            val windowConfigurationField = Configuration::class.java.getDeclaredField("windowConfiguration")
            windowConfigurationField.isAccessible = true
            val windowConfiguration = windowConfigurationField.get(configuration)
            if (windowContext.isInMultiWindowMode) {
                val windowBounds = windowConfiguration.javaClass.getDeclaredMethod("getBounds")
                    .invoke(windowConfiguration) as Rect
                rect.set(windowBounds)
            } else {
                val windowBounds = windowConfiguration.javaClass.getDeclaredMethod("getAppBounds")
                    .invoke(windowConfiguration) as Rect
                rect.set(windowBounds)
            }
        } catch (e: Exception) {
            // Only the four reflection failures fall back to the default display's rect size; any
            // other exception propagates.
            if (e !is NoSuchFieldException && e !is NoSuchMethodException &&
                e !is IllegalAccessException && e !is InvocationTargetException
            ) {
                throw e
            }
            windowContext.windowManager.defaultDisplay.getRectSize(rect)
        }
        val defaultDisplay = windowContext.windowManager.defaultDisplay
        val realSize = Point()
        defaultDisplay.getRealSize(realSize)
        if (!windowContext.isInMultiWindowMode) {
            // Extends the bounds over the navigation bar when it sits at an edge of the screen.
            val resources = windowContext.resources
            val navigationBarHeightResId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
            // A missing dimension resource gives id 0, so the height is taken as 0 and the edge
            // checks below compare the raw bounds with the screen.
            val navigationBarHeight =
                if (navigationBarHeightResId > 0) resources.getDimensionPixelSize(navigationBarHeightResId) else 0
            // Example: rect.bottom 1794, bar height 126 and real height 1920 give 1920, so the bar
            // counts as being at the bottom. Otherwise the right edge is tried, and then a left
            // edge equal to the bar height marks a bar on the left.
            val visualBottom = rect.bottom + navigationBarHeight
            if (visualBottom == realSize.y) {
                rect.bottom = visualBottom
            } else {
                val visualRight = rect.right + navigationBarHeight
                if (visualRight == realSize.x) {
                    rect.right = visualRight
                } else if (rect.left == navigationBarHeight) {
                    rect.left = 0
                }
            }
        }
        // Runs only when the rectangle is still smaller than the real screen and the window is not
        // in multi-window mode. The cutout is read from the hidden DisplayInfo.displayCutout
        // field.
        if ((rect.width() < realSize.x || rect.height() < realSize.y) && !windowContext.isInMultiWindowMode) {
            try {
                val constructor = Class.forName("android.view.DisplayInfo").getConstructor()
                constructor.isAccessible = true
                val displayInfo = constructor.newInstance()
                val getDisplayInfo = defaultDisplay.javaClass.getDeclaredMethod("getDisplayInfo", displayInfo.javaClass)
                getDisplayInfo.isAccessible = true
                getDisplayInfo.invoke(defaultDisplay, displayInfo)
                val cutoutField = displayInfo.javaClass.getDeclaredField("displayCutout")
                cutoutField.isAccessible = true
                val obj = cutoutField.get(displayInfo)
                if (obj is DisplayCutout) {
                    cutout = obj
                }
            } catch (e: Exception) {
                // Reflection failures leave cutout null, so no inset adjustment happens; other
                // exceptions propagate.
                if (e !is ClassNotFoundException && e !is NoSuchMethodException && e !is NoSuchFieldException &&
                    e !is IllegalAccessException && e !is InvocationTargetException && e !is InstantiationException
                ) {
                    throw e
                }
            }
            // Each edge is pushed out only when its gap to the screen edge equals that side's safe
            // inset. For example, real width 1080, right 1000 and safeInsetRight 80 make right
            // 1080.
            if (cutout != null) {
                if (rect.left == cutout.safeInsetLeft) {
                    rect.left = 0
                }
                if (realSize.x - rect.right == cutout.safeInsetRight) {
                    rect.right += cutout.safeInsetRight
                }
                if (rect.top == cutout.safeInsetTop) {
                    rect.top = 0
                }
                if (realSize.y - rect.bottom == cutout.safeInsetBottom) {
                    rect.bottom += cutout.safeInsetBottom
                }
            }
        }
        return rect
    }

    override fun getOuterScope(): TreeNode {
        return this
    }

    companion object {
        @JvmField
        @Volatile
        var instance: CompatUtils? = null

        /**
         * Shared instances per type value. None of them uses 13, which only getInstance creates.
         */
        @JvmField val TYPE_1 = CompatUtils(1)
        @JvmField val TYPE_2 = CompatUtils(2)
        @JvmField val TYPE_3 = CompatUtils(3)
        @JvmField val TYPE_4 = CompatUtils(4)
        @JvmField val TYPE_5 = CompatUtils(5)
        @JvmField val TYPE_6 = CompatUtils(6)
        @JvmField val TYPE_7 = CompatUtils(7)
        @JvmField val TYPE_8 = CompatUtils(8)
        @JvmField val TYPE_9 = CompatUtils(9)
        @JvmField val TYPE_10 = CompatUtils(10)
        @JvmField val TYPE_11 = CompatUtils(11)
        @JvmField val TYPE_12 = CompatUtils(12)
        /**
         * Guards the lazy creation of instance in getInstance.
         */
        @JvmField val LOCK = Any()
        @JvmField val TYPE_14 = CompatUtils(14)
        @JvmField val TYPE_15 = CompatUtils(15)
        @JvmField val TYPE_16 = CompatUtils(16)
        @JvmField val TYPE_19 = CompatUtils(19)
        @JvmField val TYPE_20 = CompatUtils(20)
        @JvmField val TYPE_21 = CompatUtils(21)
        @JvmField val TYPE_22 = CompatUtils(22)
        @JvmField val TYPE_23 = CompatUtils(23)
        @JvmField val TYPE_24 = CompatUtils(24)

        @JvmStatic
        fun constructorSignatures(vararg params: String): Array<String> {
            val signatures = ArrayList<String>(params.size)
            val size = params.size
            for (index in 0 until size) {
                signatures.add("<init>(" + params[index] + ")V")
            }
            return signatures.toTypedArray()
        }

        @JvmStatic
        fun getInstance(): CompatUtils {
            val inst: CompatUtils
            synchronized(LOCK) {
                if (instance == null) {
                    instance = CompatUtils(13)
                }
                inst = instance!!
            }
            return inst
        }

        @JvmStatic
        fun signaturesOf(internalName: String, vararg signatures: String): LinkedHashSet<String> {
            val result = LinkedHashSet<String>()
            val size = signatures.size
            for (index in 0 until size) {
                result.add(internalName + "." + signatures[index])
            }
            return result
        }

        @JvmStatic
        fun javaLangSignatures(name: String, vararg signatures: String): LinkedHashSet<String> {
            return signaturesOf("java/lang/" + name, *signatures)
        }

        @JvmStatic
        fun javaUtilSignatures(name: String, vararg signatures: String): LinkedHashSet<String> {
            return signaturesOf("java/util/" + name, *signatures)
        }

        @JvmStatic
        fun toModality(modality: ProtoModality?): ClassModality {
            return when (modality) {
                ProtoModality.FINAL -> ClassModality.FINAL
                ProtoModality.OPEN -> ClassModality.OPEN
                ProtoModality.ABSTRACT -> ClassModality.ABSTRACT
                ProtoModality.SEALED -> ClassModality.SEALED
                else -> ClassModality.FINAL
            }
        }

        @JvmStatic
        fun newArtistFragment(
            artist: Artist?,
            isAlbumArtist: Boolean,
            artistId: Int?,
            artistName: String?,
            imageLink: String?,
            driveName: String?,
            driveId: Int?,
            deezerId: Int?,
            transitionName: String?
        ): AlbumArtistInfoFragment {
            val f = AlbumArtistInfoFragment()
            val args = Bundle()
            if (artistId != null) {
                args.putInt("artist_id", artistId)
            }
            args.putString("transition_name", transitionName)
            args.putString("artist_name", artistName)
            args.putString("image_link", imageLink)
            args.putString("drive_name", driveName)
            args.putBoolean("is_album_artist", isAlbumArtist)
            if (driveId != null) {
                args.putInt("drive_id", driveId)
            }
            if (artist != null) {
                args.putParcelable("artist", artist)
            }
            if (deezerId != null) {
                args.putInt("deezer_id", deezerId)
            }
            f.arguments = args
            return f
        }

        // Prefixes the tag with "WM-" and keeps at most 20 of its characters.
        @JvmStatic
        fun workerTag(tag: String): String {
            val length = tag.length
            val builder = StringBuilder(23)
            builder.append("WM-")
            // A tag of 20 or more characters keeps only its first 20, so a 25-character tag yields
            // 23 characters in all, matching the builder's initial capacity.
            if (length >= 20) {
                builder.append(tag.substring(0, 20))
            } else {
                builder.append(tag)
            }
            return builder.toString()
        }
    }
}
