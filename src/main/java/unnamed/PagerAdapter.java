package unnamed;

import androidx.fragment.app.Fragment;

import android.os.Bundle;

import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.beer.R;
import app.beer.fragments.playlists.PlayListFrag;
import app.beer.model.Artist;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

/**
 * Serves several pagers from one class, chosen by kind: 0 gives two artist pages, 1 gives one page
 * per file-browser tab, 2 gives one page per playlist item, and any other kind gives two search
 * pages. Each method casts host to the type that its kind expects. Kind 2 and the search pages
 * build; the pages of kinds 0 and 1 wait in PagerAdapterPending.java until their hosts build.
 */
public final class PagerAdapter extends FragmentStateAdapter {
    public final Fragment host;
    public final int kind;

    /**
     * The second fragment only owns the adapter's lifecycle through super. Pages read their state
     * from host, so host's runtime type must match kind.
     */
    public PagerAdapter(Fragment baseFragment, Fragment baseFragment2, int i) {
        super(baseFragment2);
        this.kind = i;
        this.host = baseFragment;
    }

    /**
     * Only valid when host is a PlaylistPagerFragment, which means kind 2.
     */
    public List getItems() {
        return ((PlaylistPagerFragment) this.host).getPlaylists();
    }

    @Override
    public final int getItemCount() {
        // Kind 0 and unknown kinds both have exactly two pages.
        switch (this.kind) {
            case 0:
                return 2;
            case 2:
                return getItems().size();
            default:
                return 2;
        }
    }

    /**
     * For kinds 1 and 2 the id comes from the item, so a page keeps its fragment when items move.
     * An index out of range gives -1. Kind 2 checks only the upper bound.
     */
    @Override
    public long getItemId(int i) {
        switch (this.kind) {
            case 2:
                return i >= getItems().size() ? -1L : ((Playlist2) getItems().get(i)).id.longValue();
            default:
                return super.getItemId(i);
        }
    }

    /**
     * Must agree with getItemId. The pager uses it to decide which saved fragments still belong to
     * a live item.
     */
    @Override
    public boolean containsItem(long j) {
        switch (this.kind) {
            case 2: {
                List items = getItems();
                if (items != null && items.isEmpty()) {
                    return false;
                }
                Iterator it2 = items.iterator();
                while (it2.hasNext()) {
                    if (((Playlist2) it2.next()).id.longValue() == j) {
                        return true;
                    }
                }
                return false;
            }
            default:
                return super.containsItem(j);
        }
    }

    @Override
    public final Fragment createFragment(int i) {
        switch (this.kind) {
            case 2:
                // A position past the list gets an empty BaseFragment instead of throwing.
                if (i >= getItems().size()) {
                    return new Fragment();
                }
                Playlist2 playlist2 = (Playlist2) getItems().get(i);
                Timber.Forest logger = Timber.Forest;
                logger.tag("ViewPagerAdapter");
                logger.d("createFragment for position " + i + ", playlistId=" + playlist2.id);
                // Position 0 always gets the playlist list. A playlist with id -1 also gets the
                // list instead of its tracks.
                if (i != 0) {
                    if (playlist2.id.longValue() != -1) {
                        long longValue = playlist2.id.longValue();
                        int i6 = playlist2.type;
                        String str6 = playlist2.name;
                        String str7 = playlist2.transitionName;
                        Integer num2 = playlist2.color;
                        PlayListTracksFragment playListTracksFragment = new PlayListTracksFragment();
                        Bundle bundle4 = new Bundle();
                        bundle4.putLong("playlist_id", longValue);
                        bundle4.putInt("playlist_type", i6);
                        bundle4.putString("playlist_name", str6);
                        if (str7 != null) {
                            bundle4.putString("transition_name", str7);
                        }
                        if (num2 != null) {
                            bundle4.putInt("playlist_color", num2.intValue());
                        }
                        playListTracksFragment.setArguments(bundle4);
                        return playListTracksFragment;
                    }
                }
                PlayListFrag playListFrag2 = new PlayListFrag();
                playListFrag2.setArguments(new Bundle());
                // The list page reports back to the hosting PlaylistPagerFragment.
                playListFrag2.setCallback((PlaylistPagerFragment) this.host);
                return playListFrag2;
            default:
                Fragment playListFrag;
                SearchPagerFragment searchPagerFragment = (SearchPagerFragment) this.host;
                // Position 0 is SearchFragment2 and position 1 is SearchFragment. Any other
                // position fails the null check.
                if (i != 0) {
                    if (i == 1) {
                        Intrinsics.checkNotNullParameter(searchPagerFragment, "parent");
                        SearchFragment searchFragment = new SearchFragment();
                        playListFrag = searchFragment;
                        searchFragment.setSearchViewModelHolder(searchPagerFragment);
                    } else {
                        playListFrag = null;
                    }
                } else {
                    SearchFragment2 searchFragment2 = new SearchFragment2();
                    playListFrag = searchFragment2;
                    searchFragment2.setSearchHolder(searchPagerFragment);
                }
                Intrinsics.checkNotNull(playListFrag);
                return playListFrag;
        }
    }
}
