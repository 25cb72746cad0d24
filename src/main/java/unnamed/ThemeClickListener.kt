/*
 * Handles clicks from the settings screen, choosing what to do by the mode passed in at
 * construction. Modes 0 to 7 each store a theme number under "choosed_theme", apply the matching
 * style to the fragment's activity and recreate it. Any other mode treats the clicked view as the
 * CUE scanning switch. Turning the switch on starts the all-files access flow. Turning it off
 * stores false under "scan_all_files_for_cue" and shows a toast. The listener keeps no state
 * between clicks beyond the three constructor fields.
 */
package unnamed

import android.app.Application
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.beer.MainActivity
import app.beer.R
import com.google.android.material.switchmaterial.SwitchMaterial

// mode 0–7 выбирает тему оформления, иначе — переключатель сканирования CUE
class ThemeClickListener(
    @JvmField val prefs: SharedPreferences?,
    @JvmField val fragment: SettingsFragment,
    @JvmField val mode: Int
) : View.OnClickListener {

    /**
     * Fixes mode at 8, which falls into the else branch, so listeners built this way always act as
     * the CUE switch handler.
     */
    constructor(fragment: SettingsFragment, prefs: SharedPreferences?) : this(prefs, fragment, 8)

    override fun onClick(v: View?) {
        // The stored theme number is not the mode itself. For example, mode 0 stores "2" for Dark
        // and mode 1 stores "1" for Light, so the mode-to-value pairs below have to be kept as
        // they are.
        when (mode) {

            // If prefs is null, nothing is saved, but the theme is still applied and the activity
            // recreated. apply() updates the in-memory preferences at once and writes to disk in
            // the background.
            0 -> {
                val editor = prefs?.edit()
                editor?.putString("choosed_theme", 2.toString())
                editor?.apply()

                fragment.activity?.setTheme(R.style.Dark)
                fragment.activity?.recreate()
            }

            1 -> {
                val editor = prefs?.edit()
                editor?.putString("choosed_theme", 1.toString())
                editor?.apply()

                fragment.activity?.setTheme(R.style.Light)
                fragment.activity?.recreate()
            }

            2 -> {
                val editor = prefs?.edit()
                editor?.putString("choosed_theme", 4.toString())
                editor?.apply()

                fragment.activity?.setTheme(R.style.Red)
                fragment.activity?.recreate()
            }

            3 -> {
                val editor = prefs?.edit()
                editor?.putString("choosed_theme", 3.toString())
                editor?.apply()

                fragment.activity?.setTheme(R.style.Green)
                fragment.activity?.recreate()
            }

            4 -> {
                val editor = prefs?.edit()
                editor?.putString("choosed_theme", 5.toString())
                editor?.apply()

                fragment.activity?.setTheme(R.style.Grey)
                fragment.activity?.recreate()
            }

            5 -> {
                val editor = prefs?.edit()
                editor?.putString("choosed_theme", 6.toString())
                editor?.apply()

                fragment.activity?.setTheme(R.style.Yellow)
                fragment.activity?.recreate()
            }

            6 -> {
                val editor = prefs?.edit()
                editor?.putString("choosed_theme", 7.toString())
                editor?.apply()

                fragment.activity?.setTheme(R.style.Purple)
                fragment.activity?.recreate()
            }

            7 -> {
                val editor = prefs?.edit()
                editor?.putString("choosed_theme", 8.toString())
                editor?.apply()

                fragment.activity?.setTheme(R.style.Blue)
                fragment.activity?.recreate()
            }

            else -> {
                // The cast throws if this listener is attached to anything other than a
                // SwitchMaterial. isChecked already holds the new state when the click arrives.
                val switch = v as SwitchMaterial
                if (switch.isChecked) {
                    // Пользователь пытается включить
                    // Вместо включения, запускаем сценарий продвинутого разрешения
                    val viewModel = fragment.viewModel
                    val launcher = fragment.allFilesPermissionLauncher
                    val application = viewModel.getApplication<Application>()
                    val sdk = Build.VERSION.SDK_INT
                    // The all-files permission exists only from API 30. On older versions the
                    // grant callback runs directly, and it also runs when access was granted
                    // earlier.
                    if (sdk >= 30 && Environment.isExternalStorageManager()) {
                        viewModel.onAllFilesAccessGranted()
                    } else if (sdk >= 30) {
                        // When MainActivity.instance is null, no dialog appears and the click ends
                        // with the switch reset below.
                        val activity = MainActivity.instance
                        if (activity != null) {
                            val builder = AlertDialog.Builder(activity)
                            builder.setTitle("Требуется разрешение")
                            builder.setMessage("Для поиска и чтения .cue плейлистов приложению нужен доступ ко всем файлам. Это безопасно и используется только для сканирования медиа.")
                            builder.setPositiveButton("Дать доступ") { _, _ ->
                                val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                                // The "package:" URI opens the system access page for this app
                                // alone, and the launcher receives the result when the user
                                // returns.
                                intent.data = Uri.parse("package:" + application.packageName)
                                launcher.launch(intent)
                            }
                            builder.setNegativeButton("Отмена") { dialog, _ -> dialog.dismiss() }
                            builder.create().show()
                        }
                    } else {
                        viewModel.onAllFilesAccessGranted()
                    }
                    // This runs after every branch of the checked case, including the two that
                    // call onAllFilesAccessGranted, so the switch is always left unchecked when
                    // onClick returns.
                    switch.isChecked = false // Возвращаем в положение "выключено" до получения результата
                } else {
                    // Пользователь выключает, просто сохраняем это в SharedPreferences
                    prefs?.edit()?.putBoolean("scan_all_files_for_cue", false)?.apply()
                    // The toast is shown even when prefs is null and nothing was saved.
                    Toast.makeText(fragment.requireContext(), "Сканирование CUE отключено.", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
