package unnamed

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.beer.R
import com.bumptech.glide.Glide

/**
 * The change-image dialog's grid: one square picture per candidate (a link, or a device image by
 * its MediaStore id); the entry with id -1 shows the "add" mark. A tap on a device image makes it
 * the art; a tap on the mark closes the dialog.
 */
class ImageGridAdapter(val dialog: ChangeImageDialog, val context: Context?) :
    ListAdapter<ImageItem, RecyclerView.ViewHolder>(ItemDiffCallback(15) as DiffUtil.ItemCallback<ImageItem>) {
    val contentResolver: ContentResolver? = context?.contentResolver

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val image = ImageView(parent.context)
        val side = parent.resources.getDimensionPixelSize(R.dimen.bottom_offset_dp) * 2
        image.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, side)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        return object : RecyclerView.ViewHolder(image) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        val image = holder.itemView as ImageView
        val source: Any? = when {
            item.cloudId == -1 -> R.drawable.add
            item.mediaId != null -> Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, item.mediaId.toString())
            else -> item.key
        }
        Glide.with(image).load(source).into(image)
        image.setOnClickListener { dialog.pickImage(getItem(holder.bindingAdapterPosition)) }
    }
}
