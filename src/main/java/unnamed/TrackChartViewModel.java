package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.beer.MyApplication;
import app.beer.dao.AppDatabase;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import timber.log.Timber;

public final class TrackChartViewModel extends ViewModel {

    public final DeezerService deezerService;
    public final AppDatabase database;

    public final AllDrivesItem dateRange;
    public final AllDrivesItem filterType;

    /**
     * Values are milliseconds, for example hour 60*60*1000 = 3,600,000 and week 7*86,400,000 =
     * 604,800,000. month is 365.25/12 days = 2,629,800,000. all maps to null, meaning no bound.
     */
    public final HashMap durations;

    public final AllDrivesItem tracks;

    public boolean loading;
    /**
     * Incremented before each launch, so every load started here carries a distinct, increasing
     * number.
     */
    public int requestCount;

    public TrackChartViewModel(DeezerService deezerService) {
        super();
        Intrinsics.checkNotNullParameter(deezerService, "deezerService");

        this.deezerService = deezerService;
        this.database = MyApplication.database;

        System.currentTimeMillis();

        this.filterType = new AllDrivesItem(PeriodOption.all);
        this.dateRange = new AllDrivesItem(PlayState.date_add);

        KeyValuePair[] pairs = new KeyValuePair[7];
        Long hour = 3600000L;
        pairs[0] = new KeyValuePair("hour", hour);
        Long day = 86400000L;
        pairs[1] = new KeyValuePair("day", day);
        Long day2 = 172800000L;
        pairs[2] = new KeyValuePair("day2", day2);
        Long day3 = 259200000L;
        pairs[3] = new KeyValuePair("day3", day3);
        Long week = 604800000L;
        pairs[4] = new KeyValuePair("week", week);
        Long month = 2629800000L;
        pairs[5] = new KeyValuePair("month", month);
        pairs[6] = new KeyValuePair("all", null);

        this.durations = Rd0.Y(pairs);
        this.tracks = new AllDrivesItem();
    }

    /**
     * A null dateRange value maps to -1, and switch-map indices outside 1..5 also start nothing.
     * Index 1 loads recent tracks and 2 loads popular ones.
     */
    public final void loadTracks(long since, Long until) {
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
                            // The coroutine receives both bounds plus this request's number.
                            int requestNo = ++requestCount;
                            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlaylistRecentFilesCoroutine(until, this, since, requestNo, null));
                        }
                    } else {
                        int requestNo = ++requestCount;
                        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlaylistFilesLoader2(until, this, since, requestNo, null));
                    }
                } else {
                    int requestNo = ++requestCount;
                    BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlaylistFilesLoader(until, this, since, requestNo, null));
                }
            } else {
                loadPopularTracks(since, until);
            }
        } else {
            loadRecentTracks(since, until);
        }
    }

    /**
     * The stored value is cast to List unchecked; a null value is returned as null.
     */
    public final List getTracks() {
        ObservableData tracks = this.tracks;
        return tracks != null ? (List)tracks.getValue() : null;
    }

    /**
     * Same index mapping as loadTracks, but without a lower bound; every index from 1 to 5 starts
     * its own coroutine.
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
                            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadUpdatedFilesJob(until, this, requestNo, null));
                        }
                    } else {
                        int requestNo = ++requestCount;
                        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RecentFilesQuery(until, this, requestNo, null));
                    }
                } else {
                    int requestNo = ++requestCount;
                    BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RecentFilesQueryCoroutine(until, this, requestNo, null));
                }
            } else {
                int requestNo = ++requestCount;
                BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RecentFilesLoader(until, this, requestNo, null));
            }
        } else {
            int requestNo = ++requestCount;
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChartTracksCoroutine(until, this, requestNo, null));
        }
    }

    public final void loadRecentTracks(long since, Long until) {
        int requestNo = ++requestCount;
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadStaleItemsCoroutine(until, this, since, requestNo, null));
    }

    public final void loadPopularTracks(long since, Long until) {
        int requestNo = ++requestCount;
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RecentPlaylistFilesCoroutine(until, this, since, requestNo, null));
    }

    /**
     * since and limit are boxed for the service call. A null call means nothing is enqueued and no
     * callback follows.
     */
    public final void requestChartTracks(int limit, long since) {
        Timber.Forest logger = Timber.Forest;
        logger.tag("requestChartTracks: ");
        logger.d("limit -" + limit);
        Long sinceMillis = since;
        Integer boxedLimit = limit;
        Call call = deezerService.getPlaylistTracks(sinceMillis, boxedLimit);
        if (call != null) {
            call.enqueue(new TaggedDelegate(27, this));
        }
    }
}
