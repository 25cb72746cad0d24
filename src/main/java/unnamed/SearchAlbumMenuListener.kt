/*
 * On click, hides the soft keyboard and opens the album menu anchored to the holder's icon. Item
 * clicks go to AlbumMenuItemListener.
 */
package unnamed

import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.PopupMenu
import app.beer.R
import com.google.android.material.card.MaterialCardView
import timber.log.Timber

class SearchAlbumMenuListener(
    private val owner: SearchSectionsAdapter,
    private val binding: SearchResultItemBinding,
    private val holder: AlbumItem,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        val context = owner.context
        val imm = context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow((binding.card as MaterialCardView).windowToken, 0)

        val popupMenu = PopupMenu(context, binding.icon as ImageView)
        popupMenu.inflate(R.menu.search_album_menu)
        // Any kind other than 0 is passed on as 1, so the item listener only ever sees two modes.
        popupMenu.setOnMenuItemClickListener(AlbumMenuItemListener(owner, holder, if (kind == 0) 0 else 1))

        try {
            // mPopup and setForceShowIcon are internal to PopupMenu and are reached by reflection,
            // so the lookup can throw. In that case the error is logged and the menu simply shows
            // without icons.
            val popupField = PopupMenu::class.java.getDeclaredField("mPopup").apply {
                isAccessible = true
            }
            val menuPopupHelper = popupField.get(popupMenu)
            menuPopupHelper.javaClass
                .getDeclaredMethod("setForceShowIcon", Boolean::class.javaPrimitiveType)
                .invoke(menuPopupHelper, true)
        } catch (e: Exception) {
            val logger = Timber.Forest
            logger.tag("Main")
            logger.e(e, "Error showing menu icons.")
        } finally {
            // Because show() sits in finally, the menu opens whether or not the icon reflection
            // succeeded.
            popupMenu.show()
        }
    }
}
