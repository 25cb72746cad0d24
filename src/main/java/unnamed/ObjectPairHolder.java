/*
 * A general two-slot holder: the int kind and the constructor chosen decide what the untyped
 * fields first and second hold, and each method casts those fields to the types its matching
 * constructor stored. Roles include stop arrays of int values with float positions, Retrofit
 * callbacks for an artist search and a token request, media URL resolution, lock-guarded reads of
 * a Dq0 store, child-view checks, action-mode callbacks, a progress dialog and a lazily built
 * cache directory. The only methods that read kind are onFailure and onResponse; every other
 * method relies on the slot types alone. Calling a method on an instance built by a constructor
 * that stored other types fails at the first cast.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BlendMode;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Looper;
import android.view.ActionMode;
import android.view.Choreographer;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.beer.R;
import app.beer.deezer.ArtistSearch.ArtistDatum;
import app.beer.deezer.ArtistSearch.ArtistSearch;
import app.beer.model.FileViewModel;
import app.beer.model.OAuthToken;
import app.beer.service.PlayerService;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ObjectPairHolder
        implements
        Xk1,
        M01,
        t31,
        Callback,
        rX0,
        JT,
        to0,
        nK0,
        fK0,
        tL,
        Ny {
    public static ObjectPairHolder instance;
    /**
     * Fixed at construction; onFailure and onResponse read it to pick between the kind-6
     * artist-search branch and the default token branch.
     */
    public final int kind;
    /**
     * The runtime types of first and second depend entirely on the constructor that ran, and
     * methods cast them without checking.
     */
    public Object first;
    public Object second;

    public ObjectPairHolder(int i, Object o, Object o1, boolean z) {
        this.kind = i;
        this.first = o;
        this.second = o1;
    }

    /**
     * Leaves both slots null; only the methods that fill a slot themselves, such as
     * showProgressDialog, can use such an instance.
     */
    public ObjectPairHolder(int i, boolean z) {
        this.kind = i;
    }

    /**
     * The argument order is reversed against the fields: o goes into second and o1 into first.
     */
    public ObjectPairHolder(Object o, int i, Object o1) {
        this.kind = i;
        this.second = o;
        this.first = o1;
    }

    /**
     * Presets a pair for some kinds. For example, kind 7 yields the HashMap and ArrayList that f
     * uses, and kind 27 yields the ConcurrentHashMap that getOrComputeInt uses. Any kind not
     * listed gets two nulls.
     */
    public ObjectPairHolder(int i) {
        this.kind = i;
        switch (i) {
            case 2:
                // Choreographer.getInstance is per thread and needs a Looper on the calling
                // thread, so kind 2 must be built on a looper thread; myLooper records that same
                // thread's looper.
                this.first = Choreographer.getInstance();
                this.second = Looper.myLooper();
                return;
            case 7:
                this.first = new HashMap();
                this.second = new ArrayList();
                return;
            case 17:
                this.first = new AtomicReference();
                this.second = new Vb(0);
                return;
            case 20:
                this.first = new AtomicInteger();
                this.second = new AtomicInteger();
                return;
            case 27:
                this.first = new ConcurrentHashMap();
                this.second = new AtomicInteger(0);
                return;
            default:
                this.first = null;
                this.second = null;
        }
    }

    /**
     * Kind 29 keeps only the context, and getVolleyCacheDir fills second later. Every other kind
     * also creates a jl1 observer, stores it in second and registers it.
     */
    public ObjectPairHolder(Context context, int i) {
        this.kind = i;
        switch (i) {
            case 29:
                this.first = context;
                this.second = null;
                return;
            default:
                this.first = context;
                jl1 observer = new jl1(null);
                this.second = observer;
                // The true flag means changes to URIs under Dk1.a also reach the observer, not
                // only changes to that exact URI.
                context.getContentResolver().registerContentObserver(Dk1.a, true, observer);
        }
    }

    public ObjectPairHolder(gC0 flowToken) {
        this.kind = 15;
        this.first = new HashMap();
        this.second = flowToken;
    }

    public ObjectPairHolder(vu0 fetcher) {
        this.kind = 1;
        this.first = fetcher;
        this.second = new AtomicReference();
        // second is assigned before fetcher.a is called, so the x4 callback, which receives this,
        // finds the AtomicReference in place even if it runs at once.
        fetcher.a(new x4(6, this));
    }

    public ObjectPairHolder(CF0 spec) {
        this.kind = 10;
        this.first = spec;
        // Caches spec.b.e so that applyTransforms can compare it against a node's index without
        // walking spec again.
        this.second = spec.b.e;
    }

    public ObjectPairHolder(Dq0 store) {
        this.kind = 26;
        this.first = store;
        // The fresh Object serves only as the monitor for containsEntry, getWorkSpecById,
        // getWorkSpecsByTag and findWorkSpecs, so all four serialise their access to the store.
        this.second = new Object();
    }

    public ObjectPairHolder(Map map) {
        this.kind = 19;
        this.first = map;
        // first is set before this line, so the N callback handed this during construction already
        // sees the map.
        this.second = new yb0("Java nullability annotation states").c(new N(23, this));
    }

    public ObjectPairHolder(U71 childAccessor) {
        this.kind = 28;
        this.first = childAccessor;
        ik scrollMetrics = new ik();
        // The ik instance starts with a = 0; findFocusableView and isVisibleOnScreen overwrite all
        // its fields before each use.
        scrollMetrics.a = 0;
        this.second = scrollMetrics;
    }

    public ObjectPairHolder(wx0 delegatingHolder, String str) {
        this.kind = 24;
        E10.i(str, "className");
        this.second = delegatingHolder;
        // The class name in first becomes the prefix of every key that registerMethodDescriptor
        // writes into the wx0 map held in second.
        this.first = str;
    }

    /**
     * Builds parallel arrays whose length is the first list's size. The second list must be at
     * least as long, or get throws IndexOutOfBoundsException, and a null element fails when it is
     * unboxed.
     */
    public ObjectPairHolder(ArrayList arrayList, ArrayList arrayList2) {
        this.kind = 13;
        int size = arrayList.size();
        this.first = new int[size];
        this.second = new float[size];
        for (int i = 0; i < size; ++i) {
            ((int[]) this.first)[i] = (Integer) arrayList.get(i);
            ((float[]) this.second)[i] = (Float) arrayList2.get(i);
        }

    }

    /**
     * Two values get evenly spaced positions 0 and 1.
     */
    public ObjectPairHolder(int i, int i2) {
        this.kind = 13;
        this.first = new int[]{i, i2};
        this.second = new float[]{0.0f, 1.0f};
    }

    /**
     * Three values get positions 0, 0.5 and 1, so the middle value sits halfway.
     */
    public ObjectPairHolder(int i, int i2, int i3) {
        this.kind = 13;
        this.first = new int[]{i, i2, i3};
        this.second = new float[]{0.0f, 0.5f, 1.0f};
    }

    public ObjectPairHolder(UI0 arrayImmutableList, int[] iArr) {
        this.kind = 18;
        this.first = s00.J(arrayImmutableList);
        this.second = iArr;
    }

    public static j41 toCompactList(List list) {
        // An empty list maps to the shared j41.v instance instead of a new wrapper, so every empty
        // result is that same object.
        return list.isEmpty() ? j41.v : new j41(list);
    }

    @Override
    public boolean a(Object o, hj hj1) {
        // The drawable is built with the resources of hj1.n, so it follows that context's display
        // density.
        Resources resources = hj1.n.getResources();
        ((rm0) this.second).getClass();
        // o must be a Bitmap; any other type fails at this cast before first is consulted.
        Bitmap bitmap = (Bitmap) o;
        BitmapDrawable drawable = new BitmapDrawable(resources, bitmap);
        return ((t31) this.first).a(drawable, hj1);
    }

    @Override
    public Object apply(Object obj) {
        ((kN0) this.second).getClass();
        TimeUnit unit = (TimeUnit) first;
        long b = kN0.b(unit);
        // Pairs obj with the long that kN0.b returns for the TimeUnit held in first, and carries
        // that unit along so the number keeps its meaning.
        return new f01(obj, b, unit);
    }

    @Override
    public gz b(gz dataSpec) throws IOException {
        // Turns a track into a playable URI. The source name in first selects the entry in
        // PlayerService.sourceCredentials, and LinkFetchJob writes its answer into holder.n.
        E10.i(dataSpec, "dataSpec");
        HashMap sources = PlayerService.sourceCredentials;
        String name = (String) this.first;
        SourceCredentials credentials = (SourceCredentials) sources.get(name);
        cI0 holder = new cI0(0);
        FileViewModel track = (FileViewModel) this.second;
        // holder.n is read only after Dh.T returns. The text "no inet" and null both become
        // IOExceptions; any other value is parsed as the URI that replaces the one in dataSpec.
        Dh.T(PlayerService.ioContext, new LinkFetchJob(holder, track, name, null));
        if (E10.b(holder.n, "no inet"))
            throw new IOException(String.valueOf("no inet" + track.password));
        Object n = holder.n;
        if (n == null)
            throw new IOException("url is null:" + track.password);
        return dataSpec.d(Uri.parse((String) n));
    }

    @Override
    public Object c(String str) {
        // Returns null unless a context is present and Sk1.U accepts it. The ClassCastException a
        // non-String result would raise is not among the caught types.
        String result = null;
        Context context = (Context) this.first;
        if (context != null && Sk1.U(context)) {
            try {
                Oa1 loader = new Oa1();
                loader.n = this;
                loader.u = str;
                Object value;
                try {
                    // A SecurityException triggers exactly one retry with the binder caller's
                    // identity cleared. The finally block restores that identity even if the retry
                    // throws, so the thread never stays under a cleared identity.
                    value = loader.h();
                } catch (SecurityException e) {
                    // retry with the caller's identity cleared
                    long identity = Binder.clearCallingIdentity();
                    try {
                        value = loader.h();
                    } finally {
                        Binder.restoreCallingIdentity(identity);
                    }
                }
                result = (String) value;
            } catch (IllegalStateException | SecurityException | NullPointerException e) {
                // lookup failures yield null
            }
        }
        return result;
    }

    @Override
    public void d(Exception exc) {
        Ej0 load = (Ej0) this.first;
        gU0 holder = (gU0) this.second;
        Ej0 pending = holder.y;
        // Stale completions are dropped. Only the load that holder.y still points to, compared by
        // identity, may report, so a superseded Ej0 finishing late changes nothing.
        if (pending == null || pending != load)
            return;
        holder.u.b(holder.z, exc, load.c, load.c.f());
    }

    @Override
    public void e(Object obj) {
        Ej0 load = (Ej0) this.first;
        gU0 holder = (gU0) this.second;
        Ej0 pending = holder.y;
        if (pending == null || pending != load)
            return;
        SE transform = holder.n.p;
        // When obj is non-null and holder.n.p accepts load.c.f(), the data is parked in holder.x
        // and holder.u.k(2) is signalled instead of delivering it. Otherwise it goes straight to
        // holder.u.a together with load.a and holder.z.
        if (obj != null && transform.a(load.c.f())) {
            holder.x = obj;
            holder.u.k(2);
        } else {
            holder.u.a(load.a, obj, load.c, load.c.f(), holder.z);
        }
    }

    public void f(Object o, String s) {
        HashMap map = (HashMap) this.first;
        // Forces a NullPointerException on a null o before the map is touched, so neither slot is
        // left half updated.
        o.getClass();
        map.put(s, o);
        ((ArrayList) this.second).remove(s);
    }

    @Override
    public void g(XC xc) {
        // Work is dispatched only while the reference in second is empty; a set reference throws
        // here, so nothing is executed.
        if (((AtomicReference) this.second).get() != null) {
            throw new ClassCastException();
        }
        p3 task = new p3(13, (qu) xc.v);
        ((eB) xc.u).execute(task);
    }

    @Override
    public Object get() {
        // Each call builds a new lM0 from new mD0 and nD0 objects and the value that first yields
        // at call time, so results are never shared between calls.
        mD0 holder = new mD0(18);
        nD0 provider = new nD0(15);
        Kg kg = Kg.f;
        Object o = ((tx) this.first).get();
        return new lM0(holder, provider, kg, (yN0) o, (kF0) this.second);
    }

    public boolean containsEntry(dc1 dc) {
        boolean containsKey;
        // Locks the same monitor as the other store accessors, because the store's LinkedHashMap
        // is read directly here.
        synchronized (this.second) {
            containsKey = ((LinkedHashMap) ((Dq0) this.first).n).containsKey(dc);
        }
        return containsKey;
    }

    public View findFocusableView(int i, int i2, int i3, int i4) {
        U71 childAccessor = (U71) this.first;
        int childCount = childAccessor.J();
        int firstVisiblePosition = childAccessor.o();
        // The scan runs from i toward i2 with i2 excluded. For example, i = 0 and i2 = 5 visits 0
        // to 4, and i = 4 and i2 = -1 visits 4 down to 0. When i equals i2, nothing is visited and
        // null is returned.
        int i5 = i2 > i ? 1 : -1;
        View view = null;
        for (int i6 = i; i6 != i2; i6 += i5) {
            View childAt = childAccessor.I(i6);
            int positionOf = childAccessor.u(childAt);
            int indexOfChild = childAccessor.L(childAt);
            ik scrollMetrics = (ik) this.second;
            scrollMetrics.b = childCount;
            scrollMetrics.c = firstVisiblePosition;
            scrollMetrics.d = positionOf;
            scrollMetrics.e = indexOfChild;
            // A match under the i3 flags wins at once. A match under i4 is only a fallback, and a
            // later match overwrites it, so the last i4 match in scan order is returned if no i3
            // match occurs.
            if (i3 != 0) {
                scrollMetrics.a = i3;
                if (scrollMetrics.a()) {
                    return childAt;
                }
            }
            if (i4 != 0) {
                scrollMetrics.a = i4;
                if (scrollMetrics.a()) {
                    view = childAt;
                }
            }
        }
        return view;
    }

    public void registerMethodDescriptor(String str, GT function1) {
        Map map = (LinkedHashMap) ((wx0) this.second).n;
        // function1 fills the cS0 builder with a method name, parameter entries in b and a return
        // entry in c. Their text parts form the descriptor, and their w41 parts form the value
        // stored under it.
        cS0 methodTypeBuilder = new cS0(str, this);
        function1.invoke(methodTypeBuilder);
        ArrayList b = methodTypeBuilder.b;
        ArrayList list = new ArrayList(bs.P(b, 10));
        for (xw0 xw : (ArrayList<xw0>) b) {
            list.add((String) xw.n);
        }
        String concat = methodTypeBuilder.a + "(" + Zr.n0(list, "", null, null, SK0.z, 30) + ")";
        String n1 = (String) methodTypeBuilder.c.n;
        E10.i(n1, "ret");
        // A return text longer than one character is wrapped as a reference type. For example, "V"
        // stays "V", but "java/lang/String" becomes "Ljava/lang/String;". Parameter texts are used
        // exactly as given.
        String concat2 = concat.concat(n1.length() > 1 ? "L" + n1 + ";" : n1);
        String str2 = (String) this.first;
        E10.i(str2, "internalName");
        E10.i(concat2, "jvmDescriptor");
        String concat3 = str2.concat(".".concat(concat2));
        w41 u = (w41) methodTypeBuilder.c.u;
        ArrayList list2 = new ArrayList(bs.P(b, 10));
        for (xw0 xw : (ArrayList<xw0>) b) {
            list2.add((w41) xw.u);
        }
        // The key is internalName + "." + descriptor. Because the map is a LinkedHashMap,
        // registering the same method again replaces its value but keeps the original insertion
        // position.
        map.put(concat3, new nC0(u, list2));
    }

    public void applyTransforms(ArrayList arrayList, int i, ArrayList arrayList2, List list, K00 k) {
        // Only entries whose type matches i take part, and they are sorted with the EJ comparator
        // before any output is produced.
        ArrayList arrayList3 = new ArrayList();
        for (Fn nodeEntry : (ArrayList<Fn>) arrayList2) {
            if (XT0.a(nodeEntry.a, i)) {
                arrayList3.add(nodeEntry);
            }
        }
        Collections.sort(arrayList3, new EJ(0, this));
        for (Fn entry : (ArrayList<Fn>) arrayList3) {
            for (MJ mj : (List<MJ>) list) {
                if (mj.f(i)) {
                    Fn change;
                    int type;
                    // Entries of type 5 or 1 pass through unchanged. Every other entry first
                    // updates the indexed node k and is then rebuilt as a new Fn with the same
                    // type, b, d and c.
                    if (!XT0.a(entry.a, 5) && !XT0.a(type = entry.a, 1)) {
                        K00 b = entry.b;
                        Cn0 n = b.n;
                        z60 n1 = z60.n;
                        H00 v = k.v;
                        // k's index must be either z60.n or the H00 cached in second; any other
                        // index is rejected before k is changed.
                        if (!v.equals(n1) && !v.equals((H00) this.second)) {
                            throw new IllegalArgumentException("Index not available in IndexedNode!");
                        }
                        k.c();
                        boolean r = hh1.r(k.u, K00.w);
                        dq d = entry.d;
                        if (r) {
                            k.n.A(d);
                        } else {
                            y00 tree = k.u;
                            Zl0 zl0 = new Zl0(d, n);
                            tree.n.i(zl0);
                        }
                        change = new Fn(type, b, d, entry.c);
                    } else {
                        change = entry;
                    }
                    // One result is appended for each pair of sorted entry and MJ accepting i, in
                    // sorted-entry order. An entry that several MJ accept updates k once per
                    // match.
                    arrayList.add(mj.b(change, (CF0) this.first));
                }
            }
        }
    }

    public File getVolleyCacheDir() {
        // Builds the File once and then reuses it. new File only names the "volley" subdirectory
        // of the cache dir and does not create it on disk.
        if (((File) this.second) == null) {
            this.second = new File(((Context) this.first).getCacheDir(), "volley");
        }
        return (File) this.second;
    }

    public int getOrComputeInt(String str) {
        ConcurrentHashMap map = (ConcurrentHashMap) this.first;
        M41 m = new M41(1, this);
        E10.i(map, "<this>");
        // The lock-free get serves hits. On a miss, the check is repeated inside
        // synchronized(map), so two threads that miss together do not both run the M41
        // computation.
        Integer num = (Integer) map.get(str);
        if (num == null) {
            synchronized (map) {
                num = (Integer) map.get(str);
                if (num == null) {
                    Object invoke = m.invoke(str);
                    map.putIfAbsent(str, ((Number) invoke).intValue());
                    num = (Integer) invoke;
                }
            }
        }
        return num.intValue();
    }

    public boolean isVisibleOnScreen(View view) {
        U71 childAccessor = (U71) this.first;
        int childCount = childAccessor.J();
        int firstVisiblePosition = childAccessor.o();
        int positionOf = childAccessor.u(view);
        int indexOfChild = childAccessor.L(view);
        ik scrollMetrics = (ik) this.second;
        scrollMetrics.b = childCount;
        scrollMetrics.c = firstVisiblePosition;
        scrollMetrics.d = positionOf;
        scrollMetrics.e = indexOfChild;
        // Uses the same per-view setup as findFocusableView but with one fixed flag value, and
        // returns the verdict for that single view.
        scrollMetrics.a = 24579;
        return scrollMetrics.a();
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        switch (kind) {
            // The artist search ignores failures, leaving the ChangeImageViewModel's values
            // unchanged.
            case 6: {
                E10.i(call, "call");
                E10.i(t, "t");
                return;
            }
            default: {
                E10.i(call, "call");
                E10.i(t, "t");
                Ml0 a = c01.a;
                ArtistSettings u = (ArtistSettings) this.first;
                a.h(u.logTag);
                a.c("===============New Call==========================");
                a.h(u.logTag);
                a.d(t, "The call getRequestTokenFormCall failed");
                // A failed token call posts an ErrorResult with status "Error" and null data, so
                // observers of tokenResult see the failure instead of waiting. Nothing is posted
                // if tokenResult is null.
                ErrorResult zh = new ErrorResult();
                zh.data = null;
                zh.status = "Error";
                Ea0 ea = u.tokenResult;
                if (ea != null) {
                    ea.k(zh);
                }
                return;
            }
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        Integer num;
        switch (kind) {
            case 6: {
                E10.i(call, "call");
                E10.i(response, "response");
                ArtistSearch search = (ArtistSearch) response.body();
                num = null;
                if (search != null) {
                    List data = search.getData();
                    if (data != null) num = data.size();
                }
                ChangeImageViewModel holder = (ChangeImageViewModel) this.second;
                // A null body, null data or empty list posts a null artistId.
                if (num != null && num.intValue() > 0) {
                    int intValue = num.intValue() - 1;
                    Integer artistId = null;
                    if (intValue >= 0) {
                        int index = 0;
                        while (true) {
                            ArtistSearch search1 = (ArtistSearch) response.body();
                            String str2 = null;
                            String name = null;
                            if (search1 != null) {
                                List data2 = search1.getData();
                                if (data2 != null) {
                                    ArtistDatum result = (ArtistDatum) data2.get(index);
                                    if (result != null) name = result.getName();
                                }
                            }
                            ArtistSearch search2 = (ArtistSearch) response.body();
                            // artistId is reassigned on every pass and the loop breaks either on a
                            // name match or at the last index. So the posted id is that of the
                            // first case-insensitive match, or else of the last result. For
                            // example, with three results and a match at index 1, the id from
                            // index 1 is posted.
                            artistId = null;
                            if (search2 != null) {
                                List data3 = search2.getData();
                                if (data3 != null) {
                                    ArtistDatum result = (ArtistDatum) data3.get(index);
                                    if (result != null) {
                                        artistId = result.getId();
                                    }
                                }
                            }
                            if (name != null && name.equalsIgnoreCase((String) this.first)) {

                                yV0 pictures = holder.pictures;
                                ArtistSearch search3 = (ArtistSearch) response.body();
                                if (search3 != null) {
                                    List data4 = search3.getData();
                                    if (data4 != null) {
                                        ArtistDatum result = (ArtistDatum) data4.get(index);
                                        if (result != null) {
                                            str2 = result.getPictureBig();
                                        }
                                    }
                                }
                                Integer num2 = AppConstants.PICTURE_TYPE;
                                // The matched artist's large picture is posted as a one-element
                                // list of TrackEntry, tagged with AppConstants.PICTURE_TYPE.
                                ArrayList images = as.a(new TrackEntry[]{new TrackEntry(str2, num2, null, null, null)}
                                );
                                pictures.getClass();
                                pictures.m(null, images);
                                break;
                            }
                            if (index == intValue) {
                                break;
                            }
                            index++;
                        }
                    }
                    holder.artistId.k(artistId);
                } else {
                    holder.artistId.k(null);
                }
                return;
            }
            default: {
                E10.i(call, "call");
                E10.i(response, "response");
                Object o = response.body();
                E10.f(o);
                // A successful token call is cast to OAuthToken; a body of another type fails
                // here.
                OAuthToken token = (OAuthToken) o;
                Ml0 a = c01.a;
                ArtistSettings u = (ArtistSettings) this.first;
                a.h(u.logTag);
                a.c("===============New Call==========================");
                a.h(u.logTag);
                a.c("The call getRequestTokenFormCall succeed with code=" + response.code());
                // Builds the fixed root-folder entry for the drive, which the sync coroutine
                // receives with the response, the settings and the TaskHolder2 from second.
                FileViewModel model = new FileViewModel();
                model.parentId = "rootdrive";
                model.isFolder = Boolean.TRUE;
                model.isDirectory = "DIR";
                model.driveName = "GOOGLE";
                model.colorId = Color.parseColor("#f05545");
                model.setKind("DIR");
                model.setMimeType("DRIVE");
                model.cloudId = AppConstants.DRIVE_CLOUD_ID;
                jB a1 = eF.a;
                Ev ev = Dh.a(JA.v);
                CoroutineScopeHolder l = u.jobContext;
                TaskHolder2 v = (TaskHolder2) this.second;
                // The coroutine is launched in the settings' jobContext, so its lifetime follows
                // that scope rather than this callback.
                Dh.D(ev, l, null, new GoogleAccountSyncCoroutine(response, u, model, v, null), 2);
                return;
            }
        }
    }

    public void finishActionMode(i3 i) {
        qY0 u = (qY0) this.first;
        AX0 t = u.t(i);
        ((ActionMode.Callback) u.n).onDestroyActionMode(t);
        ya v = (ya) this.second;
        if (v.P != null) {
            // A pending Q callback posted on the decor view is cancelled when v.P is set, so it
            // cannot run after the mode has ended.
            v.E.getDecorView().removeCallbacks(v.Q);
        }
        if (v.O != null) {
            // A running animation in R is cancelled before a new fade to alpha 0 starts on O. The
            // new animation is stored in R so that a later call can cancel it in turn.
            Q81 task3 = v.R;
            if (task3 != null) {
                task3.b();
            }
            Q81 b = j81.b(v.O);
            b.a(0.0f);
            v.R = b;
            b.d(new oa(2, this));
        }
        // Clearing N marks the mode as gone before Y71.c and v.I() run.
        v.N = null;
        ViewGroup group = v.T;
        WeakHashMap a = j81.a;
        Y71.c(group);
        v.I();
    }

    @Override
    public Xp1 q(Object obj) {
        Boolean b = (Boolean) obj;
        // The Boolean is wrapped with this in a Dw and handed to second's e.I, whose Xp1 result is
        // returned.
        return ((Gw) this.second).e.I(new Dw(this, 0, b));
    }

    public boolean prepareActionMode(i3 i, Menu menu) {
        ViewGroup group = ((ya) this.second).T;
        WeakHashMap a = j81.a;
        Y71.c(group);
        qY0 u = (qY0) this.first;
        AX0 t = u.t(i);
        gS0 w = (gS0) u.w;
        // Caches one wrapper per framework menu in w, so repeated prepares reuse the same ui0. A
        // menu that is not a MenuBuilder fails at the cast when the wrapper is first made.
        Menu orDefault = (Menu) w.get(menu);
        if (orDefault == null) {
            orDefault = new ui0((Context) u.u, (MenuBuilder) menu);
            w.put(menu, orDefault);
        }
        return ((ActionMode.Callback) u.n).onPrepareActionMode(t, orDefault);
    }

    public oV0 getWorkSpecById(dc1 id) {
        E10.i(id, "id");
        // Same store monitor as containsEntry, so a lookup never overlaps a guarded read
        // elsewhere.
        synchronized (this.second) {
            return ((Dq0) this.first).n(id);
        }
    }

    public List getWorkSpecsByTag(String str) {
        E10.i(str, "workSpecId");
        synchronized (this.second) {
            return ((Dq0) this.first).o(str);
        }
    }

    public void showProgressDialog(Context context) {
        // context must be an Activity. i always holds the id checked last, so a missing child is
        // named exactly. For example, a layout without cp_pbar produces "Missing required view
        // with ID:" followed by the name of cp_pbar.
        View inflate = ((Activity) context).getLayoutInflater().inflate(R.layout.progress_dialog_view, null, false);
        int i = R.id.cp_cardview;
        CardView view1 = ((CardView) kl1.t(inflate, R.id.cp_cardview));
        if (view1 != null) {
            i = R.id.cp_pbar;
            ProgressBar pbar = ((ProgressBar) kl1.t(inflate, R.id.cp_pbar));
            if (pbar != null) {
                i = R.id.cp_title;
                TextView view3 = ((TextView) kl1.t(inflate, R.id.cp_title));
                if (view3 != null) {
                    i = R.id.cp_view;
                    if (((ConstraintLayout) kl1.t(inflate, R.id.cp_view)) != null) {
                        // The views are bound into second and the dialog later into first, so the
                        // instance keeps both after this call.
                        this.second = new MediaSessionHolder((ConstraintLayout) inflate, view1, pbar, view3);
                        E10.h((ConstraintLayout) inflate, "getRoot(...)");
                        MediaSessionHolder holder = (MediaSessionHolder) this.second;
                        E10.f(holder);
                        ((CardView) holder.cardView).setCardBackgroundColor(Color.parseColor("#70000000"));
                        MediaSessionHolder holder2 = (MediaSessionHolder) this.second;
                        E10.f(holder2);
                        Drawable indeterminateDrawable = ((ProgressBar) holder2.progressBar).getIndeterminateDrawable();
                        E10.h(indeterminateDrawable, "getIndeterminateDrawable(...)");
                        Context context2 = context;
                        ThreadLocal threadLocal = EK0.a;
                        int color = context2.getResources().getColor(R.color.colorPrimary, null);
                        // BlendMode exists only from API 29, so older devices tint the spinner
                        // with the PorterDuff overload using the same SRC_ATOP mode.
                        if (Build.VERSION.SDK_INT >= 29) {
                            c2.k();
                            indeterminateDrawable.setColorFilter(c2.f(color, BlendMode.SRC_ATOP));
                        } else
                            indeterminateDrawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                        MediaSessionHolder holder3 = (MediaSessionHolder) this.second;
                        E10.f(holder3);
                        ((TextView) holder3.title).setTextColor(-1);
                        Dialog dialog = new DialogHolder(context, R.style.CustomDialogTheme);
                        Window window = dialog.getWindow();
                        if (window != null) {
                            View decorView = window.getDecorView();
                            if (decorView != null) {
                                View rootView = decorView.getRootView();
                                if (rootView != null) {
                                    rootView.setBackgroundResource(R.color.dialogBackground);
                                }
                            }
                        }
                        Window window2 = dialog.getWindow();
                        if (window2 != null) {
                            View decorView2 = window2.getDecorView();
                            if (decorView2 != null) {
                                decorView2.setOnApplyWindowInsetsListener(new DialogInsetsListener());
                            }
                        }
                        this.first = dialog;
                        ((DialogHolder) this.first).setContentView((ConstraintLayout) inflate);
                        DialogHolder u = (DialogHolder) this.first;
                        if (u != null)
                            u.show();
                        E10.f((DialogHolder) this.first);
                        return;
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void v(String str, String str2) {
        // A null str skips building a pz, so bY0.h receives null. Whatever list it returns is
        // forwarded to the z held in second's n.
        pz identifier = str != null ? pz.a(str, str2) : null;
        List h = ((bY0) this.first).h(identifier);
        ((z) ((Ws0) this.second).n).e(h);
    }

    public oV0 findWorkSpecs(dc1 dc) {
        // Uses the same monitor as the other store accessors.
        synchronized (this.second) {
            return ((Dq0) this.first).p(dc);
        }
    }
}
