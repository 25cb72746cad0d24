/*
 * Delivers loaded browse results to a platform MediaBrowserService.Result kept in
 * DelegatingAdapter.target. A null result is passed on as null. Otherwise, if bit 1 of flags is
 * set, the list is first narrowed by MediaFilter using the options bundle. Each item is then
 * written into its own Parcel, and the list of Parcels is sent.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.service.media.MediaBrowserService;
import android.support.v4.media.MediaBrowserCompat$MediaItem;

import java.util.ArrayList;
import java.util.List;

public final class MediaItemsResult extends ResultCallback {
    public final DelegatingAdapter result;

    public final SessionHolder2 sessionHolder;

    public final Bundle options;

    public MediaItemsResult(SessionHolder2 mediaSessionCompat, String str, DelegatingAdapter delegatingAdapter, Bundle bundle) {
        super(str);
        this.sessionHolder = mediaSessionCompat;
        this.result = delegatingAdapter;
        this.options = bundle;
    }

    @Override
    public final void onDetach() {
        ((MediaBrowserService.Result) this.result.target).detach();
    }

    @Override
    public final void onLoadResult(Object obj) {
        List<MediaBrowserCompat$MediaItem> list = (List) obj;
        DelegatingAdapter delegatingAdapter = this.result;
        if (list == null) {
            delegatingAdapter.sendResult(null);
            return;
        }
        // Filtering happens only when bit 1 of the inherited flags is set; the getClass call
        // throws if the session's mediaSession is null.
        if ((this.flags & 1) != 0) {
            SessionHolder2 mediaSessionCompat = this.sessionHolder;
            mediaSessionCompat.mediaSession.getClass();
            list = MediaFilter.filter(list, this.options);
        }
        // Sized to the possibly filtered list, one Parcel per item, in the same order.
        ArrayList arrayList = new ArrayList(list.size());
        for (MediaBrowserCompat$MediaItem mediaBrowserCompat$MediaItem : list) {
            // Each Parcel comes from Parcel.obtain and is written from position 0 with no write
            // flags.
            Parcel parcelObtain = Parcel.obtain();
            mediaBrowserCompat$MediaItem.writeToParcel(parcelObtain, 0);
            arrayList.add(parcelObtain);
        }
        delegatingAdapter.sendResult(arrayList);
    }
}
