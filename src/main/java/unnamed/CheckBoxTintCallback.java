/*
 * Keeps a MaterialCheckBox's animated drawable tinted during and after its animation. Each
 * callback reads E from the box in the holder and does nothing while it is null.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

import com.google.android.material.checkbox.MaterialCheckBox;

public final class CheckBoxTintCallback extends Animatable2.AnimationCallback {
    public final CheckBoxHolder holder;

    public CheckBoxTintCallback(CheckBoxHolder checkBoxHolder) {
        this.holder = checkBoxHolder;
    }

    /**
     * After the animation the full color state list goes back on, so later state changes recolor
     * the drawable.
     */
    @Override
    public final void onAnimationEnd(Drawable drawable) {
        ColorStateList buttonTintList = holder.checkBox.E;
        if (buttonTintList != null) {
            drawable.setTintList(buttonTintList);
        }
    }

    @Override
    public final void onAnimationStart(Drawable drawable) {
        MaterialCheckBox materialCheckBox = holder.checkBox;
        ColorStateList colorStateList = materialCheckBox.E;
        if (colorStateList != null) {
            drawable.setTint(colorStateList.getColorForState(materialCheckBox.I, colorStateList.getDefaultColor()));
        }
    }
}
