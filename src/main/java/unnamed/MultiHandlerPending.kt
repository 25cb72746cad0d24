/*
 * The parts of MultiHandler that nothing built uses, moved out word for word (its constructors keep
 * the first name): copies of library code and the handlers of screens not built. The search
 * pager's tab titles (E, kind 7) stand in MultiHandler.kt. It stays out of the build
 * (not-yet-built.txt).
 */
package unnamed

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.MenuItem
import android.view.View

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import app.beer.MainActivity
import app.beer.R
import app.beer.model.FileViewModel
import app.beer.service.PlayerService

import java.io.IOException
import java.util.ArrayList
import java.util.Collections

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Implements several callback interfaces in one class. kind chooses the behaviour only in n and r.
 * The other methods each cast target to the single type they need, so a handler must be built with
 * the target that matches the calls it will receive.
 */
class MultiHandlerPending : hP0, nK0, di0, AttributeMapper, DY0, t2, Nd1, yo1, Kk1 {

    val kind: Int
    var target: Any? = null

    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * Fixes kind 16 with storageInfo as target, the type that method a casts to.
     */
    constructor(storageInfo: EventCallback2, path: String) {
        this.kind = 16
        this.target = storageInfo
    }

    /**
     * Fixes kind 8. The target is a VersionNotifier built during construction around this handler
     * and the flag.
     */
    constructor(createBackup: Boolean) {
        this.kind = 8
        this.target = VersionNotifier(this, createBackup)
    }

    private fun o(menu: MenuBuilder) {

    }

    override fun D(pq: MutabilityType, vl: Vl0): AttributeMapper? = null

    /**
     * On a search text change, a repeat of lastQuery returns at once, so filtering runs only when
     * the text changes. Otherwise the text is stored in lastQuery first, then the adapter, if any,
     * is filtered with it by a new FileFilter of kind 1, whether the text is blank or not.
     */
    override fun F(newText: String) {
        val fr = target as HostContext
        if (newText == fr.lastQuery) return
        fr.lastQuery = newText

        if (newText.trim { it <= ' ' } == "") {
            fr.adapter?.let { FileFilter(it, 1).filter(fr.lastQuery) }
        } else {
            fr.adapter?.let { FileFilter(it, 1).filter(fr.lastQuery) }
        }
        return
    }

    override fun N(s: String): Boolean {

        return false
    }

    /**
     * Forwards the call to the EventCallback2 target's z with true, the data code, the exception
     * and the byte array. eventName and the header map are not passed on.
     */
    override fun a(
        eventName: String,
        data: Int,
        e: IOException?,
        mediaLoadData: ByteArray?,
        from: Map<String, List<String>>?
    ) {
        val fr = target as EventCallback2
        fr.z(true, data, e, mediaLoadData)
    }

    /**
     * Resolves the address to open for the FileViewModel target through MainActivity.queueMap,
     * keyed by its queueId. If the queue has items and a current index, the item at that index
     * gives the URI at once. Otherwise an empty QueueEntry is stored when the entry is missing.
     * resolveQueueDetails is then started on the IO dispatcher, and this thread stays in the loop
     * below until the queue's first item has a url.
     */
    override fun b(dataSpec: DataSpec): DataSpec {
        val f = target as FileViewModel
        val re = MainActivity.queueMap.d()?.get(f.queueId)
        if (re == null) {
            val empty = ArrayList<QueueEntry>()
            f.queueId?.let {
                MainActivity.queueMap.put(it.toLong(), QueueEntry())
            }
        } else {
            val q = re.items
            val current = re.index
            if (q != null && q.size > 0 && current != null) {
                return dataSpec.d(Uri.parse(q[current].url))
            }
        }

        CoroutineScope(Dispatchers.IO).launch(PlayerService.launchContext) {
            f.resolveQueueDetails(f)
        }
        // Wait until the queue of this file holds a first entry with an address.
        var album_url: String? = null
        while (album_url == null) {
            val q = MainActivity.queueMap.d()?.get(f.queueId)?.items
            if (q != null && q.size > 0) {
                album_url = q[0]?.url
            }
        }
        // The marker "no inet" in place of an address becomes an IOException whose message ends
        // with the queueId.
        if (album_url == "no inet")
            throw IOException("no inet" + f.queueId)
        return dataSpec.d(Uri.parse(album_url))
    }

    override fun c(): Any? {
        // A null target throws IllegalStateException instead of failing a cast. Otherwise the
        // result of the target's c() is returned.
        val cl = target as MutableValue? ?: throw IllegalStateException()
        return cl.c()
    }

    override fun d(view: View): Boolean {
        // Takes the index one before the clicked pager's current item, so item 3 gives 2. That
        // index goes to the ChangeImageBinding's pager only when its K is set. The click is
        // reported as handled either way.
        val h = (view as ViewPager2).currentItem - 1
        val vp = (target as ChangeImageBinding).x as ViewPager2
        if (vp.K) {
            vp.c(h)
        }
        return true
    }

    /**
     * Picks the RecyclerView call by the code in a. Codes 1, 2, 4 and 8 each call a different
     * method of G with b and d, and any other code does nothing.
     */
    fun e(pplusI: F3) {
        val fr = target as RecyclerView
        val kind = pplusI.a
        if (kind == 1) {
            fr.G.c0(pplusI.b, pplusI.d)
        } else if (kind == 2) {
            fr.G.f0(pplusI.b, pplusI.d)
        } else if (kind == 4) {
            fr.G.g0(pplusI.b, pplusI.d)
        } else if (kind == 8) {
            fr.G.e0(pplusI.b, pplusI.d)
        }
    }

    override fun f(origin: String?, name: String?, params: Bundle?) {
        val empty = TextUtils.isEmpty(origin)
        val u = target as KmClient
        if (!empty) {
            throw IllegalStateException("Unexpected call on client side")
        }
        u.F1("auto", "_err", params, true, true, System.currentTimeMillis())
    }

    /**
     * Walks the children counted by y.m() for a holder whose c equals position and for which k()
     * is false. A match whose a is not in y.x returns at once. Matches whose a is in y.x are only
     * remembered, and the last of them is returned when no other match turns up.
     */
    fun g(position: Int): RecyclerView.ViewHolder? {
        var candidate: RecyclerView.ViewHolder? = null
        val fr = target as RecyclerView
        val hiddenViewCount = fr.y.m()
        var i = 0
        while (i < hiddenViewCount) {
            val view: View = fr.y.l(i)
            val vh = RecyclerView.Q(view)
            if (vh != null && !vh.k() && vh.c == position) {
                if (!fr.y.x.contains(vh.a)) return vh
                else candidate = vh
            }
            i++
        }
        if (candidate == null) return null
        return if (fr.y.x.contains(candidate.a)) {
            candidate
        } else null
    }

    /**
     * The range is positionStart up to but not including positionStart + itemCount. With start 3
     * and count 2, holders at 3 and 4 match and 5 does not. Each attached holder in range gets
     * a(2) and has its layout params flagged. A null element adds a(1024). A non-null element is
     * appended to the holder's k list, which is created on first use along with the unmodifiable
     * view l, unless bit 1024 is already set in j.
     */
    fun h(positionStart: Int, itemCount: Int, element: Any?) {
        val fr = target as RecyclerView
        val childCount = fr.y.m()
        val positionEnd = positionStart + itemCount
        for (i in 0 until childCount) {
            val child = fr.y.l(i)
            val holder = RecyclerView.Q(child)
            if (holder == null || holder.r()) continue
            if (holder.c >= positionStart && holder.c < positionEnd) {
                holder.a(2)
                if (element == null) {
                    holder.a(1024)
                } else if ((holder.j and 1024) == 0) {
                    if (holder.k == null) {
                        holder.k = ArrayList()
                        holder.l = Collections.unmodifiableList(holder.k)
                    }
                    holder.k!!.add(element)
                }
                (child.layoutParams as IH0).c = true
            }
        }
        // Cached holders in the same range also get a(2) and are handed to cache.h by index,
        // walking from the last index down to 0.
        val cache = fr.v
        var i = cache.c.size - 1
        while (i >= 0) {
            val holder = cache.c[i]
            if (holder != null) {
                val pos = holder.c
                if (pos >= positionStart && pos < positionEnd) {
                    holder.a(2)
                    cache.h(i)
                }
            }
            i--
        }
        fr.E0 = true
    }

    override fun i() {

    }

    override fun j(vl: Vl0, tq: Tq) {

    }

    /**
     * Holders at or after positionStart, attached and cached alike, get o(itemCount, false). With
     * start 4 and count 3, a holder at 6 receives 3 and one at 2 is untouched. Attached holders
     * are skipped when r() is true, while cached ones are not checked for it. A layout is
     * requested afterwards.
     */
    fun k(positionStart: Int, itemCount: Int) {
        val fr = target as RecyclerView
        val childCount = fr.y.m()
        for (i in 0 until childCount) {
            val holder = RecyclerView.Q(fr.y.l(i))
            if (holder != null && !holder.r() && holder.c >= positionStart) {
                if (RecyclerView.W0) {
                    holder.toString()
                }
                holder.o(itemCount, false)
                fr.A0.f = true
            }
        }
        val cache = fr.v
        val cachedCount = cache.c.size
        for (i in 0 until cachedCount) {
            val holder = cache.c[i]
            if (holder != null && holder.c >= positionStart) {
                if (RecyclerView.W0) {
                    holder.toString()
                }
                holder.o(itemCount, false)
            }
        }
        fr.requestLayout()
        fr.D0 = true
    }

    /**
     * For a move from 2 to 5, start is 2, end is 5 and the offset is -1. The holder at 2 receives
     * o(3, false) and those at 3 to 5 receive o(-1, false). A move from 5 to 2 gives the holder at
     * 5 o(-3) and those at 2 to 4 o(+1). The same rule covers attached children and fr.v's cached
     * holders, and then a layout is requested.
     */
    fun l(fromPosition: Int, toPosition: Int) {
        val fr = target as RecyclerView
        val childCount = fr.y.m()
        val start: Int
        val end: Int
        val inBetweenOffset: Int
        if (fromPosition < toPosition) {
            start = fromPosition
            end = toPosition
            inBetweenOffset = -1
        } else {
            start = toPosition
            end = fromPosition
            inBetweenOffset = 1
        }

        for (i in 0 until childCount) {
            val holder = RecyclerView.Q(fr.y.l(i)) ?: continue
            if (holder.c < start || holder.c > end) continue
            if (RecyclerView.W0) {
                holder.toString()
            }
            if (holder.c == fromPosition) {
                holder.o(toPosition - fromPosition, false)
            } else {
                holder.o(inBetweenOffset, false)
            }
            fr.A0.f = true
        }
        val cache = fr.v
        var i = 0
        val l = cache.c.size
        while (i < l) {
            val holder = cache.c[i]
            if (holder != null) {
                val pos = holder.c
                if (pos in start..end) {
                    if (pos == fromPosition) {
                        holder.o(toPosition - fromPosition, false)
                    } else {
                        holder.o(inBetweenOffset, false)
                    }
                    if (RecyclerView.W0) {
                        holder.toString()
                    }
                }
            }
            i++
        }
        fr.requestLayout()
        fr.D0 = true
    }

    /**
     * Returns a FactoryImpl of kind 0 for the name "d1" and of kind 1 for "d2", both read from
     * vl.b(). Any other name gives null.
     */
    override fun m(vl: Vl0): ViewFactory? {
        val uv = vl.b()
        if ("d1" == uv) {
            return FactoryImpl(this, 0)
        } else if ("d2" == uv) {
            return FactoryImpl(this, 1)
        }
        return null
    }

    /**
     * Kind 3 handles a DropdownHolder's menu through its clickAction and returns false when there
     * is none. Every other kind passes the call to the Toolbar target's k0, giving false when k0
     * is null.
     */
    override fun n(menu: MenuBuilder, item: MenuItem): Boolean {
        when (kind) {
            3 -> {
                val ff = target as DropdownHolder
                val action = ff.clickAction ?: return false
                when (action.kind) {
                    // Action kind 0 acts on the holder's model by item id. Add to playlist, add to
                    // queue and play each launch work on the IO dispatcher with the model's id.
                    // Change image opens the dialog with the model's cover, titles and parentId.
                    // Delete asks MainActivity to delete the one id and does nothing if the host
                    // is another activity. The result is false for every item.
                    0 -> {
                        val fr = action.fragment
                        val model = action.holder.model
                        when (item.itemId) {
                            R.id.add_playlist -> {
                                val id = model.id
                                G41.A(fr.v()).launch(Dispatchers.IO, block = dN(id, null, fr))
                            }

                            R.id.add_to_quee -> {
                                val id = model.id
                                G41.A(fr.v()).launch(Dispatchers.IO, block = fN(id, null, fr))
                            }

                            R.id.change_image -> {
                                val title = model.title
                                val subtitle = model.subtitle
                                val dialog = ChangeImageFactory.create(
                                    model.coverId, null, null, null,
                                    title ?: "", subtitle ?: "",
                                    false, true, model.id
                                )
                                dialog.y?.putString("parentId", model.parentId())
                                dialog.w0(fr.q(), "ChangeImage")
                            }

                            R.id.delete -> {
                                val list = listOf(model.id)
                                val activity = fr.l() as? MainActivity
                                activity?.deleteFiles(list, null, W4(6))
                            }

                            R.id.play -> {
                                val id = model.id
                                G41.A(fr.v()).launch(Dispatchers.IO, block = bN(id, null, fr))
                            }
                        }
                        return false
                    }

                    else -> {
                        // Any other action kind posts an H4 with the fragment, item and holder to
                        // the main looper 350 ms later and reports the click as handled.
                        val viewclick = action.fragment
                        val v8 = action.holder
                        Handler(Looper.getMainLooper()).postDelayed(
                            H4(
                                viewclick,
                                item,
                                v8,
                                12
                            ), 350
                        )
                        return true
                    }
                }
            }

            else -> {
                val ff = target as Toolbar
                return ff.k0?.n(menu, item) ?: false
            }
        }
    }

    /**
     * Runs the hT0 block in its own coroutineScope. A dT0 whose n is this handler ends p quietly,
     * while a dT0 raised for another handler, or any other exception, propagates.
     */
    suspend fun p(track: Int, reason: StateSwap) {
        try {
            coroutineScope(hT0(this, track, reason, null))
        } catch (e: dT0) {
            // Only the abort raised for this handler ends the block quietly.
            if (e.n !== this) throw e
        }
    }

    /**
     * Kind 3 prepares nothing. Other kinds first let each entry of c0.v act on the menu, but only
     * when the toolbar's presenter is absent or its j() is false. The menu is then passed to k0 if
     * it is set.
     */
    override fun r(menu: MenuBuilder) {
        when (kind) {
            3 -> {
            }

            else -> {
                val ff = target as Toolbar
                val presenter = ff.n.M
                if (presenter == null || !presenter.j()) {
                    for (item in ff.c0.v) {
                        item.a.u(menu)
                    }
                }
                ff.k0?.r(menu)
            }
        }
    }

    override fun t(vl: Vl0, pq: MutabilityType, vl1: Vl0) {

    }

    /**
     * Copies one named attribute into the HolderState target after checking the value's type. "k"
     * maps an Int through U60.v, falling back to U60.UNKNOWN when no entry is found. "mv" takes an
     * IntArray, "xs" takes only a non-empty String and "xi" takes an Int. A value of the wrong
     * type, "pn", or any other name leaves the state unchanged.
     */
    override fun w(vl: Vl0, value: Any?) {
        val uv = vl.b()
        val ff = target as HolderState
        if ("k" == uv) {
            if (value is Int) {
                val entry = U60.v[value] as U60?
                ff.g = entry ?: U60.UNKNOWN
            }
        } else if ("mv" == uv) {
            if (value is IntArray) {
                ff.a = value
            }
        } else if ("xs" == uv) {
            if (value is String) {
                if (value.length > 0) {
                    ff.b = value
                }
            }
        } else if ("xi" == uv) {
            if (value is Int) ff.c = value

        } else if ("pn" == uv) {
            if (value is String) {
                if (value.length > 0) {
                }
            }
        }
    }
}
