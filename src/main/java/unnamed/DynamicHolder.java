/*
 * Bundles several unrelated behaviours in one class, chosen by the type field, with payload and
 * count reinterpreted for each. The behaviours are a state lookup over a SparseArray parsed from
 * StateSet XML, a brand-list formatter, a session-deletion task, an alert-dialog builder, Retrofit
 * callbacks that turn album and track responses into list rows, a bitmap compressor, a growable
 * long array and a variable-length integer reader. Each constructor sets type and fills payload
 * and count for one behaviour, and each method casts payload to the class it expects. A method
 * must therefore only be called on an instance built by the matching constructor, or the cast
 * throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.util.Xml;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.recyclerview.widget.RecyclerView;

import app.beer.MainActivity;
import app.beer.deezer.AlbumPackage.AlbumDatum;
import app.beer.deezer.AlbumPackage.AlbumSearch;
import app.beer.deezer.Tracks.Artist;
import app.beer.deezer.Tracks.Datum;
import app.beer.deezer.Tracks.TracksInfo;
import app.beer.model.Album;
import app.beer.model.FileViewModel;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DynamicHolder implements Callback, pK0, w2, Y31, BU0, Ef1 {
    // Selects which of the behaviours below this instance carries.
    public int type;
    /**
     * Its concrete class depends on type: a SparseArray of sW0 states, an h00 brand list, an Ff1
     * session store, u8 dialog parameters, a fragment, a CompressFormat, a long array, an MC, a
     * Gw0 buffer, or an IF created on demand.
     */
    public Object payload;
    /**
     * Holds the integer that goes with payload: element count of the long array, major brand,
     * session id, dialog theme, compression quality, album or artist id, bytes consumed by
     * readVarLong, or a parsed resource id.
     */
    public int count;

    /**
     * Looks up an sW0 in payload and returns the e of its first tW0 variant whose a(...) accepts
     * the probe values, or the state's c when no variant matches; a missing state gives -1.
     */
    public int findStateId(int id) {
        // Both arguments passed to every variant check are this fixed -1.
        float position = -1;
        int i = -1;
        // An id of -1 takes the first stored entry by position (valueAt(0)) instead of doing a
        // keyed lookup.
        if (-1 == id) {
            sW0 state;
            if (id == -1) {
                state = (sW0) ((SparseArray) this.payload).valueAt(0);
            } else {
                state = (sW0) ((SparseArray) this.payload).get(-1);
            }
            if (state == null) {
                return -1;
            }
            // A linear scan leaves j at the first matching variant index, or -1 when none match.
            int j = 0;
            while (true) {
                ArrayList variants = state.b;
                if (j >= variants.size()) {
                    j = -1;
                    break;
                } else if (((tW0) variants.get(j)).a(position, position)) {
                    break;
                } else {
                    j++;
                }
            }
            // In this branch, no matching variant returns -1 rather than the state's c.
            if (-1 == j) {
                return -1;
            }
            if (j == -1) {
                return state.c;
            }
            return ((tW0) state.b.get(j)).e;
        }
        // Any other id is looked up by key, and an absent key gives -1.
        sW0 selected = (sW0) ((SparseArray) this.payload).get(id);
        if (selected == null) {
            return -1;
        }
        int index = 0;
        while (true) {
            ArrayList variants = selected.b;
            if (index >= variants.size()) {
                break;
            } else if (((tW0) variants.get(index)).a(position, position)) {
                i = index;
                break;
            } else {
                index++;
            }
        }
        // When no variant matched, the state's c is returned; for example, a state whose two
        // variants both reject the probe returns c.
        if (i == -1) {
            return selected.c;
        }
        return ((tW0) selected.b.get(i)).e;
    }

    @Override
    public String toString() {
        // Only type 16 has custom text: the major brand from count and each compatible brand from
        // the h00, both rendered through R71.S.
        switch (this.type) {
            case 16:
                {
                    h00 brands = (h00) this.payload;
                    // The list is pre-sized to brands.r, the number of compatible brands the h00
                    // holds.
                    ArrayList list = new ArrayList<>(brands.r);
                    int i = 0;
                    while (true) {
                        int size = brands.r;
                        if (i >= size) {
                            return "UnsupportedBrands{major=" + R71.S(this.count) + ", compatible=" + list + "}";
                        }
                        // Eh.q is given the index and the current size before each read of n[i].
                        Eh.q(i, size);
                        list.add(R71.S(brands.n[i]));
                        i++;
                    }
                }
            default:
                return super.toString();
        }
    }

    @Override
    public Object c() {
        final Ff1 sessionStore = (Ff1) this.payload;
        final int sessionId = this.count;
        final Cf1 entryForSession = sessionStore.a(sessionId);
        final Bf1 sessionState = entryForSession.c;
        int status;
        // Only statuses 4, 5 and 6 pass; any other status throws sf1 carrying the session id
        // before anything is deleted.
        if ((status = sessionState.d) != 5 && status != 6 && status != 4) {
            throw new sf1(String.format("Could not safely delete session %d because it is not in a terminal state.", sessionId), sessionId);
        }
        // The path built by c(...) from the entry's b and the state's a and b is deleted only if
        // it exists.
        if (sessionStore.a.c(entryForSession.b, sessionState.a, sessionState.b).exists()) {
            We1.f(sessionStore.a.c(entryForSession.b, sessionState.a, sessionState.b));
        }
        final int status2 = sessionState.d;
        // The second path, from h(...), is deleted only for statuses 5 and 6, so a session in
        // status 4 keeps it.
        if ((status2 == 5 || status2 == 6) && sessionStore.a.h(entryForSession.b, sessionState.a, sessionState.b).exists()) {
            We1.f(sessionStore.a.h(entryForSession.b, sessionState.a, sessionState.b));
        }
        return null;
    }

    @Override
    public W31 i(int id, boolean flag) {
        if (id == 5) {
            return mn0.n;
        }
        if (this.payload == null) {
            this.payload = new IF(this.count, false);
        }
        return (IF) this.payload;
    }

    /**
     * Wraps source in tY0 and hands it, with index and length, to the MC stored by the MC
     * constructor.
     */
    public void loadInto(pT source, int index, int length) throws Exception {
        final tY0 adapter = new tY0(source);
        ((MC) this.payload).k(adapter, index, length);
    }

    @Override
    public boolean h(View view) {
        ((BottomSheetBehavior) this.payload).J(this.count);
        return true;
    }

    public DynamicHolder(Context context) {
        // Delegates with the theme that y8.f resolves for theme 0.
        this(context, y8.f(context, 0));
        this.type = 1;
    }

    public DynamicHolder(Context context, int theme) {
        this.type = 1;
        // The u8 parameters get a context wrapped in the resolved theme, while count keeps the raw
        // theme so createDialog can pass it to the dialog.
        this.payload = new u8(new ContextThemeWrapper(context, y8.f(context, theme)));
        this.count = theme;
    }

    /**
     * Creates the y8 dialog from the stored context and theme, then copies every non-null u8 field
     * onto its x8 controller; title and message views that already exist on the controller are
     * updated in place.
     */
    public y8 createDialog() {
        y8 dialog = new y8(((u8) this.payload).a, this.count);
        u8 alertParams = (u8) this.payload;
        x8 alertController = dialog.v;
        View view = alertParams.e;
        // A custom title view takes the place of both title text and icon; those two are applied
        // only when no custom view is set.
        if (view != null) {
            alertController.w = view;
        } else {
            CharSequence charSequence = alertParams.d;
            if (charSequence != null) {
                alertController.d = charSequence;
                TextView textView = alertController.u;
                if (textView != null) {
                    textView.setText(charSequence);
                }
            }
            Drawable drawable = alertParams.c;
            if (drawable != null) {
                alertController.s = drawable;
                ImageView imageView = alertController.t;
                if (imageView != null) {
                    // 0 is View.VISIBLE, so the icon view is shown only once a drawable is
                    // supplied.
                    imageView.setVisibility(0);
                    alertController.t.setImageDrawable(drawable);
                }
            }
        }
        CharSequence charSequence2 = alertParams.f;
        if (charSequence2 != null) {
            alertController.e = charSequence2;
            TextView textView2 = alertController.v;
            if (textView2 != null) {
                textView2.setText(charSequence2);
            }
        }
        CharSequence charSequence3 = alertParams.g;
        if (charSequence3 != null) {
            // Slots -1, -2 and -3 are the positive, negative and neutral buttons in
            // DialogInterface numbering, and each is set only when its label is non-null.
            alertController.c(-1, charSequence3, alertParams.h);
        }
        String string = alertParams.i;
        if (string != null) {
            alertController.c(-2, string, alertParams.j);
        }
        CharSequence charSequence4 = alertParams.k;
        if (charSequence4 != null) {
            alertController.c(-3, charSequence4, alertParams.l);
        }
        // The list section is built only when adapter o is non-null; r picks single-choice layout
        // B instead of plain layout C.
        if (alertParams.o != null) {
            int listLayout = alertController.A;
            AlertController.RecycleListView recycleListView = (AlertController.RecycleListView) alertParams.b.inflate(listLayout, null);
            int itemLayout = alertParams.r ? alertController.B : alertController.C;
            Object listAdapter = alertParams.o;
            alertController.x = listAdapter == null ? new w8(alertParams.a, itemLayout, android.R.id.text1, null) : (ListAdapter) listAdapter;
            alertController.y = alertParams.s;
            if (alertParams.p != null) {
                recycleListView.setOnItemClickListener(new t8(alertParams, alertController));
            }
            if (alertParams.r) {
                // 1 is ListView.CHOICE_MODE_SINGLE, which matches the single-choice item layout
                // chosen above.
                recycleListView.setChoiceMode(1);
            }
            alertController.f = recycleListView;
        }
        View view2 = alertParams.q;
        if (view2 != null) {
            // A custom content view is stored, with h set to false alongside it.
            alertController.g = view2;
            alertController.h = false;
        }
        // The dialog can be cancelled by back press or an outside touch, and no cancel listener is
        // set; the dismiss and key listeners come from the parameters.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnCancelListener(null);
        dialog.setOnDismissListener(alertParams.m);
        Yh0 onKeyListener = alertParams.n;
        if (onKeyListener != null) {
            dialog.setOnKeyListener(onKeyListener);
        }
        return dialog;
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        switch (this.type) {
            case 0:
                q10.l(call, "call");
                q10.l(th, "t");
                Cl0 logger = B01.a;
                logger.h(((AlbumInfoFragment) this.payload).logTag);
                logger.d(th, "The call getAlbumInfo failed");
                return;
            default:
                q10.l(call, "call");
                q10.l(th, "t");
                Cl0 logger2 = B01.a;
                logger2.h("Albums: ");
                logger2.a(MapUtil.join("error", th.getMessage()));
                AlbumFragment albumFragment = (AlbumFragment) this.payload;
                // Views are touched only while A() returns true, and each one is null-checked
                // separately.
                if (albumFragment.A()) {
                    View view = albumFragment.progressView;
                    if (view != null) {
                        view.setVisibility(8);
                    }
                    RecyclerView albums = albumFragment.albumsList;
                    if (albums != null) {
                        albums.setVisibility(8);
                    }
                }
                return;
        }
    }

    public DynamicHolder(nu holder, int i) {
        this.type = 18;
        // be.k receives the holder before it is stored, and i is kept in count.
        be.k(holder);
        this.payload = holder;
        this.count = i;
    }

    @Override
    public cK0 z(cK0 resource, iu0 options) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ((Bitmap) resource.get()).compress((Bitmap.CompressFormat) this.payload, this.count, byteArrayOutputStream);
        resource.e();
        return new g9(byteArrayOutputStream.toByteArray());
    }

    public DynamicHolder(MC parser, int i) {
        // Delegates to set count to i, then stores the MC that loadInto writes through.
        this(i, 13);
        this.type = 13;
        this.payload = parser;
    }

    /**
     * Deletes the database at path s through SQLiteDatabase.deleteDatabase, which also removes its
     * companion files. Nothing is done when s is the in-memory name (in any letter case) or is
     * blank after trimming.
     */
    public static void deleteDatabaseFile(String s) {
        if (!s.equalsIgnoreCase(":memory:")) {
            // Trim characters up to and including the space from both ends before checking for an empty name.
            int end = s.length() - 1;
            int start = 0;
            boolean startFound = false;
            // A two-pointer trim: start moves past leading blanks, then end moves back past
            // trailing ones; for example, "  a.db " ends with start 2 and end 5, giving "a.db".
            while (start <= end) {
                // A character counts as blank when q10.n against 32, the space code, returns 0 or
                // less.
                boolean blank = q10.n(s.charAt(!startFound ? start : end), 32) <= 0;
                if (!startFound) {
                    if (!blank) {
                        startFound = true;
                        continue;
                    }
                    start++;
                    continue;
                }
                if (!blank) {
                    break;
                }
                end--;
            }
            // All-blank input pushes start past end, which yields an empty slice, so the method
            // returns without deleting.
            if (s.subSequence(start, end + 1).toString().length() == 0) {
                return;
            }
            try {
                // Any exception is swallowed, so the caller gets no sign that the delete failed.
                SQLiteDatabase.deleteDatabase(new File(s));
            } catch (Exception ignored) {
            }
        }
    }

    public DynamicHolder(int size, int type, Object payload) {
        this.type = type;
        this.payload = payload;
        this.count = size;
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (this.type) {
            case 0:
                {
                    q10.l(call, "call");
                    q10.l(response, "response");
                    TracksInfo tracksResponse = (TracksInfo) response.body();
                    Cl0 logger = B01.a;
                    AlbumInfoFragment albumInfoFragment = (AlbumInfoFragment) this.payload;
                    logger.h(albumInfoFragment.logTag);
                    logger.c(String.valueOf(tracksResponse));
                    ArrayList list = new ArrayList();
                    // A present but empty track list hides the progress bar and returns at once.
                    // A null body or null data goes on but builds nothing, because trackCount
                    // stays null.
                    if (tracksResponse != null) {
                        List<Datum> data = tracksResponse.getData();
                        if (data != null && data.size() == 0) {
                            View emptyProgressBar = albumInfoFragment.progressBar;
                            if (emptyProgressBar != null && albumInfoFragment.A()) {
                                emptyProgressBar.setVisibility(4);
                            }
                            return;
                        }
                    }
                    List<Datum> data;
                    Integer trackCount;
                    if (tracksResponse != null && (data = tracksResponse.getData()) != null) {
                        trackCount = data.size();
                    } else {
                        trackCount = null;
                    }
                    // Rows are built only when there is track data and A() returns true.
                    if (trackCount != null && albumInfoFragment.A()) {
                        List<Datum> tracks = tracksResponse.getData();
                        Integer size;
                        if (tracks != null) {
                            size = tracks.size();
                        } else {
                            size = null;
                        }
                        q10.i(size);
                        int total = size;
                        // Each field re-reads getData() for track i; a null entry or artist gives
                        // a null field instead of an exception.
                        for (int i = 0; i < total; i++) {
                            FileViewModel model = new FileViewModel();
                            List<Datum> titleData = tracksResponse.getData();
                            Datum titleTrack;
                            String title;
                            if (titleData != null && (titleTrack = titleData.get(i)) != null) {
                                title = titleTrack.getTitle();
                            } else {
                                title = null;
                            }
                            model.setFile_name(title);
                            model.setFile_kind("FILE");
                            model.setMCloudId(AppConstants.onlineCloudId);
                            List<Datum> artistData = tracksResponse.getData();
                            Datum artistTrack;
                            Artist artist;
                            String name;
                            if (artistData != null && (artistTrack = artistData.get(i)) != null
                                    && (artist = artistTrack.getArtist()) != null) {
                                name = artist.getName();
                            } else {
                                name = null;
                            }
                            model.setMArtist(name);
                            model.setMAlbum(albumInfoFragment.albumTitle);
                            model.setMTitle(model.getFile_name());
                            // count is stored as the album id on every row.
                            model.setAlbum_deezer_id(this.count);
                            List<Datum> artistIdData = tracksResponse.getData();
                            Datum artistIdTrack;
                            Artist trackArtist;
                            Integer artistId;
                            if (artistIdData != null && (artistIdTrack = artistIdData.get(i)) != null
                                    && (trackArtist = artistIdTrack.getArtist()) != null) {
                                artistId = trackArtist.getId();
                            } else {
                                artistId = null;
                            }
                            model.setArtist_deezer_id(artistId);
                            List<Datum> trackIdData = tracksResponse.getData();
                            Datum trackIdTrack;
                            Long trackId;
                            if (trackIdData != null && (trackIdTrack = trackIdData.get(i)) != null) {
                                trackId = trackIdTrack.getId();
                            } else {
                                trackId = null;
                            }
                            model.setTrack_deezer_id(trackId);
                            // The link joins name and artist with no separator; for example,
                            // "Intro" by "X" gives "IntroX", and a null part appears as the text
                            // null.
                            model.setFile_link(model.getFile_name() + model.getMArtist());
                            List<Datum> durationData = tracksResponse.getData();
                            Datum durationTrack;
                            Integer duration;
                            if (durationData != null && (durationTrack = durationData.get(i)) != null) {
                                duration = durationTrack.getDuration();
                            } else {
                                duration = null;
                            }
                            if (duration != null) {
                                // The cast to long comes before multiplying by 1000, so large
                                // durations do not overflow int; for example, 215 becomes 215000
                                // ms, which is then formatted. A missing duration leaves both
                                // fields unset.
                                model.setMDurationMs((long) duration.intValue() * 1000);
                                Long mDurationMs = model.getMDurationMs();
                                q10.i(mDurationMs);
                                model.setMDurationString(DurationFormatter.format(mDurationMs));
                            }
                            model.setMIsUpdated(Boolean.TRUE);
                            model.setThumbnailimage_link(albumInfoFragment.coverUrl);
                            model.setDrive_name("Online track");
                            // Each row takes the next value of the shared MainActivity.lastFileId
                            // counter, which is incremented before use, so ids keep growing across
                            // responses.
                            model.setFId(++MainActivity.lastFileId);
                            Cl0 trackLogger = B01.a;
                            trackLogger.h("Rilds: ");
                            trackLogger.a(StringOutlines.concat(model.getMTitle(), "  ", model.getMDurationString()));
                            list.add(model);
                        }
                        AlbumTracksAdapter tracksAdapter = albumInfoFragment.tracksAdapter;
                        // The adapter is created on the first response and reused after that;
                        // either way it is attached to recyclerView and given the new list.
                        if (tracksAdapter == null) {
                            AlbumTracksAdapter newAdapter = albumInfoFragment.tracksAdapter = new AlbumTracksAdapter(albumInfoFragment);
                            RecyclerView recyclerView = albumInfoFragment.recyclerView;
                            if (recyclerView == null) {
                                // When the view is missing, q10.R gets the field name, and the
                                // throw null that follows means this path never continues.
                                q10.R("recyclerView");
                                throw null;
                            }
                            recyclerView.setAdapter(newAdapter);
                            BaseListAdapter adapter = albumInfoFragment.tracksAdapter;
                            q10.i(adapter);
                            adapter.setItems(list);
                        } else {
                            RecyclerView recyclerView = albumInfoFragment.recyclerView;
                            if (recyclerView == null) {
                                q10.R("recyclerView");
                                throw null;
                            }
                            recyclerView.setAdapter(tracksAdapter);
                            BaseListAdapter adapter = albumInfoFragment.tracksAdapter;
                            q10.i(adapter);
                            adapter.setItems(list);
                        }
                        View progressBar = albumInfoFragment.progressBar;
                        if (progressBar == null) {
                            q10.R("progressBar");
                            throw null;
                        }
                        // 4 is View.INVISIBLE, so the bar keeps its space once the tracks are
                        // shown.
                        progressBar.setVisibility(4);
                    }
                    return;
                }
            default:
                {
                    q10.l(call, "call");
                    q10.l(response, "response");
                    ArrayList arrayList = new ArrayList();
                    AlbumSearch data = (AlbumSearch) response.body();
                    AlbumFragment albumFragment = (AlbumFragment) this.payload;
                    // Cards are built only while A() returns true and the body has data; otherwise
                    // control falls to the empty handling below.
                    if (albumFragment.A() && (data != null ? data.getData() : null) != null) {
                        List<AlbumDatum> albums = data.getData();
                        Integer albumCount;
                        if (albums != null) {
                            albumCount = albums.size();
                        } else {
                            albumCount = null;
                        }
                        q10.i(albumCount);
                        if (albumCount.intValue() > 0) {
                            List<AlbumDatum> lastData = data.getData();
                            int last;
                            if (lastData != null) {
                                // last is the final index, and the loop runs i from 0 up to last
                                // inclusive; for example, 3 albums give i = 0, 1, 2.
                                last = lastData.size() - 1;
                            } else {
                                last = 0;
                            }
                            if (last >= 0) {
                                int i = 0;
                                while (true) {
                                    Album album = new Album(0, null, null, null, 0, null, null, null, null, null, null,
                                            null, null, null, null, null, null, null, null, null, null, null, 4194303,
                                            null);
                                    List<AlbumDatum> artistData = data.getData();
                                    AlbumDatum artistAlbum;
                                    app.beer.deezer.Artist artist;
                                    String artistName;
                                    if (artistData != null && (artistAlbum = artistData.get(i)) != null
                                            && (artist = artistAlbum.getArtist()) != null) {
                                        artistName = artist.getName();
                                    } else {
                                        artistName = null;
                                    }
                                    album.setAlbum_artist_name(artistName);
                                    List<AlbumDatum> titleData = data.getData();
                                    AlbumDatum titleAlbum;
                                    String title;
                                    if (titleData != null && (titleAlbum = titleData.get(i)) != null) {
                                        title = titleAlbum.getTitle();
                                    } else {
                                        title = null;
                                    }
                                    album.setAlbum_name(title);
                                    album.setCloud_id(AppConstants.onlineCloudId);
                                    List<AlbumDatum> coverData = data.getData();
                                    AlbumDatum coverAlbum;
                                    String cover;
                                    if (coverData != null && (coverAlbum = coverData.get(i)) != null) {
                                        cover = coverAlbum.getCover();
                                    } else {
                                        cover = null;
                                    }
                                    album.setThumbnailimage_link(cover);
                                    List<AlbumDatum> coverBigData = data.getData();
                                    AlbumDatum coverBigAlbum;
                                    String coverBig;
                                    if (coverBigData != null && (coverBigAlbum = coverBigData.get(i)) != null) {
                                        coverBig = coverBigAlbum.getCoverBig();
                                    } else {
                                        coverBig = null;
                                    }
                                    album.setCoverBig(coverBig);
                                    List<AlbumDatum> idData = data.getData();
                                    AlbumDatum idAlbum;
                                    Integer id;
                                    if (idData != null && (idAlbum = idData.get(i)) != null) {
                                        id = idAlbum.getId();
                                    } else {
                                        id = null;
                                    }
                                    album.setAlbum_deezer_id(id);
                                    // count is stored as the artist id on every card.
                                    album.setArtist_deezer_id(this.count);
                                    List<AlbumDatum> nameData = data.getData();
                                    AlbumDatum nameAlbum;
                                    app.beer.deezer.Artist albumArtist;
                                    String name;
                                    if (nameData != null && (nameAlbum = nameData.get(i)) != null
                                            && (albumArtist = nameAlbum.getArtist()) != null) {
                                        name = albumArtist.getName();
                                    } else {
                                        name = null;
                                    }
                                    album.setArtist_name(name);
                                    arrayList.add(album);
                                    if (i == last) {
                                        break;
                                    }
                                    i++;
                                }
                            }
                            // A placeholder with fId -10 and artist name "Show more.." is appended
                            // after the real albums, so the adapter receives albumCount + 1 items.
                            Album album = new Album(0, null, null, null, 0, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, null, null, null, null, 4194303, null);
                            album.setFId(-10);
                            album.setArtist_name("Show more..");
                            arrayList.add(album);
                            // A new adapter is created for each response rather than reused.
                            AlbumsAdapter albumsAdapter = new AlbumsAdapter(albumFragment, arrayList, 0);
                            RecyclerView albumsList = albumFragment.albumsList;
                            q10.i(albumsList);
                            albumsList.setAdapter(albumsAdapter);
                            View albumsView = albumFragment.albumsList;
                            q10.i(albumsView);
                            // 0 is View.VISIBLE.
                            albumsView.setVisibility(0);
                            List<AlbumDatum> shownData = data.getData();
                            if (shownData != null && shownData.size() == 0) {
                                AlbumsBinding binding = albumFragment.binding;
                                q10.i(binding);
                                binding.emptyView.setVisibility(0);
                            }
                            return;
                        }
                    }
                    // Reached for a null body, null or empty data, or when A() was false; the
                    // views are hidden only when A() returns true.
                    if (albumFragment.A()) {
                        Cl0 logger1 = B01.a;
                        logger1.h("Playlists: ");
                        logger1.a("no albums");
                        View genreProgress = albumFragment.progressView;
                        if (genreProgress != null) {
                            genreProgress.setVisibility(View.GONE);
                        }
                        RecyclerView albumsList = albumFragment.albumsList;
                        if (albumsList != null) {
                            albumsList.setVisibility(View.GONE);
                        }
                        List<AlbumDatum> emptyData = data != null ? data.getData() : null;
                        if (emptyData != null && emptyData.size() == 0) {
                            AlbumsBinding binding = albumFragment.binding;
                            if (binding != null) {
                                binding.emptyView.setVisibility(0);
                            }
                        }
                    }
                    return;
                }
        }
    }

    public DynamicHolder(int size) {
        // Sets up a growable long array: payload has capacity size, and count stays 0 as the
        // number of stored values.
        this.type = 8;
        this.payload = new long[size];
    }

    public DynamicHolder(int[] compatibleBrands, int majorBrand) {
        // count holds the major brand. Null or empty input shares h00.s; otherwise a copy is
        // wrapped, so later changes to the caller's array do not reach this object.
        this.type = 16;
        this.count = majorBrand;
        h00 brands;
        if (compatibleBrands != null) {
            brands = compatibleBrands.length == 0 ? h00.s : new h00(Arrays.copyOf(compatibleBrands, compatibleBrands.length));
        } else {
            brands = h00.s;
        }
        this.payload = brands;
    }

    public DynamicHolder(int size, int type) {
        // Only type and count are set; payload stays null until a method such as i() fills it.
        this.type = type;
        this.count = size;
    }

    public boolean hasPayload() {
        return this.payload != null;
    }

    public long getLong(int index) {
        // Bounds are checked against count, not the array capacity; for example, after two appends
        // into capacity 10, index 2 throws.
        if (index < 0 || index >= this.count) {
            throw new IndexOutOfBoundsException(StringOutlines.builderWithInt(index, "Invalid index ", ", size is ").append(this.count).toString());
        }
        return ((long[]) this.payload)[index];
    }

    public DynamicHolder(Context context, XmlResourceParser xmlResourceParser) {
        // Parses StateSet XML into payload. count becomes the resource id of attribute index 0, or
        // stays -1; each State becomes an sW0 keyed by its a, and each Variant is added to the
        // most recent State.
        this.type = 15;
        this.count = -1;
        this.payload = new SparseArray();
        TypedArray attributes = context.obtainStyledAttributes(Xml.asAttributeSet(xmlResourceParser), pG0.r);
        int indexCount = attributes.getIndexCount();
        for (int v = 0; v < indexCount; v++) {
            int index = attributes.getIndex(v);
            if (index == 0) {
                this.count = attributes.getResourceId(index, this.count);
            }
        }
        // The TypedArray is recycled as soon as the attributes are read, before the parser moves
        // on.
        attributes.recycle();
        // XML and I/O errors end parsing silently and keep whatever states were read up to that
        // point.
        try {
            int eventType = xmlResourceParser.getEventType();
            sW0 parsedStateSet = null;
            // Event 1 is END_DOCUMENT, 2 START_TAG and 3 END_TAG; parsing stops at the closing
            // StateSet tag or at the end of the document.
            while (eventType != 1) {
                if (eventType != 2) {
                    if (eventType == 3 && "StateSet".equals(xmlResourceParser.getName())) {
                        return;
                    }
                } else {
                    String tagName = xmlResourceParser.getName();
                    int tagKind;
                    switch (tagName) {
                        case "State":
                            tagKind = 2;
                            break;
                        case "LayoutDescription":
                            tagKind = 0;
                            break;
                        case "StateSet":
                            tagKind = 1;
                            break;
                        case "Variant":
                            tagKind = 3;
                            break;
                        default:
                            tagKind = -1;
                            break;
                    }
                    // LayoutDescription, StateSet and unknown tags are passed over; only State and
                    // Variant tags create objects.
                    if (tagKind != 2) {
                        if (tagKind == 3) {
                            tW0 variant = new tW0(context, xmlResourceParser);
                            // A Variant that appears before any State is created and then dropped.
                            if (parsedStateSet != null) {
                                parsedStateSet.b.add(variant);
                            }
                        }
                    } else {
                        parsedStateSet = new sW0(context, xmlResourceParser);
                        ((SparseArray) this.payload).put(parsedStateSet.a, parsedStateSet);
                    }
                }
                eventType = xmlResourceParser.next();
            }
        } catch (XmlPullParserException | IOException ignored) { }
    }

    public DynamicHolder(boolean flag, boolean flag2, boolean flag3) {
        this.type = 9;
        // count becomes 1 when any flag is true, else 0.
        this.count = flag || flag2 || flag3 ? 1 : 0;
    }

    public DynamicHolder(byte flag, int kind) {
        // Only kind picks the setup: 10 gives count 255 and no payload, 12 an empty list with
        // count 128, 14 the Gw0(8) buffer that readVarLong uses, and any other kind JPEG at
        // quality 100 for z.
        this.type = kind;
        if (kind != 10) {
            if (kind != 12) {
                if (kind != 14) {
                    this.payload = Bitmap.CompressFormat.JPEG;
                    this.count = 100;
                } else {
                    this.payload = new Gw0(8);
                }
            } else {
                this.payload = new ArrayList();
                this.count = 128;
            }
        } else {
            this.count = 255;
            this.payload = null;
        }
    }

    public void setButton(String str, DialogInterface.OnClickListener onClickListener) {
        // Stores the negative button label and listener, which createDialog applies to slot -2.
        u8 alertParams = (u8) this.payload;
        alertParams.i = str;
        alertParams.j = onClickListener;
    }

    // Reads a length-prefixed variable-size integer; the leading zero bits of the first byte give the extra byte count.
    public long readVarLong(yA input) {
        // Reads the first byte into slot 0 of the Gw0 buffer; the eight-byte buffer fits this byte
        // plus up to seven more.
        input.j(((Gw0) this.payload).a, 0, 1, false);
        int firstByte = ((Gw0) this.payload).a[0] & 255;
        // A zero first byte has no marker bit, so the method returns Long.MIN_VALUE without
        // reading further or changing count.
        if (firstByte == 0) {
            return Long.MIN_VALUE;
        }
        int extraBytes = 0;
        int mask = 128;
        // Shifts the mask right until it reaches the first set bit; for example, 0x40 (01000000)
        // stops at mask 64 with extraBytes 1.
        for (; (firstByte & mask) == 0; extraBytes++) {
            mask >>= 1;
        }
        // Keeps only the bits below the marker; for example, 0x41 with mask 64 leaves 0x01.
        long value = (mask - 1) & firstByte;
        input.j(((Gw0) this.payload).a, 1, extraBytes, false);
        // Adds the following bytes big-endian; for example, 0x41 0x23 gives (1 << 8) + 0x23 = 291.
        for (int i = 0; i < extraBytes; i++) {
            value = (((Gw0) this.payload).a[i + 1] & 255) + (value << 8);
        }
        // count adds up the bytes consumed across calls, which is 2 in that example.
        this.count += extraBytes + 1;
        return (long) value;
    }

    public void appendLongs(long[] items) {
        // When the array is too small, capacity grows to the larger of double the length and the
        // needed size; for example, capacity 4 holding 3 plus 6 new values grows to 9.
        int newSize = this.count + items.length;
        if (newSize > ((long[]) this.payload).length) {
            this.payload = Arrays.copyOf((long[]) this.payload, Math.max(((long[]) this.payload).length * 2, newSize));
        }

        System.arraycopy(items, 0, (long[]) this.payload, this.count, items.length);
        this.count = newSize;
    }

    public void appendLong(long item) {
        // When the array is full, capacity doubles (for example 4 to 8) before the value is
        // written at count and count is incremented.
        if (this.count == ((long[]) this.payload).length) {
            this.payload = Arrays.copyOf((long[]) this.payload, this.count * 2);
        }

        ((long[]) this.payload)[this.count++] = item;
    }
}
