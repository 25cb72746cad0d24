/*
 * Mutable settings holder. A new instance starts with every int at Integer.MAX_VALUE, every
 * boolean true, every UI0 field set to the shared UI0.x, q set to F21.a, and an empty map and set.
 * a(LB) overwrites every field from an LB instance, so the call order between construction and a()
 * decides which values win.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;

public class G21 {
    public int a;
    public int b;
    public int c;
    public int d;
    public int e;
    public int f;
    public boolean g;
    public boolean h;
    public UI0 i;
    public UI0 j;
    public UI0 k;
    public UI0 l;
    public UI0 m;
    public int n;
    public int o;
    public UI0 p;
    public F21 q;
    public UI0 r;
    public boolean s;
    public UI0 t;
    public HashMap u;
    public HashSet v;

    public G21() {
        // Ints start at Integer.MAX_VALUE, booleans at true, and all UI0 fields at the same shared
        // UI0.x value.
        this.a = Integer.MAX_VALUE;
        this.b = Integer.MAX_VALUE;
        this.c = Integer.MAX_VALUE;
        this.d = Integer.MAX_VALUE;
        this.e = Integer.MAX_VALUE;
        this.f = Integer.MAX_VALUE;
        this.g = true;
        this.h = true;
        q00 ignored = s00.u;
        UI0 empty = UI0.x;
        this.i = empty;
        this.j = empty;
        this.k = empty;
        this.l = empty;
        this.m = empty;
        this.n = Integer.MAX_VALUE;
        this.o = Integer.MAX_VALUE;
        this.p = empty;
        this.q = F21.a;
        this.r = empty;
        this.s = true;
        this.t = empty;
        this.u = new HashMap();
        this.v = new HashSet();
    }

    public final void a(LB lb) {
        this.a = lb.a;
        this.b = lb.b;
        this.c = lb.c;
        this.d = lb.d;
        this.e = lb.e;
        this.f = lb.f;
        this.g = lb.g;
        this.h = lb.h;
        this.j = lb.j;
        this.i = lb.i;
        this.k = lb.k;
        this.l = lb.l;
        this.m = lb.m;
        this.n = lb.n;
        this.o = lb.o;
        this.p = lb.p;
        this.q = lb.q;
        this.r = lb.r;
        // s and t are copied crosswise: s takes lb.t, and t takes lb.s.
        this.s = lb.t;
        this.t = lb.s;
        // New collections are built from lb's, so later additions or removals on either object do
        // not show in the other, though the elements themselves are shared.
        this.v = new HashSet(lb.v);
        this.u = new HashMap(lb.u);
    }

    // Leaves every field at its Java default.
    public G21(int i) {
    }
}
