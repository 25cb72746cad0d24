/*
 * Saves three settings toggles to SharedPreferences, and for two of them also updates a static
 * flag on MainActivity. Mode 0 writes the scan_internal_drive key, mode 1 writes dir_highlight,
 * and any other mode writes show_dir_image.
 */
package unnamed;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import app.beer.MainActivity;

public final class SettingsToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    /**
     * May be null; in that case nothing is stored, but the MainActivity flags are still updated.
     */
    public final SharedPreferences preferences;

    public SettingsToggleListener(SharedPreferences preferences, int mode) {
        this.mode = mode;
        this.preferences = preferences;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.mode) {
            case 0:
                SharedPreferences sharedPreferences = this.preferences;
                // The value is stored as the string "true" or "false", not as a boolean, so
                // readers must use getString for this key.
                if (isChecked) {
                    SharedPreferences.Editor edit = sharedPreferences != null ? sharedPreferences.edit() : null;
                    if (edit != null) {
                        edit.putString("scan_internal_drive", "true");
                    }
                    if (edit != null) {
                        edit.apply();
                        return;
                    }
                    return;
                }
                SharedPreferences.Editor edit2 = sharedPreferences != null ? sharedPreferences.edit() : null;
                if (edit2 != null) {
                    edit2.putString("scan_internal_drive", "false");
                }
                if (edit2 != null) {
                    edit2.apply();
                    return;
                }
                return;
            case 1:
                SharedPreferences sharedPreferences2 = this.preferences;
                if (isChecked) {
                    SharedPreferences.Editor edit3 = sharedPreferences2 != null ? sharedPreferences2.edit() : null;
                    if (edit3 != null) {
                        // The same string encoding is used here, and the flag is set after apply
                        // so the UI sees the change without reading the preferences again.
                        edit3.putString("dir_highlight", "true");
                    }
                    if (edit3 != null) {
                        edit3.apply();
                    }
                    MainActivity.highlightDirs = true;
                    return;
                }
                SharedPreferences.Editor edit4 = sharedPreferences2 != null ? sharedPreferences2.edit() : null;
                if (edit4 != null) {
                    edit4.putString("dir_highlight", "false");
                }
                if (edit4 != null) {
                    edit4.apply();
                }
                MainActivity.highlightDirs = false;
                return;
            // Unlike the other two modes, this one stores a real boolean, so it must be read with
            // getBoolean.
            default:
                SharedPreferences sharedPreferences3 = this.preferences;
                if (sharedPreferences3 != null) {
                    SharedPreferences.Editor edit5 = sharedPreferences3.edit();
                    if (edit5 != null) {
                        edit5.putBoolean("show_dir_image", isChecked);
                    }
                    if (edit5 != null) {
                        // apply writes in the background, so the static flag below updates at once
                        // even if the disk write has not finished.
                        edit5.apply();
                    }
                }
                MainActivity.showDirImage = isChecked;
                return;
        }
    }
}
