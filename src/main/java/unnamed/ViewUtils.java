package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

/**
 * Chooses a view-utility implementation once, at class load, by API level: API 29 and above get
 * ViewUtilsApi29, older versions the base ViewUtilsImpl. The static methods delegate to that
 * choice.
 */
public abstract class ViewUtils {
    public static ViewUtilsImpl IMPL;
    public static final ViewProperty TRANSLATION_ALPHA;

    static {
        if (Build.VERSION.SDK_INT >= 29) {
            IMPL = new ViewUtilsApi29();
        } else {
            IMPL = new ViewUtilsImpl();
        }
        // Exposes a Float property named translationAlpha.
        TRANSLATION_ALPHA = new ViewProperty(Float.class, "translationAlpha", 10);
        new ViewProperty(Rect.class, "clipBounds", 11);
    }

    public static void setLeftTopRightBottom(View view, int i, int i2, int i3, int i4) {
        IMPL.setLeftTopRightBottom(view, i, i2, i3, i4);
    }

    public static void setTransitionAlpha(View view, int i) {
        IMPL.setTransitionAlpha(view, i);
    }
}
