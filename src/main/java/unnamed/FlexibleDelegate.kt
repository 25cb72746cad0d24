/*
 * Routes many unrelated callback interfaces through one class: every constructor sets an integer
 * kind and a delegate object, and each override casts delegate to the type its role needs. A call
 * made on an instance built for a different role fails at that cast, so callers must pair each
 * constructor with the matching interface. Only cleanup, rewindAndGet and toString branch on kind;
 * the other overrides just assume the right delegate. The roles include HTTP callbacks that pass
 * bytes or UI updates on, declaration rendering into a StringBuilder passed as the visitor data,
 * HTML-to-text traversal, tab and navigation setup, codec adapter selection, buffered stream
 * rewinding and composition loading with optional caching. The two fields kind and delegate are
 * the only per-instance state the methods share.
 */
package unnamed

import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import android.view.TouchDelegate
import android.view.View
import android.view.ViewParent
import android.view.Window
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.view.menu.MenuBuilder
import androidx.recyclerview.widget.RecyclerView

import app.beer.MainActivity
import app.beer.R
import app.beer.deezer.Playlist.Playlist
import app.beer.deezer.Playlist.PlaylistDatum
import app.beer.service.PlayerService

import com.facebook.shimmer.ShimmerFrameLayout

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset
import java.util.ArrayDeque
import java.util.zip.GZIPInputStream
import java.util.zip.ZipInputStream

import okhttp3.Call
import okhttp3.Response
import okhttp3.ResponseBody

import retrofit2.Callback

/**
 * Shared implementation for many small callbacks; [kind] tells which role an instance plays
 * and [delegate] holds the object that role works on.
 */
open class FlexibleDelegate : NavigationItemListener, AudioTag, TrackProvider, Callback<Any>, DescriptorVisitor,
    AnalyticsEventListener, FontCallback, CodecAdapterFactory, StreamRewinder, HtmlNodeVisitor,
    MenuCallback, TabConfigurator, ActivityResultHandler, InstancePredicate, Executor2, InstanceSupplier,
    ResultCallback, okhttp3.Callback {

    /**
     * Role selector fixed at construction; only cleanup, rewindAndGet and toString read it, and
     * the kind-only constructor reads it to choose a delegate.
     */
    @JvmField
    val kind: Int

    /**
     * Object the current role works on; each override casts it to its own type, so its runtime
     * class must match whichever interface method is called.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * General form: the caller supplies both kind and delegate and must keep them consistent with
     * each other.
     */
    constructor(kind: Int, delegate: Any?) {
        this.kind = kind
        this.delegate = delegate
    }

    /**
     * Audio-tag methods such as this one, getFields, fieldCount and setField forward straight to
     * the BaseAudioTag held in delegate.
     */
    override fun fieldIterator(): Iterator<*> {
        return (delegate as BaseAudioTag).fieldIterator()
    }

    /**
     * The network failure is reported to the crash reporter, and then the continuation is resumed
     * with null so the waiting side always gets an answer.
     */
    override fun onFailure(call: Call, e: IOException) {
        CrashReporter.getInstance().recordException(e)
        (delegate as ResultContinuation).resumeWith(null)
    }

    /**
     * response.use closes the response on every path; success with a readable body passes the raw
     * bytes on, and every other outcome resumes the continuation with null.
     */
    override fun onResponse(call: Call, response: Response) {
        response.use {
            val successful = response.isSuccessful
            val continuation = delegate as ResultContinuation
            if (successful) {
                try {
                    val body: ResponseBody? = response.body
                    val bytes: ByteArray?
                    if (body != null) {
                        // body.bytes() reads the entire body into memory and can throw, which the
                        // catch below turns into a null result.
                        bytes = body.bytes()
                    } else {
                        bytes = null
                    }
                    // Very small payloads are treated as missing data
                    if (bytes != null && bytes.size > 100) {
                        continuation.resumeWith(bytes)
                    } else {
                        continuation.resumeWith(null)
                    }
                } catch (e: Exception) {
                    // Failures while reading or handling the body are recorded and then mapped to
                    // null rather than thrown back to OkHttp.
                    CrashReporter.getInstance().recordException(e)
                    continuation.resumeWith(null)
                }
            } else {
                continuation.resumeWith(null)
            }
        }
    }

    /**
     * Stream role: the input is wrapped in a pooled buffered stream and marked at its start, so
     * that rewindAndGet can reset back to it.
     */
    constructor(stream: InputStream, pool: ByteArrayPool) {
        kind = 21
        val buffered = RecyclableBufferedStream(stream, pool)
        delegate = buffered
        // The read limit is 5242880 bytes, which is 5 × 1024 × 1024 (5 MiB); under the InputStream
        // mark contract, reading past that many bytes may invalidate the mark and make a later
        // reset fail.
        buffered.mark(5242880)
    }

    override fun getFields(): List<*> {
        val key = TagFieldKey.ACOUSTID_FINGERPRINT
        return (delegate as BaseAudioTag).getFields()
    }

    /**
     * Retrofit failure path: when the fragment is still attached, it logs the message and hides
     * both the content and the shimmer views; when it is detached it does nothing.
     */
    override fun onFailure(call: retrofit2.Call<Any>, t: Throwable) {
        val fragment = delegate as HomePlaylistsFragment
        if (fragment.isAttached()) {
            val log = AppLog.tree
            log.tag("Playlists: ")
            log.debug("error" + t.message)
            val shimmer: ShimmerFrameLayout? = fragment.shimmerLayout
            shimmer?.b()
            val shimmer1: ShimmerFrameLayout? = fragment.shimmerLayout
            shimmer1?.a(null)
            val content: View? = fragment.contentView
            content?.visibility = View.GONE
            val shimmerView: View? = fragment.shimmerLayout
            shimmerView?.visibility = View.GONE
        }
    }

    /**
     * kind 22 ties this instance to a PackageFragmentStub; toString then describes it.
     */
    constructor(fragment: PackageFragmentStub) {
        kind = 22
        delegate = fragment
    }

    /**
     * The fetcher argument is not kept; only the cache becomes the delegate, and fetchComposition
     * uses it.
     */
    constructor(cache: CompositionCache, fetcher: CompositionFetcher) {
        kind = 0
        delegate = cache
    }

    /**
     * The handler is wrapped in a HandlerExecutor, which postResponse later casts delegate to, so
     * postResponse only works on instances built here.
     */
    constructor(handler: Handler) {
        kind = 17
        delegate = HandlerExecutor(handler, 1)
    }

    /**
     * The success path only fills the list when the fragment is attached and the body holds at
     * least one playlist; every other attached case falls through to the "no playlists" branch
     * below.
     */
    override fun onResponse(call: retrofit2.Call<Any>, response: retrofit2.Response<Any>) {
        val playlist = response.body() as Playlist?
        val fragment = delegate as HomePlaylistsFragment
        if (fragment.isAttached() && playlist?.data != null) {
            val data = playlist!!.data
            val count: Int?
            if (data != null) {
                count = data.size
            } else {
                count = null
            }
            if (count!! > 0) {
                // The cast assumes the parsed list really is an ArrayList; the extra entry is
                // added to that same list in place, so it becomes the last row the adapter shows.
                val list = playlist.data as ArrayList<PlaylistDatum>
                // Extra entry that opens the full playlist list
                val datum = PlaylistDatum()
                // id -10 and the title mark this row as the "show more" item rather than a real
                // playlist.
                datum.id = -10L
                datum.title = "Show more.."
                list.add(datum)
                val adapter = PlaylistRowAdapter(fragment, list, 1)
                val recycler: RecyclerView? = fragment.playlistRecycler
                recycler?.adapter = adapter
                val recyclerView: View? = fragment.playlistRecycler
                recyclerView?.visibility = View.VISIBLE
                val shimmer: ShimmerFrameLayout? = fragment.shimmerLayout
                shimmer?.b()
                val shimmer1: ShimmerFrameLayout? = fragment.shimmerLayout
                shimmer1?.a(null)
                val shimmerView: View? = fragment.shimmerLayout
                shimmerView?.visibility = View.GONE
                return
            }
        }
        // This is reached when the body is null, its data is null or empty, or the success branch
        // did not return; in that case the content view is hidden together with the shimmer.
        if (fragment.isAttached()) {
            val log = AppLog.tree
            log.tag("Playlists: ")
            log.debug("no playlistys")
            val shimmer: ShimmerFrameLayout? = fragment.shimmerLayout
            shimmer?.b()
            val shimmer1: ShimmerFrameLayout? = fragment.shimmerLayout
            shimmer1?.a(null)
            val content: View? = fragment.contentView
            content?.visibility = View.GONE
            val shimmerView: View? = fragment.shimmerLayout
            shimmerView?.visibility = View.GONE
        }
    }

    /**
     * The delegate depends on kind: 2 gives a node provider bound to this instance, 3 gives no
     * delegate, 8 an empty ArrayDeque used by recycle, 28 an empty ArrayList, and any other kind a
     * composite info factory.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            2 -> delegate = NodeProviderImpl(this)
            3 -> {}
            8 -> {
                val charTable = QueueUtil.charTable
                delegate = ArrayDeque<Any?>(0)
            }
            28 -> delegate = ArrayList<Any?>()
            else -> {
                var factory: InfoFactory
                // The factory is looked up by reflection through its static getInstance, so the
                // lookup works without a compile-time dependency on that class.
                try {
                    factory = Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory")
                        .getDeclaredMethod("getInstance").invoke(null) as InfoFactory
                } catch (e: Exception) {
                    // Any failure here, such as a missing class or method or a failed cast,
                    // silently falls back to the shared EMPTY_MARKER factory.
                    factory = EMPTY_MARKER
                }
                // The composite keeps its factories in this order: BasicInfoFactory.DEFAULT first,
                // then the reflected factory or the fallback.
                val factories = arrayOf<InfoFactory>(BasicInfoFactory.DEFAULT, factory)
                val composite = CompositeInfoFactory()
                composite.factories = factories
                val charset: Charset = ProtoInternal.charset
                delegate = composite
            }
        }
    }

    private fun doNothing() {
        // No operation
    }

    override fun visitFunction(function: FunctionDeclaration, data: Any?): Any? {
        renderFunction(function, data as StringBuilder)
        return Unit
    }

    @Synchronized
    fun recycle(parser: GifHeaderReader) {
        parser.data = null
        parser.header = null
        (delegate as ArrayDeque<GifHeaderReader>).offer(parser)
    }

    /**
     * Writes a class header into the StringBuilder passed as data: annotations, modifiers and
     * keyword, then the name, type parameters, primary constructor, supertypes and where-clause,
     * each part gated by the renderer options.
     */
    override fun visitClass(classDescriptor: ClassDeclaration, data: Any?): Any? {
        val builder = data as StringBuilder

        val renderer = delegate as DescriptorTextRenderer
        val isEnumEntry: Boolean = classDescriptor.kind() == DeclarationKind.ENUM_ENTRY

        // When the renderer starts from the name, the whole modifier-and-keyword prefix is
        // skipped.
        if (!renderer.isStartFromName()) {
            renderer.renderAnnotations(builder, classDescriptor, null)

            val contextReceivers = classDescriptor.contextReceivers()
            renderer.renderContextReceivers(contextReceivers, builder)
            if (!isEnumEntry) {
                renderer.renderVisibility(classDescriptor.visibility(), builder)
            }
            // Modality is left out where it is implied: an abstract interface does not show
            // "abstract", and a final object-like (singleton) kind does not show "final"; every
            // other combination passes it on.
            if ((classDescriptor.kind() != DeclarationKind.INTERFACE || classDescriptor.modality() != DeclarationModality.ABSTRACT) &&
                (!classDescriptor.kind().isSingleton() || classDescriptor.modality() != DeclarationModality.FINAL)
            ) {
                val modality = classDescriptor.modality()
                renderer.renderModality(modality, builder, DescriptorTextRenderer.implicitModality(classDescriptor))
            }

            renderer.renderMemberModifiers(classDescriptor, builder)

            // Each pair pairs a modifier word with whether it applies; a word applies only if the
            // renderer's modifier set enables it and the class has that property, and
            // renderModifier receives both.
            val checkers = arrayOf(
                "inner" to (renderer.modifiers().contains(RendererModifier.INNER) && classDescriptor.isInner()),
                "data" to (renderer.modifiers().contains(RendererModifier.DATA) && classDescriptor.isData),
                "inline" to (renderer.modifiers().contains(RendererModifier.INLINE) && classDescriptor.isInline),
                "value" to (renderer.modifiers().contains(RendererModifier.VALUE) && classDescriptor.isValue()),
                "fun" to (renderer.modifiers().contains(RendererModifier.FUN) && classDescriptor.isFun())
            )
            for ((key, value) in checkers) {
                renderer.renderModifier(key, builder, value)
            }

            // The type-alias and companion checks come before the ordinal table; the ordinals 0 to
            // 5 map to fixed keywords, and any other ordinal throws RendererError(9).
            val kindKeyword = when {
                classDescriptor is TypeAliasClassDeclaration -> "typealias"
                classDescriptor.isCompanionObject() -> "companion object"
                else -> when (classDescriptor.kind().ordinal) {
                    0 -> "class"
                    1 -> "interface"
                    2 -> "enum class"
                    3 -> "enum entry"
                    4 -> "annotation class"
                    5 -> "object"
                    else -> throw RendererError(9)
                }
            }
            builder.append(renderer.renderKeyword(kindKeyword))
        }
        // Companion objects take a separate naming path; the default companion name is shown only
        // in verbose mode.
        val isCompanion = DescriptorChecks.isCompanionObject(classDescriptor)
        val options = renderer.options
        if (!isCompanion) {
            if (!renderer.isStartFromName()) {
                DescriptorTextRenderer.renderSpaceIfNeeded(builder)
            }
            renderer.renderDescriptorName(classDescriptor, builder, true)
        } else {
            val property = TextRendererOptions.properties[31]
            if (options.renderCompanionObjectName.getValue(property, options) as Boolean) {
                // When starting from the name, the "companion object" keyword was not written
                // above, so it is added here before the "of Outer" suffix.
                if (renderer.isStartFromName()) {
                    builder.append("companion object")
                }
                DescriptorTextRenderer.renderSpaceIfNeeded(builder)
                val containingClass = classDescriptor.containingDeclaration()
                if (containingClass != null) {
                    builder.append("of ")
                    builder.append(renderer.renderName(containingClass.name, false))
                }
            }

            // For example, a companion with the default name in non-verbose mode renders no name
            // at all, while a companion that has its own name always shows it.
            if (renderer.isVerbose() || classDescriptor.name != ReservedNames.defaultCompanion) {
                if (!renderer.isStartFromName()) {
                    DescriptorTextRenderer.renderSpaceIfNeeded(builder)
                }
                builder.append(renderer.renderName(classDescriptor.name, true))
            }
        }
        if (!isEnumEntry) {
            val typeParameters = classDescriptor.declaredTypeParameters()
            renderer.renderTypeParameters(typeParameters, builder, false)
            renderer.renderCapturedTypeParameters(classDescriptor, builder)

            // Singleton kinds never get a primary-constructor clause, even if the option is on.
            if (!classDescriptor.kind().isSingleton()) {
                val property = TextRendererOptions.properties[7]
                if (options.renderPrimaryConstructor.getValue(property, options) as Boolean) {
                    val constructor = classDescriptor.primaryConstructor()
                    if (constructor != null) {
                        builder.append(" ")
                        renderer.renderAnnotations(builder, constructor, null)
                        val callable = constructor as CallableDeclarationBase
                        renderer.renderVisibility(callable.visibility(), builder)
                        builder.append(renderer.renderKeyword("constructor"))
                        val valueParameters = callable.valueParameters()
                        renderer.renderValueParameters(valueParameters, constructor.hasSynthesizedParameterNames(), builder)
                    }
                }
            }

            // Supertypes are omitted when the option says so or when the class's default type is
            // Nothing.
            val property = TextRendererOptions.properties[22]
            if (!(options.withoutSuperTypes.getValue(property, options) as Boolean) &&
                !BuiltInTypes.isNothing(classDescriptor.defaultType())
            ) {
                val supertypes = classDescriptor.typeConstructor().supertypes()
                // A lone Any supertype is implicit and is dropped; for example, class Foo : Any
                // renders with no ": Any", while two or more supertypes are always joined with ",
                // ".
                if (!supertypes.isEmpty() &&
                    (supertypes.size != 1 || !BuiltInTypes.isAnyType(supertypes.iterator().next() as TypeReference))
                ) {
                    DescriptorTextRenderer.renderSpaceIfNeeded(builder)
                    builder.append(": ")
                    supertypes.joinTo(builder, ", ", transform = RendererTransform(renderer, 1))
                }
            }
            renderer.renderWhereSuffix(typeParameters, builder)
        }
        return Unit
    }

    /**
     * Writes a function signature: the modifier block (unless skipModifiers is set), the fun
     * keyword with type parameters and receiver, then the name, parameters, receiver-after-name,
     * return type and where-clause; renderAccessor also reuses it for accessors.
     */
    fun renderFunction(function: FunctionDeclaration, stringBuilder: StringBuilder) {
        val renderer = delegate as DescriptorTextRenderer
        val startFromName = renderer.isStartFromName()
        val options = renderer.options
        // With startFromName set, output begins at the function name, so "fun", the type
        // parameters and the receiver are all skipped.
        if (!startFromName) {
            val properties = TextRendererOptions.properties
            if (!(options.skipModifiers.getValue(properties[5], options) as Boolean)) {
                renderer.renderAnnotations(stringBuilder, function, null)
                val contextReceivers = function.contextReceiverParameters()
                renderer.renderContextReceivers(contextReceivers, stringBuilder)
                val visibility = function.visibility()
                renderer.renderVisibility(visibility, stringBuilder)
                renderer.renderOverride(function, stringBuilder)

                if (options.renderExtendedModifiers.getValue(properties[43], options) as Boolean) {
                    renderer.renderMemberModifiers(function, stringBuilder)
                }
                renderer.renderMemberKind(function, stringBuilder)

                if (options.renderExtendedModifiers.getValue(properties[43], options) as Boolean) {
                    // A modifier inherited from an overridden declaration is only shown when forced by the options
                    val isOperator = function.isOperator() &&
                        (function.overriddenDescriptors().none { (it as FunctionDeclaration).isOperator() } ||
                            options.alwaysRenderModifiers.getValue(TextRendererOptions.properties[39], options) as Boolean)

                    val isInfix = function.isInfix() &&
                        (function.overriddenDescriptors().none { (it as FunctionDeclaration).isInfix() } ||
                            options.alwaysRenderModifiers.getValue(TextRendererOptions.properties[39], options) as Boolean)

                    // The order in this array is the order in which the modifier words appear in
                    // the output.
                    val checkers = arrayOf(
                        "tailrec" to function.isTailrec(),
                        "suspend" to function.isSuspend(),
                        "inline" to function.isInline,
                        "infix" to isInfix,
                        "operator" to isOperator
                    )
                    for ((key, value) in checkers) {
                        renderer.renderModifier(key, stringBuilder, value)
                    }
                } else {
                    renderer.renderModifier("suspend", stringBuilder, function.isSuspend())
                }
                renderer.renderPlatformModifiers(function, stringBuilder)
                // The two hidden-declaration markers are written as inline comments, and only in
                // verbose mode.
                if (renderer.isVerbose()) {
                    if (function.isHiddenToOvercomeSignatureClash()) {
                        stringBuilder.append("/*isHiddenToOvercomeSignatureClash*/ ")
                    }
                    if (function.isHiddenForResolutionEverywhereBesideSupercalls()) {
                        stringBuilder.append("/*isHiddenForResolutionEverywhereBesideSupercalls*/ ")
                    }
                }
            }
            stringBuilder.append(renderer.renderKeyword("fun"))
            stringBuilder.append(" ")
            val typeParameters = function.typeParameters()
            renderer.renderTypeParameters(typeParameters, stringBuilder, true)
            renderer.renderReceiver(function, stringBuilder)
        }
        renderer.renderDescriptorName(function, stringBuilder, true)
        val valueParameters = function.valueParameters()
        renderer.renderValueParameters(valueParameters, function.hasSynthesizedParameterNames(), stringBuilder)
        renderer.renderReceiverAfterName(function, stringBuilder)

        val returnType = function.returnType()
        val properties = TextRendererOptions.properties
        // Return-type rule: with renderUnitReturnType off, a Unit return type is omitted, so fun
        // f(): Unit renders as "fun f()", while fun g(): Int still gets ": Int"; with the option
        // on, the type is always written.
        if (!(options.withoutReturnType.getValue(properties[10], options) as Boolean)) {
            if (!(options.renderUnitReturnType.getValue(properties[9], options) as Boolean) && returnType != null) {
                val builtInsName = BuiltInTypes.builtInsName
                if (!BuiltInTypes.isTypeConstructorFor(returnType, StandardTypeNames.unit)) {
                    stringBuilder.append(": ")
                    stringBuilder.append(if (returnType == null) "[NULL]" else renderer.renderType(returnType))
                }
            } else {
                stringBuilder.append(": ")
                stringBuilder.append(if (returnType == null) "[NULL]" else renderer.renderType(returnType))
            }
        }
        val typeParameters = function.typeParameters()
        renderer.renderWhereSuffix(typeParameters, stringBuilder)
    }

    /**
     * Configures one tab; the position equal to the adapter's tab count is the extra trailing slot
     * that holds the "add tab" view rather than a real tab.
     */
    override fun configureTab(tab: TabItem, position: Int) {
        val log = AppLog.tree
        log.tag("Tablayput -- ")
        log.debug(position.toString())
        val fragment = delegate as TabsFragment
        val tabAdapter = fragment.tabAdapter
        // With 3 real tabs, positions 0 to 2 take the else branch and position 3 gets the add
        // view; a null adapter sends every position to the else branch.
        if (tabAdapter != null && position == tabAdapter.tabCount()) {
            tab.setCustomView(fragment.createAddTabView())
            tab.view.setBackgroundColor(fragment.hostResources().getColor(R.color.transparent))
            tab.view.setBackground(null)
            tab.view.setBackgroundTintMode(null)
            tab.view.setForeground(null)
        } else {
            val view = fragment.layoutInflater().inflate(R.layout.tab_custom, null)
            val entry = fragment.tabsModel().tabs[position] as TabEntry
            val rect = Rect()
            val closeButton: View = view.findViewById<ImageView>(R.id.close_tab)
            closeButton.isEnabled = true
            closeButton.getHitRect(rect)
            // The listener receives this tab's position, so closing acts on the index the tab had
            // when it was configured.
            closeButton.setOnClickListener(TabCloseListener(fragment, position))
            // The close button's hit rectangle is widened by 50 px on the left, 100 px on the
            // right and 200 px above and below, and then installed as a TouchDelegate on its
            // parent view.
            rect.right += 100
            rect.left -= 50
            rect.bottom += 200
            rect.top -= 200
            val parent: ViewParent? = closeButton.parent
            if (parent is View) {
                val parentView = parent as View
                parentView.touchDelegate = TouchDelegate(rect, closeButton)
            }
            val titleView = view.findViewById<View>(R.id.txt_tab_name)
            (titleView as TextView).setText(entry.title)
            val cloudImage: ImageView? = view.findViewById(R.id.cloud_image)
            val dropbox = CloudSources.DROPBOX
            val cloudType = entry.cloudType
            // Each known cloud type gets its own icon; a null type means a local tab and shows the
            // home icon, and a non-null type that matches none of them hides the icon.
            if (cloudType == null || cloudType != dropbox) {
                val cloud = CloudSources.CLOUD
                if (cloudType == null || cloudType != cloud) {
                    val googleDrive = CloudSources.GOOGLE_DRIVE
                    if (cloudType == null || cloudType != googleDrive) {
                        val database = CloudSources.DATABASE
                        if (cloudType == null || cloudType != database) {
                            if (cloudType == null) {
                                cloudImage?.setImageResource(R.drawable.ic__home)
                            } else {
                                cloudImage?.visibility = View.GONE
                            }
                        } else {
                            cloudImage?.setImageResource(R.drawable.ic_database)
                        }
                    } else {
                        cloudImage?.setImageResource(R.drawable.ic_google_drive)
                    }
                } else {
                    cloudImage?.setImageResource(R.drawable.ic_cloud)
                }
            } else {
                cloudImage?.setImageResource(R.drawable.ic_dropbox)
            }
            tab.setCustomView(view)
            val selectedDrawable = GradientDrawable()
            val unselectedDrawable = GradientDrawable()
            val backgroundValue = TypedValue()
            fragment.requireContext().theme.resolveAttribute(R.attr.backgroundColor, backgroundValue, true)
            val backgroundColor = backgroundValue.data
            val metaValue = TypedValue()
            fragment.requireContext().theme.resolveAttribute(R.attr.metaColor, metaValue, true)
            val metaColor = metaValue.data
            selectedDrawable.setColor(backgroundColor)
            unselectedDrawable.setColor(metaColor)
            // The radii are pairs for the top-left, top-right, bottom-right and bottom-left
            // corners, so only the two top corners are rounded, by 20 px.
            selectedDrawable.setCornerRadii(floatArrayOf(20.0f, 20.0f, 20.0f, 20.0f, 0.0f, 0.0f, 0.0f, 0.0f))
            unselectedDrawable.setCornerRadii(floatArrayOf(20.0f, 20.0f, 20.0f, 20.0f, 0.0f, 0.0f, 0.0f, 0.0f))
            // The selected state uses the theme's backgroundColor and the unselected state uses
            // metaColor, so the active tab visually merges with the content below it.
            val states = StateListDrawable()
            states.addState(intArrayOf(android.R.attr.state_selected), selectedDrawable)
            states.addState(intArrayOf(-android.R.attr.state_selected), unselectedDrawable)
            tab.view.setBackground(states)
        }
    }

    /**
     * Renders an accessor according to the accessor policy: ordinal 0 writes the modifiers and
     * then "getter for" or "setter for" with the property, ordinal 1 renders it as a full
     * function, and any other ordinal writes nothing.
     */
    fun renderAccessor(accessor: PropertyAccessorDeclaration, builder: StringBuilder, accessorKind: String) {
        val renderer = delegate as DescriptorTextRenderer
        val options = renderer.options
        val property = TextRendererOptions.properties[32]
        val ordinal = (options.accessorRenderingPolicy.getValue(property, options) as AccessorRenderingPolicy).ordinal
        if (ordinal != 0) {
            if (ordinal == 1) {
                renderFunction(accessor, builder)
            }
        } else {
            renderer.renderMemberModifiers(accessor, builder)
            builder.append(accessorKind + " for ")
            val correspondingProperty = (accessor as PropertyAccessorBase).correspondingProperty()
            DescriptorTextRenderer.renderProperty(renderer, correspondingProperty, builder)
        }
    }

    /**
     * Writes the package header for a fragment, and in verbose-context mode also " in " followed
     * by the name of its containing declaration.
     */
    override fun visitPackageFragment(fragment: PackageFragmentDeclaration, data: Any?): Any? {
        val stringBuilder = data as StringBuilder
        val renderer = delegate as DescriptorTextRenderer
        renderer.renderPackageHeader(fragment.fqName, "package-fragment", stringBuilder)
        if (renderer.options.isVerboseContext()) {
            val stringBuilder2 = stringBuilder.append(" in ")
            renderer.renderDescriptorName(fragment.containingDeclaration(), stringBuilder2, false)
        }
        return Unit
    }

    /**
     * A field is created for the key through the tag and then stored; creating the field can throw
     * FieldDataException before the tag is changed.
     */
    @Throws(FieldDataException::class)
    override fun setField(key: TagFieldKey, value: String) {
        val field = (delegate as BaseAudioTag).createField(key, value)
        (delegate as BaseAudioTag).setField(field)
    }

    override fun visitPropertySetter(setter: PropertySetterDeclaration, data: Any?): Any? {
        renderAccessor(setter, data as StringBuilder, "setter")
        return Unit
    }

    /**
     * Forwards the opened submenu to the window callback with feature id 108; it returns true even
     * when the window has no callback.
     */
    override fun openSubMenu(menu: MenuBuilder): Boolean {
        val callback: Window.Callback? = (delegate as CompatDelegateImpl).window.callback
        callback?.onMenuOpened(108, menu)
        return true
    }

    /**
     * The layout is invalidated only when updateTypeface reports a change, so loading the same
     * typeface again does not trigger a relayout.
     */
    override fun onTypefaceLoaded(typeface: Typeface) {
        val target = delegate as TypefaceTarget
        if (target.updateTypeface(typeface)) {
            target.invalidateLayout(false)
        }
    }

    /**
     * Renders a constructor: its annotations, an optional visibility, the constructor keyword, an
     * optional class name with type parameters, its parameters, an optional ": this(...)"
     * delegation and an optional where-clause.
     */
    override fun visitConstructor(constructor: ConstructorDeclaration, data: Any?): Any? {
        val stringBuilder = data as StringBuilder
        val renderer = delegate as DescriptorTextRenderer
        renderer.renderAnnotations(stringBuilder, constructor, null)
        val options = renderer.options
        val properties = TextRendererOptions.properties
        val visibilityRendered: Boolean
        // Visibility is suppressed only for constructors of sealed classes when the
        // sealed-visibility option is off.
        if ((options.renderSealedConstructorVisibility.getValue(properties[13], options) as Boolean) ||
            constructor.constructedClass().modality() != DeclarationModality.SEALED
        ) {
            visibilityRendered = renderer.renderVisibility(constructor.visibility(), stringBuilder)
        } else {
            visibilityRendered = false
        }
        renderer.renderPlatformModifiers(constructor, stringBuilder)
        val renderKeyword = options.renderConstructorKeyword.getValue(properties[40], options) as Boolean
        val isPrimary = constructor.isPrimary
        // The keyword is needed when the option forces it, for any secondary constructor, or when
        // visibility text was written, because a bare visibility cannot stand before the parameter
        // list.
        val needRenderConstructor = renderKeyword || !isPrimary || visibilityRendered

        if (needRenderConstructor) {
            stringBuilder.append(renderer.renderKeyword("constructor"))
        }

        val containingDeclaration = constructor.containingDeclaration()

        if (options.verboseConstructors.getValue(properties[25], options) as Boolean) {
            if (needRenderConstructor) {
                stringBuilder.append(" ")
            }
            renderer.renderDescriptorName(containingDeclaration, stringBuilder, true)

            renderer.renderTypeParameters(constructor.typeParameters(), stringBuilder, false)
        }

        val valueParameters = constructor.valueParameters()
        renderer.renderValueParameters(valueParameters, constructor.hasSynthesizedParameterNames(), stringBuilder)

        if (options.renderConstructorDelegation.getValue(properties[15], options) as Boolean && !isPrimary) {
            val primaryConstructor = containingDeclaration.primaryConstructor()
            if (primaryConstructor != null) {
                val primaryParameters = (primaryConstructor as CallableDeclarationBase).valueParameters()
                val withoutDefaults = ArrayList<Any?>()
                for (parameter in primaryParameters) {
                    val valueParameter = parameter as ValueParameterDeclaration
                    // Parameters that have defaults or are varargs are left out of the delegation
                    // call.
                    if (!valueParameter.declaresDefaultValue() && valueParameter.varargElementType == null) {
                        withoutDefaults.add(parameter)
                    }
                }

                // For example, a primary constructor (a: Int, b: Int = 0) yields " : this(a)"; if
                // every parameter has a default or is vararg, nothing is appended.
                if (withoutDefaults.isNotEmpty()) {
                    stringBuilder.append(" : ")
                    stringBuilder.append(renderer.renderKeyword("this"))
                    stringBuilder.append(
                        withoutDefaults.joinToString(
                            separator = ", ",
                            prefix = "(",
                            postfix = ")",
                            transform = RendererLambdas.parameterText
                        )
                    )
                }
            }
        }

        if (options.verboseConstructors.getValue(TextRendererOptions.properties[25], options) as Boolean) {
            renderer.renderWhereSuffix(constructor.typeParameters(), stringBuilder)
        }
        return Unit
    }

    /**
     * Like visitPackageFragment, except the verbose suffix names the module with " in context of
     * ".
     */
    override fun visitPackageView(packageView: PackageViewDeclaration, data: Any?): Any? {
        val stringBuilder = data as StringBuilder
        val renderer = delegate as DescriptorTextRenderer
        renderer.renderPackageHeader(packageView.fqName, "package", stringBuilder)
        if (renderer.options.isVerboseContext()) {
            val stringBuilder2 = stringBuilder.append(" in context of ")
            renderer.renderDescriptorName(packageView.module, stringBuilder2, false)
        }
        return Unit
    }

    /**
     * An empty timeline resolves the future with the sentinel -9223372036854775807 (one above
     * Long.MIN_VALUE); otherwise it uses the duration in microseconds of window 0.
     */
    override fun onSuccess(result: Any?) {
        val timeline = result as MediaTimeline
        val isEmpty = timeline.isEmpty()
        val future = delegate as SettableDurationFuture
        if (isEmpty) {
            future.set(-9223372036854775807L)
        } else {
            future.set(timeline.getWindow(0, TimelineWindow(), 0L).durationUs)
        }
    }

    /**
     * Kind 12 has no stream to adjust; every other kind assumes delegate is the buffered stream
     * from the stream constructor.
     */
    override fun cleanup() {
        when (kind) {
            12 -> {}
            else -> (delegate as RecyclableBufferedStream).fixMarkLimit()
        }
    }

    override fun closeMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {
        (delegate as CompatDelegateImpl).checkCloseActionMenu(menu)
    }

    /**
     * Renders "typealias Name<T> = ExpandedType", with annotations, visibility and member
     * modifiers before it.
     */
    override fun visitTypeAlias(typeAlias: TypeAliasDeclaration, data: Any?): Any? {
        val builder = data as StringBuilder
        val renderer = delegate as DescriptorTextRenderer
        renderer.renderAnnotations(builder, typeAlias, null)
        val visibility = typeAlias.visibility
        renderer.renderVisibility(visibility, builder)
        renderer.renderMemberModifiers(typeAlias, builder)
        builder.append(renderer.renderKeyword("typealias"))
        builder.append(" ")
        renderer.renderDescriptorName(typeAlias, builder, true)
        renderer.renderTypeParameters(typeAlias.declaredTypeParameters(), builder, false)
        renderer.renderCapturedTypeParameters(typeAlias, builder)
        builder.append(" = ").append(renderer.renderType(typeAlias.expandedType()))
        return Unit
    }

    /**
     * Below API 31, a synchronous adapter is used unless delegate is a non-null context on API 28
     * or later that reports the named system feature; from API 31 on, an asynchronous adapter is
     * always used.
     */
    @Throws(IOException::class)
    override fun createAdapter(configuration: CodecConfiguration): CodecAdapter {
        val sdk = Build.VERSION.SDK_INT
        if (sdk < 31) {
            // For example, API 30 with a null delegate goes synchronous, and API 27 goes
            // synchronous whatever the delegate is.
            val context: Context? = delegate as PlayerService?
            if (context == null || sdk < 28 ||
                !context.packageManager.hasSystemFeature("com.amazon.hardware.tv_screen")
            ) {
                return SynchronousAdapterFactory(12).createAdapter(configuration)
            }
        }
        val trackType = MimeTypeUtil.trackTypeOf((configuration.format as TrackFormat).sampleMimeType)
        MediaLog.info("Creating an asynchronous MediaCodec adapter for track type " + MediaUtil.trackTypeName(trackType))
        // Each adapter gets its own callback and queueing thread suppliers for this track type,
        // and codec interactions are synchronized.
        val factory = AsyncAdapterFactory(CodecThreadSupplier(trackType, 0), CodecThreadSupplier(trackType, 1))
        factory.synchronizeCodecInteractions = true
        return factory.createAdapter(configuration)
    }

    /**
     * Called after a node's children have been visited: a block element followed by text or by a
     * non-inline element adds one separating space, unless the text already ends in whitespace.
     */
    override fun tail(node: HtmlNode, depth: Int) {
        if (node is HtmlElement) {
            val next = node.nextSibling()
            if (node.tag.isBlock && (next is HtmlText || next is HtmlElement && !next.tag.isInline)) {
                val builder = delegate as StringBuilder
                if (!HtmlText.endsWithWhitespace(builder)) {
                    builder.append(' ')
                }
            }
        }
    }

    /**
     * Results are matched to launches first in, first out: the oldest pending launch record is
     * taken, and the result goes to its fragment with the stored request code.
     */
    override fun onActivityResult(result: Any?) {
        val activityResult = result as ActivityResultData
        val manager = delegate as FragmentHost
        // If no launch is pending, or its fragment can no longer be found by its who id, the
        // result is dropped.
        val info = manager.launchedFragments.pollFirst() as LaunchedFragmentInfo?
        if (info != null) {
            val who = info.who
            val fragment = manager.fragmentStore.findFragmentByWho(who)
            if (fragment != null) {
                val resultCode = activityResult.resultCode
                fragment.onActivityResult(info.requestCode, resultCode, activityResult.data)
            }
        }
    }

    /**
     * Positions 0 to 8 each open one screen or dialog, and any other position does nothing; in
     * every case a follow-up runnable on the activity is posted after 200 ms.
     */
    override fun onNavigationItemSelected(view: View, position: Int) {
        val activity = delegate as MainActivity
        when (position) {
            0 -> {
                // Position 0 first removes the fragment tagged "Mainviewpager", if it exists, and
                // commits that removal before showing home.
                val fragment = activity.supportFragmentManager.findFragmentByTag("Mainviewpager")
                val manager = activity.supportFragmentManager
                val transaction = FragmentTransactionRecord(manager)
                if (fragment != null) {
                    transaction.remove(fragment)
                }
                transaction.commitTransaction()
                activity.showHome()
                val log = AppLog.tree
                log.tag("Navigation: ")
                log.debug(position.toString())
            }
            1 -> {
                val log = AppLog.tree
                log.tag("Navigation: ")
                log.debug(position.toString())
                activity.openLibrary()
            }
            2 -> {
                val log = AppLog.tree
                log.tag("Navigation: ")
                log.debug(position.toString())
                val dialog: BaseDialog = QueueDialog()
                val manager = activity.supportFragmentManager
                dialog.show(manager, "queueDialog")
            }
            3 -> {
                val log = AppLog.tree
                log.tag("Open search ")
                log.debug(position.toString())
                activity.openSearch()
            }
            4 -> {
                val log = AppLog.tree
                log.tag("Navigation: ")
                log.debug(position.toString())
                activity.openSettings()
            }
            5 -> {
                val log = AppLog.tree
                log.tag("Navigation: ")
                log.debug(position.toString())
                val dialog: BaseDialog = UnlockDialog()
                val manager = activity.supportFragmentManager
                dialog.show(manager, "unlock_dialog")
            }
            6 -> {
                val log = AppLog.tree
                log.tag("Navigation: ")
                log.debug(position.toString())
                activity.openEqualizer()
            }
            7 -> {
                val log = AppLog.tree
                log.tag("Navigation: ")
                log.debug(position.toString())
                activity.openFavorites()
            }
            8 -> {
                val log = AppLog.tree
                log.tag("Navigation: ")
                log.debug(position.toString())
                activity.openDownloads()
            }
            else -> {}
        }
        // The no-argument Handler binds to the calling thread's Looper, so this method must run on
        // a thread that has one, normally the main thread.
        Handler().postDelayed(ActivityRunnable(activity, 2), 200L)
    }

    /**
     * The output from the wrapped provider is returned inside a TrackOutputWrapper built with this
     * instance and the code 5.
     */
    override fun track(id: Int, isPrimary: Boolean): TrackOutputSink {
        val output = (delegate as BaseTrackProvider).track(id, isPrimary)
        return TrackOutputWrapper(this, 5, output)
    }

    /**
     * A null delegate counts as an empty tag, so this method never throws for a missing tag.
     */
    override fun isEmpty(): Boolean {
        val tag = delegate as BaseAudioTag?
        return tag == null || tag.isEmpty()
    }

    /**
     * For kind 12 the delegate is returned unchanged; for any other kind the buffered stream is
     * reset to the mark set at construction and returned, so the same bytes can be read again.
     */
    override fun rewindAndGet(): Any? = when (this.kind) {
        12 -> {
            this.delegate
        }
        else -> {
            val stream = this.delegate as RecyclableBufferedStream
            stream.reset()
            stream
        }
    }

    override fun visitModule(module: ModuleDeclaration, data: Any?): Any? {
        val builder = data as StringBuilder
        (delegate as DescriptorTextRenderer).renderDescriptorName(module, builder, true)
        return Unit
    }

    /**
     * Failure path of the same duration future used by onSuccess; the error becomes the future's
     * exception.
     */
    override fun onFailure(error: Throwable) {
        (delegate as SettableDurationFuture).setException(error)
    }

    /**
     * Called before a node's children: text is appended with whitespace collapsed, unless its
     * parent preserves whitespace or the node is CDATA, in which case it is copied verbatim.
     */
    override fun head(node: HtmlNode, depth: Int) {
        val isText = node is HtmlText
        val builder = delegate as StringBuilder
        if (isText) {
            val textNode = node as HtmlText
            val text = textNode.wholeText()
            if (!HtmlElement.preservesWhitespace(textNode.parent) && textNode !is CdataNode) {
                TextUtil.appendNormalised(text, builder, HtmlText.endsWithWhitespace(builder))
            } else {
                builder.append(text)
            }
        } else if (node is HtmlElement) {
            // A block element or a br adds one space only when the builder is non-empty and does
            // not already end in whitespace, so output never starts with a space or doubles one.
            if (builder.length > 0 && (node.tag.isBlock || node.nameIs("br")) && !HtmlText.endsWithWhitespace(builder)) {
                builder.append(' ')
            }
        }
    }

    /**
     * Forwards a fixed event name for a fixed origin, but only if neither is on its exclusion list
     * and the bundle has none of the listed keys; the forwarded bundle gets "_r" set to 1 first.
     */
    override fun onEvent(bundle: Bundle) {
        val sink = (delegate as EventSink) as AnalyticsEventSink
        if (!EventFilters.excludedOrigins.contains("clx")) {
            val excluded = EventFilters.excludedEvents.contains("_ae")
            var logEvent = false
            if (!excluded) {
                // Only events without any of these keys are forwarded
                val keys = EventFilters.requiredKeys
                val size = keys.size
                var index = 0
                var key: Any?
                do {
                    // The loop reaches this exit only after checking every key without a match; an
                    // empty key list therefore allows the event immediately.
                    if (index >= size) {
                        logEvent = true
                        break
                    }
                    key = keys[index]
                    index++
                } while (!bundle.containsKey(key as String))
            }
            if (logEvent) {
                bundle.putLong("_r", 1L)
                val sdk = sink.connector.sdk as MeasurementSdk
                sdk.enqueue(LogEventTask(sdk, "clx", "_ae", bundle, 1))
            }
        }
    }

    /**
     * Getters share the accessor path with setters, differing only in the "getter" word.
     */
    override fun visitPropertyGetter(getter: PropertyGetterDeclaration, data: Any?): Any? {
        renderAccessor(getter, data as StringBuilder, "getter")
        return Unit
    }

    override fun visitValueParameter(parameter: ValueParameterDeclaration, data: Any?): Any? {
        val builder = data as StringBuilder
        (delegate as DescriptorTextRenderer).renderValueParameter(parameter, true, builder, true)
        return Unit
    }

    override fun visitReceiverParameter(receiver: ReceiverParameterDeclaration, data: Any?): Any? {
        val builder = data as StringBuilder
        (delegate as DescriptorTextRenderer).renderReceiverParameter(receiver, builder, true)
        return Unit
    }

    /**
     * Default accessibility hooks report no node and perform no action; these methods are open so
     * subclasses can supply real behaviour.
     */
    open fun createNodeInfo(virtualViewId: Int): AccessibilityNodeWrapper? {
        return null
    }

    open fun findFocusedNode(focus: Int): AccessibilityNodeWrapper? {
        return null
    }

    /**
     * Matches values that are instances of the Class held in delegate; a null value never matches.
     */
    override fun test(value: Any?): Boolean {
        return (delegate as Class<*>).isInstance(value)
    }

    /**
     * Kind 22 prints the fragment followed by the key set of its lazily evaluated bindings map;
     * reading that map here may trigger its computation.
     */
    override fun toString(): String {
        return when (kind) {
            22 -> {
                val fragment = delegate as PackageFragmentStub
                fragment.toString() + ": " +
                    (LazyValues.getValue(fragment.bindings, PackageFragmentStub.properties[0]) as Map<*, *>).keys
            }
            else -> super.toString()
        }
    }

    /**
     * Picks a parser from the content type and the URL path, optionally caching the stream to a
     * temporary file before parsing, and renames that file to its final name only if parsing
     * produced a value.
     */
    @Throws(IOException::class)
    fun fetchComposition(
        context: Context,
        url: String,
        stream: InputStream,
        contentType: String?,
        cacheKey: String?
    ): CompositionResult {
        var mimeType = contentType
        // A missing content type is treated as JSON, so with no zip or gzip hint in the URL
        // either, the stream is parsed as JSON.
        if (mimeType == null) {
            mimeType = "application/json"
        }
        val isZip = mimeType.contains("application/zip")
        val cache = delegate as CompositionCache
        val fileType: CacheFileType
        val result: CompositionResult
        // The query string is cut off before the extension check; for example, anim.lottie?v=2
        // becomes anim.lottie and is read as a zip, and anim.tgs?v=2 falls through to the gzip
        // branch.
        if (!isZip && !mimeType.contains("application/x-zip") && !mimeType.contains("application/x-zip-compressed") &&
            !url.split("?")[0].endsWith(".lottie")
        ) {
            if (!mimeType.contains("application/gzip") && !mimeType.contains("application/x-gzip") &&
                !url.split("?")[0].endsWith(".tgs")
            ) {
                CompositionLog.logDebug()
                fileType = CacheFileType.JSON
                // With a cache key, the stream is first copied into a temporary cache file and
                // parsed from that file, so the cached copy and the parsed data come from the same
                // bytes.
                if (cacheKey != null) {
                    val file = cache.writeTempCacheFile(url, stream, fileType)
                    result = CompositionFactory.fromJsonStream(FileInputStream(file.absolutePath), url)
                } else {
                    result = CompositionFactory.fromJsonStream(stream, null)
                }
            } else {
                CompositionLog.logDebug()
                fileType = CacheFileType.GZIP
                if (cacheKey != null) {
                    val file = cache.writeTempCacheFile(url, stream, fileType)
                    result = CompositionFactory.fromJsonStream(GZIPInputStream(FileInputStream(file)), url)
                } else {
                    result = CompositionFactory.fromJsonStream(GZIPInputStream(stream), null)
                }
            }
        } else {
            CompositionLog.logDebug()
            fileType = CacheFileType.ZIP
            if (cacheKey != null) {
                val file = cache.writeTempCacheFile(url, stream, fileType)
                result = CompositionFactory.fromZipStream(context, ZipInputStream(FileInputStream(file)), url)
            } else {
                result = CompositionFactory.fromZipStream(context, ZipInputStream(stream), null)
            }
        }
        // The temporary file is kept under its temporary name when parsing returned no value, or
        // when no cache key was given.
        if (cacheKey != null && result.value != null) {
            // Move the temporary cache file to its final name
            val tempName = CompositionCache.filenameForUrl(url, fileType, true)
            val file = File(cache.cacheDir(), tempName)
            // The final path is the temporary path with every ".temp" removed; a failed rename is
            // only logged, and the parsed result is returned either way.
            val finalPath = file.absolutePath.replace(".temp", "")
            val finalFile = File(finalPath)
            val renamed = file.renameTo(finalFile)
            finalFile.toString()
            CompositionLog.logDebug()
            if (!renamed) {
                CompositionLog.warning(
                    "Unable to rename cache file " + file.absolutePath + " to " + finalFile.absolutePath + "."
                )
            }
        }
        return result
    }

    open fun performNodeAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean {
        return false
    }

    /**
     * The delivered flag is set under the request's lock before the delivery runnable is posted to
     * the handler executor from the Handler constructor.
     */
    fun postResponse(request: QueuedRequest, response: RequestResponse, action: PostDeliveryAction) {
        synchronized(request.lock) {
            request.responseDelivered = true
        }
        request.addMarker("post-response")
        (delegate as HandlerExecutor).execute(DeliveryRunnable(request, response, action, 2))
    }

    /**
     * Builds a new PairedComponent from both halves of the pair on each call, casting first to
     * ComponentSource and second to ComponentConfig.
     */
    override fun create(): Any {
        val pair = delegate as DependencyPair
        return PairedComponent(pair.first as ComponentSource, pair.second as ComponentConfig)
    }

    /**
     * Delegates to the renderer's shared property routine, the same one the accessor path uses to
     * print "getter for" and "setter for".
     */
    override fun visitProperty(property: PropertyDeclaration, data: Any?): Any? {
        val builder = data as StringBuilder
        DescriptorTextRenderer.renderProperty(delegate as DescriptorTextRenderer, property, builder)
        return Unit
    }

    override fun fieldCount(): Int {
        return (delegate as BaseAudioTag).fieldCount()
    }

    /**
     * Only the name is appended, without modifiers, keywords or types.
     */
    override fun visitNamedDeclaration(descriptor: NamedDeclaration, data: Any?): Any? {
        val builder = data as StringBuilder
        builder.append(descriptor.name)
        return Unit
    }

    companion object {
        /**
         * Factory used when the reflective lookup in the kind-only constructor fails.
         */
        @JvmField
        val EMPTY_MARKER = BasicInfoFactory(1)
    }
}
