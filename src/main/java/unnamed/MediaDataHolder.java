/*
 * Holds three untyped slots whose meaning depends on the constructor that ran. Each interface
 * method reads them in one fixed layout. Kind 2 keeps timed cues with their start and end times,
 * kind 4 copies prefixed keys from a Dy store into a Bundle, kind 0 sets up closed-caption output
 * tracks, and kind 5 is a deep-copyable sg1 builder. Methods cast the slots without checking kind,
 * so calling one on a holder built for another layout throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class MediaDataHolder
        implements KeyValueStore, DataCache, DataProvider, DataSink {
    /**
     * Only clone reads it, to choose between a deep copy for kind 5 and Object.clone for every
     * other kind.
     */
    public final int kind;
    public Object first;
    public Object second;
    public Object third;

    public MediaDataHolder() {
        this.kind = 5;
    }

    public MediaDataHolder(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public MediaDataHolder(String prefix, Dy input) {
        this.kind = 4;
        this.third = new Bundle();
        this.first = prefix;
        this.second = input;
    }

    public MediaDataHolder(ArrayList cuesWithTimingList) {
        this.kind = 2;
        // The cues are copied into an unmodifiable list, and second keeps a start and an end time
        // for each cue. Cues (0,1000) and (500,1500) give {0,1000,500,1500} in second and the
        // sorted copy {0,500,1000,1500} in third.
        List cuesWithTiming = Collections.unmodifiableList(new ArrayList<>(cuesWithTimingList));
        this.first = cuesWithTiming;
        this.second = new long[cuesWithTiming.size() * 2];
        for (int i = 0; i < cuesWithTiming.size(); i++) {
            Ia1 cueWithTiming = (Ia1) cuesWithTimingList.get(i);
            ((long[]) this.second)[i * 2] = cueWithTiming.b;
            ((long[]) this.second)[(i * 2) + 1] = cueWithTiming.c;
        }
        long[] second0 = (long[]) this.second;
        long[] copy = Arrays.copyOf(second0, second0.length);
        this.third = copy;
        Arrays.sort(copy);
    }

    public MediaDataHolder(List list) {
        this.kind = 0;
        this.first = list;
        this.second = new D21[list.size()];
        this.third = new G3(new ActionDispatcher(28, this));
        ((G3) this.third).w(3);
    }

    @Override
    public int a(long timeUs) {
        // Looks up timeUs among the sorted times in third; a position at or past the end of the
        // array gives -1.
        int index = v61.a((long[]) this.third, timeUs, false);
        if (index < ((long[]) this.third).length) {
            return index;
        }
        return -1;
    }

    @Override
    public void b(String key) {
        g(key, 0L);
    }

    @Override
    public Object c() {
        Context context = ((v10) ((HI0) this.first).u).a;
        ve1 mediaBrowser = (ve1) ((Md1) this.second).c();
        Qe1 mediaController = (Qe1) ((Md1) this.third).c();
        return new Pd1(context, mediaBrowser, mediaController);
    }

    @Override // java.lang.Object
    public Object clone() throws CloneNotSupportedException {
        switch (this.kind) {
            case 5:
                // first is cloned, second is cloned from that new copy and not from this.second,
                // and every sg1 in the third list is cloned, so the copy holds none of the
                // original's sg1 objects.
                sg1 tableBuilder = (sg1) ((sg1) this.first).clone();
                MediaDataHolder mediaDataHolder = new MediaDataHolder();
                mediaDataHolder.first = tableBuilder;
                mediaDataHolder.second = (sg1) tableBuilder.clone();
                mediaDataHolder.third = new ArrayList();
                for (sg1 tableColBuilderItem : (ArrayList<sg1>) this.third) {
                    ((ArrayList) mediaDataHolder.third).add((sg1) tableColBuilderItem.clone());
                }
                return mediaDataHolder;
            default:
                return super.clone();
        }
    }

    @Override
    public ArrayList d(String replacementKey) {
        // Reads use prefix plus name, and the Bundle entry uses the bare name: with prefix "p."
        // the name "x" reads "p.x" and stores "x".
        String key = ((String) this.first).concat(replacementKey);
        String[] stringArray = ((Dy) this.second).e(key);
        // A missing array returns an empty list and puts nothing in the Bundle. In a present
        // array, empty strings become null entries.
        if (stringArray == null) {
            return new ArrayList();
        }
        ArrayList out = new ArrayList(stringArray.length);
        for (int i = 0; i < stringArray.length; i++) {
            boolean isEmpty = stringArray[i].isEmpty();
            String str = stringArray[i];
            if (true == isEmpty) {
                str = null;
            }
            out.add(str);
        }
        ((Bundle) this.third).putStringArrayList(replacementKey, out);
        return out;
    }

    @Override
    public void e() {
        String key = ((String) this.first).concat("notification_intent_reconstruct_from_data");
        boolean val = ((Dy) this.second).a(key, false);
        ((Bundle) this.third).putBoolean("notification_intent_reconstruct_from_data", val);
    }

    @Override
    public void f(String str) {
        String key = (((String) this.first) + str) + ":intent_data";
        String[] arr = ((Dy) this.second).e(key);
        if (arr == null) {
            return;
        }
        ArrayList out = new ArrayList(arr.length);
        for (int i = 0; i < arr.length; i++) {
            // Empty strings become null entries; every other string becomes an Intent whose data
            // is the parsed Uri.
            Intent intent = arr[i].isEmpty() ? null : new Intent().setData(Uri.parse(arr[i]));
            out.add(intent);
        }
        ((Bundle) this.third).putParcelableArrayList(str, out);
    }

    @Override
    public void g(String defaultValue, long replacementValue) {
        String concat = ((String) this.first).concat(defaultValue);
        Dy data = (Dy) this.second;
        data.getClass();
        E10.i(concat, "key");
        // The stored value is used only when it is a Long; a missing key or any other type falls
        // back to replacementValue, which b passes as 0.
        Object obj = replacementValue;
        Object oLong = data.a.get(concat);
        if (oLong instanceof Long) {
            obj = oLong;
        }
        long j = ((Number) obj).longValue();
        ((Bundle) this.third).putLong(defaultValue, j);
    }

    @Override
    public long h(int i) {
        Bk1.l(i >= 0);
        Bk1.l(i < ((long[]) this.third).length);
        return ((long[]) this.third)[i];
    }

    @Override
    public Zl0 i(H00 fixture, Zl0 right, boolean cmdTrigger) {
        Cn0 cn0 = (Cn0) this.third;
        if (cn0 == null) {
            cn0 = ((N41) this.second).getUpperBound();
        }
        Oa1 file = (Oa1) this.first;
        Qt root = ((Qt) ((Fg0) file.u).u).g((mx0) file.n);
        Iterable descendants = root.k(mx0.w);
        Zl0 result = null;
        // When the first lookup yields null, a second lookup uses the bound in third, or N41's
        // upper bound if third is null. With no bound the method returns null.
        if (descendants == null) {
            if (cn0 == null) {
                return result;
            }
            descendants = root.e(cn0);
        }
        for (Zl0 subtree : (Iterable<Zl0>) descendants) {
            // With cmdTrigger false the loop keeps the smallest subtree greater than right; with
            // true it keeps the largest subtree less than right, both by fixture's ordering. If no
            // subtree qualifies, the result is null.
            boolean c = cmdTrigger ? fixture.compare(right, subtree) > 0 : fixture.compare(subtree, right) > 0;
            if (c && (result == null || (cmdTrigger ? fixture.compare(result, subtree) < 0 : fixture.compare(subtree, result) < 0))) {
                result = subtree;
            }
        }
        return result;
    }

    @Override
    public void j(String str) {
        String key = ((String) this.first).concat(str);
        String defaultValue = ((Dy) this.second).d(key);
        ((Bundle) this.third).putString(str, defaultValue);
    }

    @Override
    public void k(String str) {
        String key = ((String) this.first).concat(str);
        int val = ((Dy) this.second).b(0, key);
        ((Bundle) this.third).putInt(str, val);
    }

    public void handleAtom(long parsedOn, ByteCursor atom) {
        // Atoms for which atom.a() is below 9 are ignored. Otherwise three values are read, and
        // the atom goes to the G3 in third only when they equal 434, 1195456820 and 3.
        if (atom.a() < 9) {
            return;
        }
        int cursor = atom.n();
        int cookie = atom.n();
        int hash = atom.A();
        if (cursor != 434 || cookie != 1195456820 || hash != 3) {
            return;
        }
        ((G3) this.third).a(parsedOn, atom);
    }

    public void initCaptionTracks(pL event, W31 variant) {
        int i = 0;
        while (true) {
            D21[] cursor_array = (D21[]) this.second;
            if (i >= cursor_array.length) {
                return;
            }
            variant.a();
            variant.b();
            D21 o = event.n(variant.d, 3);
            SR album = (SR) ((List) this.first).get(i);
            String br = album.n;
            // The check passes only when the format's MIME type is application/cea-608 or
            // application/cea-708.
            Bk1.i(br, "Invalid closed caption MIME type provided: %s",
                    "application/cea-608".equals(br) || "application/cea-708".equals(br));
            ParamsBuilder builder = new ParamsBuilder();
            variant.b();
            builder.a = variant.e;
            // builder.l gets video/mp2t and builder.m the caption MIME, each passed through
            // AsciiDecoder.k; the remaining fields come from the format.
            builder.l = AsciiDecoder.k("video/mp2t");
            builder.m = AsciiDecoder.k(br);
            builder.e = album.e;
            builder.d = album.d;
            builder.J = album.K;
            builder.p = album.q;
            oU0.m(builder, o);
            // Outputs are stored in format order, one per caption format.
            cursor_array[i] = o;
            i++;
        }
    }

    @Override
    public List n(long j) {
        int i = 0;
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        int i2 = 0;
        while (true) {
            List list = (List) this.first;
            if (i2 >= list.size()) {
                break;
            }
            long j2 = ((long[]) this.second)[i2 * 2];
            long[] jArr = (long[]) this.second;
            // A cue is active when it starts at or before j and ends after j, so a cue that ends
            // exactly at j is left out.
            if (j2 <= j && j < jArr[(i2 * 2) + 1]) {
                Ia1 cuesWithTimingListValue = (Ia1) list.get(i2);
                Ax ax = cuesWithTimingListValue.a;
                // Cues whose ax.e equals -Float.MAX_VALUE are held back; all other active cues
                // come first in the result, in list order.
                if (ax.e == -3.4028235E38f) {
                    arrayList2.add(cuesWithTimingListValue);
                } else {
                    arrayList.add(ax);
                }
            }
            i2++;
        }
        Collections.sort(arrayList2, new wi(22));
        while (i < arrayList2.size()) {
            Ia1 cuesWithTimingListValue2 = (Ia1) arrayList2.get(i);
            Ax ax2 = cuesWithTimingListValue2.a;
            // Held-back cues are sorted with wi(22) and rebuilt with e set to -1, -2 and so on in
            // that order, and with the next field set to 1. Two such cues get -1 and -2.
            float f2 = -1 - i;
            ArrayList arrayList3 = arrayList;
            arrayList3.add(new Ax(ax2.a, ax2.b, ax2.c, ax2.d, f2, 1, ax2.g, ax2.h, ax2.i, ax2.n, ax2.o, ax2.j, ax2.k, ax2.l, ax2.m, ax2.p, ax2.q, ax2.r));
            i++;
            arrayList = arrayList3;
        }
        return arrayList;
    }

    @Override
    public int s() {
        // Twice the number of cues, because each cue adds a start time and an end time.
        return ((long[]) this.third).length;
    }
}
