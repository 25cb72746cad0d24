/*
 * Reads one custom attribute declaration from XML and keeps its name, type code and value in the
 * matching field. It later either pushes that value onto a View by reflection or exposes it as
 * floats for interpolation. loadFromXml fills a map keyed by attribute name, and applyToView walks
 * that map and calls a public setter on the view for each entry. Every switch goes through
 * Strings.ordinalOf(type), so type must be set before setValue, getFloatValue, toFloatArray or
 * getValueSize is called. Only the field chosen by that ordinal holds a meaningful value; the
 * others stay at their defaults.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.util.Xml;
import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

public final class CustomAttribute {
    public boolean boolValue;
    public int colorValue;
    public float floatValue;
    /**
     * When true, applyToView uses the map key itself as the method name instead of putting "set"
     * in front of it; loadFromXml sets it only for index 10.
     */
    public boolean isAnimated;
    public String name;
    public String stringValue;
    /**
     * Stored as read by loadFromXml; the methods never branch on it directly but on
     * Strings.ordinalOf(type).
     */
    public int type;
    public int intValue;

    public CustomAttribute() {
        this.isAnimated = false;
    }

    /**
     * Copies name and type from the template, then stores value in the field that type selects;
     * isAnimated is reset to false rather than copied. value must be the boxed type setValue
     * expects for that type, or the cast throws.
     */
    public CustomAttribute(CustomAttribute customAttribute, Object value) {
        this.isAnimated = false;
        this.name = customAttribute.name;
        this.type = customAttribute.type;
        setValue(value);
    }

    // Type codes: 1 int, 2 float, 3 color, 4 color drawable, 5 string, 6 boolean, 7 dimension, 8 reference
    public static void loadFromXml(Context context, XmlResourceParser xmlResourceParser, HashMap<String, CustomAttribute> hashMap) {
        // Indexes below are positions in StyleableAttrs.customAttribute; the array is recycled
        // once the map has been updated.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(Xml.asAttributeSet(xmlResourceParser), StyleableAttrs.customAttribute);
        int indexCount = obtainStyledAttributes.getIndexCount();
        String attributeName = null;
        Object value = null;
        boolean animated = false;
        int type = 0;
        // Value attributes overwrite value and type, so if one tag carries several, the last index
        // reported wins; the name likewise comes from whichever of index 0 or 10 is seen last.
        for (int i = 0; i < indexCount; i++) {
            int index = obtainStyledAttributes.getIndex(i);
            if (index == 0) {
                attributeName = obtainStyledAttributes.getString(index);
                if (attributeName != null && attributeName.length() > 0) {
                    // Upper-cases the first letter so that, with "set" applied in applyToView,
                    // "alpha" becomes "setAlpha"; an empty or null name is left as it is.
                    attributeName = Character.toUpperCase(attributeName.charAt(0)) + attributeName.substring(1);
                }
            } else if (index == 10) {
                // Taken as written, with no capitalisation, because animated entries are invoked
                // under this exact name.
                attributeName = obtainStyledAttributes.getString(index);
                animated = true;
            } else if (index == 1) {
                value = Boolean.valueOf(obtainStyledAttributes.getBoolean(index, false));
                type = 6;
            } else if (index == 3 || index == 2) {
                value = Integer.valueOf(obtainStyledAttributes.getColor(index, 0));
                // Index 3 is stored with type 3 and index 2 with type 4; both keep the colour as
                // an int.
                type = index == 3 ? 3 : 4;
            } else if (index == 7) {
                // The getDimension result is passed through applyDimension with unit 1
                // (COMPLEX_UNIT_DIP), so it is scaled by the display density, e.g. 10 becomes 30
                // at density 3; index 4 below stores the getDimension value unchanged.
                value = Float.valueOf(TypedValue.applyDimension(1, obtainStyledAttributes.getDimension(index, 0.0f), context.getResources().getDisplayMetrics()));
                type = 7;
            } else if (index == 4) {
                value = Float.valueOf(obtainStyledAttributes.getDimension(index, 0.0f));
                type = 7;
            } else if (index == 5) {
                // Defaults to NaN when the attribute has no float value.
                value = Float.valueOf(obtainStyledAttributes.getFloat(index, Float.NaN));
                type = 2;
            } else if (index == 6) {
                value = Integer.valueOf(obtainStyledAttributes.getInteger(index, -1));
                type = 1;
            } else if (index == 9) {
                value = obtainStyledAttributes.getString(index);
                type = 5;
            } else if (index == 8) {
                // A reference yields its resource id; for a plain integer getResourceId returns
                // -1, and the raw int is read instead.
                int resourceId = obtainStyledAttributes.getResourceId(index, -1);
                if (resourceId == -1) {
                    resourceId = obtainStyledAttributes.getInt(index, -1);
                }
                value = Integer.valueOf(resourceId);
                type = 8;
            }
        }
        // An entry is added only when both a name and a value were found; a duplicate name
        // replaces the earlier entry in the map.
        if (!(attributeName == null || value == null)) {
            CustomAttribute customAttribute = new CustomAttribute();
            customAttribute.name = attributeName;
            customAttribute.type = type;
            customAttribute.isAnimated = animated;
            customAttribute.setValue(value);
            hashMap.put(attributeName, customAttribute);
        }
        obtainStyledAttributes.recycle();
    }

    public static void applyToView(View view, HashMap<String, CustomAttribute> hashMap) {
        Class<?> cls = view.getClass();
        // The loop variable is rebound to the method name only after the entry has been fetched
        // with the original key.
        for (String methodName : hashMap.keySet()) {
            CustomAttribute customAttribute = hashMap.get(methodName);
            if (!customAttribute.isAnimated) {
                methodName = MapUtil.concat("set", methodName);
            }
            try {
                // Each ordinal picks the parameter type of the setter looked up. Integer.TYPE,
                // Float.TYPE and Boolean.TYPE match only methods declared with int, float or
                // boolean, not their boxed forms, and getMethod finds public methods only,
                // including inherited ones.
                switch (Strings.ordinalOf(customAttribute.type)) {
                    case 0:
                        cls.getMethod(methodName, Integer.TYPE).invoke(view, Integer.valueOf(customAttribute.intValue));
                        continue;
                    case 1:
                        cls.getMethod(methodName, Float.TYPE).invoke(view, Float.valueOf(customAttribute.floatValue));
                        continue;
                    case 2:
                        cls.getMethod(methodName, Integer.TYPE).invoke(view, Integer.valueOf(customAttribute.colorValue));
                        continue;
                    case 3:
                        // Builds a new ColorDrawable on each call so that a Drawable-taking setter
                        // receives the stored colour.
                        ColorDrawable colorDrawable = new ColorDrawable();
                        colorDrawable.setColor(customAttribute.colorValue);
                        cls.getMethod(methodName, Drawable.class).invoke(view, new Object[]{colorDrawable});
                        continue;
                    case 4:
                        cls.getMethod(methodName, CharSequence.class).invoke(view, new Object[]{customAttribute.stringValue});
                        continue;
                    case 5:
                        cls.getMethod(methodName, Boolean.TYPE).invoke(view, Boolean.valueOf(customAttribute.boolValue));
                        continue;
                    case 6:
                        cls.getMethod(methodName, Float.TYPE).invoke(view, Float.valueOf(customAttribute.floatValue));
                        continue;
                    case 7:
                        cls.getMethod(methodName, Integer.TYPE).invoke(view, Integer.valueOf(customAttribute.intValue));
                        continue;
                    default:
                        continue;
                }
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                // the view has no usable setter for this attribute; skip it
            }
        }
    }

    /**
     * Ints are widened, booleans become 1 or 0, colours and strings throw, and any other ordinal
     * returns NaN.
     */
    public final float getFloatValue() {
        switch (Strings.ordinalOf(this.type)) {
            case 0:
                return (float) this.intValue;
            case 1:
            case 6:
                return this.floatValue;
            case 2:
            case 3:
                throw new RuntimeException("Color does not have a single color to interpolate");
            case 4:
                throw new RuntimeException("Cannot interpolate String");
            case 5:
                return this.boolValue ? 1.0f : 0.0f;
            default:
                return Float.NaN;
        }
    }

    /**
     * tmp must have room for getValueSize() entries: four for the colour ordinals, one otherwise.
     */
    public final void toFloatArray(float[] tmp) {
        switch (Strings.ordinalOf(this.type)) {
            case 1:
                tmp[0] = floatValue;
                return;
            case 2:
            case 3:
                int color = this.colorValue;
                // Each colour channel is scaled to 0..1 and raised to 2.2, e.g. 128 gives 128/255
                // ≈ 0.502 and 0.502^2.2 ≈ 0.22; alpha in tmp[3] is only scaled, not raised.
                float red = (float) Math.pow(((color >> 16) & 255) / 255.0f, 2.2d);
                float green = (float) Math.pow(((color >> 8) & 255) / 255.0f, 2.2d);
                float blue = (float) Math.pow((color & 255) / 255.0f, 2.2d);
                tmp[0] = red;
                tmp[1] = green;
                tmp[2] = blue;
                tmp[3] = ((color >> 24) & 255) / 255.0f;
                return;
            case 4:
                throw new RuntimeException("Color does not have a single color to interpolate");
            case 5:
                tmp[0] = boolValue ? 1.0f : 0.0f;
                return;
            case 6:
                tmp[0] = floatValue;
                return;
            case 0:
                tmp[0] = (float) intValue;
                return;
            default:
                return;
        }
    }

    public final int getValueSize() {
        int ordinal = Strings.ordinalOf(this.type);
        // Matches the ordinals that toFloatArray fills with four values.
        return (ordinal == 2 || ordinal == 3) ? 4 : 1;
    }

    /**
     * obj must be the boxed type for the chosen field. A different type throws ClassCastException,
     * and a null Integer, Float or Boolean throws NullPointerException on unboxing. Ordinals 0 and
     * 7 both store into intValue.
     */
    public final void setValue(Object obj) {
        switch (Strings.ordinalOf(this.type)) {
            case 0:
            case 7:
                this.intValue = (Integer) obj;
                return;
            case 1:
                this.floatValue = (Float) obj;
                return;
            case 2:
            case 3:
                this.colorValue = (Integer) obj;
                return;
            case 4:
                this.stringValue = (String) obj;
                return;
            case 5:
                this.boolValue = (Boolean) obj;
                return;
            case 6:
                this.floatValue = (Float) obj;
                return;
            default:
                return;
        }
    }
}
