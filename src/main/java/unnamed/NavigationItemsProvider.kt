package unnamed

import android.content.Context
import app.beer.R
import app.beer.model.NavigationItemModel

/**
 * Builds the drawer's rows in the order its click handler reads them: Home, Library, Queue,
 * Search, Settings, Unlock, Equalizer, Favorites, Downloads. Lists 1 and 2 hold the same rows.
 */
class NavigationItemsProvider(private val context: Context, kind: Int) : () -> ArrayList<NavigationItemModel> {
    override fun invoke(): ArrayList<NavigationItemModel> = arrayListOf(
        NavigationItemModel(R.drawable.ic__home, context.getString(R.string.n_home)),
        NavigationItemModel(R.drawable.ic_song_albums, context.getString(R.string.n_library)),
        NavigationItemModel(R.drawable.playlist__1_, context.getString(R.string.m_queue)),
        NavigationItemModel(R.drawable.ic_search_white, context.getString(R.string.m_search)),
        NavigationItemModel(R.drawable.ic_database, context.getString(R.string.n_settings)),
        NavigationItemModel(R.drawable.shopping_bag, context.getString(R.string.n_unlock)),
        NavigationItemModel(R.drawable.equalizer, context.getString(R.string.n_equa)),
        NavigationItemModel(R.drawable.ic_like, context.getString(R.string.n_favorites)),
        NavigationItemModel(R.drawable.ic_arrow_downward, context.getString(R.string.n_downloads))
    )
}
