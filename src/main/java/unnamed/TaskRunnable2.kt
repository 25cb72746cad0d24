/*
 * Runs one of many small jobs from a single Runnable, picking the job by the integer kind. The
 * three untyped fields are cast inside each branch to the types that kind expects, so a wrong
 * pairing throws ClassCastException when run() executes, not at construction. Kinds 0–5 and 8 put
 * a loaded bitmap into a view and tint it from the bitmap's palette. Other kinds release audio,
 * finish fragment view transitions, start a font load, handle file menu actions, complete pending
 * results or notify listeners. The secondary constructor fixes kind 20, which matches no explicit
 * branch and runs the guarded factory job in else.
 */
package unnamed

import android.graphics.Bitmap
import android.media.AudioTrack
import android.os.Bundle
import android.os.Handler
import android.util.Base64
import android.util.Pair
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.beer.MainActivity
import app.beer.MyApplication
import app.beer.R
import app.beer.service.PlayerService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The fields keep raw Any? values whose meaning depends only on kind, so each caller must pass the
 * types that the branch for its kind casts to.
 */
class TaskRunnable2(
    @JvmField val holder: Any?,
    @JvmField val resource: Any?,
    @JvmField val owner: Any?,
    @JvmField val kind: Int
) : Runnable {

    /**
     * Builds the factory-completion job: kind 20 reaches the else branch, which checks the flag
     * and then completes or fails the holder.
     */
    constructor(
        holder: AtomicBoolean,
        resource: CompletionHolder,
        owner: ValueFactory
    ) : this(
        holder,
        resource,
        owner as FunctionBase,
        20
    )

    /**
     * Exactly one branch runs per call; any kind outside 0–19, not only 20, falls to else and is
     * handled as the guarded factory job.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val holder = holder as AlbumItemViewHolder
                val resource = resource as Bitmap
                val owner = owner as AlbumFragment

                holder.albumImage.setImageBitmap(resource)
                // Gray from resources is passed to colorFor together with the mainTarget swatch
                // type, and the color it returns becomes the item's background.
                val palette = PaletteBuilder(resource).generate()
                val color = owner.resources().getColor(R.color.colorGray)
                val color2 = palette.colorFor(SwatchType.mainTarget, color)

                holder.itemView.setBackgroundColor(color2)
                // At alpha 0.8, a fifth of whatever lies behind the item shows through the tinted
                // background.
                holder.itemView.alpha = 0.8f
            }

            // Same work as kind 0, but the holder arrives as BaseViewHolder and is cast to
            // AlbumItemHolder; activity()!! throws if the fragment has no activity when this runs.
            1 -> {
                val holder = holder as BaseViewHolder
                val resource = resource as Bitmap
                val owner = owner as AlbumFragment

                val g = holder as AlbumItemHolder
                g.albumImage.setImageBitmap(resource)

                val palette = PaletteBuilder(resource).generate()
                val color = owner.resources().getColor(
                    R.color.colorGray, owner.activity()!!.theme
                )
                val color2 = palette.colorFor(SwatchType.mainTarget, color)

                g.itemView.setBackgroundColor(color2)
                g.itemView.alpha = 0.8f
            }

            // Same bitmap-and-tint job as kind 0, for AlbumArtistFragment2's AlbumViewHolder.
            2 -> {
                val holder = holder as AlbumViewHolder
                val resource = resource as Bitmap
                val owner = owner as AlbumArtistFragment2

                holder.albumImage.setImageBitmap(resource)
                val palette = PaletteBuilder(resource).generate()
                val color = owner.resources().getColor(R.color.colorGray)
                val color2 = palette.colorFor(SwatchType.mainTarget, color)

                holder.itemView.setBackgroundColor(color2)
                holder.itemView.alpha = 0.8f
            }

            // Theme-aware variant of kind 2, casting the holder to SquareAlbumHolderB; it needs
            // the fragment's activity for the theme.
            3 -> {
                val holder = holder as BaseViewHolder
                val resource = resource as Bitmap
                val owner = owner as AlbumArtistFragment2

                val t = holder as SquareAlbumHolderB
                t.albumImage.setImageBitmap(resource)

                val palette = PaletteBuilder(resource).generate()
                val color = owner.resources().getColor(
                    R.color.colorGray, owner.activity()!!.theme
                )
                val color2 = palette.colorFor(SwatchType.mainTarget, color)

                t.itemView.setBackgroundColor(color2)
                t.itemView.alpha = 0.8f
            }

            // Same bitmap-and-tint job as kind 0, for AlbumDetailFragment's AlbumDetailHolder.
            4 -> {
                val holder = holder as AlbumDetailHolder
                val resource = resource as Bitmap
                val owner = owner as AlbumDetailFragment

                holder.albumImage.setImageBitmap(resource)
                val palette = PaletteBuilder(resource).generate()
                val color = owner.resources().getColor(R.color.colorGray)
                val color2 = palette.colorFor(SwatchType.mainTarget, color)

                holder.itemView.setBackgroundColor(color2)
                holder.itemView.alpha = 0.8f
            }

            // Theme-aware variant of kind 4, casting the holder to SquareAlbumHolderC.
            5 -> {
                val holder = holder as BaseViewHolder
                val resource = resource as Bitmap
                val fragment = owner as AlbumDetailFragment

                val c = holder as SquareAlbumHolderC
                c.albumImage.setImageBitmap(resource)

                val palette = PaletteBuilder(resource).generate()
                val color = fragment.resources().getColor(
                    R.color.colorGray, fragment.activity()!!.theme
                )
                val color2 = palette.colorFor(SwatchType.mainTarget, color)

                c.itemView.setBackgroundColor(color2)
                c.itemView.alpha = 0.8f
            }

            // Obtains a fresh token from the player's handler and posts a PlayerRunnable under
            // that token, carrying the search result and evaluation result.
            6 -> {
                val runner = holder as ActionRunner
                val player = (runner.owner as PlayerWrapper).player
                val handler = player.handler
                val token = handler.obtainToken()

                val resource = resource as SearchResult
                val owner = owner as EvaluationResult

                handler.post(token, 1009, PlayerRunnable(token, resource, owner))
            }

            // The finally block runs even if flush or release throws, so the follow-up post and
            // the reference drop on the shared executor always happen.
            7 -> {
                val track = holder as AudioTrack
                val handler = resource as Handler
                val owner = owner as FrameTask

                try {
                    track.flush()
                    track.release()
                } finally {
                    val thread = handler.looper.thread
                    // A Handler whose looper thread has ended cannot run posted work, so the post
                    // happens only while that thread is alive.
                    if (thread.isAlive) {
                        handler.post(IndexedTask(7, owner))
                    }

                    // The shared executor is reference-counted under one lock: going from 2 to 1
                    // keeps it running, and going from 1 to 0 shuts it down and clears it, so the
                    // next user starts from a null executor.
                    synchronized(ExecutorHolder.lock) {
                        ExecutorHolder.refCount--
                        if (ExecutorHolder.refCount == 0) {
                            val exec = ExecutorHolder.executor
                            // The !! relies on the executor being set whenever the count was above
                            // zero.
                            exec!!.shutdown()
                            ExecutorHolder.executor = null
                        }
                    }
                }
            }

            // The image view may be null; the palette is still applied to the owner, and its
            // palette holder, if present, is notified afterwards.
            8 -> {
                val resource = resource as Bitmap
                val owner = owner as ChartFragment

                val holder = holder as ImageView?
                holder?.setImageBitmap(resource)
                owner.applyPalette(resource)
                owner.paletteHolder?.notifyChanged()
            }

            // Ends the view's deferred transition in its container first, then completes the
            // FragmentOperation held in the owner's info.
            9 -> {
                val container = holder as ViewGroup
                val owner = owner as PlayerFragmentOwner

                container.endViewTransition(resource as View)
                (owner.info.operation as FragmentOperation).complete(owner)
            }

            10 -> {
                this.owner as TransitionOwner

                val inFragment = (holder as FragmentOperation).fragment
                val outFragment = (resource as FragmentOperation).fragment
            }

            // Looks up the font provider for the holder's kind, hands it the thread pool, then
            // starts an asynchronous load whose callback gets compat and the same executor.
            11 -> {
                val wait = holder as FontHolder
                val compat = resource as ColorFormatter
                val executor = owner as ThreadPoolExecutor

                // Any throwable, including the RuntimeException for a missing provider, fails
                // compat and shuts down the executor, so the pool is not left running after a
                // failed start.
                try {
                    val ah =
                        ColorFormatter.lookupProvider(wait.kind)
                            ?: throw RuntimeException(
                                "EmojiCompat font provider not available on this device."
                            )

                    val loader = ah.loader as FontLoaderImpl
                    // The executor is set under the loader's own lock, so code that reads it under
                    // that lock sees the new value.
                    synchronized(loader.lock) {
                        loader.executor = executor
                    }

                    (ah.loader as FontLoader).load(FontCallback(compat, executor))

                } catch (e: Throwable) {
                    compat.fail(e)
                    executor.shutdown()
                }
            }

            // Handles a click on a file's menu item and does nothing unless canShow() returns
            // true.
            12 -> {
                val fragment = holder as FileBrowserFragment
                val item = owner as FileListItem

                if (fragment.canShow()) {
                    val itemId = (resource as MenuItem).itemId
                    val file = item.model
                    when (itemId) {
                        // Passes the file's internal id as track_id in the dialog arguments; if
                        // findableNav is null the dialog is never shown.
                        R.id.about -> {
                            val n1 = file.internalId
                            val dialog = FileInfoDialogFragment()
                            val bundle = Bundle()
                            bundle.putInt("track_id", n1)
                            dialog.setArguments(bundle)
                            val manager = fragment.findableNav
                            manager?.let { dialog.show(it, "about_file") }
                        }

                        R.id.add_playlist -> {
                            // Wraps the single file in a list for the add-to-playlist dialog,
                            // shown under the same tag as the info dialog.
                            val dialog = AddToPlaylistDialog.create(arrayListOf(file))
                            val manager = fragment.findableNav
                            manager?.let { dialog.show(it, "about_file") }
                        }

                        R.id.add_to_quee -> fragment.playerService().addTrack(file)
                        R.id.album -> {
                            // Starts AlbumTask for this item on a scope over the shared worker
                            // dispatcher, handing over the fragment's metadataScope.
                            val scope = CoroutineHelpers.scope(WorkerDispatchers.shared)
                            CoroutineHelpers.launch(
                                scope,
                                fragment.metadataScope,
                                null,
                                AlbumTask(
                                    null, fragment, item
                                ),
                                2
                            )
                        }

                        R.id.artist -> {
                            val artistId = file.artistId
                            if (artistId != null) {
                                val integer = artistId.toInt()
                                (FileBrowserFragment.apiRequest as MainActivity).openArtist(
                                    file.artistDeezerId,
                                    integer,
                                    null,
                                    false,
                                    "ArtistInfo",
                                    null,
                                    fragment,
                                    file.artist,
                                    null,
                                    null,
                                    file.sampleRate
                                )
                            }
                        }

                        R.id.delete -> {
                            // Starts DeleteTask for this item on the background dispatcher, tied
                            // to the fragment's deleteScope.
                            CoroutineHelpers.launch(
                                BackgroundDispatcher.instance,
                                fragment.deleteScope,
                                null,
                                DeleteTask(null, fragment, item),
                                2
                            )
                        }

                        R.id.download -> {
                            // Off the main thread: the refresh below blocks until the new token is in.
                            CoroutineScope(Dispatchers.IO).launch {
                                val fileName = file.fileName()
                                val accountKey = file.driveName + file.sampleRate
                                // The link goes into an ObjectHolder that is also handed to
                                // TokenRefreshTask, and the download reads link.value afterwards,
                                // so whatever value the holder has then is what gets enqueued.
                                val link = ObjectHolder(0)
                                link.value = file.link
                                // The auth header depends on the cloud the file is stored in
                                val authHeader: String? = when (file.cloudId) {
                                    // This cloud uses the access token already stored for the
                                    // account, with no refresh.
                                    FileBrowserFragment.bearerCloudId ->
                                        "Bearer " + (MyApplication.accounts?.get(accountKey) as CloudAccount?)?.accessToken

                                    // The header uses the token read after the refresh; runBlocking
                                    // blocks this thread until TokenRefreshTask finishes.
                                    fragment.refreshableCloudId -> {
                                        CoroutineHelpers.runBlocking(
                                            TokenRefreshTask(link, item, fragment, accountKey, null)
                                        )
                                        "Bearer " + (MyApplication.accounts?.get(accountKey) as CloudAccount?)?.accessToken
                                    }

                                    // Basic auth reads user and password from
                                    // PlayerService.accounts and Base64-encodes "user:password" as
                                    // UTF-8 without line breaks; for example, user a and password
                                    // b give "Basic YTpi".
                                    FileBrowserFragment.basicAuthCloudId -> {
                                        val user = (PlayerService.accounts[accountKey] as CloudAccount?)?.user
                                        val password = (PlayerService.accounts[accountKey] as CloudAccount?)?.password
                                        "Basic " + Base64.encodeToString(
                                            "$user:$password".toByteArray(Charsets.UTF_8),
                                            Base64.NO_WRAP
                                        )
                                    }

                                    else -> null
                                }
                                // Files on noDownloadCloudId, and files whose link is null, are
                                // not enqueued; cloud ids matching no branch download with a null
                                // header.
                                if (file.cloudId != FileBrowserFragment.noDownloadCloudId) {
                                    link.value?.let { AppUtils.enqueueFileDownload(it as String, fileName, authHeader) }
                                }
                            }
                        }

                        // Leaves batch mode and clears the action mode, pager input and select
                        // view before opening the tag editor for this one file.
                        R.id.edit_tags -> {
                            fragment.batchEdit = false
                            fragment.actionMode?.clear()
                            fragment.viewPager?.disableUserInput()
                            val activity = fragment.activity() as MainActivity
                            activity.showSelectView(null)

                            (FileBrowserFragment.apiRequest as MainActivity).showTagEditor(arrayListOf(file))
                        }

                        // Hands this file to the player service to play.
                        R.id.play -> fragment.playerService().playTrack(file)
                        else -> {}
                    }
                }
            }

            // The factory runs only while the flag is false, so a true flag leaves the completion
            // untouched; any throwable from the factory fails the completion instead of escaping
            // run().
            13 -> {
                val completion = resource as CompletionHolder
                val factory = owner as ValueFactory
                val wait = holder as AtomicBoolean

                val s: Any?
                if (!wait.get()) {
                    try {
                        s = factory.invoke()
                        completion.complete(s)
                    } catch (e: Throwable) {
                        completion.fail(e)
                    }
                }
            }

            // Replaces the tracker's queue with a frozen copy of the provider's items.
            14 -> {
                val sorter = holder as Sorter
                val items = (resource as Provider).items()
                val handler = sorter.handler
                val source = handler.source
                val tracker = handler.tracker
                tracker.queue = FrozenList.copyOf(items)
                // first and last are set only when the list is non-empty (first is item 0, last is
                // the owner); an empty list keeps their previous values.
                if (!items.isEmpty()) {
                    tracker.first = items.get(0) as MediaId
                    tracker.last = owner as MediaId
                }
                // The active entry is resolved only while none is set, so later runs keep the one
                // already chosen.
                if (tracker.active == null) {
                    tracker.active = QueueTracker.resolve(
                        source,
                        tracker.queue as FrozenList,
                        tracker.first as MediaId?,
                        tracker.period as PeriodInfo
                    )
                }
                // Every run ends by passing the player core's current queue to the tracker.
                tracker.update((source as PlayerCore).currentQueue())
            }

            15 -> {
                // The pair carries a nullable Int and a nullable MediaId, forwarded with the
                // owner's LoadEvent to the session's player handler.
                val handler = (holder as SessionBridge).session.handler as PlayerHandler
                val pair = resource as Pair<*, *>
                handler.notifyLoad(pair.first as Int?, pair.second as MediaId?, owner as LoadEvent)
            }

            16 -> {
                // Wraps the entry's listener together with the config in a TaskCallback and hands
                // it to the event sink.
                val entry = holder as ObserverEntry

                val listener = entry.listener
                val config = owner as TaskConfig

                val callback = TaskCallback(
                    config,
                    listener,
                )
                (resource as EventSink).accept(callback)
            }

            17 -> {
                val registry = holder as ListenerRegistry
                val adapter = resource as WeakFutureAdapter
                val params = owner as CueWorkerParams

                // An interrupted wait or a failed computation both count as true, so listeners are
                // still notified with a value.
                val b = try {
                    adapter.delegate.get() as Boolean
                } catch (e: InterruptedException) {
                    true
                } catch (e: ExecutionException) {
                    true
                }

                // Under the registry lock, the key's entry is removed only if it is still this
                // same params object, so a newer registration for that key stays; every listener
                // then gets the parsed key data and the flag in list order.
                synchronized(registry.lock) {
                    val file = params.file
                    val dc = KeyParser.read(file)
                    val key = dc.key
                    val current = registry.find(key)
                    if (current === params) {
                        registry.remove(key)
                    }
                    LogProvider.get()
                    val list = registry.listeners as ArrayList<PlayerListener>
                    for (listener in list) {
                        listener.onChanged(dc, b)
                    }
                }
            }

            // Calls the callable and attaches a CompletionListener to the returned PendingResult
            // on the given executor; an Exception from call or addListener fails the dispatcher,
            // while an Error propagates out of run().
            18 -> {
                val callable = holder as TaskCallable
                val executor = resource as Executor
                val dispatcher = owner as EventDispatcher
                try {
                    val task = callable.call() as PendingResult
                    task.addListener(executor, CompletionListener(dispatcher, 2))
                } catch (e: Exception) {
                    dispatcher.fail(e)
                }
            }

            // Passes the token and extras to the ListenerRegistry held in the bridge's first slot.
            19 -> {
                val fileOps = holder as TaskBridge
                (fileOps.first as ListenerRegistry).dispatch(resource as Token, owner as DispatchExtras)
            }
            else -> {
                // Same guarded job as kind 13, but the owner is held as FunctionBase and cast to
                // ValueFactory only when invoked; the secondary constructor's kind 20 lands here.
                val completion = resource as CompletionHolder
                val factory = owner as FunctionBase
                val wait = holder as AtomicBoolean

                if (!wait.get()) {
                    try {
                        val s = (factory as ValueFactory).invoke()
                        completion.complete(s)
                    } catch (e: Throwable) {
                        completion.fail(e)
                    }
                }
            }
        }
    }
}
