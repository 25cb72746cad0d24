/*
 * Creates compatibility widgets and builds other views by class name through reflection.
 * Constructors with the (Context, AttributeSet) signature are looked up once per name and kept in
 * a shared static cache. The attribute arrays each hold one framework attribute id for reading
 * styled attributes.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.beer.R;

import java.lang.reflect.Constructor;

public class ViewInflater {
    public static final int[] ACCESSIBILITY_HEADING_ATTRS = new int[]{android.R.attr.accessibilityHeading};
    public static final int[] ACCESSIBILITY_PANE_TITLE_ATTRS = new int[]{android.R.attr.accessibilityPaneTitle};
    public static final ConstructorMap CONSTRUCTOR_CACHE = new ConstructorMap(0);
    public static final Class[] CONSTRUCTOR_SIGNATURE;
    public static final int[] ON_CLICK_ATTRS = new int[]{android.R.attr.onClick};
    public static final int[] SCREEN_READER_FOCUSABLE_ATTRS = new int[]{android.R.attr.screenReaderFocusable};
    public static final String[] WIDGET_PACKAGE_PREFIXES;
    public final Object[] constructorArgs = new Object[2];

    public CompatEditText createEditText(Context context, AttributeSet attrs) {
        return new CompatEditText(context, attrs);
    }

    public CompatTextView createTextView(Context context, AttributeSet attrs) {
        return new CompatTextView(context, attrs);
    }

    public CompatImageView createImageView(Context context, AttributeSet attrs) {
        return new CompatImageView(context, attrs);
    }

    /**
     * Buttons and check boxes get the app's default style attribute; the other factories pass only
     * context and attrs.
     */
    public CompatButton createButton(Context context, AttributeSet attrs) {
        return new CompatButton(context, attrs, R.attr.buttonStyle);
    }

    public CompatCheckBox createCheckBox(Context context, AttributeSet attrs) {
        return new CompatCheckBox(context, attrs, R.attr.checkboxStyle);
    }

    static {
        // Views are built through the two-argument constructor. The three prefixes cover framework
        // widget, view and webkit classes.
        Class[] clsArr = new Class[2];
        clsArr[0] = Context.class;
        clsArr[1] = AttributeSet.class;
        CONSTRUCTOR_SIGNATURE = clsArr;
        String[] strArr = new String[3];
        strArr[0] = "android.widget.";
        strArr[1] = "android.view.";
        strArr[2] = "android.webkit.";
        WIDGET_PACKAGE_PREFIXES = strArr;
    }

    /**
     * The class is loaded without static initialization, using the context's class loader; if it
     * is not a View, asSubclass throws.
     */
    public final View createViewByName(Context context, String name, String prefix) {
        ConstructorMap constructorMap = CONSTRUCTOR_CACHE;
        // Because the cache key is the bare name, a constructor cached under one prefix is reused
        // whatever prefix later calls pass.
        Constructor<? extends View> constructor = (Constructor<? extends View>) constructorMap.get(name);
        try {
            if (constructor == null) {
                constructor = Class.forName(prefix != null ? prefix.concat(name) : name, false, context.getClassLoader())
                        .asSubclass(View.class).getConstructor(CONSTRUCTOR_SIGNATURE);
                // Cached under the unprefixed name
                constructorMap.put(name, constructor);
            }
            constructor.setAccessible(true);
            // The array is passed as is: this method never puts context or attrs into it. Any
            // failure, including a missing class or constructor, makes the method return null
            // instead of throwing.
            return (View) constructor.newInstance(this.constructorArgs);
        } catch (Exception e) {
            return null;
        }
    }
}
