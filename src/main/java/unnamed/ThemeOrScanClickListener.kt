/*
 * Handles clicks on the settings screen. Kinds 0 to 7 each store a theme code under
 * "choosed_theme" and recreate the activity with the matching style. Any other kind treats the
 * view as the CUE-scan switch, and the secondary constructor passes kind 8, which lands there.
 * Turning the switch on rescans at once when all-files access is already held or the device runs
 * below Android 11 (R); otherwise it asks through a dialog. Turning it off writes false to
 * "scan_all_files_for_cue".
 */
package unnamed

import android.app.Application
import android.content.SharedPreferences
import android.os.Build
import android.os.Environment
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.beer.MainActivity
import app.beer.R
import com.google.android.material.switchmaterial.SwitchMaterial

/**
 * A null preferences skips only the writes. The theme is still set and the activity still
 * recreated.
 */
class ThemeOrScanClickListener(val preferences: SharedPreferences?, val owner: SettingsFragment, val kind: Int) : View.OnClickListener {
    constructor(owner: SettingsFragment, preferences: SharedPreferences?) :this (preferences, owner, 8)
    override fun onClick(view: View?) {
        val allPrefs = preferences
        val frag = owner
        when(kind){
            // The kind and the stored code differ. For example, kind 0 stores "2" with Dark, kind
            // 1 stores "1" with Light, and kind 4 stores "5" with Grey. Codes are stored as
            // strings.
            0 -> {
                val editor = allPrefs?.edit()
                editor?.putString("choosed_theme", 2.toString())
                editor?.apply()
                frag.activity?.setTheme(R.style.Dark)
                // setTheme runs before recreate, and recreate rebuilds the activity.
                frag.activity?.recreate()
            }
            1 -> {
                val editor = allPrefs?.edit()
                editor?.putString("choosed_theme", 1.toString())
                editor?.apply()
                frag.activity?.setTheme(R.style.Light)
                frag.activity?.recreate()
            }
            2 -> {
                val editor = allPrefs?.edit()
                editor?.putString("choosed_theme", 4.toString())
                editor?.apply()
                frag.activity?.setTheme(R.style.Red)
                frag.activity?.recreate()
            }
            3 -> {
                val editor = allPrefs?.edit()
                editor?.putString("choosed_theme", 3.toString())
                editor?.apply()
                frag.activity?.setTheme(R.style.Green)
                frag.activity?.recreate()
            }
            4 -> {
                val editor = allPrefs?.edit()
                editor?.putString("choosed_theme", 5.toString())
                editor?.apply()
                frag.activity?.setTheme(R.style.Grey)
                frag.activity?.recreate()
            }
            5 -> {
                val editor = allPrefs?.edit()
                editor?.putString("choosed_theme", 6.toString())
                editor?.apply()
                frag.activity?.setTheme(R.style.Yellow)
                frag.activity?.recreate()
            }
            6 -> {
                val editor = allPrefs?.edit()
                editor?.putString("choosed_theme", 7.toString())
                editor?.apply()
                frag.activity?.setTheme(R.style.Purple)
                frag.activity?.recreate()
            }
            7 -> {
                val editor = allPrefs?.edit()
                editor?.putString("choosed_theme", 8.toString())
                editor?.apply()
                frag.activity?.setTheme(R.style.Blue)
                frag.activity?.recreate()
            }
            else -> {
                // The view must be a SwitchMaterial. A null or any other view makes this cast
                // throw.
                val switch = view as SwitchMaterial
                if (switch.isChecked) {
                    val viewModel: MenuActivityViewModel = frag.viewModel
                    val pickerLauncher = frag.allFilesPermissionLauncher
                    val ctx: Application = viewModel.requireApplication()

                    when {
                        // On Android 11 (R) and above, a rescan starts only if all-files access is
                        // already granted.
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.isExternalStorageManager() -> {
                            // У вас уже есть разрешение "MANAGE_EXTERNAL_STORAGE"
                            viewModel.grantAccessAndRescan()
                        }

                        // Without access, a dialog appears only while MainActivity.instance is
                        // non-null. Otherwise the click shows nothing.
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                            val mainActivity: MainActivity? = MainActivity.instance
                            if (mainActivity != null) {
                                val builder: AlertDialog.Builder = AlertDialog.Builder(mainActivity)
                                builder.setTitle("Требуется разрешение")
                                builder.setMessage("Для поиска и чтения .cue плейлистов приложению нужен доступ ко всем файлам. Это безопасно и используется только для сканирования медиа.")
                                // The positive button hands the application context and the
                                // fragment's launcher to AddPlaylistClickListener.
                                builder.setPositiveButton(
                                    "Дать доступ",
                                    AddPlaylistClickListener(
                                        ctx,
                                        2,
                                        pickerLauncher
                                    )
                                )
                                builder.setNegativeButton(
                                    "Отмена",
                                    CancelClickListener(7)
                                )
                                builder.create().show()
                            }
                        }

                        else -> {
                            viewModel.grantAccessAndRescan()
                        }
                    }
                    // The switch is reset to off on every path, including when access was already
                    // held. This branch writes no preference itself.
                    switch.isChecked = false
                } else {
                    // Отключаем функцию в настройках в любом случае
                    val editor = allPrefs?.edit()
                    editor?.putBoolean("scan_all_files_for_cue", false)
                    editor?.apply()
                    // requireContext throws if the fragment is no longer attached.
                    Toast.makeText(frag.requireContext(), "Сканирование CUE отключено.", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
