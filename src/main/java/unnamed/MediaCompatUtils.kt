/*
 * A grab bag of static helpers grouped in one companion object, plus a few abstract per-instance
 * hooks that subclasses implement. The helpers cover binding SQLite arguments, capturing type
 * arguments for substitutions, building a media-session notification, filling in stream fusion
 * defaults, listing processes, locating compiled classes, checking tracing through reflection,
 * starting a coroutine block in place, and a shortcut for subscribing to scalar streams. The only
 * shared mutable state is the set of reflective trace fields, which isTracingEnabled fills on its
 * first call and reuses afterwards. Some helpers depend on each other: mergeProjectionArguments
 * runs every pair through captureIfNeeded, isTracingEnabled hands its exceptions to
 * rethrowInvocationCause, and createFailure builds the value that checkResult later rethrows.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.os.Trace
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.text.TextUtils

import androidx.core.graphics.drawable.IconCompat
import androidx.media.session.MediaButtonReceiver

import app.beer.R
import app.beer.service.PlayerService

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.Callable
import java.util.concurrent.Executor

import kotlin.math.ceil
import java.util.Objects

abstract class MediaCompatUtils {

    companion object {

        @JvmField
        var cachedProvider: ProviderHolder? = null

        /**
         * Below API 29, isTracingEnabled fills traceTagApp and isTagEnabledMethod on its first
         * call and reuses them on later calls, so the reflective lookup is done only once.
         */
        @JvmField
        var traceTagApp: Long = 0
        @JvmField
        var isTagEnabledMethod: Method? = null
        @JvmField
        var traceSectionMethod: Method? = null
        @JvmField
        var traceCounterMethod: Method? = null

        @JvmField
        var cachedState: StateHolder? = null

        @JvmField
        val vectorAttrs = intArrayOf(
            android.R.attr.name, android.R.attr.tint, android.R.attr.height, android.R.attr.width,
            android.R.attr.alpha, android.R.attr.autoMirrored, android.R.attr.tintMode, android.R.attr.viewportWidth,
            android.R.attr.viewportHeight
        )

        @JvmField
        val groupAttrs = intArrayOf(
            android.R.attr.name, android.R.attr.pivotX, android.R.attr.pivotY, android.R.attr.scaleX,
            android.R.attr.scaleY, android.R.attr.rotation, android.R.attr.translateX, android.R.attr.translateY
        )

        @JvmField
        val pathAttrs = intArrayOf(
            android.R.attr.name, android.R.attr.fillColor, android.R.attr.pathData, android.R.attr.strokeColor,
            android.R.attr.strokeWidth, android.R.attr.trimPathStart, android.R.attr.trimPathEnd,
            android.R.attr.trimPathOffset, android.R.attr.strokeLineCap, android.R.attr.strokeLineJoin,
            android.R.attr.strokeMiterLimit, android.R.attr.strokeAlpha, android.R.attr.fillAlpha, android.R.attr.fillType
        )

        @JvmField
        val clipPathAttrs = intArrayOf(android.R.attr.name, android.R.attr.pathData, android.R.attr.fillType)

        @JvmField
        val drawableAttrs = intArrayOf(android.R.attr.drawable)
        @JvmField
        val animatedVectorAttrs = intArrayOf(android.R.attr.name, android.R.attr.animation)

        @JvmField
        val primaryTag = VariantTag(0)

        @JvmField
        val secondaryTag = VariantTag(1)

        /**
         * Binds each element of args to program, in order, picking the bind call from the
         * element's runtime type. Float is widened to double, and Int, Short and Byte are widened
         * to long. Boolean is stored as 1 or 0.
         */
        @JvmStatic
        fun bindArgs(program: SqliteProgram, args: Array<Any?>?) {
            // Both a null array and an empty array leave every parameter unbound.
            if (args == null) return
            var index = 0
            while (index < args.size) {
                val arg = args[index]
                // Bind positions are 1-based
                index++
                when (arg) {
                    // The index has already been advanced, so the first element binds at position
                    // 1, the second at 2, and so on.
                    null -> program.bindNull(index)
                    is ByteArray -> program.bindBlob(index, arg)
                    is Float -> program.bindDouble(index, arg.toDouble())
                    is Double -> program.bindDouble(index, arg)
                    is Long -> program.bindLong(index, arg)
                    is Int -> program.bindLong(index, arg.toLong())
                    is Short -> program.bindLong(index, arg.toLong())
                    is Byte -> program.bindLong(index, arg.toLong())
                    is String -> program.bindString(index, arg)

                    is Boolean -> program.bindLong(index, if (arg) 1L else 0L)

                    else -> {
                        // Any other type throws, for example a Char. A Char in the first slot
                        // reports index 1, because index was advanced before the when.
                        throw IllegalArgumentException("Cannot bind $arg at index $index Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String")
                    }
                }
            }
        }

        /**
         * When toIndex equals size the check passes, so toIndex works as an exclusive end.
         */
        @JvmStatic
        fun checkRangeEnd(toIndex: Int, size: Int) {
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
            }
        }

        /**
         * Leaves argument unchanged when there is no parameter or when the argument is invariant.
         * Otherwise it compares the argument's projection with the parameter's declared variance
         * to decide whether the argument can be unwrapped or must be captured.
         */
        @JvmStatic
        fun captureIfNeeded(argument: TypeArgument, parameter: TypeParameter?): TypeArgument {
            return if (parameter != null && argument.projectionVariance() != VarianceKind.INVARIANT) {
                if (parameter.declaredVariance() == argument.projectionVariance()) {
                    // When the variances match, a star projection is rewrapped around a type that
                    // is computed lazily, with no locking. Any other projection is rewrapped
                    // around just its argument type.
                    if (argument.isStarProjection()) {
                        TypeArgumentImpl(LazyTypeModel(StorageManagers.NO_LOCKS, TypeThunk(4, argument)))
                    } else {
                        TypeArgumentImpl(argument.argumentType())
                    }
                } else {
                    // When the variances do not match, the argument is wrapped in a captured type
                    // built on its own CapturedConstructor, with an empty attribute set.
                    val constructor = CapturedConstructor(argument)
                    TypeArgumentImpl(CapturedTypeModel(argument, constructor, false, TypeAttributeSet.empty))
                }
            } else argument
        }

        /**
         * Wraps exception so it can be returned as a value. checkResult below throws it again when
         * it is given this FailureResult.
         */
        @JvmStatic
        fun createFailure(exception: Throwable): FailureResult {
            return FailureResult(exception)
        }

        /**
         * An executor that already carries a dispatcher yields that dispatcher directly, so it is
         * not wrapped a second time. Any other executor gets an ExecutorDispatcher adapter.
         */
        @JvmStatic
        fun asDispatcher(executor: Executor): TaskDispatcher {
            return if (executor is DispatcherBackedExecutor) executor.dispatcher else ExecutorDispatcher(executor)
        }

        /**
         * Reads the session's current metadata, turns it into a MediaDescriptionCompat, and fills
         * a NotificationBuilder from it: title, text, subtext, large icon, content and delete
         * intents, and a MediaNotificationStyle tied to the session token. The builder is returned
         * unbuilt, so the caller can still add actions.
         */
        @JvmStatic
        fun buildMediaNotification(service: PlayerService, mediaSession: PlayerMediaSession): NotificationBuilder {
            // Both casts throw ClassCastException unless the controller and its implementation are
            // exactly these types.
            val r = (mediaSession.controller as SessionController).controllerImpl as android.support.v4.media.session.b
            val mediaSession2 = r.a
            val platformToken = mediaSession2.getMetadata()
            var mediaMetadataCompat: MediaMetadataCompat? = null
            if (platformToken != null) {
                // The platform metadata is copied into a compat object through a Parcel. The read
                // position must be reset to 0 after writing, otherwise createFromParcel would read
                // from the end, and the Parcel is recycled once it has been read.
                val obtain = Parcel.obtain()
                platformToken.writeToParcel(obtain, 0)
                obtain.setDataPosition(0)
                val parsedMetadata = MediaMetadataCompat.CREATOR.createFromParcel(obtain)
                obtain.recycle()
                // The platform object is kept on the compat copy, stored in its r field.
                parsedMetadata.r = platformToken
                mediaMetadataCompat = parsedMetadata
            }
            var mediaDescriptionCompat: MediaDescriptionCompat? = null
            if (mediaMetadataCompat != null) {
                // A description already stored on the metadata is reused. Only when none is stored
                // is one built from the bundle and saved back at the end of this block, so later
                // calls skip the rebuild.
                mediaDescriptionCompat = mediaMetadataCompat.s
                if (mediaDescriptionCompat == null) {
                    val bundle = mediaMetadataCompat.mBundle
                    var result: String? = null
                    val mediaIdText = bundle.getCharSequence("android.media.metadata.MEDIA_ID")
                    val mediaId = mediaIdText?.toString()
                    val texts = arrayOfNulls<CharSequence>(3)
                    val displayTitle = bundle.getCharSequence("android.media.metadata.DISPLAY_TITLE")
                    // A non-empty display title fixes all three texts to the display title,
                    // subtitle and description keys, even when the last two are null. Without one,
                    // the texts are taken from the preferred description order instead.
                    if (TextUtils.isEmpty(displayTitle)) {
                        var filled = 0
                        var keyIndex = 0
                        // Collects the first three non-empty values in
                        // PREFERRED_DESCRIPTION_ORDER. For example, if only the second and fourth
                        // keys hold text, texts becomes those two values plus a null, and the loop
                        // stops when the keys run out.
                        while (filled < 3) {
                            val descriptionKeys = MediaMetadataCompat.PREFERRED_DESCRIPTION_ORDER
                            if (keyIndex >= descriptionKeys.size) {
                                break
                            }
                            val nextKeyIndex = keyIndex + 1
                            val text = bundle.getCharSequence(descriptionKeys[keyIndex])
                            if (!TextUtils.isEmpty(text)) {
                                texts[filled] = text
                                filled++
                            }
                            keyIndex = nextKeyIndex
                        }
                    } else {
                        texts[0] = displayTitle
                        texts[1] = bundle.getCharSequence("android.media.metadata.DISPLAY_SUBTITLE")
                        texts[2] = bundle.getCharSequence("android.media.metadata.DISPLAY_DESCRIPTION")
                    }
                    var bitmap: Bitmap? = null
                    var i = 0
                    var uriKeyIndex = 0
                    while (true) {
                        val bitmapKeys = MediaMetadataCompat.PREFERRED_BITMAP_ORDER
                        if (i >= bitmapKeys.size) {
                            break
                        }
                        val key = bitmapKeys[i]
                        var candidate: Bitmap? = null
                        // A value under a bitmap key that is not a Bitmap fails the cast and is
                        // ignored here, so the search moves on to the next key instead of failing.
                        try {
                            candidate = bundle.getParcelable<Parcelable>(key) as Bitmap?
                        } catch (e: Exception) {
                        }
                        if (candidate != null) {
                            bitmap = candidate
                            break
                        }
                        i++
                    }
                    // The icon URI is the first non-empty string found in PREFERRED_URI_ORDER,
                    // parsed as a Uri. If no key holds one, uri stays null.
                    var uri: Uri? = null
                    while (true) {
                        val uriKeys = MediaMetadataCompat.PREFERRED_URI_ORDER
                        if (uriKeyIndex >= uriKeys.size) {
                            break
                        }
                        val uriText = bundle.getCharSequence(uriKeys[uriKeyIndex])
                        val uriString = uriText?.toString()
                        if (!TextUtils.isEmpty(uriString)) {
                            uri = Uri.parse(uriString)
                            break
                        }
                        uriKeyIndex++
                    }
                    val mediaUriText = bundle.getCharSequence("android.media.metadata.MEDIA_URI")
                    val mediaUriString = mediaUriText?.toString()
                    if (!TextUtils.isEmpty(mediaUriString)) {
                        result = mediaUriString
                    }

                    // The media URI comes only from the MEDIA_URI key and is null when that value
                    // is missing or empty.
                    val mediaUri = if (result != null) Uri.parse(result) else null
                    val title = texts[0]
                    val subtitle = texts[1]
                    val description = texts[2]
                    val extras = Bundle()
                    // Extras are copied only for keys that exist, so a missing key adds nothing
                    // instead of adding a 0.
                    if (bundle.containsKey("android.media.metadata.BT_FOLDER_TYPE")) {
                        extras.putLong("android.media.extra.BT_FOLDER_TYPE", bundle.getLong("android.media.metadata.BT_FOLDER_TYPE", 0))
                    }
                    if (bundle.containsKey("android.media.metadata.DOWNLOAD_STATUS")) {
                        extras.putLong("android.media.extra.DOWNLOAD_STATUS", bundle.getLong("android.media.metadata.DOWNLOAD_STATUS", 0))
                    }
                    // An empty extras bundle is passed as null.
                    mediaDescriptionCompat = MediaDescriptionCompat(mediaId, title, subtitle, description, bitmap, uri, if (extras.isEmpty) null else extras, mediaUri)
                    mediaMetadataCompat.s = mediaDescriptionCompat
                }
            }
            val logger = AppLogger.tree
            logger.tag("AA_NOTIF")
            logger.debug("--- MediaStyleHelper.from ---")
            // The log only reports whether metadata was found. It does not change the
            // notification, which is still built below with fallback text.
            if (mediaMetadataCompat == null) {
                logger.tag("AA_NOTIF")
                logger.error("CRITICAL: controller.metadata is NULL! Android Auto will ignore this.")
            } else {
                logger.tag("AA_NOTIF")
                val loggedTitle = mediaDescriptionCompat?.mTitle
                val loggedSubtitle = mediaDescriptionCompat?.mSubtitle
                logger.debug("Metadata found. Title: '$loggedTitle', Subtitle: '$loggedSubtitle'")
            }
            val jn = NotificationBuilder(service, PlayerService.CHANNEL_ID)
            // When there is no description, or its title or subtitle is null, the fixed strings
            // "Music Player" and "Loading..." are used so the notification always has content
            // text.
            var contentTitle: CharSequence? = mediaDescriptionCompat?.mTitle
            if (contentTitle == null) contentTitle = "Music Player"
            var contentText: CharSequence? = mediaDescriptionCompat?.mSubtitle
            if (contentText == null) contentText = "Loading..."

            jn.contentTitle = NotificationBuilder.limitLength(contentTitle)
            jn.contentText = NotificationBuilder.limitLength(contentText)
            jn.subText = NotificationBuilder.limitLength(mediaDescriptionCompat?.mDescription)
            var photoBitmap = mediaDescriptionCompat?.mIcon
            var iconCompat: IconCompat? = null
            if (photoBitmap != null) {
                // Older platforms do not scale large icons themselves
                if (Build.VERSION.SDK_INT < 27) {
                    val resources = jn.context.getResources()
                    val maxWidth = resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_width)
                    val maxHeight = resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_height)
                    // Scales down with one factor that keeps the aspect ratio, rounding each side
                    // up. For example, with a limit of 100 by 100, a 400 by 200 bitmap gives
                    // min(0.25, 0.5) = 0.25 and becomes 100 by 50. A bitmap already within both
                    // limits is left as it is.
                    if (photoBitmap.getWidth() > maxWidth || photoBitmap.getHeight() > maxHeight) {
                        // Math.max with 1 keeps a zero-width or zero-height bitmap from dividing
                        // by zero.
                        val min = Math.min(
                            maxWidth.toDouble() / Math.max(
                                1,
                                photoBitmap.getWidth()
                            ), maxHeight.toDouble() / Math.max(
                                1,
                                photoBitmap.getHeight()
                            )
                        )
                        photoBitmap = Bitmap.createScaledBitmap(
                            photoBitmap,
                            ceil(photoBitmap.getWidth() * min).toInt(),
                            ceil(photoBitmap.getHeight() * min).toInt(),
                            true
                        )
                    }
                }
                val mode = IconCompat.DEFAULT_TINT_MODE
                val bitmapIcon = IconCompat(1)
                bitmapIcon.mObj1 = photoBitmap
                iconCompat = bitmapIcon
            }
            // Stays null when the description has no bitmap, so no large icon is set.
            jn.largeIcon = iconCompat
            jn.contentIntent = r.a.getSessionActivity()
            // The media-button intent for action 1L is used as the delete intent, so dismissing
            // the notification sends that media-button action to the session.
            val initialFile = MediaButtonReceiver.buildMediaButtonPendingIntent(service, 1L)
            val notification = jn.notification
            notification.deleteIntent = initialFile
            jn.visibility = 1
            notification.icon = R.drawable.note1
            val kn = MediaNotificationStyle()
            // Throws ClassCastException unless sessionImpl is a SessionImpl. The token links the
            // notification style to this session.
            val sessionToken = (mediaSession.sessionImpl as SessionImpl).token
            kn.sessionToken = sessionToken
            kn.compactActionIndices = intArrayOf(0, 1, 2)
            MediaButtonReceiver.buildMediaButtonPendingIntent(service, 1L)
            jn.setStyle(kn)
            return jn
        }

        /**
         * Calls stream.fuse, but a set bit in mask replaces the matching argument with a default.
         * Bit 1 replaces the context with EmptyContext, bit 2 replaces the capacity with -3, and
         * bit 4 replaces the overflow strategy with SUSPEND. For example, mask 6 keeps the given
         * context, passes capacity -3 and passes SUSPEND.
         */
        @JvmStatic
        fun fuseWithDefaults(
            stream: FusibleStream,
            context: TaskContext?,
            capacity: Int,
            onOverflow: OverflowStrategy?,
            mask: Int
        ): Stream {
            // Each set bit of mask replaces the matching argument with its default
            return stream.fuse(
                if ((mask and 1) != 0) EmptyContext.INSTANCE else context,
                if ((mask and 2) != 0) -3 else capacity,
                if ((mask and 4) != 0) OverflowStrategy.SUSPEND else onOverflow
            )
        }

        /**
         * Lists the running processes that share this app's uid. Each entry records its name, pid
         * and importance, and whether its name equals the application's own process name.
         */
        @JvmStatic
        fun getSameUidProcesses(context: Context): ArrayList<ProcessDetails> {
            val uid = context.applicationInfo.uid
            val processName = context.applicationInfo.processName
            val systemService = context.getSystemService("activity")
            var list: List<ActivityManager.RunningAppProcessInfo>? = null
            // If the service is missing or is not an ActivityManager, or the process list is null,
            // an empty list is used, so the result is empty instead of an error.
            val activityManager = if (systemService is ActivityManager) systemService else null
            if (activityManager != null) {
                list = activityManager.getRunningAppProcesses()
            }
            val processes = CollectionCopier.copyToArrayList(
                list ?: EmptyItemList.INSTANCE
            )
            val arrayList = ArrayList<Any>()
            val it = processes.iterator()
            while (it.hasNext()) {
                val next = it.next()
                // Keeps only the processes whose uid matches this application's uid.
                if ((next as ActivityManager.RunningAppProcessInfo).uid == uid) {
                    arrayList.add(next)
                }
            }
            val capacity = CollectionSizes.sizeOrDefault(arrayList, 10)
            val details = ArrayList<ProcessDetails>(capacity)
            val runningAppProcessInfoArrayList = arrayList as ArrayList<ActivityManager.RunningAppProcessInfo>
            val infoIterator = runningAppProcessInfoArrayList.iterator()
            while (infoIterator.hasNext()) {
                val info = infoIterator.next()
                val infoProcessName = info.processName
                // The last flag is true only for the process whose name equals
                // applicationInfo.processName, for example the main process when it is running.
                details.add(
                    ProcessDetails(
                        infoProcessName,
                        info.pid,
                        info.importance,
                        info.processName == processName
                    )
                )
            }
            return details
        }


        @JvmStatic
        fun hostScope(host: LifecycleHost): HostScope {
            return LifecycleScopes.scopeFor(host.getHostLifecycle())
        }

        /**
         * Finds the compiled class that holds a declaration of container. It tries the rules in
         * order: the property rules first, then the companion-field rule, then the package-part
         * fallback. It returns null when no rule applies.
         */
        @JvmStatic
        fun searchFileForClass(
            container: DeclarationContainer,
            forProperty: Boolean,
            forField: Boolean,
            isConst: Boolean?,
            allowInterfaceCompanion: Boolean,
            finder: BinaryClassFinder,
            jvmMetadataVersion: MetadataVersion
        ): BinaryClass? {
            val interfaceKind = DeclarationKind.INTERFACE
            val source = container.source as ElementSource
            if (forProperty) {
                // For a property lookup, isConst must be supplied, and a null value throws
                // IllegalStateException before any lookup is made.
                if (isConst == null) {
                    throw IllegalStateException(("isConst should not be null for property (container=$container)").toString())
                }
                if (container is ClassContainer) {
                    // A property declared in an interface is looked up in that interface's nested
                    // class named DefaultImpls.
                    if (container.kind == interfaceKind) {
                        val defaultImpls = SimpleName.identifier("DefaultImpls")
                        return BinaryClassLookup.find(finder, container.classId.createNestedClassId(defaultImpls), jvmMetadataVersion)
                    }
                }
                // A const property at package level is looked up in its facade class. The internal
                // name uses '/' as a separator, so for example a/b/FooKt becomes the top-level
                // class a.b.FooKt.
                if (isConst && container is PackageContainer) {
                    val partSource = source as? PackagePartSource
                    val facadeName = partSource?.facadeClassName
                    if (facadeName != null) {
                        val internalName = facadeName.getInternalName()

                        return BinaryClassLookup.find(finder, ClassIds.topLevel(QualifiedName(TextOps.replaceChar(internalName, '/', '.'))), jvmMetadataVersion)
                    }
                }
            }
            // A field lookup inside a companion object resolves to the outer class when the outer
            // class is a class or an enum. Interfaces and annotation classes qualify only when
            // allowInterfaceCompanion is true.
            if (forField && container is ClassContainer) {
                if (container.kind === DeclarationKind.COMPANION_OBJECT) {
                    val outer = container.outerClass
                    if (outer != null) {
                        val outerKind = outer.kind
                        if (outerKind === DeclarationKind.CLASS || outerKind === DeclarationKind.ENUM_CLASS || (allowInterfaceCompanion && (outerKind === interfaceKind || outerKind === DeclarationKind.ANNOTATION_CLASS))) {
                            val outerSource = outer.source as ElementSource
                            val classSource = outerSource as? KotlinClassSource
                            if (classSource != null) {
                                return classSource.binaryClass
                            }
                            // Once the outer class qualifies, the search ends here. Its binary
                            // class is returned, or null if its source is not a KotlinClassSource,
                            // and the package rule below is never tried.
                            return null
                        }
                    }
                }
            }
            // A package member whose source is a package part uses the class already attached to
            // that source, and falls back to a finder lookup by the part's class id.
            if (container is PackageContainer && source is PackagePartSource) {
                return source.knownClass ?: BinaryClassLookup.find(finder, source.classId(), jvmMetadataVersion)
            }
            return null
        }


        /**
         * Only InvocationTargetException is acted on, and any other exception returns normally.
         * The wrapped cause is thrown directly when it is a RuntimeException, and is wrapped in a
         * new RuntimeException otherwise.
         */
        @JvmStatic
        fun rethrowInvocationCause(e: Exception) {
            if (e is InvocationTargetException) {
                val cause = e.cause
                if (cause is RuntimeException) {
                    throw cause
                } else {
                    throw RuntimeException(cause)
                }
            }
        }

        /**
         * Reports whether app-tag tracing is on. API 29 and above use TraceApi29 directly, and
         * older versions call the hidden Trace.isTagEnabled with the TRACE_TAG_APP value.
         */
        @JvmStatic
        fun isTracingEnabled(): Boolean {
            return if (Build.VERSION.SDK_INT >= 29) {
                TraceApi29.isEnabled()
            } else {
                return try {
                    // Trace.isTagEnabled is hidden before API 29, so it is reached by reflection
                    if (isTagEnabledMethod == null) {
                        // traceTagApp is assigned before the method is looked up. If getMethod
                        // throws, isTagEnabledMethod stays null and the lookup is tried again on
                        // the next call.
                        traceTagApp = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
                        val clsArr = arrayOfNulls<Class<*>>(1)
                        clsArr[0] = java.lang.Long.TYPE
                        isTagEnabledMethod = Trace::class.java.getMethod("isTagEnabled", *clsArr)
                    }
                    // A result that is not a Boolean counts as false.
                    val invoke = isTagEnabledMethod!!.invoke(null, traceTagApp)
                    if (invoke is Boolean) {
                        invoke
                    } else false
                } catch (e: Exception) {
                    // A failure inside isTagEnabled itself comes wrapped in
                    // InvocationTargetException and is rethrown unwrapped. Any other failure, such
                    // as a missing field or method, falls through and returns false.
                    rethrowInvocationCause(e)
                    false
                }
            }
        }

        /**
         * Runs block at once on the calling thread instead of dispatching it. The return value is
         * either COROUTINE_SUSPENDED or the coroutine's unboxed final state.
         */
        @JvmStatic
        fun startBlockInScope(coroutine: ScopedCoroutine, receiver: ScopedCoroutine, block: Function2<Any?, Any?, Any?>): Any? {
            var result: Any?
            try {
                result = block.invoke(receiver, coroutine)
            } catch (e: Throwable) {
                // A thrown exception becomes a completion result, so it goes through completeOnce
                // like a normal value instead of escaping straight away.
                result = CompletedWithError(e, false)
            }
            var outcome: Any? = SuspendMarker.COROUTINE_SUSPENDED
            // If the block suspended, the marker is returned untouched and the coroutine will
            // complete later through its continuation.
            if (result !== outcome) {
                val state = coroutine.completeOnce(result)
                // While children are still running, the coroutine is not finished, so the
                // suspension marker is returned. Otherwise the undispatched-completion hook runs,
                // a failure is rethrown, and a success returns the unboxed state.
                if (state !== JobStates.WAITING_CHILDREN) {
                    coroutine.afterUndispatchedCompletion()
                    if (state is CompletedWithError) {
                        throw state.cause
                    }
                    outcome = JobStates.unbox(state)
                }
            }
            return outcome
        }

        /**
         * Does nothing unless o is a FailureResult, such as one from createFailure, in which case
         * the exception it carries is thrown.
         */
        @JvmStatic
        fun checkResult(o: Any?) {
            if (o is FailureResult) {
                throw o.exception
            }
        }

        /**
         * Keeps at most 127 characters. For example, a 200-character string comes back as its
         * first 127 characters, and a string of 127 or fewer is returned unchanged.
         */
        @JvmStatic
        fun truncateName(str: String): String {
            return if (str.length > 127) str.substring(0, 127) else str
        }

        /**
         * Returns false when source is not a Callable, which leaves the caller to subscribe
         * normally. Otherwise it handles the whole subscription itself and returns true. In every
         * path observer.onSubscribe is called before onComplete, onError or the emission.
         */
        @JvmStatic
        fun trySubscribeScalarMapped(mapper: Mapper, source: StreamSource, observer: StreamObserver): Boolean {
            val disposed = DisposedMarker.INSTANCE
            if (source !is Callable<*>) {
                return false
            }
            val mapped: StreamSource
            try {
                val value = source.call()
                // A null value from the source counts as an empty source, so the observer
                // completes without ever calling the mapper.
                if (value == null) {
                    observer.onSubscribe(disposed)
                    observer.onComplete()
                    return true
                }
                val mappedValue = mapper.apply(value)
                Objects.requireNonNull(mappedValue, "The mapper returned a null ObservableSource")
                mapped = mappedValue as StreamSource
            } catch (th: Throwable) {
                FatalErrors.throwIfFatal(th)
                observer.onSubscribe(disposed)
                observer.onError(th)
                return true
            }
            // A mapped source that is not itself a Callable is subscribed to directly with the
            // same observer.
            if (mapped !is Callable<*>) {
                mapped.subscribe(observer)
                return true
            }
            val scalar: Any?
            try {
                scalar = mapped.call()
            } catch (th2: Throwable) {
                FatalErrors.throwIfFatal(th2)
                observer.onSubscribe(disposed)
                observer.onError(th2)
                return true
            }
            // A Callable mapped source is read at once. A null value completes the observer, and
            // any other value is emitted as one item through ScalarEmission.
            if (scalar == null) {
                observer.onSubscribe(disposed)
                observer.onComplete()
                return true
            }
            val emission = ScalarEmission(observer, scalar)
            observer.onSubscribe(emission)
            emission.run()
            return true
        }

        /**
         * Replaces a substitution with one whose arguments have been run through captureIfNeeded.
         * A substitution that is not indexed is only wrapped in a DelegatingSubstitution.
         */
        @JvmStatic
        fun mergeProjectionArguments(p: TypeSubstitution): TypeSubstitution {
            return if (p !is IndexedSubstitution) {
                DelegatingSubstitution(p, 0)
            } else {
                val arguments = p.arguments
                val parameters = p.parameters
                // Arguments and parameters are paired by position, only up to the shorter list.
                // For example, 3 arguments and 2 parameters give 2 pairs, and the third argument
                // is dropped.
                val min = Math.min(arguments.size, parameters.size)
                val pairs = ArrayList<ValuePair>(min)
                for (i in 0 until min) {
                    pairs.add(ValuePair(arguments[i], parameters[i]))
                }
                val arrayList = ArrayList<TypeArgument>(
                    CollectionSizes.sizeOrDefault(pairs, 10)
                )
                val it = pairs.iterator()
                while (it.hasNext()) {
                    val pair = it.next()
                    arrayList.add(captureIfNeeded(pair.first as TypeArgument, pair.second as TypeParameter?))
                }
                // The new substitution keeps the full parameters array along with the captured
                // arguments.
                IndexedSubstitution(parameters, arrayList.toTypedArray(), true)
            }
        }


    }



    /**
     * Requires the receiver to be a WorkChain, since the cast throws otherwise. Returns a new
     * chain with the same manager and name and the KEEP policy, whose only request is rt and whose
     * only parent is this chain.
     */
    fun continueWith(rt: OneTimeRequest): WorkChain {
        val list = Collections.singletonList(rt)
        val gd = this as WorkChain
        if (list.isEmpty()) return gd
        return WorkChain(gd.manager, gd.name, ExistingPolicy.KEEP, list, Collections.singletonList(gd))
    }

    abstract fun areContentsTheSame(i: Int, i2: Int): Boolean

    abstract fun areItemsTheSame(i: Int, i2: Int): Boolean

    abstract fun getChangePayload(i: Int, i2: Int): Any?

    abstract fun getNewListSize(): Int

    abstract fun getOldListSize(): Int

    abstract fun applyTransform(target: TransformTarget, f: Float, f2: Float)

}
