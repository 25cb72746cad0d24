/*
 * View model that loads track lists. Its dateRange value decides which job loadTracks and
 * loadChartTracks create, while requestChartTracks fetches tracks through a remote call instead.
 * Each job gets the next number from requestCount and is handed to Dh.D with this view model's
 * scope. getTracks reads the current value of tracks, and filterType and durations hold the period
 * choices, from an hour up to all.
 */
package unnamed;

import app.beer.MyApplication;
import app.beer.dao.AppDatabase;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import androidx.lifecycle.MutableLiveData;
import kotlin.Pair;

public final class TrackChartViewModel extends ContinuationBase {

    public final DeezerService deezerService;
    public final AppDatabase database;

    public final MutableLiveData dateRange;
    public final MutableLiveData filterType;

    public final HashMap durations;

    public final MutableLiveData tracks;

    public boolean loading;
    public int requestCount;

    public TrackChartViewModel(DeezerService deezerService) {
        super();
        E10.i(deezerService, "deezerService");

        this.deezerService = deezerService;
        this.database = MyApplication.database;

        System.currentTimeMillis();

        // filterType starts at PeriodOption.all and dateRange at PlayState.date_add, so a first
        // load dispatches on date_add.
        this.filterType = new MutableLiveData(PeriodOption.all);
        this.dateRange = new MutableLiveData(PlayState.date_add);

        // Each period name maps to its length in milliseconds, for example 86,400,000 for day (24
        // × 3,600,000) and 2,629,800,000 for month, which is 30.4375 days; all maps to null
        // instead of a length.
        Pair[] pairs = new Pair[7];
        Long hour = 3600000L;
        pairs[0] = new Pair("hour", hour);
        Long day = 86400000L;
        pairs[1] = new Pair("day", day);
        Long day2 = 172800000L;
        pairs[2] = new Pair("day2", day2);
        Long day3 = 259200000L;
        pairs[3] = new Pair("day3", day3);
        Long week = 604800000L;
        pairs[4] = new Pair("week", week);
        Long month = 2629800000L;
        pairs[5] = new Pair("month", month);
        pairs[6] = new Pair("all", null);

        this.durations = Rd0.Y(pairs);
        this.tracks = new MutableLiveData();
    }

    public final void loadTracks(long since, Long until) {
        PlayState gb = (PlayState) dateRange.getValue();
        int index;
        if (gb == null) {
            index = -1;
        } else {
            // HB0's table turns the enum ordinal into a branch number; a null dateRange gives -1,
            // which matches no branch, so nothing loads.
            index = HB0.$SwitchMap$unnamed$GB0[gb.ordinal()];
        }

        // Branches 1 and 2 go through loadRecentTracks and loadPopularTracks, and 3 to 5 create
        // their jobs inline; any other number does nothing and leaves requestCount unchanged.
        if (index != 1) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index == 5) {
                            // Pre-incrementing gives each job a fresh number: after two requests
                            // requestCount is 2, and the next job gets 3.
                            int requestNo = ++requestCount;
                            Dh.D(ViewModelScopeProvider.get(this), null, null, new PlaylistRecentFilesCoroutine(until, this, since, requestNo, null), 3);
                        }
                    } else {
                        int requestNo = ++requestCount;
                        Dh.D(ViewModelScopeProvider.get(this), null, null, new PlaylistFilesLoader2(until, this, since, requestNo, null), 3);
                    }
                } else {
                    int requestNo = ++requestCount;
                    Dh.D(ViewModelScopeProvider.get(this), null, null, new PlaylistFilesLoader(until, this, since, requestNo, null), 3);
                }
            } else {
                loadPopularTracks(since, until);
            }
        } else {
            loadRecentTracks(since, until);
        }
    }

    public final List getTracks() {
        ObservableData tracks = this.tracks;
        // Returns the current value cast to a List, or null when tracks holds none.
        return tracks != null ? (List)tracks.getValue() : null;
    }

    /**
     * Works like loadTracks without a since bound, but each of the five branches, 1 and 2
     * included, creates its own job inline.
     */
    public final void loadChartTracks(Long until) {
        PlayState gb = (PlayState) dateRange.getValue();
        int index;
        if (gb == null) {
            index = -1;
        } else {
            index = HB0.$SwitchMap$unnamed$GB0[gb.ordinal()];
        }

        if (index != 1) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index == 5) {
                            int requestNo = ++requestCount;
                            Dh.D(ViewModelScopeProvider.get(this), null, null, new LoadUpdatedFilesJob(until, this, requestNo, null), 3);
                        }
                    } else {
                        int requestNo = ++requestCount;
                        Dh.D(ViewModelScopeProvider.get(this), null, null, new RecentFilesQuery(until, this, requestNo, null), 3);
                    }
                } else {
                    int requestNo = ++requestCount;
                    Dh.D(ViewModelScopeProvider.get(this), null, null, new RecentFilesQueryCoroutine(until, this, requestNo, null), 3);
                }
            } else {
                int requestNo = ++requestCount;
                Dh.D(ViewModelScopeProvider.get(this), null, null, new RecentFilesLoader(until, this, requestNo, null), 3);
            }
        } else {
            int requestNo = ++requestCount;
            Dh.D(ViewModelScopeProvider.get(this), null, null, new ChartTracksCoroutine(until, this, requestNo, null), 3);
        }
    }

    public final void loadRecentTracks(long since, Long until) {
        // Both helpers bump requestCount like the inline branches, so the numbering is shared
        // across every load method.
        int requestNo = ++requestCount;
        Dh.D(ViewModelScopeProvider.get(this), null, null, new LoadStaleItemsCoroutine(until, this, since, requestNo, null), 3);
    }

    public final void loadPopularTracks(long since, Long until) {
        int requestNo = ++requestCount;
        Dh.D(ViewModelScopeProvider.get(this), null, null, new RecentPlaylistFilesCoroutine(until, this, since, requestNo, null), 3);
    }

    /**
     * Unlike the loaders, this goes straight to the service: since and limit are boxed into a
     * Retrofit call, which is enqueued to run asynchronously with a TaggedDelegate bound to this
     * view model; a null call is skipped.
     */
    public final void requestChartTracks(int limit, long since) {
        AppLogger logger = LogHolder.logger;
        logger.tag("requestChartTracks: ");
        logger.log("limit -" + limit);
        Long sinceMillis = since;
        Integer boxedLimit = limit;
        Call call = deezerService.getPlaylistTracks(sinceMillis, boxedLimit);
        if (call != null) {
            call.enqueue(new TaggedDelegate(27, this));
        }
    }
}
