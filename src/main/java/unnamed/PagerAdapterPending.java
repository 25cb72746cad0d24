/*
 * The parts of PagerAdapter for kinds 0 (artist pages) and 1 (file-browser tabs),
 * moved out word for word: their hosts (AlbumArtistInfoFragment, FileBrowserPager's tab model with
 * TabEntry) are not in the build. It stays out of the build
 * (not-yet-built.txt); move each part back into PagerAdapter when its host builds.
 */
package unnamed;

final class PagerAdapterPending {
    /**
     * Always kind 1. The same pager is both the lifecycle owner and the host.
     */
    public PagerAdapter(FileBrowserPager fileBrowserPager, FileBrowserPager fileBrowserPager2) {
        super(fileBrowserPager);
        this.kind = 1;
        this.host = fileBrowserPager;
    }

    /**
     * Only valid for a kind 1 adapter. Appends a "root" tab, reports the insert, adds a matching
     * tab-bar tab and moves to the new page.
     */
    public static void addRootTab(PagerAdapter pagerAdapter) {
        pagerAdapter.getClass();
        // Every tab gets a new id from the shared counter. getItemId and containsItemId depend on
        // these ids to keep each page's saved fragment tied to its own tab.
        long incrementAndGet = FileBrowserPager.idCounter.incrementAndGet();
        TabEntry tabEntry = new TabEntry(incrementAndGet, "root", null, null);
        FileBrowserPager fileBrowserPager = (FileBrowserPager) pagerAdapter.host;
        fileBrowserPager.getSharedViewModel().tabs.add(tabEntry);
        // This is the index of the appended entry. For example, three tabs before the add gives
        // index 3.
        int size = fileBrowserPager.getSharedViewModel().tabs.size() - 1;
        // The model is changed before the notify, so getItemCount already returns the new size
        // when the pager reacts.
        pagerAdapter.observer.notifyItemRangeInserted(size, 1);
        TabLayout tabLayout = fileBrowserPager.tabLayout;
        if (tabLayout != null) {
            PagerTab newTab = tabLayout.newTab();
            newTab.setCustomView(fileBrowserPager.createAddTabView());
            newTab.view.setBackgroundColor(fileBrowserPager.requireContext().getColor(R.color.transparent));
            TabLayout tabLayout2 = fileBrowserPager.tabLayout;
            if (tabLayout2 != null) {
                // The new tab is selected only when the bar had no tabs before.
                tabLayout2.addTab(newTab, tabLayout2.tabs.isEmpty());
            }
        }
        ViewPager2 viewPager = fileBrowserPager.viewPager;
        if (viewPager != null) {
            viewPager.setCurrentItem(size);
        }
    }


// ----
    /**
     * A negative or out-of-range index is ignored. The model entry is removed before the notify so
     * the count already matches.
     */
    public void removeTab(int i) {
        if (i < 0) {
            return;
        }
        FileBrowserPager fileBrowserPager = (FileBrowserPager) this.host;
        if (i >= fileBrowserPager.getSharedViewModel().tabs.size()) {
            return;
        }
        fileBrowserPager.getSharedViewModel().tabs.remove(i);
        try {
            this.observer.notifyItemRangeRemoved(i, 1);
            TabLayout tabLayout = fileBrowserPager.tabLayout;
            // A tab-bar tab is added only when the bar's count equals the remaining model size.
            // With no bar, or with different counts, nothing more happens.
            if (tabLayout == null || tabLayout.getTabCount() != fileBrowserPager.getSharedViewModel().tabs.size()) {
                return;
            }
            TabLayout tabLayout2 = fileBrowserPager.tabLayout;
            if (tabLayout2 != null) {
                PagerTab newTab = tabLayout2.newTab();
                newTab.setCustomView(fileBrowserPager.createAddTabView());
                newTab.view.setBackgroundColor(fileBrowserPager.requireContext().getColor(R.color.transparent));
                TabLayout tabLayout3 = fileBrowserPager.tabLayout;
                if (tabLayout3 != null) {
                    tabLayout3.addTab(newTab, tabLayout3.tabs.isEmpty());
                }
            }
        } catch (Exception e) {
            // Failures after the removal are logged and swallowed. The model entry stays removed.
            DbUtils.getLogger().log("FileBrowserPager addFragment: ".concat(StackTraces.stackTraceOf(e)));
            DbUtils.getLogger().logException(e);
            e.printStackTrace();
        }
    }


// ----
            case 1:
                return ((FileBrowserPager) this.host).getSharedViewModel().tabs.size();

// ----
            case 1:
                if (i < 0 || i >= ((FileBrowserPager) this.host).getSharedViewModel().tabs.size()) {
                    return -1L;
                }
                return ((TabEntry) ((FileBrowserPager) this.host).getSharedViewModel().tabs.get(i)).id;

// ----
            case 1: {
                ArrayList tabs = ((FileBrowserPager) this.host).getSharedViewModel().tabs;
                // only a non-null empty list short-cuts to false
                if (tabs != null && tabs.isEmpty()) {
                    return false;
                }
                Iterator it = tabs.iterator();
                while (it.hasNext()) {
                    if (((TabEntry) it.next()).id == j) {
                        return true;
                    }
                }
                return false;
            }

// ----
        Fragment playListFrag;
            case 0:
                switch (i) {
                    // Positions 0 and 1 get the same arguments and differ only in fragment class.
                    case 0: {
                        AlbumArtistInfoFragment albumArtistInfoFragment = (AlbumArtistInfoFragment) this.host;
                        Artist artist = albumArtistInfoFragment.artist;
                        boolean isAlbumArtist = albumArtistInfoFragment.isAlbumArtist;
                        int artistId = albumArtistInfoFragment.artistId;
                        String artistName = albumArtistInfoFragment.artistName;
                        String imageLink = albumArtistInfoFragment.imageLink;
                        String driveName = albumArtistInfoFragment.driveName;
                        Integer driveId = albumArtistInfoFragment.driveId;
                        Integer deezerId = albumArtistInfoFragment.deezerId;
                        String transitionName = albumArtistInfoFragment.transitionName;
                        playListFrag = new AlbumArtistFragment2();
                        Bundle bundle = new Bundle();
                        bundle.putInt("artist_id", artistId);
                        bundle.putString("transition_name", transitionName);
                        bundle.putString("artist_name", artistName);
                        bundle.putString("image_link", imageLink);
                        bundle.putString("drive_name", driveName);
                        bundle.putBoolean("is_album_artist", isAlbumArtist);
                        // drive_id, artist and deezer_id are left out of the bundle when the host
                        // value is null.
                        if (driveId != null) {
                            bundle.putInt("drive_id", driveId.intValue());
                        }
                        if (artist != null) {
                            bundle.putParcelable("artist", artist);
                        }
                        if (deezerId != null) {
                            bundle.putInt("deezer_id", deezerId.intValue());
                        }
                        playListFrag.setArguments(bundle);
                        break;
                    }
                    case 1: {
                        AlbumArtistInfoFragment albumArtistInfoFragment = (AlbumArtistInfoFragment) this.host;
                        Artist artist = albumArtistInfoFragment.artist;
                        boolean isAlbumArtist = albumArtistInfoFragment.isAlbumArtist;
                        int artistId = albumArtistInfoFragment.artistId;
                        String artistName = albumArtistInfoFragment.artistName;
                        String imageLink = albumArtistInfoFragment.imageLink;
                        String driveName = albumArtistInfoFragment.driveName;
                        Integer driveId = albumArtistInfoFragment.driveId;
                        Integer deezerId = albumArtistInfoFragment.deezerId;
                        String transitionName = albumArtistInfoFragment.transitionName;
                        playListFrag = new AlbumArtistFragment();
                        Bundle bundle = new Bundle();
                        bundle.putInt("artist_id", artistId);
                        bundle.putString("transition_name", transitionName);
                        bundle.putString("artist_name", artistName);
                        bundle.putString("image_link", imageLink);
                        bundle.putString("drive_name", driveName);
                        bundle.putBoolean("is_album_artist", isAlbumArtist);
                        if (driveId != null) {
                            bundle.putInt("drive_id", driveId.intValue());
                        }
                        if (artist != null) {
                            bundle.putParcelable("artist", artist);
                        }
                        if (deezerId != null) {
                            bundle.putInt("deezer_id", deezerId.intValue());
                        }
                        playListFrag.setArguments(bundle);
                        break;
                    }
                    default:
                        playListFrag = null;
                        break;
                }
                // Any position other than 0 or 1 leaves null, and the check throws.
                Intrinsics.checkNotNull(playListFrag);
                return playListFrag;
            case 1:
                // There is no bounds check here, so a position past the tab list throws.
                TabEntry tabEntry = (TabEntry) ((FileBrowserPager) this.host).getSharedViewModel().tabs.get(i);
                ArrayList arrayList = FileBrowserFragment.fileList;
                Number num = tabEntry.driveId;
                Fragment fileBrowserFragment = new FileBrowserFragment();
                Bundle bundle3 = new Bundle();
                // A tab without a drive id gives no start_drive_id key at all.
                if (num != null) {
                    bundle3.putInt("start_drive_id", num.intValue());
                }
                bundle3.putString("start_name", tabEntry.name);
                fileBrowserFragment.setArguments(bundle3);
                return fileBrowserFragment;


}
