/*
 * Drives one RecyclerView list in one of two modes fixed at construction: playlists hosted by a
 * PlayListFrag, or download links hosted by a DownloadLinksDialog. The kind field picks the branch
 * in getItemViewType, onCreateViewHolder and onBindViewHolder, and each branch casts the stored
 * fragment to its matching host, so kind and host must stay paired as the constructors set them.
 * Playlist rows take their view type from playlist_type, which chooses a card color plus an icon
 * or name initials. Download rows are colored by status and checked when they are the dialog's
 * current download. The companion serializes a list to a file under the public Downloads folder.
 */
package unnamed

import androidx.recyclerview.widget.ListAdapter
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import android.app.Activity
import android.graphics.Color
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import app.beer.R
import app.beer.fragments.playlists.PlayListFrag
import app.beer.model.PlayListWithCount

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.ObjectOutputStream
import java.util.ArrayList
import java.util.HashMap
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import timber.log.Timber
import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * Items are held as Any, so every binding casts them to DownloadLinkItem or PlayListWithCount
 * according to kind, and an item of the other type throws ClassCastException.
 */
class PlaylistAdapter : ListAdapter<Any, RecyclerView.ViewHolder> {

    /**
     * The hosting screen, read back as PlayListFrag for colors, strings and activity, or as
     * DownloadLinksDialog for the current download.
     */
    val fragment:  Fragment
    /**
     * 1 means playlist mode and 0 means download-link mode; a constructor sets it once and nothing
     * changes it.
     */
    val kind : Int

    /**
     * Playlist mode: fragment must be a PlayListFrag, and view types come from each PlayListWithCount's
     * playlist_type.
     */
    constructor(frag : PlayListFrag) : super(ItemDiffCallback(23)) {
        this.fragment = frag
        kind = 1
    }

    /**
     * Download-link mode: the view type stays the default 0 and every row inflates altern_item1.
     */
    constructor(dialog : DownloadLinksDialog) : super(ItemDiffCallback(17)) {
        this.fragment = dialog
        val selectedItems = HashMap<Int?, DownloadLinkItem?>()
        kind = 0
    }

    override fun getItemViewType(position : Int) : Int {
        when (kind) {
            // The cast means kind 1 needs every entry to be a PlayListWithCount; the returned
            // playlist_type is what onBindViewHolder switches on.
            1 -> return (currentList[position] as PlayListWithCount).playlist_type
            else -> return super.getItemViewType(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (kind) {
            0 -> {
                // The cast holds because onCreateViewHolder builds only DownloadLinkViewHolder
                // when kind is 0.
                holder as DownloadLinkViewHolder
                var txt1: String = (getItem(position) as DownloadLinkItem).label
                holder.title!!.text = txt1
                // A status that is null or outside 0..5 matches none of the branches below, so the
                // three text colors stay as this recycled holder last had them.
                val status: Byte? = (getItem(position) as DownloadLinkItem).status
                val tv :TextView = holder.subtitle!!
                val tv2 : TextView = holder.detail!!
                // Each status from 0 to 5 paints the title, subtitle and detail one shared color.
                // Each reads on the row's dark background (altern_item1).
                if (status == 0.toByte()) {
                    holder.title!!.setTextColor(Color.WHITE)
                    tv.setTextColor(Color.WHITE)
                    tv2.setTextColor(Color.WHITE)
                }
                if (status == 2.toByte()) {
                    holder.title!!.setTextColor(LIGHT_BLUE)
                    tv.setTextColor(LIGHT_BLUE)
                    tv2.setTextColor(LIGHT_BLUE)
                }
                if (status == 1.toByte()) {
                    holder.title!!.setTextColor(Color.GREEN)
                    tv.setTextColor(Color.GREEN)
                    tv2.setTextColor(Color.GREEN)
                }
                if (status == 3.toByte()) {
                    holder.title!!.setTextColor(Color.YELLOW)
                    tv.setTextColor(Color.YELLOW)
                    tv2.setTextColor(Color.YELLOW)
                }
                if (status == 4.toByte()) {
                    holder.title!!.setTextColor(Color.MAGENTA)
                    tv.setTextColor(Color.MAGENTA)
                    tv2.setTextColor(Color.MAGENTA)
                }
                if (status == 5.toByte()) {
                    holder.title!!.setTextColor(Color.CYAN)
                    tv.setTextColor(Color.CYAN)
                    tv2.setTextColor(Color.CYAN)
                }
                tv.text = (getItem(position) as DownloadLinkItem).secondary
                tv2.text = (getItem(position) as DownloadLinkItem).tertiary
                // The index column shows the adapter position itself, e.g. "0" for the first row,
                // not a field of the item.
                txt1 = position.toString()
                holder.index!!.text = txt1
                val curr = (fragment as DownloadLinksDialog).currDownload
                val check =  holder.ivSelect!!
                // Only the row whose position equals the dialog's currDownload shows the check; a
                // null currDownload hides it on every row.
                if (curr != null && position == curr) {
                    check.visibility = View.VISIBLE
                } else {
                    check.visibility = View.GONE
                }
            }

            else -> {
                // Playlist mode: the cast holds because onCreateViewHolder builds only
                // ItemViewHolder when kind is 1.
                holder as ItemViewHolder
                val w: String = (currentList[holder.bindingAdapterPosition] as PlayListWithCount).playlist_name

                holder.playlistName.text = w
                val size: TextView? = holder.trackCount
                val f1 =  fragment as PlayListFrag
                if (size != null) {
                    // With track_count 12 the text is "12 " followed by the track_count string
                    // resource.
                    val tx = (currentList[holder.bindingAdapterPosition] as PlayListWithCount).track_count.toString() + " " + f1.getString(R.string.track_count)
                    size.text =  tx
                }
                // The type is read again from the item's playlist_type. Values 1 to 5 pick fixed
                // styles, and any other value falls through to the initials style in else.
                val type = getItemViewType(holder.bindingAdapterPosition)
                val imgView = holder.headerImage
                val tViewAum = holder.initialText
                // The non-null assertion means playlist_item1 must contain initialTvholder, or
                // binding throws.
                val cardz = holder.initialHolder!!
                when (type) {
                    5 -> {
                        if (imgView != null) {
                            imgView.visibility = View.INVISIBLE
                        }
                        cardz.visibility = View.VISIBLE
                        // positions past the palette wrap around it
                        val nPos = if (position > f1.colors().size - 1) position % (f1.colors().size - 1) else position
                        // With a 5-color palette, position 4 keeps index 4, while position 7
                        // becomes 7 % 4 = 3.
                        val color = f1.colors().get(nPos)
                        cardz.setCardBackgroundColor(color)
                        // Initials come from the name: "Rock" gives "Ro", "A" gives "A", and an
                        // empty name clears the text.
                        if ((currentList[holder.bindingAdapterPosition] as PlayListWithCount).playlist_name.length > 2) {
                            if (tViewAum != null) {
                                tViewAum.text = (currentList[holder.bindingAdapterPosition] as PlayListWithCount).playlist_name.subSequence(0, 2)
                            }
                        } else if ((currentList[position] as PlayListWithCount).playlist_name.length > 0) {
                            if (tViewAum != null) {
                                tViewAum.text = (currentList[holder.bindingAdapterPosition] as PlayListWithCount).playlist_name.subSequence(0, 1)
                            }
                        } else {
                            if (tViewAum != null) {
                                tViewAum.text = ""
                            }
                        }
                    }

                    2 -> {
                        cardz.visibility = View.VISIBLE
                        if (tViewAum != null) {
                            tViewAum.visibility = View.GONE
                        }
                        // Type 2 uses the palette's last color, type 3 the second-last and type 1
                        // the third-last, so the palette needs at least three entries.
                        val colx = f1.colors().get(f1.colors().size - 1)
                        cardz.setCardBackgroundColor(colx)
                        // The image load runs only when the activity, its base context and the
                        // header image view are all non-null. Otherwise the card keeps only its
                        // color.
                        val l = f1.activity
                        if (l != null) {
                            val baseC = l.getBaseContext()
                            if (baseC != null && imgView != null) {
                                // Glide loads ic_like with disk caching off and memory caching on,
                                // and shows alb2 while loading and on error.
                                Glide.with(baseC)
                                    .load(R.drawable.ic_like)
                                    .placeholder(R.drawable.alb2)
                                    .error(R.drawable.alb2)
                                    .skipMemoryCache(false)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .into(imgView)
                            }
                        }
                    }
                    // Types 1 and 3 set no visibility on the card or image, so a recycled holder
                    // keeps whatever visibility an earlier binding gave it.
                    1 -> {
                        val kl = f1.colors().get(f1.colors().size - 3)
                        cardz.setCardBackgroundColor(kl)
                        if (tViewAum != null) {
                            tViewAum.visibility = View.GONE
                        }
                        if (imgView != null) {
                            imgView.setImageResource(R.drawable.new_1)
                        }
                        if (size != null) {
                            size.visibility = View.GONE
                        }
                    }

                    3 -> {
                        val color = f1.colors().get(f1.colors().size - 2)
                        cardz.setCardBackgroundColor(color)
                        if (tViewAum != null) {
                            tViewAum.visibility = View.GONE
                        }
                        if (imgView != null) {
                            imgView.setImageResource(R.drawable.history_1)
                        }
                    }

                    // Type 4 uses plain black instead of a palette color.
                    4 -> {
                        cardz.visibility = View.VISIBLE
                        if (tViewAum != null) {
                            tViewAum.visibility = View.GONE
                        }
                        cardz.setCardBackgroundColor(Color.BLACK)
                        if (imgView != null) {
                            imgView.setImageResource(R.drawable.dislike)
                        }
                    }

                    else -> {
                        // Any unlisted view type, 0 included, is styled like type 5, with a
                        // palette color by position and the name's initials.
                        if (imgView != null) {
                            imgView.visibility = View.INVISIBLE
                        }
                        cardz.visibility = View.VISIBLE
                        val nPos = if (position > f1.colors().size - 1) position % (f1.colors().size - 1) else position
                        val color = f1.colors().get(nPos)
                        cardz.setCardBackgroundColor(color)
                        if ((currentList[holder.bindingAdapterPosition] as PlayListWithCount).playlist_name.length > 2) {
                            if (tViewAum != null) {
                                tViewAum.text = (currentList[position] as PlayListWithCount).playlist_name.subSequence(0, 2)
                            }
                        } else if ((currentList[holder.bindingAdapterPosition] as PlayListWithCount).playlist_name.length > 0) {
                            if (tViewAum != null) {
                                tViewAum.text = (currentList[holder.bindingAdapterPosition] as PlayListWithCount).playlist_name.subSequence(0, 1)
                            }
                        } else {
                            if (tViewAum != null) {
                                tViewAum.text = ""
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * The layout depends only on kind and viewType is only logged, so all playlist types share
     * playlist_item1 and differ only in binding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val ret : RecyclerView.ViewHolder
        when (kind){
            0 -> {
                val LOG = Timber.Forest

                // A Timber tag set this way applies to the log call that follows it.
                LOG.tag("onCreateViewHolder: ")
                LOG.d("ViewType: $viewType")
                val view: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.altern_item1, parent, false)
                val ivh = DownloadLinkViewHolder(view)
                // The row's click handler is built from the adapter, 9 and the holder. The action
                // button's handler is built from the holder, 10 and the dialog.
                view.setOnClickListener(ViewClickHandler2(this, 9, ivh))
                // altern_item1 must provide the action view, or the non-null assertion throws.
                ivh.action!!.setOnClickListener(
                    ViewClickHandler2(ivh, 10, fragment as DownloadLinksDialog)
                )
                ret=ivh
            }
            else -> {
                val LOG = Timber.Forest
                LOG.tag("PLaylistFrag ")
                LOG.d("onCreateViewHolder: ViewType: $viewType")
                val v: View = LayoutInflater.from(parent.context).inflate(R.layout.playlist_item1, parent,false)
                val viewHolder = ItemViewHolder(v)
                // Views are looked up once here and kept on the holder. playlistName and
                // trackCount use hard casts, so those ids must exist as TextViews.
                viewHolder.playlistName= v.findViewById<View>(R.id.playlistName) as TextView
                viewHolder.initialHolder = v.findViewById(R.id.initialTvholder)
                viewHolder.cardHolder = v.findViewById(R.id.cardHolder)
                viewHolder.initialText = v.findViewById(R.id.initialTv)
                viewHolder.trackCount = v.findViewById<View>(R.id.track_count) as TextView
                viewHolder.optionsButton = v.findViewById(R.id.textViewOptions)
                viewHolder.headerImage = v.findViewById(R.id.headerImage)
                val f1 =  fragment as PlayListFrag

                // The row and its options button both get a PlaylistRowClickListener built from
                // the same three objects, with the adapter and holder in swapped order.
                v.setOnClickListener(PlaylistRowClickListener(this, viewHolder, f1))
                viewHolder.optionsButton!!.setOnClickListener(
                    PlaylistRowClickListener(viewHolder, this, f1)
                )
                ret=viewHolder
            }
        }
        return ret
    }

    /** A playlist_item1 row; onCreateViewHolder binds its views. */
    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var playlistName: TextView
        var initialHolder: MaterialCardView? = null
        var cardHolder: MaterialCardView? = null
        var initialText: TextView? = null
        var trackCount: TextView? = null
        var optionsButton: View? = null
        var headerImage: ImageView? = null

        /**
         * Returns the binding adapter position, which is RecyclerView.NO_POSITION while the holder
         * is not bound.
         */
        fun position() = bindingAdapterPosition
    }

    /** The export's writer, for callers that hold the adapter. */
    @JvmName("writeAdapterListToFile")
    fun writeListToFile(activity: Activity, opFile: String, currentList_: ArrayList<*>?): String? = Companion.writeListToFile(activity, opFile, currentList_)

    companion object {
        /** The site colour of status 2, a blue that reads on the row's dark background. */
        private const val LIGHT_BLUE = 0xFF4FC3F7.toInt()

        // This also puts a static writeListToFile on PlaylistAdapter for Java callers. Both
        // methods would then share one JVM signature, which is why the instance wrapper carries
        // its own JvmName.
        @JvmStatic
        fun writeListToFile(activity: Activity, opFile: String, currentList_: ArrayList<*>?): String? {
            var toastMessage: String? = null
            try {
                val path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                val fd = File(path, "CloudTunes")
                // The result of mkdir is ignored. An existing CloudTunes folder is reused, and if
                // the folder can't be made, the FileOutputStream below fails with an IOException
                // that the catch handles.
                fd.mkdir()
                // A name such as "mix" becomes mix.clt, and FileOutputStream overwrites any
                // existing file of that name.
                val f4 = File(fd, "$opFile.clt")
                FileOutputStream(f4).use { fileOutputStream ->
                    val objectOutputStream = ObjectOutputStream(fileOutputStream)
                    // This is standard Java serialization of the whole list. A non-Serializable
                    // element raises NotSerializableException, which is an IOException and so ends
                    // in the catch. A null list writes a null reference.
                    objectOutputStream.writeObject((currentList_))
                    objectOutputStream.close()
                    fileOutputStream.close()
                }
                return f4.absolutePath
            } catch (ioException: IOException) {
                val LOG = Timber.Forest
                LOG.tag(activity.javaClass.simpleName)
                LOG.e("Error writing output file $opFile.")
                // The logged text also becomes the return value, for the caller to show.
                toastMessage = "Error writing output file $opFile."
            }
            return toastMessage
        }
    }
}
