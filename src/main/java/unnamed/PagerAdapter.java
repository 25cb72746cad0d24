/*
 * The adapter keeps only the host fragment and the kind. Each count, id and containsItem answer
 * reads the host's current tab or playlist list on every call, so it reflects that list as it
 * stands. For kinds 1 and 2, stable ids come from tab or playlist ids, which FragmentStateAdapter
 * uses to match and keep fragments; other kinds use the base class ids. addRootTab and removeTab
 * change the kind-1 tab list, notify the adapter and add a TabLayout tab.
 */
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
 * build; the pages of kind 0 wait in PagerAdapterPending.java until their host builds.
 */
public final class PagerAdapter extends FragmentStateAdapter {
    /**
     * A host of the wrong type for the kind makes the first cast throw ClassCastException.
     */
    public final Fragment host;
    public final int kind;

    /**
     * FragmentStateAdapter takes its fragment manager and lifecycle from lifecycleOwner, which can
     * differ from host.
     */
    public PagerAdapter(Fragment host, Fragment lifecycleOwner, int kind) {
        super(lifecycleOwner);
        this.kind = kind;
        this.host = host;
    }

    /**
     * Fixes kind 1 and uses the file browser pager as both the lifecycle owner and the host.
     */
    public PagerAdapter(FileBrowserPager fileBrowserPager, FileBrowserPager fileBrowserPager2) {
        super(fileBrowserPager);
        this.kind = 1;
        this.host = fileBrowserPager;
    }

    /**
     * Appends a "root" tab that takes a fresh id from the shared counter, then moves the pager to
     * it. For example, with two tabs the new tab sits at index 2, the adapter is notified with (2,
     * 1) and setCurrentItem(2) is called.
     */
    public static void addRootTab(PagerAdapter pagerAdapter) {
        pagerAdapter.getClass();
        TabEntry tabEntry = new TabEntry(FileBrowserPager.idCounter.incrementAndGet(), "root", null, null);
        FileBrowserPager fileBrowserPager = (FileBrowserPager) pagerAdapter.host;
        fileBrowserPager.getSharedViewModel().tabs.add(tabEntry);
        int size = fileBrowserPager.getSharedViewModel().tabs.size() - 1;
        // The notify comes after the list change, so getItemCount already reports the new size
        // when the adapter reacts.
        pagerAdapter.notifyItemRangeInserted(size, 1);
        TabLayout tabLayout = fileBrowserPager.tabLayout;
        if (tabLayout != null) {
            TabLayout.Tab newTab = tabLayout.newTab();
            newTab.setCustomView(fileBrowserPager.createAddTabView());
            newTab.view.setBackgroundColor(fileBrowserPager.requireContext().getColor(R.color.transparent));
            TabLayout tabLayout2 = fileBrowserPager.tabLayout;
            if (tabLayout2 != null) {
                // The new tab is selected only when it is the first tab in the layout.
                tabLayout2.addTab(newTab, tabLayout2.getTabCount() == 0);
            }
        }
        // With no ViewPager, the tab is still added but the page is not switched.
        ViewPager2 viewPager = fileBrowserPager.viewPager;
        if (viewPager != null) {
            viewPager.setCurrentItem(size);
        }
    }

    /**
     * Reads the host's playlists on each call, so callers see the host's current list.
     */
    public List getItems() {
        return ((PlaylistPagerFragment) this.host).getPlaylists();
    }

    /**
     * A negative or out-of-range index returns with nothing changed.
     */
    public void removeTab(int index) {
        if (index < 0) {
            return;
        }
        FileBrowserPager fileBrowserPager = (FileBrowserPager) this.host;
        if (index >= fileBrowserPager.getSharedViewModel().tabs.size()) {
            return;
        }
        // The entry is removed before the notify, so the adapter's count already matches.
        fileBrowserPager.getSharedViewModel().tabs.remove(index);
        try {
            this.notifyItemRangeRemoved(index, 1);
            TabLayout tabLayout = fileBrowserPager.tabLayout;
            // A TabLayout tab is added only when the layout's tab count equals the list size after
            // removal. For example, with 3 tabs and 2 layout tabs, removal leaves 2 and 2, so a
            // tab is added.
            if (tabLayout == null || tabLayout.getTabCount() != fileBrowserPager.getSharedViewModel().tabs.size()) {
                return;
            }
            TabLayout tabLayout2 = fileBrowserPager.tabLayout;
            if (tabLayout2 != null) {
                TabLayout.Tab newTab = tabLayout2.newTab();
                newTab.setCustomView(fileBrowserPager.createAddTabView());
                newTab.view.setBackgroundColor(fileBrowserPager.requireContext().getColor(R.color.transparent));
                TabLayout tabLayout3 = fileBrowserPager.tabLayout;
                if (tabLayout3 != null) {
                    tabLayout3.addTab(newTab, tabLayout3.getTabCount() == 0);
                }
            }
        } catch (Exception e) {
            // The exception is logged and printed, and the entry removed from the list is not put
            // back.
            Timber.e(e, "FileBrowserPager addFragment");
            e.printStackTrace();
        }
    }

    @Override
    public final int getItemCount() {
        switch (this.kind) {
            case 0:
                return 2;
            case 1:
                // The count is the live tab list size, so it changes as tabs are added or removed.
                return ((FileBrowserPager) this.host).getSharedViewModel().tabs.size();
            case 2:
                return getItems().size();
            default:
                return 2;
        }
    }

    @Override
    public long getItemId(int position) {
        switch (this.kind) {
            case 1:
                // Positions outside the tab list return -1 instead of an id.
                if (position < 0 || position >= ((FileBrowserPager) this.host).getSharedViewModel().tabs.size()) {
                    return -1L;
                }
                return ((FileBrowserPager) this.host).getSharedViewModel().tabs.get(position).id;
            case 2:
                // A position past the playlist list returns -1; otherwise the playlist's id is the
                // item id.
                return position >= getItems().size() ? -1L : ((PlaylistPage) getItems().get(position)).id.longValue();
            default:
                return super.getItemId(position);
        }
    }

    /**
     * FragmentStateAdapter calls this for saved fragment ids; false lets it drop the fragment of a
     * tab or playlist that is gone. The check is a linear scan of the current ids.
     */
    @Override
    public boolean containsItem(long itemId) {
        switch (this.kind) {
            case 1: {
                ArrayList tabs = ((FileBrowserPager) this.host).getSharedViewModel().tabs;
                // only a non-null empty list short-cuts to false
                if (tabs != null && tabs.isEmpty()) {
                    return false;
                }
                Iterator it = tabs.iterator();
                while (it.hasNext()) {
                    if (((TabEntry) it.next()).id == itemId) {
                        return true;
                    }
                }
                return false;
            }
            case 2: {
                List items = getItems();
                if (items != null && items.isEmpty()) {
                    return false;
                }
                Iterator it2 = items.iterator();
                while (it2.hasNext()) {
                    if (((PlaylistPage) it2.next()).id.longValue() == itemId) {
                        return true;
                    }
                }
                return false;
            }
            default:
                return super.containsItem(itemId);
        }
    }

    @Override
    public final Fragment createFragment(int position) {
        switch (this.kind) {
            case 1:
                // The tab entry supplies the start name, and a drive id when it has one;
                // start_drive_id is put in the arguments only when driveId is non-null.
                TabEntry tabEntry = ((FileBrowserPager) this.host).getSharedViewModel().tabs.get(position);
                ArrayList arrayList = FileBrowserFragment.fileList;
                Number driveId = tabEntry.driveId;
                Fragment fileBrowserFragment = new FileBrowserFragment();
                Bundle bundle3 = new Bundle();
                if (driveId != null) {
                    bundle3.putInt("start_drive_id", driveId.intValue());
                }
                bundle3.putString("start_name", tabEntry.name);
                fileBrowserFragment.setArguments(bundle3);
                return fileBrowserFragment;
            case 2:
                // A position past the list yields a blank Fragment.
                if (position >= getItems().size()) {
                    return new Fragment();
                }
                PlaylistPage playlist2 = (PlaylistPage) getItems().get(position);
                Timber.Forest logger = Timber.Forest;
                logger.tag("ViewPagerAdapter");
                logger.d("createFragment for position " + position + ", playlistId=" + playlist2.id);
                // Position 0, and any playlist with id -1, get a PlayListFrag with the host as its
                // callback. Other positions get a PlayListTracksFragment; for example, position 3
                // with id 42 gets playlist_id 42, and transition_name and playlist_color are added
                // only when set.
                if (position != 0) {
                    if (playlist2.id.longValue() != -1) {
                        String transitionName = playlist2.transitionName;
                        Integer color = playlist2.color;
                        PlayListTracksFragment playListTracksFragment = new PlayListTracksFragment();
                        Bundle bundle4 = new Bundle();
                        bundle4.putLong("playlist_id", playlist2.id.longValue());
                        bundle4.putInt("playlist_type", playlist2.type);
                        bundle4.putString("playlist_name", playlist2.name);
                        if (transitionName != null) {
                            bundle4.putString("transition_name", transitionName);
                        }
                        if (color != null) {
                            bundle4.putInt("playlist_color", color.intValue());
                        }
                        playListTracksFragment.setArguments(bundle4);
                        return playListTracksFragment;
                    }
                }
                PlayListFrag playListFrag2 = new PlayListFrag();
                playListFrag2.setArguments(new Bundle());
                playListFrag2.setCallback((PlaylistPagerFragment) this.host);
                return playListFrag2;
            // Every kind other than 1 and 2 reaches this branch, which casts the host to
            // SearchPagerFragment and hands it to the page it builds.
            default:
                Fragment playListFrag;
                SearchPagerFragment searchPagerFragment = (SearchPagerFragment) this.host;
                // Position 0 is CloudSearchFragment and position 1 is SearchFragment. Any other
                // position fails the null check.
                if (position != 0) {
                    if (position == 1) {
                        Intrinsics.checkNotNullParameter(searchPagerFragment, "parent");
                        SearchFragment searchFragment = new SearchFragment();
                        playListFrag = searchFragment;
                        searchFragment.setSearchViewModelHolder(searchPagerFragment);
                    } else {
                        playListFrag = null;
                    }
                } else {
                    CloudSearchFragment searchFragment2 = new CloudSearchFragment();
                    playListFrag = searchFragment2;
                    searchFragment2.setSearchHolder(searchPagerFragment);
                }
                Intrinsics.checkNotNull(playListFrag);
                return playListFrag;
        }
    }
}
