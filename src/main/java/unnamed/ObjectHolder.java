/*
 * Combines several unrelated behaviours in one class through a kind code, an Object payload and an
 * int index, whose meaning each constructor sets. The behaviours are a growable long list, an
 * alert-dialog builder, a bitmap compressor, an XML-defined state set, a variable-length integer
 * reader, and retrofit callbacks that fill album and track lists in two fragments. Only toString,
 * onFailure and onResponse branch on kind. The other methods cast payload to the type they expect,
 * so each must be called on an instance built by the matching constructor, or the cast throws
 * ClassCastException. The static methods shift flag bits and apply drag visuals without touching
 * instance state.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.util.Xml;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController$RecycleListView;
import androidx.recyclerview.widget.RecyclerView;

import app.beer.MainActivity;
import app.beer.R;
import app.beer.deezer.AlbumPackage.AlbumDatum;
import app.beer.deezer.AlbumPackage.AlbumSearch;
import app.beer.deezer.Tracks.Artist;
import app.beer.deezer.Tracks.Datum;
import app.beer.deezer.Tracks.TracksInfo;
import app.beer.model.Album;
import app.beer.model.FileViewModel;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.WeakHashMap;

import org.xmlpull.v1.XmlPullParserException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ObjectHolder implements Callback, BK0, t2, v31, TT0, Be1 {
    // Selects which of the merged behaviours this instance provides.
    public int kind;
    /**
     * Its type depends on the constructor, for example long[], q8, a SparseArray of GV0, o00, bx0
     * or a fragment. Every accessor casts it without checking.
     */
    public Object payload;
    /**
     * Reused per kind: the element count of the long list, the dialog theme, the compression
     * quality, the state-set id, the bytes consumed by readVarLong, an id copied into items built
     * in onResponse, or the per-frame scroll cap in computeScrollOffset, where -1 means not yet
     * loaded.
     */
    public int index;
    /**
     * Shared by every instance. computeScrollOffset scales by elapsed drag time with this one and
     * by out-of-bounds distance with the next.
     */
    public static final i20 timeInterpolator = new i20(0);
    public static final i20 distanceInterpolator = new i20(1);

    /**
     * General form for the callbacks: payload is an AlbumInfoFragment for kind 1 and a
     * ChartFragment for any other kind, and index is the id copied into each built item.
     */
    public ObjectHolder(int index, int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
        this.index = index;
    }

    public ObjectHolder(ou source, int index) {
        this.kind = 19;
        gi1.o(source);
        this.payload = source;
        this.index = index;
    }

    /**
     * For kind 11, value is the capacity of a new long[] and index stays 0, so new ObjectHolder(4,
     * 11) is an empty list with room for 4. For any other kind, value goes into index and payload
     * stays null.
     */
    public ObjectHolder(int value, int kind) {
        this.kind = kind;
        switch (this.kind) {
            case 9:
                this.index = value;
                return;
            case 10:
            default:
                this.payload = null;
                this.index = value;
                return;
            case 11:
                this.payload = new long[value];
                return;
        }
    }

    /**
     * Presets by kind: 5 selects JPEG at quality 100 for p, 13 sets index to 255, and 15 creates
     * the bx0 scratch buffer that readVarLong fills. Other kinds keep payload null and index 0.
     */
    public ObjectHolder(int kind, char c) {
        this.kind = kind;
        switch (this.kind) {
            case 5:
                this.payload = Bitmap.CompressFormat.JPEG;
                this.index = 100;
                return;
            case 6:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 14:
            case 16:
            case 17:
            case 18:
            case 19:
            default:
                return;
            case 13:
                this.payload = null;
                this.index = 255;
                return;
            case 15:
                this.payload = new bx0(8);
                return;
        }
    }

    public ObjectHolder(Context context) {
        this(context, u8.h(context, 0));
    }

    /**
     * payload collects the dialog parameters in a q8 whose context is themed with the theme u8.h
     * resolves. index keeps the raw theme argument, which buildAlertDialog later passes to the u8
     * constructor.
     */
    public ObjectHolder(Context context, int theme) {
        this.kind = 2;
        this.payload = new q8(new ContextThemeWrapper(context, u8.h(context, theme)));
        this.index = theme;
    }

    /**
     * Starts index at -1, the value computeScrollOffset treats as a scroll cap that is not loaded
     * yet.
     */
    public ObjectHolder(PF0 owner) {
        this.kind = 0;
        this.payload = owner;
        this.index = -1;
    }

    /**
     * A null or empty array shares the single o00.v instance. Otherwise the array is cloned first,
     * so later writes by the caller cannot change the stored brands.
     */
    public ObjectHolder(int[] compatibleBrands, int majorBrand) {
        this.kind = 17;
        this.index = majorBrand;
        this.payload = compatibleBrands != null ? compatibleBrands.length == 0 ? o00.v : new o00((int[]) compatibleBrands.clone()) : o00.v;
    }

    /**
     * Builds kind 16. It reads the set's id from the styled attributes, then walks the XML from
     * the parser's current event, storing each State in a SparseArray keyed by its id and
     * attaching each Variant to the State read before it.
     */
    public ObjectHolder(Context context, XmlResourceParser parser) {
        this.kind = 16;
        this.index = -1;
        this.payload = new SparseArray();
        TypedArray attributes = context.obtainStyledAttributes(Xml.asAttributeSet(parser), yG0.r);
        int indexCount = attributes.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int index = attributes.getIndex(i);
            // Only attribute index 0 of yG0.r is used; when it is absent, index remains -1.
            if (index == 0) {
                this.index = attributes.getResourceId(index, this.index);
            }
        }
        // The TypedArray is recycled before parsing starts, since nothing below reads from it.
        attributes.recycle();
        try {
            GV0 state = null;
            // Event codes follow XmlPullParser: 1 is END_DOCUMENT, 2 is START_TAG and 3 is
            // END_TAG. The loop ends at document end if no closing StateSet tag is met first.
            for (int eventType = parser.getEventType(); eventType != 1; eventType = parser.next()) {
                switch (eventType) {
                    case 2:
                        String name = parser.getName();
                        // 65535 is char -1 and marks an unrecognised tag, which the next switch
                        // ignores. LayoutDescription and StateSet are recognised but need no
                        // action.
                        char c = 65535;
                        switch (name) {
                            case "Variant":
                                c = 3;
                                break;
                            case "StateSet":
                                c = 1;
                                break;
                            case "State":
                                c = 2;
                                break;
                            case "LayoutDescription":
                                c = 0;
                                break;
                        }
                        switch (c) {
                            case 0:
                            case 1:
                                break;
                            case 2:
                                // Later Variant tags attach to this state until the next State tag
                                // replaces it.
                                GV0 newState = new GV0(context, parser);
                                ((SparseArray) this.payload).put(newState.a, newState);
                                state = newState;
                                break;
                            case 3:
                                HV0 variant = new HV0(context, parser);
                                // A Variant that appears before any State has nowhere to go and is
                                // dropped.
                                if (state != null) {
                                    state.b.add(variant);
                                }
                                break;
                        }
                        break;
                    case 3:
                        // Returns at the closing StateSet tag without advancing, so the parser
                        // stays on that end tag for the caller.
                        if ("StateSet".equals(parser.getName())) {
                            return;
                        }
                        break;
                }
            }
        } catch (XmlPullParserException | IOException e) {
        }
    }

    public ObjectHolder(boolean first, boolean second, boolean third) {
        this.kind = 12;
        // index becomes 1 when any of the three flags is true, and 0 only when all are false.
        this.index = (first || second || third) ? 1 : 0;
    }

    /**
     * Touches only the bits inside mask 3158064. Bits outside it (rest, taken with the mask's
     * complement) are kept, and flags with no masked bit return unchanged. Direction 0 moves every
     * masked bit two places right.
     */
    public static int shiftFlagsRight(int flags, int direction) {
        int masked = flags & 3158064;
        if (masked == 0) {
            return flags;
        }
        int rest = flags & (-3158065);
        if (direction == 0) {
            return (masked >> 2) | rest;
        }
        // Other directions shift one place first. A bit that lands outside the mask stays there,
        // while one still inside the mask moves two more places, three in total.
        int shifted = masked >> 1;
        return (rest | ((-3158065) & shifted)) | ((shifted & 3158064) >> 2);
    }

    /**
     * Mirror of shiftFlagsRight with mask 789516 and left shifts. Direction 0 moves masked bits
     * two places left; other directions move them one place, plus two more for bits still inside
     * the mask.
     */
    public static int shiftFlagsLeft(int flags, int direction) {
        int masked = flags & 789516;
        if (masked == 0) {
            return flags;
        }
        int rest = flags & (-789517);
        if (direction == 0) {
            return rest | (masked << 2);
        }
        int shifted = masked << 1;
        return (rest | ((-789517) & shifted)) | ((shifted & 789516) << 2);
    }

    /**
     * Raises the item above its siblings on the first active frame of a drag, then applies the
     * translation on every call, active or not.
     */
    public static void drawItemTranslation(RecyclerView recyclerView, XH0 viewHolder, float dX, float dY, boolean isActive) {
        View view = viewHolder.a;
        if (isActive) {
            Object tag = view.getTag(R.id.item_touch_helper_previous_elevation);
            // A saved tag shows that the elevation was already raised, so later frames skip the
            // scan over the children; clearItemView removes the tag.
            if (tag == null) {
                WeakHashMap weakHashMap = j81.a;
                // tag captures the view's own elevation before it is changed, so clearItemView can
                // restore it.
                tag = a81.e(view);
                float maxElevation = 0.0f;
                for (int i = 0; i < recyclerView.getChildCount(); i++) {
                    View childAt = recyclerView.getChildAt(i);
                    if (childAt != view) {
                        WeakHashMap weakHashMap2 = j81.a;
                        float elevation = a81.e(childAt);
                        if (elevation > maxElevation) {
                            maxElevation = elevation;
                        }
                    }
                }
                // One above the highest sibling elevation: with siblings at 2 and 4, the dragged
                // view gets 5 and draws over both.
                a81.j(view, 1.0f + maxElevation);
                view.setTag(R.id.item_touch_helper_previous_elevation, tag);
            }
        }
        view.setTranslationX(dX);
        view.setTranslationY(dY);
    }

    /**
     * Doubles the backing array when size equals capacity; for example, a fifth value into long[4]
     * copies to long[8] first. The list needs a capacity above zero, as doubling 0 gives 0.
     */
    public void addLong(long value) {
        int i = this.index;
        long[] values = (long[]) this.payload;
        if (i == values.length) {
            this.payload = Arrays.copyOf(values, i * 2);
        }
        ((long[]) this.payload)[this.index] = value;
        this.index++;
    }

    /**
     * Grows to the larger of double the capacity and the needed size. Size 3 in long[4] plus 6
     * values needs 9, and max(8, 9) gives long[9].
     */
    public void addAllLongs(long[] values) {
        int length = this.index + values.length;
        long[] current = (long[]) this.payload;
        if (length > current.length) {
            this.payload = Arrays.copyOf(current, Math.max(current.length * 2, length));
        }
        System.arraycopy(values, 0, (long[]) this.payload, this.index, values.length);
        this.index = length;
    }

    /**
     * Deletes the stored files of the session whose id is index, through the Ce1 manager in
     * payload, and returns null.
     */
    @Override
    public Object c() {
        Ce1 manager = (Ce1) this.payload;
        int sessionId = this.index;
        ze1 session = manager.a(sessionId);
        ye1 state = session.c;
        int status = state.d;
        // Only statuses 4, 5 and 6 are accepted; any other status throws qe1 before anything is
        // deleted.
        if (status != 5 && status != 6 && status != 4) {
            throw new qe1(String.format("Could not safely delete session %d because it is not in a terminal state.", Integer.valueOf(sessionId)), sessionId);
        }
        Wd1 storage = manager.a;
        String name = state.a;
        int version = session.b;
        long stamp = state.b;
        // The file from storage.c is deleted for all three accepted statuses. The one from
        // storage.h is deleted only for 5 and 6, so status 4 keeps it.
        if (storage.c(version, name, stamp).exists()) {
            Wd1.f(storage.c(session.b, state.a, state.b));
        }
        int finalStatus = state.d;
        if ((finalStatus == 5 || finalStatus == 6) && storage.h(session.b, state.a, state.b).exists()) {
            Wd1.f(storage.h(session.b, state.a, state.b));
        }
        return null;
    }

    /**
     * Passes index to the BottomSheetBehavior in payload via J and always returns true.
     */
    @Override
    public boolean d(View view) {
        ((BottomSheetBehavior) this.payload).J(this.index);
        return true;
    }

    /**
     * Undoes drawItemTranslation. It restores the elevation saved in the tag if the tag is a
     * Float, then resets translation and alpha.
     */
    public void clearItemView(RecyclerView recyclerView, XH0 viewHolder) {
        E10.i(recyclerView, "recyclerView");
        E10.i(viewHolder, "viewHolder");
        View view = viewHolder.a;
        Object tag = view.getTag(R.id.item_touch_helper_previous_elevation);
        if (tag instanceof Float) {
            float elevation = ((Float) tag).floatValue();
            WeakHashMap weakHashMap = j81.a;
            a81.j(view, elevation);
        }
        // Clearing the tag lets the next drag capture the elevation again instead of reusing an
        // old value.
        view.setTag(R.id.item_touch_helper_previous_elevation, null);
        view.setTranslationX(0.0f);
        view.setTranslationY(0.0f);
        view.setAlpha(1.0f);
    }

    /**
     * Creates a u8 with the q8 context and the stored theme, then copies each set parameter into
     * its t8 controller. Unset parameters leave the controller's defaults.
     */
    public u8 buildAlertDialog() {
        q8 params = (q8) this.payload;
        u8 dialog = new u8(params.a, this.index);
        View view = params.e;
        t8 controller = dialog.y;
        // A custom title view takes precedence: when it is set, the title text and icon are not
        // applied.
        if (view != null) {
            controller.w = view;
        } else {
            CharSequence charSequence = params.d;
            if (charSequence != null) {
                controller.d = charSequence;
                TextView textView = controller.u;
                // When the controller's view is null, only its field is set; the view itself is
                // updated only if present.
                if (textView != null) {
                    textView.setText(charSequence);
                }
            }
            Drawable drawable = params.c;
            if (drawable != null) {
                controller.s = drawable;
                ImageView imageView = controller.t;
                if (imageView != null) {
                    // 0 is View.VISIBLE.
                    imageView.setVisibility(0);
                    controller.t.setImageDrawable(drawable);
                }
            }
        }
        CharSequence message = params.f;
        if (message != null) {
            controller.e = message;
            TextView textView2 = controller.v;
            if (textView2 != null) {
                textView2.setText(message);
            }
        }
        CharSequence positiveText = params.g;
        if (positiveText != null) {
            // Button ids -1, -2 and -3 are DialogInterface's positive, negative and neutral
            // buttons.
            controller.c(-1, positiveText, params.h);
        }
        String negativeText = params.i;
        if (negativeText != null) {
            controller.c(-2, negativeText, params.j);
        }
        CharSequence neutralText = params.k;
        if (neutralText != null) {
            controller.c(-3, neutralText, params.l);
        }
        // A list is built only when an adapter is set in o. r picks the choice-item layout B over
        // C and turns on single choice mode (1).
        if (params.o != null) {
            AlertController$RecycleListView listView = (AlertController$RecycleListView) params.b.inflate(controller.A, null);
            int i = params.r ? controller.B : controller.C;
            Object adapter = params.o;
            controller.x = adapter == null ? new s8(params.a, i, android.R.id.text1, null) : (ListAdapter) adapter;
            controller.y = params.s;
            if (params.p != null) {
                // Item clicks are forwarded through p8 only when a click listener p was given.
                listView.setOnItemClickListener(new p8(params, controller));
            }
            if (params.r) {
                listView.setChoiceMode(1);
            }
            controller.f = listView;
        }
        View customView = params.q;
        if (customView != null) {
            controller.g = customView;
            controller.h = false;
        }
        // Always cancelable, including by a touch outside. The cancel listener is cleared, the
        // dismiss listener comes from m, and the key listener is set only when n is non-null.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnCancelListener(null);
        dialog.setOnDismissListener(params.m);
        fi0 keyListener = params.n;
        if (keyListener != null) {
            dialog.setOnKeyListener(keyListener);
        }
        return dialog;
    }

    /**
     * For any id but 5, returns one TF built from index on the first request and the same instance
     * afterwards. Id 5 gets the shared zn0.n.
     */
    @Override
    public t31 i(int id, boolean mute) {
        if (id != 5) {
            TF tf = (TF) this.payload;
            if (tf == null) {
                this.payload = new TF(this.index, false);
            }
            return (TF) this.payload;
        }
        return zn0.n;
    }

    public long getLongAt(int i) {
        // Checks against the element count in index, not the array length, so spare capacity past
        // the last added value cannot be read.
        if (i < 0 || i >= this.index) {
            throw new IndexOutOfBoundsException(StringUtils.buildMessage(i, "Invalid index ", ", size is ").append(this.index).toString());
        }
        return ((long[]) this.payload)[i];
    }

    public boolean hasDataSet() {
        return ((DG) this.payload) != null;
    }

    public int computeScrollOffset(RecyclerView recyclerView, int viewSize, int viewSizeOutOfBounds, long msSinceStartScroll) {
        // index lazily caches the per-frame scroll cap from a dimension resource, with -1 meaning
        // not loaded.
        if (this.index == -1) {
            this.index = recyclerView.getResources().getDimensionPixelSize(R.dimen.item_touch_helper_max_drag_scroll_per_frame);
        }
        int maxScroll = this.index;
        int absOutOfBounds = Math.abs(viewSizeOutOfBounds);
        int sign = (int) Math.signum(viewSizeOutOfBounds);
        // Distance factor: the out-of-bounds size over the view size, capped at 1 and passed
        // through distanceInterpolator, then multiplied by the cap and the sign of the overflow.
        int cappedScroll = (int) (sign * maxScroll * distanceInterpolator.getInterpolation(Math.min(1.0f, absOutOfBounds * 1.0f / viewSize)));
        // The time factor ramps over the first 2000 ms: 500 ms gives 0.25, and anything past 2000
        // ms gives 1.
        float f = msSinceStartScroll <= 2000 ? ((float) msSinceStartScroll) / 2000.0f : 1.0f;
        int value = (int) (cappedScroll * timeInterpolator.getInterpolation(f));
        // A result that truncates to 0 becomes 1 when the overflow is positive and -1 otherwise,
        // including an overflow of 0, so a nonzero scroll is always returned.
        return value == 0 ? viewSizeOutOfBounds > 0 ? 1 : -1 : value;
    }

    /**
     * Returns quietly when ordinal(i) is below ordinal(index), is 0 to 3, or is at most 0 while
     * the set in payload is non-null and lacks str. Every other case throws RuntimeException.
     */
    public void validateFlags(int i, String str) {
        if (StringUtils.ordinal(i) < StringUtils.ordinal(this.index)) {
            return;
        }
        HashSet hashSet = (HashSet) this.payload;
        if ((hashSet != null && StringUtils.ordinal(i) <= 0 && !hashSet.contains(str)) || StringUtils.ordinal(i) == 0 || StringUtils.ordinal(i) == 1 || StringUtils.ordinal(i) == 2 || StringUtils.ordinal(i) == 3) {
            return;
        }
        throw new RuntimeException("Should not reach here!");
    }

    /**
     * Encodes the bitmap with the format and quality in payload and index (JPEG at 100 for kind
     * 5). It calls e on the source after the bytes are written, then returns them wrapped in e9.
     */
    @Override
    public pK0 p(pK0 resource, xu0 options) {
        Bitmap bitmap = (Bitmap) resource.get();
        Bitmap.CompressFormat compressFormat = (Bitmap.CompressFormat) this.payload;
        int quality = this.index;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(compressFormat, quality, byteArrayOutputStream);
        resource.e();
        return new e9(byteArrayOutputStream.toByteArray());
    }

    /**
     * Only stores the text and listener; buildAlertDialog applies them as button -2.
     */
    public void setNegativeButton(String str, DialogInterface.OnClickListener onClickListener) {
        q8 params = (q8) this.payload;
        params.i = str;
        params.j = onClickListener;
    }

    // Looks up the state for the given id and returns the id of its first matching variant, or the state's own id.
    public int findMatchingState(int i) {
        // An id of -1 selects the first state in the SparseArray, the one with the smallest key.
        // Any other id is looked up directly, and an unknown id returns -1.
        GV0 state;
        int result = -1;
        if (-1 == i) {
            if (i == -1) {
                state = (GV0) ((SparseArray) this.payload).valueAt(0);
            } else {
                state = (GV0) ((SparseArray) this.payload).get(-1);
            }
        } else {
            state = (GV0) ((SparseArray) this.payload).get(i);
        }
        if (state == null) {
            return -1;
        }
        int match = -1;
        // Each variant is tested with a(-1, -1) in list order, and the first true one wins.
        for (int k = 0; k < state.b.size(); k++) {
            if (((HV0) state.b.get(k)).a(-1.0f, -1.0f)) {
                match = k;
                break;
            }
        }
        // With a match, the variant's e is returned, otherwise the state's c. With id -1 and no
        // match, the result stays -1.
        if (-1 != match || -1 != i) {
            result = match == -1 ? state.c : ((HV0) state.b.get(match)).e;
        }
        return result;
    }

    @Override
    public String toString() {
        // Only kind 17 has a custom form, listing the major brand and each compatible brand
        // through v61.U; other kinds use Object.toString.
        switch (this.kind) {
            case 17:
                o00 brands = (o00) this.payload;
                ArrayList arrayList = new ArrayList(brands.u);
                for (int i = 0; i < brands.u; i++) {
                    Bk1.n(i, brands.u);
                    arrayList.add(v61.U(brands.n[i]));
                }
                return "UnsupportedBrands{major=" + v61.U(this.index) + ", compatible=" + arrayList + '}';
            default:
                return super.toString();
        }
    }

    // Reads a variable-length integer; the position of the first set bit in the first byte gives its length.
    public long readVarLong(yA input) throws IOException {
        // A first byte of 0 returns Long.MIN_VALUE and leaves index unchanged.
        bx0 scratch = (bx0) this.payload;
        int i = 0;
        input.j(scratch.a, 0, 1, false);
        int mask = 128;
        int firstByte = scratch.a[0] & 255;
        if (firstByte == 0) {
            return Long.MIN_VALUE;
        }
        int length = 0;
        // Each zero bit above the first set bit adds one more byte: first byte 0x81 has length 0
        // and value 1, while 0x40 means one extra byte follows.
        while ((firstByte & mask) == 0) {
            mask >>= 1;
            length++;
        }
        // Clears the length marker bit, keeping only the value bits of the first byte.
        int value = firstByte & (mask ^ (-1));
        input.j(scratch.a, 1, length, false);
        // Each following byte is appended big-endian: first byte 0x41 then 0x02 gives (1 << 8) + 2
        // = 258.
        while (i < length) {
            i++;
            value = (scratch.a[i] & 255) + (value << 8);
        }
        // index accumulates the bytes consumed across calls, here length + 1.
        this.index = length + 1 + this.index;
        return value;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Kind 1 belongs to AlbumInfoFragment and only logs; any other kind treats payload as a
        // ChartFragment.
        int i = this.kind;
        Ml0 logger = c01.a;
        switch (i) {
            case 1:
                E10.i(call, "call");
                E10.i(t, "t");
                AlbumInfoFragment albumInfoFragment = (AlbumInfoFragment) this.payload;
                String tag = albumInfoFragment.logTag;
                logger.h(tag);
                logger.d(t, "The call getAlbumInfo failed");
                return;
            default:
                E10.i(call, "call");
                E10.i(t, "t");
                logger.h("Albums: ");
                logger.a(HashUtil.join("error", t.getMessage()));
                ChartFragment chartFragment = (ChartFragment) this.payload;
                // The views are hidden (8 is View.GONE) only when y() is true for the fragment.
                if (chartFragment.y()) {
                    View view = chartFragment.tracksTitleLayout;
                    if (view != null) {
                        view.setVisibility(8);
                    }
                    View view2 = chartFragment.albumsRecycler;
                    if (view2 != null) {
                        view2.setVisibility(8);
                    }
                }
                return;
        }
    }

    @Override // retrofit2.Callback
    public void onResponse(Call call, Response response) {
        // Kind 1 turns the track response into FileViewModel rows for AlbumInfoFragment; any other
        // kind turns the album response into a ChartFragment list.
        int i = this.kind;
        Ml0 logger = c01.a;
        switch (i) {
            case 1:
                E10.i(call, "call");
                E10.i(response, "response");
                TracksInfo tracksInfo = (TracksInfo) response.body();
                AlbumInfoFragment albumInfoFragment = (AlbumInfoFragment) this.payload;
                String tag = albumInfoFragment.logTag;
                logger.h(tag);
                logger.c(String.valueOf(tracksInfo));
                ArrayList arrayList = new ArrayList();
                List<Datum> emptyCheck;
                // An empty track list ends here. A null body or null data also ends without
                // changes, because count stays null below, and so does a false y().
                if (tracksInfo == null || (emptyCheck = tracksInfo.getData()) == null || emptyCheck.size() != 0) {
                    List<Datum> allTracks;
                    Integer count;
                    if (tracksInfo != null && (allTracks = tracksInfo.getData()) != null) {
                        count = Integer.valueOf(allTracks.size());
                    } else {
                        count = null;
                    }
                    if (count != null && albumInfoFragment.y()) {
                        List<Datum> trackList = tracksInfo.getData();
                        Integer trackCount = trackList != null ? Integer.valueOf(trackList.size()) : null;
                        E10.f(trackCount);
                        // One FileViewModel per track. Each field re-reads getData() and is left
                        // null where a datum or artist is missing.
                        for (int position = 0; position < trackCount.intValue(); position++) {
                            FileViewModel fileViewModel = new FileViewModel();
                            List<Datum> data = tracksInfo.getData();
                            Datum datum;
                            Artist artist;
                            fileViewModel.setFileName((data == null || (datum = data.get(position)) == null) ? null : datum.getTitle());
                            fileViewModel.setKind("FILE");
                            fileViewModel.cloudId = FileBrowserFragment.MATCH_TOKEN;
                            data = tracksInfo.getData();
                            fileViewModel.artist = (data == null || (datum = data.get(position)) == null || (artist = datum.getArtist()) == null) ? null : artist.getName();
                            fileViewModel.album = albumInfoFragment.albumTitle;
                            fileViewModel.title = fileViewModel.getFileName();
                            // The album id comes from index; the artist and track ids come from
                            // the datum.
                            fileViewModel.albumDeezerId = this.index;
                            data = tracksInfo.getData();
                            fileViewModel.artistDeezerId = (data == null || (datum = data.get(position)) == null || (artist = datum.getArtist()) == null) ? null : artist.getId();
                            data = tracksInfo.getData();
                            fileViewModel.trackDeezerId = (data == null || (datum = data.get(position)) == null) ? null : datum.getId();
                            fileViewModel.link = StringUtils.combine(fileViewModel.getFileName(), fileViewModel.artist);
                            data = tracksInfo.getData();
                            Integer duration;
                            if (data != null && (datum = data.get(position)) != null) {
                                duration = datum.getDuration();
                            } else {
                                duration = null;
                            }
                            if (duration != null) {
                                // Duration is taken in seconds and widened to long before scaling:
                                // 215 becomes 215000 ms, which is also formatted into
                                // durationString.
                                long durationMs = (long) duration.intValue() * 1000;
                                fileViewModel.durationMs = durationMs;
                                fileViewModel.durationString = AppUtils.formatMinutesSeconds(durationMs);
                            }
                            fileViewModel.isUpdated = true;
                            fileViewModel.thumbnailLink = albumInfoFragment.albumCover;
                            fileViewModel.driveName = "Online track";
                            // Increments the shared MainActivity.noPosition counter and uses the
                            // new value, so items built across responses get distinct internal
                            // ids.
                            int internalId = MainActivity.noPosition + 1;
                            MainActivity.noPosition = internalId;
                            fileViewModel.internalId = internalId;
                            logger.h("Rilds: ");
                            logger.a(StringUtils.concat(fileViewModel.title, "  ", fileViewModel.durationString));
                            arrayList.add(fileViewModel);
                        }
                        // The adapter is created once and kept on the fragment. On later responses
                        // the same adapter is reattached and receives the new list through t.
                        if (albumInfoFragment.adapter == null) {
                            AlbumTrackAdapter albumTrackAdapter = new AlbumTrackAdapter(albumInfoFragment);
                            albumInfoFragment.adapter = albumTrackAdapter;
                            RecyclerView recyclerView = albumInfoFragment.recyclerView;
                            if (recyclerView == null) {
                                E10.Z("recyclerView");
                                throw null;
                            }
                            recyclerView.setAdapter(albumTrackAdapter);
                            n90 listAdapter = albumInfoFragment.adapter;
                            E10.f(listAdapter);
                            listAdapter.t(arrayList);
                        } else {
                            RecyclerView recyclerView2 = albumInfoFragment.recyclerView;
                            if (recyclerView2 == null) {
                                E10.Z("recyclerView");
                                throw null;
                            }
                            recyclerView2.setAdapter(albumInfoFragment.adapter);
                            n90 listAdapter2 = albumInfoFragment.adapter;
                            E10.f(listAdapter2);
                            listAdapter2.t(arrayList);
                        }
                        View view = albumInfoFragment.progressBar;
                        if (view == null) {
                            E10.Z("progressBar");
                            throw null;
                        }
                        // 4 is View.INVISIBLE; the progress bar is hidden only after the list is
                        // set.
                        view.setVisibility(4);
                        return;
                    }
                    return;
                }
                return;
            default:
                E10.i(call, "call");
                E10.i(response, "response");
                ArrayList arrayList2 = new ArrayList();
                AlbumSearch albumSearch = (AlbumSearch) response.body();
                ChartFragment chartFragment = (ChartFragment) this.payload;
                // Proceeds only when y() is true and the body has album data.
                if (chartFragment.y() && (albumSearch != null ? albumSearch.getData() : null) != null) {
                    List<AlbumDatum> albumList = albumSearch.getData();
                    Integer albumCount;
                    if (albumList != null) {
                        albumCount = Integer.valueOf(albumList.size());
                    } else {
                        albumCount = null;
                    }
                    E10.f(albumCount);
                    if (albumCount.intValue() > 0) {
                        List<AlbumDatum> sizeList = albumSearch.getData();
                        // size is the last index and the loop includes it: 3 albums give size 2
                        // and positions 0, 1 and 2.
                        int size = sizeList != null ? sizeList.size() - 1 : 0;
                        if (size >= 0) {
                            int position = 0;
                            while (true) {
                                Album album = new Album(null, null, null, 0, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 4194303);
                                List<AlbumDatum> albumData = albumSearch.getData();
                                AlbumDatum albumDatum;
                                app.beer.deezer.Artist albumArtist;
                                album.artist = (albumData == null || (albumDatum = albumData.get(position)) == null || (albumArtist = albumDatum.getArtist()) == null) ? null : albumArtist.getName();
                                albumData = albumSearch.getData();
                                album.title = (albumData == null || (albumDatum = albumData.get(position)) == null) ? null : albumDatum.getTitle();
                                album.cloudId = FileBrowserFragment.MATCH_TOKEN;
                                albumData = albumSearch.getData();
                                album.cover = (albumData == null || (albumDatum = albumData.get(position)) == null) ? null : albumDatum.getCover();
                                albumData = albumSearch.getData();
                                album.coverBig = (albumData == null || (albumDatum = albumData.get(position)) == null) ? null : albumDatum.getCoverBig();
                                albumData = albumSearch.getData();
                                album.deezerId = (albumData == null || (albumDatum = albumData.get(position)) == null) ? null : albumDatum.getId();
                                // parentId takes index, and name repeats the artist name set
                                // above.
                                album.parentId = this.index;
                                albumData = albumSearch.getData();
                                album.name = (albumData == null || (albumDatum = albumData.get(position)) == null || (albumArtist = albumDatum.getArtist()) == null) ? null : albumArtist.getName();
                                arrayList2.add(album);
                                if (position == size) {
                                    break;
                                } else {
                                    position++;
                                }
                            }
                        }
                        // A trailing entry with id -10 and name Show more.. is appended after the
                        // real albums.
                        Album album2 = new Album(null, null, null, 0, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 4194303);
                        album2.id = -10;
                        album2.name = "Show more..";
                        arrayList2.add(album2);
                        PlaylistsAdapter playlistsAdapter = new PlaylistsAdapter(chartFragment, arrayList2, 0);
                        RecyclerView recyclerView3 = chartFragment.albumsRecycler;
                        E10.f(recyclerView3);
                        recyclerView3.setAdapter(playlistsAdapter);
                        RecyclerView recyclerView4 = chartFragment.albumsRecycler;
                        E10.f(recyclerView4);
                        recyclerView4.setVisibility(0);
                        List<AlbumDatum> emptyList = albumSearch.getData();
                        if (emptyList != null && emptyList.size() == 0) {
                            ScreenBinding screenBinding = chartFragment.binding;
                            E10.f(screenBinding);
                            screenBinding.emptyView.setVisibility(0);
                            return;
                        }
                        return;
                    }
                }
                // Reached when y() is false, the body or data is null, or the list is empty. The
                // title layout and recycler are hidden (8 is View.GONE) only when y() is true.
                if (chartFragment.y()) {
                    logger.h("Playlists: ");
                    logger.a("no albums");
                    View view2 = chartFragment.tracksTitleLayout;
                    if (view2 != null) {
                        view2.setVisibility(8);
                    }
                    View view3 = chartFragment.albumsRecycler;
                    if (view3 != null) {
                        view3.setVisibility(8);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
