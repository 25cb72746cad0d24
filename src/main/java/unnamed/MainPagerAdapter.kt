package unnamed

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/** MainViewpager's library tabs, in the order of their titles: Folders, Albums, Artists, Playlists, Genres. */
class MainPagerAdapter(kind: Int, host: Fragment) : FragmentStateAdapter(host) {
    override fun getItemCount(): Int = 5

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> FileBrowserPager()
        1 -> AlbumGridFragment()
        2 -> ArtistGridFragment()
        3 -> PlaylistPagerFragment()
        else -> GenresFragment()
    }
}
