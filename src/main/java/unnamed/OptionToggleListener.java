/*
 * Handles the settings switches. kind picks which option a change applies to, and each branch
 * stores the new state as the string "true" or "false" under its own key in the OAuthPrefs
 * preferences; some branches also mirror it in a static flag on MainActivity. Kind 0 is gated:
 * turning it on only succeeds when an entry in MainActivity.unlockEntries contains
 * MainActivity.unlockCode. Otherwise the switch is turned back off and an unlock dialog is shown.
 * Writes go through apply, so they are queued, not finished, when the method returns.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import app.beer.MainActivity;

import com.google.gson.Gson;

import java.util.ArrayList;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class OptionToggleListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Selects the branch in onCheckedChanged: 0 rememberposition, 1 webdavbrows, 2 show_online, 3
     * show_only_music_dirs, 4 scanSmallFiles, and any other value use_internal_volume.
     */
    public final int kind;
    public final SettingsFragment fragment;

    public OptionToggleListener(SettingsFragment settingsFragment, int i) {
        this.kind = i;
        this.fragment = settingsFragment;
    }

    /**
     * Receives the new checked state. When anything is stored, it equals isChecked, except that
     * kind 0 turned on without a matching entry stores nothing here.
     */
    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Shared by all branches and assigned at most once per call. It stays null when the
        // fragment has no context, and then no preference is written.
        SharedPreferences.Editor editor = null;
        SettingsFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                // Throws if the fragment reference is null; each case repeats this check before
                // touching the fragment.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (isChecked) {
                    // A null or empty list means no unlock data is held, and this is handled in
                    // the else branch below.
                    ArrayList unlockEntries = MainActivity.unlockEntries;
                    if (unlockEntries != null && unlockEntries.size() > 0) {
                        int lastIndex = unlockEntries.size() - 1;
                        String status = null;
                        // The option is only unlocked when one of the entries contains the unlock code
                        if (lastIndex >= 0) {
                            int index = 0;
                            while (true) {
                                // Entries are read from the static list on each pass. A match sets
                                // status, but the scan still runs to the last index, so one match
                                // or several give the same result.
                                Object entry = MainActivity.unlockEntries.get(index);
                                Intrinsics.checkNotNullExpressionValue(entry, "get(...)");
                                // Case-sensitive substring test, since ignoreCase is false. The
                                // code may appear anywhere in an entry's text.
                                if (StringsKt.contains((CharSequence) entry, MainActivity.unlockCode, false)) {
                                    status = "xloud OK";
                                }
                                if (index == lastIndex) {
                                    break;
                                }
                                index++;
                            }
                        }
                        // status is either still null or the fixed match string, so this passes
                        // exactly when at least one entry matched.
                        if (status != null && StringsKt.contains(status, "OK", false)) {
                            SettingsBinding binding = fragment.binding;
                            // Intrinsics.checkNotNull throws a NullPointerException if the
                            // fragment's binding is null at this point.
                            Intrinsics.checkNotNull(binding);
                            // On success, the related option view is enabled and made clickable
                            // before the flag is set and persisted.
                            binding.rememberPositionOption.setEnabled(true);
                            SettingsBinding binding1 = fragment.binding;
                            Intrinsics.checkNotNull(binding1);
                            binding1.rememberPositionOption.setClickable(true);
                            // The static flag changes even when no context is available and
                            // nothing is persisted below.
                            MainActivity.rememberPosition = true;
                            Context context = fragment.getContext();
                            SharedPreferences sharedPreferences;
                            if (context != null) {
                                // Mode 0 is Context.MODE_PRIVATE, and every branch opens this same
                                // preferences file.
                                sharedPreferences = context.getSharedPreferences("OAuthPrefs", 0);
                            } else {
                                sharedPreferences = null;
                            }
                            if (sharedPreferences != null) {
                                editor = sharedPreferences.edit();
                            }
                            if (editor != null) {
                                editor.putString("rememberposition", "true");
                            }
                            if (editor != null) {
                                // apply queues the write asynchronously and reports no failure to
                                // this code.
                                editor.apply();
                            }
                        } else {
                            SettingsBinding binding = fragment.binding;
                            Intrinsics.checkNotNull(binding);
                            // No entry matched: the switch is forced back off and the unlock
                            // dialog is offered. If this listener is attached to that switch, the
                            // change re-enters onCheckedChanged with isChecked false, which clears
                            // the flag and stores "false".
                            binding.rememberPositionSwitch.setChecked(false);
                            BaseDialog dialog = new UnlockDialog();
                            FragmentManager manager = fragment.getChildFragmentManager();
                            Intrinsics.checkNotNullExpressionValue(manager, "getChildFragmentManager(...)");
                            // The dialog is added under the tag "unlock_dialog" in the fragment's
                            // child FragmentManager.
                            dialog.show(manager, "unlock_dialog");
                        }
                    } else {
                        // No entries at all: the dialog is shown first and the switch turned off
                        // after, the reverse of the no-match order.
                        BaseDialog dialog = new UnlockDialog();
                        FragmentManager manager = fragment.getChildFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(manager, "getChildFragmentManager(...)");
                        dialog.show(manager, "unlock_dialog");
                        SettingsBinding binding = fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        binding.rememberPositionSwitch.setChecked(false);
                    }
                } else {
                    // Turning the option off needs no unlock check; the flag is cleared and
                    // "false" stored.
                    MainActivity.rememberPosition = false;
                    Context context = fragment.getContext();
                    SharedPreferences sharedPreferences;
                    if (context != null) {
                        sharedPreferences = context.getSharedPreferences("OAuthPrefs", 0);
                    } else {
                        sharedPreferences = null;
                    }
                    if (sharedPreferences != null) {
                        editor = sharedPreferences.edit();
                    }
                    if (editor != null) {
                        editor.putString("rememberposition", "false");
                    }
                    if (editor != null) {
                        editor.apply();
                    }
                }
                // Each case returns, so control never falls through into the next kind.
                return;
            // Only persists the webdavbrows key; no static flag changes.
            case 1:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (isChecked) {
                    Context context = fragment.getContext();
                    SharedPreferences sharedPreferences;
                    if (context != null) {
                        sharedPreferences = context.getSharedPreferences("OAuthPrefs", 0);
                    } else {
                        sharedPreferences = null;
                    }
                    if (sharedPreferences != null) {
                        editor = sharedPreferences.edit();
                    }
                    if (editor != null) {
                        editor.putString("webdavbrows", "true");
                    }
                    if (editor != null) {
                        editor.apply();
                    }
                } else {
                    Context context = fragment.getContext();
                    SharedPreferences sharedPreferences;
                    if (context != null) {
                        sharedPreferences = context.getSharedPreferences("OAuthPrefs", 0);
                    } else {
                        sharedPreferences = null;
                    }
                    if (sharedPreferences != null) {
                        editor = sharedPreferences.edit();
                    }
                    if (editor != null) {
                        editor.putString("webdavbrows", "false");
                    }
                    if (editor != null) {
                        editor.apply();
                    }
                }
                return;
            // Only persists show_online; no static flag changes.
            case 2:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (isChecked) {
                    Context context = fragment.getContext();
                    SharedPreferences sharedPreferences;
                    if (context != null) {
                        sharedPreferences = context.getSharedPreferences("OAuthPrefs", 0);
                    } else {
                        sharedPreferences = null;
                    }
                    if (sharedPreferences != null) {
                        editor = sharedPreferences.edit();
                    }
                    if (editor != null) {
                        editor.putString("show_online", "true");
                    }
                    if (editor != null) {
                        editor.apply();
                    }
                } else {
                    Context context = fragment.getContext();
                    SharedPreferences sharedPreferences;
                    if (context != null) {
                        sharedPreferences = context.getSharedPreferences("OAuthPrefs", 0);
                    } else {
                        sharedPreferences = null;
                    }
                    if (sharedPreferences != null) {
                        editor = sharedPreferences.edit();
                    }
                    if (editor != null) {
                        editor.putString("show_online", "false");
                    }
                    if (editor != null) {
                        editor.apply();
                    }
                }
                return;
            // Also sets MainActivity.showOnlyMusicDirs, which changes even when the editor is
            // null.
            case 3:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (isChecked) {
                    Context context = fragment.getContext();
                    SharedPreferences sharedPreferences;
                    if (context != null) {
                        sharedPreferences = context.getSharedPreferences("OAuthPrefs", 0);
                    } else {
                        sharedPreferences = null;
                    }
                    if (sharedPreferences != null) {
                        editor = sharedPreferences.edit();
                    }
                    new Gson();
                    MainActivity.showOnlyMusicDirs = true;
                    if (editor != null) {
                        editor.putString("show_only_music_dirs", "true");
                    }
                    if (editor != null) {
                        editor.apply();
                    }
                } else {
                    Context context = fragment.getContext();
                    SharedPreferences sharedPreferences;
                    if (context != null) {
                        sharedPreferences = context.getSharedPreferences("OAuthPrefs", 0);
                    } else {
                        sharedPreferences = null;
                    }
                    if (sharedPreferences != null) {
                        editor = sharedPreferences.edit();
                    }
                    MainActivity.showOnlyMusicDirs = false;
                    if (editor != null) {
                        editor.putString("show_only_music_dirs", "false");
                    }
                    if (editor != null) {
                        editor.apply();
                    }
                }
                return;
            // Persists scanSmallFiles; no static flag is assigned in this case.
            case 4:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (isChecked) {
                    Context context = fragment.getContext();
                    SharedPreferences sharedPreferences;
                    if (context != null) {
                        sharedPreferences = context.getSharedPreferences("OAuthPrefs", 0);
                    } else {
                        sharedPreferences = null;
                    }
                    if (sharedPreferences != null) {
                        editor = sharedPreferences.edit();
                    }
                    SharedState sharedState = MainActivity.sharedState;
                    if (editor != null) {
                        editor.putString("scanSmallFiles", "true");
                    }
                    if (editor != null) {
                        editor.apply();
                    }
                } else {
                    Context context = fragment.getContext();
                    SharedPreferences sharedPreferences;
                    if (context != null) {
                        sharedPreferences = context.getSharedPreferences("OAuthPrefs", 0);
                    } else {
                        sharedPreferences = null;
                    }
                    if (sharedPreferences != null) {
                        editor = sharedPreferences.edit();
                    }
                    new Gson();
                    SharedState sharedState = MainActivity.sharedState;
                    if (editor != null) {
                        editor.putString("scanSmallFiles", "false");
                    }
                    if (editor != null) {
                        editor.apply();
                    }
                }
                return;
            // Any kind outside 0 to 4 lands here and toggles use_internal_volume, both in
            // MainActivity.useInternalVolume and in the preferences.
            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (isChecked) {
                    Context context = fragment.getContext();
                    SharedPreferences sharedPreferences;
                    if (context != null) {
                        sharedPreferences = context.getSharedPreferences("OAuthPrefs", 0);
                    } else {
                        sharedPreferences = null;
                    }
                    if (sharedPreferences != null) {
                        editor = sharedPreferences.edit();
                    }
                    MainActivity.useInternalVolume = true;
                    if (editor != null) {
                        editor.putString("use_internal_volume", "true");
                    }
                    if (editor != null) {
                        editor.apply();
                    }
                } else {
                    Context context = fragment.getContext();
                    SharedPreferences sharedPreferences;
                    if (context != null) {
                        sharedPreferences = context.getSharedPreferences("OAuthPrefs", 0);
                    } else {
                        sharedPreferences = null;
                    }
                    if (sharedPreferences != null) {
                        editor = sharedPreferences.edit();
                    }
                    new Gson();
                    MainActivity.useInternalVolume = false;
                    if (editor != null) {
                        editor.putString("use_internal_volume", "false");
                    }
                    if (editor != null) {
                        editor.apply();
                    }
                }
                return;
        }
    }
}
