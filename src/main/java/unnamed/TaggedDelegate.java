/*
 * Bundles many unrelated callback and helper roles into one class. Each instance keeps a kind
 * number and one delegate object, and every method casts the delegate to the type its own role
 * needs, so a method works only on an instance built with a matching delegate. The roles include
 * MotionLayout listeners for the queue list's scroll bar, a DNS lookup with a DNS-over-HTTPS
 * fallback, a Retrofit track callback, a stack balancer for joined pieces, a settings fetch cached
 * to a file, session timing, message writers and a consent map that round-trips through a short
 * string.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.beer.MainActivity;
import app.beer.R;
import app.beer.deezer.TrackInfo.Album;
import app.beer.deezer.TrackInfo.Artist;
import app.beer.deezer.TrackInfo.TrackData;
import app.beer.deezer.TrackInfo.TrackDatum;
import app.beer.model.FileViewModel;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Stack;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Dns;
import okhttp3.dnsoverhttps.DnsOverHttps;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class TaggedDelegate implements uU, Dns, y2, QP0, Vj0, Callback, P60, cY0, Et0, w2, ei {
    // Selects which of the merged roles this instance serves.
    public final int kind;
    /**
     * The one object every method works on. Each method casts it to a different type, so calling a
     * method whose cast does not match the stored object throws ClassCastException.
     */
    public Object delegate;
    /**
     * Stores the kind and the target as given, with no checks. The caller must pass a target whose
     * type matches the methods it will later call.
     */
    public TaggedDelegate(int type, Object target) {
        kind = type;
        delegate = target;
    }
    /**
     * Finds the fragment in R.id.queue_container. Only when it is a QueueFragment with a non-null
     * playlistAdapter is the playlist list's vertical scroll bar turned off. A missing view or
     * list is skipped quietly.
     */
    @Override
    public void a(MotionLayout motionLayout) {
        fS navigationHostFragment = ((lA0) delegate).m().F(R.id.queue_container);
        QueueFragment queueFragment = null;
        if (navigationHostFragment instanceof QueueFragment) {
            queueFragment = (QueueFragment) navigationHostFragment;
        }
        if (queueFragment != null && queueFragment.playlistAdapter != null) {
            View view = queueFragment.Y;
            if (view != null) {
                View recyclerView = view.findViewById(R.id.playlistRVpopup);
                if (recyclerView != null) {
                    recyclerView.setVerticalScrollBarEnabled(false);
                }
            }
        }
    }

    /**
     * Casts the argument to bj0 and forwards only its a field to the vR0 delegate.
     */
    @Override
    public void b(Object obj) {
        bj0 resource = (bj0) obj;
        ((vR0) delegate).n(resource.a);
    }

    @Override
    public void c(int value) {
        ((CW) delegate).c(value);
    }

    /**
     * The exception is checked first, so a failed task never reaches the task.d branch. Otherwise
     * task.d sends null through n, and any other case resumes with task.e().
     */
    @Override
    public void d(Wq1 task) {
        Exception exception = task.d();
        if (exception == null) {
            if (task.d) {
                ((Tm) delegate).n(null);
                return;
            }
            ((Tm) delegate).resumeWith(task.e());
            return;
        }
        ((Tm) delegate).resumeWith(iW.f(exception));
    }

    @Override
    public void e() {
        ((CW) delegate).e();
    }

    /**
     * QI0 values come back unchanged. Any other value is wrapped in a j4 together with the negated
     * k() of the Ie0 delegate, so a k() of 8 gives an offset of -8.
     */
    public Tv wrapWithOffset(Tv cornerSize) {
        if (cornerSize instanceof QI0) {
            return cornerSize;
        }
        return new j4(-((Ie0) delegate).k(), cornerSize);
    }

    /**
     * Uses the same fragment lookup as a(). The scroll bar is turned on only when the given id
     * equals R.id.queue_showing and off for any other id. Unlike a(), this does not require an
     * adapter.
     */
    @Override
    public void g(int type, MotionLayout motionLayout) {
        fS navigationHostFragment = ((lA0) delegate).m().F(R.id.queue_container);
        QueueFragment queueFragment = null;
        if (navigationHostFragment instanceof QueueFragment) {
            queueFragment = (QueueFragment) navigationHostFragment;
        }
        boolean isExpanded = (type == R.id.queue_showing);
        if (queueFragment != null) {
            View view = queueFragment.Y;
            if (view != null) {
                View recyclerView = view.findViewById(R.id.playlistRVpopup);
                if (recyclerView != null) {
                    recyclerView.setVerticalScrollBarEnabled(isExpanded);
                }
            }
        }
    }

    /**
     * Goes back one page from the current item of the ViewPager2 passed in. It moves the pager
     * held by the X41 delegate only when that pager's H flag is set. It always returns true, even
     * when no move happens.
     */
    @Override
    public boolean h(View view) {
        int index = ((ViewPager2) view).getCurrentItem() - 1;
        ViewPager2 viewPager2 = (ViewPager2) ((X41) delegate).t;
        if (viewPager2.H) {
            viewPager2.c(index);
        }
        return true;
    }

    @Override
    public void i() {
    }

    @Override
    public void j(Ml0 selector, Rq status) {

    }

    /**
     * Maps the slot name to a UG0 bound to this instance: "d1" gives variant 0, "d2" gives variant
     * 1, and any other name gives null.
     */
    @Override
    public Q60 k(Ml0 request) {
        String slot = request.b();
        if ("d1".equals(slot)) {
            return new UG0(this, 0);
        } else if ("d2".equals(slot)) {
            return new UG0(this, 1);
        } else {
            return null;
        }
    }

    /**
     * Expects the delegate Stack built by the kind-16 constructor. A piece for which j() is true
     * is pushed as a leaf. Any vM0 is taken apart and its s then t halves are pushed in order, so
     * leaves arrive left to right. Any other type throws.
     */
    public void pushByteString(ol byteString) {
        ol current = byteString;
        if (current.j()) {
            // Position of the piece's size within the length table.
            int depth = Arrays.binarySearch(vM0.x, current.size());
            // binarySearch returns -(insertion point) - 1 on a miss. This turns that into the last
            // index whose table entry is not larger than the size. For example, insertion point 4
            // comes back as -5, and -(-5 + 1) - 1 gives 3.
            if (depth < 0) {
                depth = (-(depth + 1)) - 1;
            }
            int fullTreeDepth = vM0.x[depth + 1];
            Stack<ol> valueSlots = (Stack<ol>) delegate;
            // If the top of the stack is smaller than the next table step above this piece, the
            // small pieces on top are joined before the new one is pushed, so it cannot sit on a
            // much smaller neighbour.
            if (!valueSlots.isEmpty() && valueSlots.peek().size() < fullTreeDepth) {
                int halfTreeDepth = vM0.x[depth];
                ol temporary = valueSlots.pop();
                // Joins every top piece below the lower bound into one temporary piece. Older
                // pieces go on the left, which keeps the original order.
                while (!valueSlots.isEmpty() && valueSlots.peek().size() < halfTreeDepth) {
                    temporary = new vM0(valueSlots.pop(), temporary);
                }
                vM0 balanced = new vM0(temporary, current);
                // Keeps absorbing stack entries while they are smaller than the table step above
                // the combined length (balanced.r). It stops at the first entry that is large
                // enough.
                while (!valueSlots.isEmpty()) {
                    int binarySearch = Arrays.binarySearch(vM0.x, balanced.r);
                    int binarySearch2 = binarySearch < 0 ? (-(binarySearch + 1)) - 1 : binarySearch;
                    if (valueSlots.peek().size() >= vM0.x[binarySearch2 + 1]) {
                        break;
                    }
                    balanced = new vM0(valueSlots.pop(), balanced);
                }
                valueSlots.push(balanced);
                return;
            }
            valueSlots.push(current);
        } else if (current instanceof vM0) {
            vM0 rope = (vM0) current;
            pushByteString(rope.s);
            pushByteString(rope.t);
        } else {
            throw new IllegalArgumentException("Has a new type of ByteString been created? Found " + current.getClass());
        }
    }

    /**
     * Tries the system resolver first. Any exception from it, not just UnknownHostException, sends
     * the same host to the DnsOverHttps delegate. An exception thrown by that second lookup
     * reaches the caller.
     */
    @Override
    public List lookup(String host) throws UnknownHostException {

        q10.l(host, "hostname");

        List result = null;

        try {

            result = Dns.SYSTEM.lookup(host);

        } catch (Exception e) {
            result = ((DnsOverHttps) delegate).lookup(host);
        }

        return result;

    }

    @Override
    public void m(Ml0 fromState, Nq event, Ml0 toState) {

    }

    /**
     * Takes the child at the index from the RecyclerView delegate. A found child is passed to s
     * and has its animation cleared before it is removed. When no child is there, those steps are
     * skipped but removeViewAt still runs.
     */
    public void removeChildAt(int index) {
        RecyclerView recyclerView = (RecyclerView)delegate;
        View view = recyclerView.getChildAt(index);
        if (view != null) {
            recyclerView.s(view);
            view.clearAnimation();
        }
        recyclerView.removeViewAt(index);
    }
    /**
     * Sets the playlist info and name views of the PlayListTracksFragment delegate to VISIBLE (0).
     * Each view is skipped when it is null.
     */
    @Override
    public void o() {
        if (((PlayListTracksFragment) delegate).playlistInfoView != null) {
            ((PlayListTracksFragment) delegate).playlistInfoView.setVisibility(0);
        }
        if (((PlayListTracksFragment) delegate).playlistNameView != null) {
            ((PlayListTracksFragment) delegate).playlistNameView.setVisibility(0);
        }
    }


    /**
     * Only logs the failure message under a "Tracks: " tag. The listener is not called, so callers
     * get no empty result on failure.
     */
    @Override
    public void onFailure(Call call, Throwable t) {

        q10.l(call, "call");
        q10.l(t, "t");

        Cl0 logger = B01.a;

        logger.h("Tracks: ");

        logger.a(xu.i("error", t.getMessage()));

    }
    /**
     * Builds one FileViewModel per returned track and hands the list to the TrackRequester
     * delegate's listener. A null body, null data or an empty track list returns without calling
     * the listener at all.
     */
    @Override
    public void onResponse(Call call, Response response) {

        q10.l(call, "call");
        q10.l(response, "response");

        TrackData data = (TrackData) response.body();
        ArrayList<FileViewModel> list = new ArrayList();
        if (data != null) {

            if (data.getData() != null) {

                List<TrackDatum> tracks = data.getData();
                if (tracks == null || tracks.size() != 0) {
                    List<TrackDatum> sizedTracks = data.getData();
                    Integer count = sizedTracks != null ? sizedTracks.size() : null;
                    q10.i(count);
                    int total = count.intValue();

                    // The loop runs over the count read once above. Each pass reads the list again
                    // with null checks, so a missing artist, album or track leaves the matching
                    // fields null rather than failing.
                    for (int index = 0; index < total; ++index) {
                        FileViewModel model = new FileViewModel();
                        List<TrackDatum> currentTracks = data.getData();
                        TrackDatum datum = currentTracks != null ? currentTracks.get(index) : null;
                        Artist artist = datum != null ? datum.getArtist() : null;
                        Album album = datum != null ? datum.getAlbum() : null;

                        model.setFile_name(datum != null ? datum.getTitle() : null);
                        model.setFile_kind("FILE");
                        model.setMCloudId(FileBrowserFragment.PAGE_LIMIT);
                        model.setMArtist(artist != null ? artist.getName() : null);
                        model.setMAlbum(album != null ? album.getTitle() : null);
                        model.setMTitle(model.getFile_name());
                        model.setAlbum_deezer_id(album != null ? album.getId() : null);
                        model.setArtist_deezer_id(artist != null ? artist.getId() : null);
                        model.setDrive_name("Online track");
                        model.setTrack_deezer_id(datum != null ? datum.getId() : null);
                        // The link is the title followed by the artist name, with no separator, so
                        // "Song" and "Band" give "SongBand".
                        model.setFile_link(model.getFile_name() + model.getMArtist());
                        model.setMComposer(artist != null ? artist.getPictureBig() : null);

                        Integer duration = datum != null ? datum.getDuration() : null;
                        if (duration != null) {
                            // The seconds are widened to long before multiplying, so large values
                            // cannot overflow int. For example, 215 seconds gives 215000 ms, which
                            // is then formatted into the duration string.
                            model.setMDurationMs((long) duration.intValue() * 1000);
                            Long durationMs = model.getMDurationMs();
                            q10.i(durationMs);
                            model.setMDurationString(ArtworkUtils.formatDuration(durationMs));
                        }

                        model.setMIsUpdated(Boolean.TRUE);
                        model.setThumbnailimage_link(album != null ? album.getCoverBig() : null);
                        // The static counter is shared across all calls and increments once per
                        // model, so every model built anywhere gets a new, increasing id.
                        model.setFId(MainActivity.defaultColorId++);

                        Cl0 logger = B01.a;
                        logger.h("Rilds: ");
                        logger.a(model.getMTitle() + "  " + model.getMDurationString());
                        list.add(model);
                    }

                    TracksListener listener = ((TrackRequester) delegate).tracksListener;
                    if (listener != null) {
                        listener.onTracksLoaded(list);
                    }

                }
            }
        }
    }

    /**
     * Routes a named value into the matching field of the WG0 delegate. A name and type that do
     * not match any branch are ignored.
     */
    @Override
    public void q(Ml0 selector, Object value) {
        String slot = selector.b();
        if ("k".equals(slot) && value instanceof Integer) {
            // An Integer that is not found in O60.s stores UNKNOWN instead of null.
            O60 headerKind = (O60) O60.s.get((Integer) value);
            ( (WG0) delegate).g = headerKind == null ? O60.UNKNOWN : headerKind;
        } else if ("mv".equals(slot) && value instanceof int[]) {
            ( (WG0) delegate).a = (int[]) value;
        } else if ("xs".equals(slot) && value instanceof String) {
            String sessionToken = (String) value;
            // An empty string is ignored, so the value stored earlier stays in place.
            if (!sessionToken.isEmpty()) {
                ( (WG0) delegate).b = sessionToken;
            }
        } else if ("xi".equals(slot) && value instanceof Integer) {
            ( (WG0) delegate).c = (Integer) value;
        } else if ("pn".equals(slot) && value instanceof String) {
            String packageName = (String) value;
            if (!packageName.isEmpty()) {
                ( (WG0) delegate).getClass();
            }
        }
    }

    @Override
    public void r(Throwable throwable) {
        ((vR0) delegate).m(throwable);
    }

    @Override
    public void run() {
        ((Os0) delegate).onComplete();
    }

    @Override
    public P60 s(Nq status, Ml0 selector) {
        return null;
    }

    /**
     * Only kind 24 has a custom form: "1" followed by one character (Qh1.n) per mn1 constant, in
     * enum order. Types with no entry write UNSET's character. parseConsent reads this same layout
     * back.
     */
    @Override
    public String toString() {
        switch (kind) {
            case 24: {

                StringBuilder stringBuilder = new StringBuilder("1");

                for (mn1 type : (mn1[]) mn1.values()) {
                    Qh1 status = (Qh1) ((EnumMap) delegate).get(type);
                    if (status == null) {
                        status = Qh1.UNSET;
                    }

                    stringBuilder.append(status.n);
                }

                return stringBuilder.toString();
            }

            default:
                return super.toString();
        }
    }
    /**
     * Turns a numeric code into a status and stores it for the type. For example, -10 gives
     * MANIFEST, and -20 and 0 both give API. Any code not listed, such as 10, stores UNSET.
     */
    public void setStatusFromCode(mn1 type, int code) {
        Qh1 status;
        switch (code) {
            case -30:
                status = Qh1.TCF;
                break;
            case -20:
               status = Qh1.API;
                break;
            case -10:
                status = Qh1.MANIFEST;
                break;
            case 0:
                status = Qh1.API;
                break;
            case 30:
                status = Qh1.INITIALIZATION;
                break;
            default:
                status = Qh1.UNSET;
        }
        ((EnumMap) delegate).put(type, status);
    }

    public void setStatus(mn1 type, Qh1 status) {
        ((EnumMap) delegate).put(type, status);
    }

        /**
         * Fetches settings over the network with the request and client held in the Ug controller.
         * Only status codes 200 to 203 with a body that parses as JSON are accepted. Any other
         * code, a parse error or an IOException leaves settingsJson null and skips all caching.
         * The returned task is the same in every case.
         */
        @Override
        public Wq1 u(Object obj) throws JSONException {

        Void ignored = (Void) obj;

        Ug controller = (Ug) delegate;
        FileWriter fileWriter = null;

        JR0 settingsRequest = (JR0) controller.s;
        lB settingsClient = (lB) controller.w;

        JSONObject settingsJson;

        label98: {
            try {
                HashMap queryParams = lB.h(settingsRequest);
                zg0 request = new zg0(settingsClient.a, queryParams);
                request.I("User-Agent", "Crashlytics Android SDK/19.0.3");
                request.I("X-CRASHLYTICS-DEVELOPER-TOKEN", "CRASHLYTICS_DEVELOPER_TOKEN_PLACEHOLDER");
                lB.b(request, settingsRequest);
                Log.isLoggable("FirebaseCrashlytics", 3);
                queryParams.toString();
                Log.isLoggable("FirebaseCrashlytics", 2);
                o11 result = request.C();
                Log.isLoggable("FirebaseCrashlytics", 2);
                int code = result.b;

                // The break out of label98 is the only path that keeps a parsed object. Every
                // fall-through reaches the null assignment below.
                if (code == 200 || code == 201 || code == 202 || code == 203) {
                    String body = result.c;
                    try {
                        settingsJson = new JSONObject(body);
                        break label98;
                    } catch (Exception e) {
                    }
                }
            } catch (IOException e) {
            }

            settingsJson = null;
        }

        if (settingsJson != null) {

            ai0 parser = (ai0) controller.t;
            // A settings_version of exactly 3 selects the PN(27) parser. Any other version selects
            // Xm1.
            BR0 settings = (settingsJson.getInt("settings_version") != 3 ? new Xm1() : new PN(27)).p((lV0) parser.r, settingsJson);
            long expiresAt = settings.c;
            sM0 cacheFile = (sM0) controller.v;

            Log.isLoggable("FirebaseCrashlytics", 2);

            try {
                // The computed expiry is added to the JSON before it is written, so the cached
                // file carries its own expires_at. A write failure is swallowed, and the writer is
                // passed to Js.l in finally either way.
                settingsJson.put("expires_at", expiresAt);
                fileWriter = new FileWriter((File) cacheFile.r);
                fileWriter.write(settingsJson.toString());
                fileWriter.flush();
            } catch (Exception e) {
            } finally {
                Js.l(fileWriter);
            }

            settingsJson.toString();
            Log.isLoggable("FirebaseCrashlytics", 3);
            String instanceId = settingsRequest.f;

            // Caching happens before publishing: the instance id is saved to preferences, then the
            // settings go into the AtomicReference and to the yZ0 that controller.z holds.
            SharedPreferences.Editor editor = ((Context) controller.r).getSharedPreferences("com.google.firebase.crashlytics", 0).edit();
            editor.putString("existing_instance_identifier", instanceId);
            editor.apply();
            ((AtomicReference) controller.y).set(settings);
            ((yZ0) ((AtomicReference) controller.z).get()).b(settings);
        }

        return In1.K(null);
    }

    @Override
    public void v(MotionLayout layout) {
    }

    @Override
    public void x(MotionLayout layout) {
    }
    /**
     * Reads the value stored in session.P, which logEvent writes with the current time. A value of
     * zero or below counts as nothing stored.
     */
    public boolean hasStoredTimestamp() {
        Xl1 session = ((Gm1) delegate).x;
        Gm1.d(session);
        return session.P.g() > 0;
    }

    /**
     * True only when a time is stored and the gap since it is strictly greater than the limit read
     * through yi1.T. For example, stored 1000 with now 5000 and a limit of 3000 gives a gap of
     * 4000, so it returns true. A gap equal to the limit returns false.
     */
    public boolean isSessionExpired() {
        if (hasStoredTimestamp()) {
            Gm1 component = (Gm1) delegate;
            component.D.getClass();
            long currentTimeMillis = System.currentTimeMillis();
            Xl1 session = component.x;
            Gm1.d(session);
            long elapsed = currentTimeMillis - session.P.g();
            Lk1 key = yi1.T;
            if (elapsed > component.w.D1(null, key)) {
                return true;
            }
        }
        return false;
    }
    /**
     * When session.D1 reports true for the current time, it sets the D flag. It then starts a new
     * session only if the process importance equals the foreground level (100), logging the
     * detection first.
     */
    public void checkForeground() {
        Oo1 component = (Oo1) delegate;
        component.x1();
        Xl1 session = component.v1();
        Gm1 component2 = (Gm1) component.r;
        component2.D.getClass();
        if (session.D1(System.currentTimeMillis())) {
            component.v1().D.a(true);
            ActivityManager.RunningAppProcessInfo running = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(running);
            if (running.importance == 100) {
                component.m().E.b("Detected application was in foreground");
                component2.D.getClass();
                startSession(System.currentTimeMillis());
            }
        }
    }

    /**
     * Does nothing unless component2.g() is true. The session id is the timestamp in whole
     * seconds, so 5250 ms gives 5. It clears the D flag that checkForeground and onSessionTick
     * set, then logs the "_s" event and, when the N value is non-empty, the "_ssr" event.
     */
    public void startSession(long timestamp) {
        Oo1 component = (Oo1) delegate;
        component.x1();
        Gm1 component2 = (Gm1) component.r;
        if (component2.g()) {
            component.v1().H.h(timestamp);
            component2.D.getClass();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            ((El1)component.m()).E.a(Long.valueOf(elapsedRealtime), "Session started, time");
            long sessionId = timestamp / 1000;
            Long boxedSessionId = sessionId;
            component.y1().F1(timestamp, boxedSessionId, "auto", "_sid");
            component.v1().I.h(sessionId);
            component.v1().D.a(false);
            Bundle bundle = new Bundle();
            bundle.putLong("_sid", sessionId);
            component.y1().E1(timestamp, bundle, "auto", "_s");
            String ffr = component.v1().N.j();
            if (!TextUtils.isEmpty(ffr)) {
                Bundle bundle2 = new Bundle();
                bundle2.putString("_ffr", ffr);
                component.y1().E1(timestamp, bundle2, "auto", "_ssr");
            }
        }
    }
    /**
     * Always records the timestamp in H. When D1 is true for it, the D flag is set and G1 runs. If
     * the flag is set afterwards, from this tick or from an earlier call, startSession runs and
     * clears it.
     */
    public void onSessionTick(long timestamp) {
        Oo1 component = (Oo1) delegate;
        component.x1();
        component.E1();
        if (component.v1().D1(timestamp)) {
            component.v1().D.a(true);
            ((Gm1) component.r).l().G1();
        }
        component.v1().H.h(timestamp);
        if (component.v1().D.b()) {
            startSession(timestamp);
        }
    }

    /**
     * Writes the field with the value 2 through Z, then the length from message.a(schema), then
     * the body. The body goes through output.t, which the pn1 constructor set to this instance.
     */
    public void writeMessage(int fieldNumber, Object target, Eo1 schema) throws Nr {
        Pm1 message = (Pm1) target;
        pn1 output = (pn1) delegate;
        output.Z(fieldNumber, 2);
        output.Y(message.a(schema));
        schema.g(message, output.t);
    }

    /**
     * Stores the bundle only when component.g() is false. The empty source becomes "auto", and
     * each key becomes a query parameter, so source "" with {a: "1"} encodes as "auto?a=1". An
     * empty bundle stores nothing, and no time is written.
     */
    public void logEvent(String source, Bundle bundle) {
        String encoded;
        Gm1 component = (Gm1) delegate;
        ym1 scheduler = component.z;
        Gm1.e(scheduler);
        scheduler.x1();
        if (!component.g()) {
            if (bundle.isEmpty()) {
                encoded = null;
            } else {
                if (source.isEmpty()) {
                    source = "auto";
                }
                Uri.Builder builder = new Uri.Builder();
                builder.path(source);
                for (String key : bundle.keySet()) {
                    builder.appendQueryParameter(key, bundle.getString(key));
                }
                encoded = builder.build().toString();
            }
            if (!TextUtils.isEmpty(encoded)) {
                Xl1 session = component.x;
                Gm1.d(session);
                session.O.n(encoded);
                Xl1 session2 = component.x;
                Gm1.d(session2);
                component.D.getClass();
                long currentTimeMillis = System.currentTimeMillis();
                session2.P.h(currentTimeMillis);
            }
        }
    }
    /**
     * Brackets the body between two field markers, 3 before and 4 after, with no length prefix.
     */
    public void writeGroup(int fieldNumber, Object target, tm1 schema) throws Nr {
        Jj1 message = (Jj1) target;
        Xj1 output = (Xj1) delegate;
        output.e0(fieldNumber, 3);
        schema.c(message, output.c);
        output.e0(fieldNumber, 4);
    }

    public void writeGroupField(int fieldNumber, Object target, Eo1 schema) throws Nr {
        Pm1 message = (Pm1) target;
        pn1 output = (pn1) delegate;
        output.Z(fieldNumber, 3);
        schema.g(message, output.t);
        output.Z(fieldNumber, 4);
    }

    /**
     * Packs the tag by hand as field << 3 | 2, so field 5 gives 42. It then writes the length from
     * message.a(schema) and the body through output.c.
     */
    public void writeMessageField(int fieldNumber, Object target, tm1 schema) throws Nr {
        Jj1 message = (Jj1) target;
        Xj1 output = (Xj1) delegate;
        output.g0(fieldNumber << 3 | 2);
        output.g0(message.a(schema));
        schema.c(message, output.c);
    }

    /**
     * Reads the string that toString writes for kind 24. A string that is too short, or that does
     * not start with '1', gives an empty kind-24 instance. Otherwise the character after '1' maps
     * to the first mn1 type, the next to the second, and so on. A character that matches no Qh1.n
     * becomes UNSET.
     */
    public static TaggedDelegate parseConsent(String value) {
        EnumMap<mn1, Qh1> map = new EnumMap<>(mn1.class);
        if (value.length() < mn1.values().length + 1 || value.charAt(0) != '1') {
            return new TaggedDelegate(24);
        } else {
            int index = 1;
            for (mn1 type : mn1.values()) {
                int next = index + 1;
                char coded = value.charAt(index);
                Qh1[] values = Qh1.values();
                int length = values.length;
                int slot = 0;
                Qh1 status = null;
                for (; slot < length; slot++) {
                    Qh1 candidate = values[slot];
                    if (candidate.n == coded) {
                        status = candidate;
                        break;
                    }
                }
                if (status == null) {
                    status = Qh1.UNSET;
                }
                map.put(type, status);
                index = next;
            }
            return new TaggedDelegate(map);
        }
    }

    /**
     * Copies the given entries into a new EnumMap, so later changes to the caller's map do not
     * reach this instance.
     */
    public TaggedDelegate(EnumMap<mn1,Qh1> consentMap) {
        kind = 24;
        EnumMap<mn1, Qh1> map = new EnumMap<>(mn1.class);
        delegate = map;
        map.putAll(consentMap);
    }
    public TaggedDelegate(BT block) {
        kind = 15;
        delegate = (f70) block;
    }
    /**
     * The kind decides the delegate. 16 gets the Stack that pushByteString needs, 24 gets the
     * EnumMap that the consent methods use, and 21 leaves the delegate null. Every other kind gets
     * a HashMap.
     */
    public TaggedDelegate(int kind) {
        this.kind = kind;
        switch (kind) {
            case 16: {
                delegate = new Stack<>();
                break;
            }

            case 21:
            break;

            case 24: {
                delegate = new EnumMap<>(mn1.class);
                break;
            }

            default: {
                delegate = new HashMap<>();
                break;
            }
        }
    }
    public TaggedDelegate(DnsOverHttps backupDoh) {
        kind = 5;
        q10.l(backupDoh, "backupDoh");
        delegate = backupDoh;
    }
    /**
     * Stores the output and points its c field back at this instance. writeGroup and
     * writeMessageField pass that field to the schema.
     */
    public TaggedDelegate(Xj1 output) {
        kind = 25;
        Charset charset = ql1.a;
        delegate = output;
        output.c = this;
    }
    /**
     * Stores the output and points its t field back at this instance. writeMessage and
     * writeGroupField pass that field to the schema.
     */
    public TaggedDelegate(pn1 output) {
        kind = 27;
        Charset charset = On1.a;
        delegate = output;
        output.t = this;
    }

}
