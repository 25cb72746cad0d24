/*
 * Draws one group of content several times, each copy under its own transform and its own scaled
 * alpha. The constructor takes the copies and offset values and the transform from the repeater
 * model, and passes them to the layer and to this object. d() must run before anything else: it
 * moves every content that precedes this one in the shared list into a nested rv group. Drawing,
 * bounds, path building and key-path matching then go through that group.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

public final class RepeaterContent implements ii, x60, bG, Zw0, SW {

    public rv content;
    public final String name;
    public final gc0 drawable;
    public final boolean hidden;
    public final oi layer;
    public final D31 transform;
    public final HP copies;
    public final HP offset;
    public final Matrix matrix=new Matrix();
    public final Path path=new Path();

    public RepeaterContent(gc0 drawable, oi layer, hH0 repeater) {
        this.drawable=drawable;
        this.layer=layer;
        this.name=repeater.b;
        this.hidden=repeater.d;
        HP copies = repeater.c.s0();
        this.copies=copies;
        layer.d(copies);
        copies.a(this);
        HP offset = ((W8) repeater.e).s0();
        this.offset=offset;
        layer.d(offset);
        offset.a(this);
        c9 transformModel = (c9) repeater.f;
        transformModel.getClass();
        D31 transform = new D31(transformModel);
        this.transform=transform;
        transform.a(layer);
        transform.b(this);
    }

    @Override
    public final void d(ListIterator listIterator) {
        // Runs only once; later calls keep the group already built, so contents are absorbed a
        // single time.
        if (content!=null) {
            return;
        }
        // Skip back past this element, then take every content before it
        while (listIterator.hasPrevious() && listIterator.previous()!=this) {
        }
        ArrayList arrayList = new ArrayList();
        while (listIterator.hasPrevious()) {
            arrayList.add((jv) listIterator.previous());
            // Removing each taken element from the shared list leaves it held only by this
            // repeater's group.
            listIterator.remove();
        }
        // Walking backwards collects the elements last-first, so reversing restores their list
        // order: A, B is read as B, A and turned back into A, B.
        Collections.reverse(arrayList);
        this.content=new rv(this.drawable, this.layer, "Repeater", this.hidden, arrayList, null);
    }

    @Override
    public final void a(RectF rectF, Matrix matrix, boolean z) {
        // This method and the other delegating methods throw NullPointerException if d() has not
        // yet built the group.
        this.content.a(rectF, matrix, z);
    }

    @Override
    public final void b() {
        this.drawable.invalidateSelf();
    }

    @Override
    public final void c(List list, List list2) {
        this.content.c(list, list2);
    }

    @Override
    public final void e(Canvas canvas, Matrix matrix, int i, sG shadow) {
        float copyCount = ((Float) this.copies.e()).floatValue();
        float offsetValue = ((Float) this.offset.e()).floatValue();
        D31 transform = this.transform;
        // Both opacity values are divided by 100 before use, so for example 50 becomes 0.5.
        float startOpacity = ((Float) transform.m.e()).floatValue() / 100.0f;
        float endOpacity = ((Float) transform.n.e()).floatValue() / 100.0f;
        // Copies run from the last index down to 0. A copy count of 3.7 truncates to 3, giving
        // indices 2, 1 and 0, and the offset is added to each index before the transform is built.
        for (int i2 = ((int) copyCount) - 1; i2 >= 0; i2--) {
            Matrix matrix2 = this.matrix;
            // The shared matrix is reset to the parent matrix on every pass, so the transforms of
            // earlier copies never accumulate.
            matrix2.set(matrix);
            matrix2.preConcat(transform.f(i2 + offsetValue));
            // The alpha is mj0.f of start, end and i2/copyCount, times the incoming alpha,
            // truncated to int. With 4 copies, copy 2 uses fraction 0.5.
            this.content.e(canvas, matrix2, (int) (mj0.f(startOpacity, endOpacity, i2 / copyCount) * i), shadow);
        }
    }

    @Override
    public final void f(ColorFilter colorFilter, nS callback) {
        // Keys the transform accepts stop here. Any other key is compared by identity with the two
        // lc0 constants, and the callback goes to copies or offset.
        if (this.transform.c(colorFilter, callback)) {
            return;
        }
        if (colorFilter==lc0.p) {
            this.copies.j(callback);
        } else if (colorFilter==lc0.q) {
            this.offset.j(callback);
        }
    }

    @Override
    public final void g(v60 keyPath, int i, ArrayList arrayList, v60 currentKeyPath) {
        mj0.g(keyPath, i, arrayList, currentKeyPath, this);
        // Besides this repeater itself, each child of the nested group that implements x60 is also
        // offered for key-path matching.
        for (int i2 = 0; i2 < this.content.i.size(); i2++) {
            jv child = (jv) this.content.i.get(i2);
            if (child instanceof x60) {
                mj0.g(keyPath, i, arrayList, currentKeyPath, (x60) child);
            }
        }
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final Path getPath() {
        // The returned Path is this object's reused field, which is cleared and rebuilt on every
        // call.
        Path path=this.content.getPath();
        Path path2=this.path;
        path2.reset();
        float copyCount = ((Float) this.copies.e()).floatValue();
        float offsetValue = ((Float) this.offset.e()).floatValue();
        for (int i = ((int) copyCount) - 1; i >= 0; i--) {
            Matrix matrix = this.matrix;
            // Unlike drawing, each copy here uses only its own transform, with no parent matrix.
            matrix.set(this.transform.f(i + offsetValue));
            path2.addPath(path, matrix);
        }
        return path2;
    }

}
