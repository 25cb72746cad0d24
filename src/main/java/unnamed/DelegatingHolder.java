/*
 * Wraps one untyped delegate object and routes many unrelated interface methods to it, with an int
 * kind choosing the behaviour where one method serves several roles. Each constructor stores a
 * different object, such as a resettable stream, a settings file, a map of service connections, a
 * ContentInfo, a fragment or a Messenger. Each interface method casts delegate to the one type it
 * expects, so an instance can only be used through the methods that match the constructor that
 * built it; any other call fails with ClassCastException. Two lazily created singletons exist, one
 * guarded by the class monitor and one double-checked on a volatile field. Methods that switch on
 * kind (tab styling, menu callbacks, toString) depend on the constructor having set the kind that
 * matches the delegate.
 */
package unnamed;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.beer.R;
import app.beer.fragments.MainViewpager;

/**
 * Every interface is satisfied by casting the single delegate field, so which methods are usable
 * depends entirely on the constructor that was called.
 * Only the main pager's tab titles (bindTabStyle's last branch) are built here; the rest of the
 * class waits in DelegatingHolderPending.java.
 */
public class DelegatingHolder implements TabLayoutMediator.TabConfigurationStrategy {

    public final int kind;
    public Object delegate;

    public DelegatingHolder(int kind, Object o) {
        this.kind = kind;
        delegate = o;
    }

    /** TabLayoutMediator's name for bindTabStyle. */
    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        bindTabStyle(tab, position);
    }

    public void bindTabStyle(TabLayout.Tab tabHolder, int i) {
        // Kind 19 styles file browser tabs, kind 4 styles artist info tabs, and every other kind
        // casts the delegate to MainViewpager and only sets tab titles.
        switch (kind) {
            default:
                MainViewpager MainViewpager = (MainViewpager) delegate;
                // Five tab titles for positions 0 to 4; any higher position gets no text.
                if (i == 0) {
                    tabHolder.setText(MainViewpager.getString(R.string.folders));
                } else if (i == 1) {
                    tabHolder.setText(MainViewpager.getString(R.string.m_albums));
                } else if (i == 2) {
                    tabHolder.setText(MainViewpager.getString(R.string.m_artists));
                } else if (i == 3) {
                    tabHolder.setText(MainViewpager.getString(R.string.m_playlists));
                } else if (i == 4) {
                    tabHolder.setText(MainViewpager.getString(R.string.m_genres));
                }
                break;
        }
    }
}
