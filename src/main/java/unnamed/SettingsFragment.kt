/*
 * Shows a settings screen whose switches, number picker and theme buttons read and write the
 * "OAuthPrefs" shared preferences. onCreateView inflates the binding, sets each control from its
 * stored value, and only then attaches the listener that writes that control's changes back. Most
 * switches are stored as the strings "true"/"false"; show_dir_image and scan_all_files_for_cue are
 * booleans and rememberminutes is an int. A theme button writes a full set of color keys plus
 * choosed_theme and then recreates the host activity. The picker value is saved only in onPause,
 * and the toolbar arrow and the home menu item both pop the fragment back stack.
 */
package unnamed

import androidx.fragment.app.Fragment

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.edit
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import app.beer.MainActivity
import app.beer.R
import com.google.android.material.appbar.MaterialToolbar

/**
 * The fragment keeps no settings state of its own: SharedPreferences is the only store, and the
 * views are filled from it each time the view is created.
 */
class SettingsFragment : Fragment() {

    /**
     * Set in onCreateView to the binding root and returned as the fragment's view.
     */
    lateinit var rootLayout: ConstraintLayout
    /**
     * Set from the binding in onCreateView; it stays null until then, so it is accessed with safe
     * calls.
     */
    private var toolbar: MaterialToolbar? = null

    /**
     * Scoped to the host activity through activityViewModels, so this fragment gets the same
     * MenuActivityViewModel instance as the activity and its other fragments.
     */
    val viewModel: MenuActivityViewModel by activityViewModels()
    /**
     * Holds the folder-picker launcher registered in onCreate; it stays null before onCreate runs.
     */
    private var pickerLauncher: ActivityResultLauncher<Uri?>? = null
    /**
     * Assigned in onCreateView; onPause reads binding.numberpick, which is safe because onPause
     * only runs after the view has been created.
     */
    private lateinit var binding: SettingsBinding

    /**
     * Turns on options-menu callbacks; without setHasOptionsMenu(true), onOptionsItemSelected
     * below would not be called for the home item.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        setHasOptionsMenu(true)
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate because the Activity Result API requires registration before the
        // fragment reaches STARTED. OpenDocumentTree hands the callback a folder Uri, or null when
        // the user cancels.
        pickerLauncher =
            registerForActivityResult(
                ActivityResultContracts.OpenDocumentTree()
            ) { result: Uri? ->
            }
    }

    /**
     * Every switch is given its stored state before its listener is attached, so setting isChecked
     * here never triggers a write back to the preferences.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val bindingView = SettingsBinding.inflate(inflater,container,false)
        binding = bindingView
        rootLayout = bindingView.root

        // If the fragment has no context, sharedPreferences is null; every later read then yields
        // null and every write is skipped through the safe call.
        val sharedPreferences = context?.getSharedPreferences("OAuthPrefs", Context.MODE_PRIVATE)
        // Each check compares with the value that is not the default, so a missing key, another
        // string or a null preferences object all select the default. For example, webdavbrows is
        // unchecked only when exactly "false" is stored, and a null result makes null == "false"
        // false, so the switch ends up checked.
        if(sharedPreferences?.getString("webdavbrows", "true")=="false"){
            binding.webdavReq.isChecked = false
        }else{
            binding.webdavReq.isChecked = true
        }
        if(sharedPreferences?.getString("show_online", "true")=="false"){
            binding.showOnlineReq.isChecked = false
        }else{
            binding.showOnlineReq.isChecked = true
        }

        if(sharedPreferences?.getString("show_only_music_dirs", "true")=="false"){
            binding.showOnlyMusicDir.isChecked = false
        }else{
            binding.showOnlyMusicDir.isChecked = true
        }

        // Unlike the switches above, this one defaults to off: it is checked only when the stored
        // value is exactly "true".
        if(sharedPreferences?.getString("use_internal_volume", "false")=="true"){
            binding.useInternalVolume.isChecked = true
        }else{
            binding.useInternalVolume.isChecked = false
        }

        if(sharedPreferences?.getString("dir_highlight", "true")=="true"){
            binding.dirHighlight.isChecked = true
        }else{
            binding.dirHighlight.isChecked = false
        }

        // getBoolean throws ClassCastException when the key holds a value of another type, such as
        // a string; in that case the switch falls back to checked.
        val showDirImage = try {
            sharedPreferences?.getBoolean("show_dir_image", true)
        }catch (e: ClassCastException){
            // искключение
            true
        }
        // The Elvis operator covers the case where sharedPreferences itself is null, which again
        // gives true.
        binding.showDirImage.isChecked = showDirImage?:true

        // Any stored value other than "true" leaves scanInternalDrive unchecked; a missing key
        // reads as the default "true", so it starts checked.
        if(sharedPreferences?.getString("scan_internal_drive", "true")=="true"){
            binding.scanInternalDrive.isChecked = true
        }else{
            binding.scanInternalDrive.isChecked = false
        }

        // show_playlist defaults to "false", so the switch starts unchecked until the user turns
        // it on.
        if(sharedPreferences?.getString("show_playlist", "false")=="true"){
            binding.showPlaylist.isChecked = true
        }else{
            binding.showPlaylist.isChecked = false
        }

        // The notScanSmallFiles switch reads and writes the key "scanSmallFiles"; a missing key
        // reads as "true", so it starts checked.
        if(sharedPreferences?.getString("scanSmallFiles", "true")=="true"){
            binding.notScanSmallFiles.isChecked = true
        }else{
            binding.notScanSmallFiles.isChecked = false
        }

        // Writes "true" or "false" on every toggle; androidx edit { } applies the change
        // asynchronously when the block ends.
        binding.showPlaylist.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                sharedPreferences?.edit {
                    putString("show_playlist", "true")
                }
            } else {
                sharedPreferences?.edit {
                    putString("show_playlist", "false")
                }
            }
        }

        // numberpick is enabled only while rememberposition is "true"; the listener below keeps
        // the two in step whenever the switch is toggled.
        if(sharedPreferences?.getString("rememberposition", "false")=="true"){
            binding.rememberPosition.isChecked = true
            binding.numberpick.isEnabled = true
        }else{
            binding.rememberPosition.isChecked = false
            binding.numberpick.isEnabled = false
        }

        // The maximum is set before the stored value is assigned, so stored minutes from 0 up to
        // 100 can be shown on the picker.
        binding.numberpick.max = 100

        // A missing rememberminutes key or null preferences gives 0.
        binding.numberpick.value = sharedPreferences?.getInt("rememberminutes", 0) ?: 0
        // The switch state is stored as a string so it matches the string comparison used when the
        // view is filled.
        binding.scanInternalDrive.setOnCheckedChangeListener{_, checked ->
            sharedPreferences?.edit {
                if (checked) {
                    putString("scan_internal_drive", "true")
                } else {
                    putString("scan_internal_drive", "false")
                }
            }
        }

        binding.dirHighlight.setOnCheckedChangeListener { _, isChecked ->
            sharedPreferences?.edit {
                if (isChecked) {
                    putString("dir_highlight", "true")
                } else {
                    putString("dir_highlight", "false")
                }
            }
        }

        // Writes a real boolean, matching the getBoolean read above; once this runs, the
        // ClassCastException fallback no longer applies to this key.
        binding.showDirImage.setOnCheckedChangeListener { _, isChecked ->
            sharedPreferences?.edit {
                if (isChecked) {
                    putBoolean("show_dir_image", true)
                } else {
                    putBoolean("show_dir_image", false)
                }
            }
        }

        // Enables or disables the picker together with saving the flag; the picker's value itself
        // is saved only in onPause.
        binding.rememberPosition.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                sharedPreferences?.edit {
                    putString("rememberposition", "true")
                }
                binding.numberpick.isEnabled = true
            } else {
                binding.numberpick.isEnabled = false
                sharedPreferences?.edit {
                    putString("rememberposition", "false")
                }
            }
        }



        // The remaining switches follow the same pattern: each writes its key as "true" or "false"
        // on every change.
        binding.webdavReq.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                sharedPreferences?.edit {
                    putString("webdavbrows", "true")
                }
            } else {
                sharedPreferences?.edit {
                    putString("webdavbrows", "false")
                }
            }
        }

        binding.showOnlineReq.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                sharedPreferences?.edit {
                    putString("show_online", "true")
                }
            } else {
                sharedPreferences?.edit {
                    putString("show_online", "false")
                }
            }
        }

        binding.showOnlyMusicDir.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                sharedPreferences?.edit {
                    putString("show_only_music_dirs", "true")
                }
            } else {
                sharedPreferences?.edit {
                    putString("show_only_music_dirs", "false")
                }
            }
        }

        // The value is stored under "scanSmallFiles" whatever the switch is named.
        binding.notScanSmallFiles.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                sharedPreferences?.edit {
                    putString("scanSmallFiles", "true")
                }
            } else {
                sharedPreferences?.edit {
                    putString("scanSmallFiles", "false")
                }
            }
        }

        binding.useInternalVolume.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                sharedPreferences?.edit {
                    putString("use_internal_volume", "true")
                }
            } else {
                sharedPreferences?.edit {
                    putString("use_internal_volume", "false")
                }
            }
        }

        // The navigation arrow pops the activity's fragment back stack, the same thing the home
        // menu item does in onOptionsItemSelected.
        toolbar = binding.toolbar
        toolbar?.setNavigationIcon(requireContext().getDrawable(R.drawable.abc_ic_ab_back_material))
        toolbar?.setNavigationOnClickListener {
            activity?.supportFragmentManager?.popBackStack()
        }

       // each theme button shows its own theme color
       MainActivity.apply {
           // Fills each theme button with its theme's color. The themeColors indices 1 to 8 match
           // the choosed_theme strings written by the button handlers: white 1, black 2, green 3,
           // red 4, blue 5, yellow 6, purple 7 and lightblue 8. Each indexed entry and its
           // colorRes must be non-null, or the !! throws a NullPointerException.
           binding.black.setBackgroundColor(resources.getColor(themeColors[2]?.colorRes!!,context?.theme))
           binding.white.setBackgroundColor(resources.getColor(themeColors[1]?.colorRes!!,context?.theme))
           binding.green.setBackgroundColor(resources.getColor(themeColors[3]?.colorRes!!,context?.theme))
           binding.red.setBackgroundColor(resources.getColor(themeColors[4]?.colorRes!!,context?.theme))
           binding.blue.setBackgroundColor(resources.getColor(themeColors[5]?.colorRes!!,context?.theme))
           binding.yellow.setBackgroundColor(resources.getColor(themeColors[6]?.colorRes!!,context?.theme))
           binding.purple.setBackgroundColor(resources.getColor(themeColors[7]?.colorRes!!,context?.theme))
           binding.lightblue.setBackgroundColor(resources.getColor(themeColors[8]?.colorRes!!,context?.theme))
       }

        // Every theme handler writes the same eighteen color keys and then choosed_theme. They
        // differ only in which ChartTheme getter feeds each key; here, unlike the other buttons,
        // most text keys take altFontColor.
        binding.black.setOnClickListener {
            // A new ChartTheme is created on every click, and its getters provide the color
            // strings that are stored.
            val cols = ChartTheme()
            sharedPreferences?.edit {
                putString("background-color", cols.barBackColor())
                putString("album-color", cols.albumColor())
                putString("all-color", cols.allColor())
                putString("all-font-color", cols.altFontColor())
                putString("flip-color", cols.altFontColor())
                putString("bar-back-color", cols.barBackColor())
                putString("bar-font-color", cols.altFontColor())
                putString("dir-color", cols.altFontColor())
                putString("cue-color", cols.altFontColor())
                putString("edit-color", cols.editColor())
                putString("selected-list", cols.fontColor())
                putString("track-color", cols.altFontColor())
                putString("cue-tracks", cols.altFontColor())
                putString("header-color", cols.altFontColor())
                putString("onget-switch", cols.switchOnColor())
                putString("offget-switch", cols.switchOffColor())
                putString("artist-color", cols.altFontColor())
                putString("title-color", cols.altFontColor())
                // This apply() commits the eighteen color keys on the same editor. The
                // choosed_theme put that follows goes into that editor afterwards and is committed
                // by the apply() that edit { } runs when the block ends.
                apply()
                // recreate() rebuilds the activity so it starts again under the newly stored
                // settings.
                putString("choosed_theme", "2"); activity?.recreate()
            }
        }
        // The white theme stores fontColor for every text key and barBackColor for the background;
        // it is saved as choosed_theme "1".
        binding.white.setOnClickListener {
            val cols = ChartTheme()
            sharedPreferences?.edit {
                putString("background-color", cols.barBackColor())
                putString("album-color", cols.albumColor())
                putString("all-color", cols.allColor())
                putString("all-font-color", cols.fontColor())
                putString("flip-color", cols.fontColor())
                putString("bar-back-color", cols.barBackColor())
                putString("bar-font-color", cols.fontColor())
                putString("dir-color", cols.fontColor())
                putString("cue-color", cols.fontColor())
                putString("edit-color", cols.editColor())
                putString("selected-list", cols.fontColor())
                putString("track-color", cols.fontColor())
                putString("cue-tracks", cols.fontColor())
                putString("header-color", cols.fontColor())
                putString("onget-switch", cols.switchOnColor())
                putString("offget-switch", cols.switchOffColor())
                putString("artist-color", cols.fontColor())
                putString("title-color", cols.fontColor())
                apply()
                putString("choosed_theme", "1"); activity?.recreate()
            }
        }
        // The red theme, saved as "4", uses switchOnColor for background-color and all-color;
        // apart from choosed_theme it writes the same values as the yellow, purple and lightblue
        // handlers below.
        binding.red.setOnClickListener {
            val cols = ChartTheme()
            sharedPreferences?.edit {
                putString("background-color", cols.switchOnColor())
                putString("album-color", cols.albumColor())
                putString("all-color", cols.switchOnColor())
                putString("all-font-color", cols.fontColor())
                putString("flip-color", cols.fontColor())
                putString("bar-back-color", cols.barBackColor())
                putString("bar-font-color", cols.fontColor())
                putString("dir-color", cols.fontColor())
                putString("cue-color", cols.fontColor())
                putString("edit-color", cols.editColor())
                putString("selected-list", cols.fontColor())
                putString("track-color", cols.fontColor())
                putString("cue-tracks", cols.fontColor())
                putString("header-color", cols.fontColor())
                putString("onget-switch", cols.switchOnColor())
                putString("offget-switch", cols.switchOffColor())
                putString("artist-color", cols.fontColor())
                putString("title-color", cols.fontColor())
                apply()
                putString("choosed_theme", "4"); activity?.recreate()
            }
        }
        // The green theme, saved as "3", stores editColor as all-color and otherwise matches the
        // white theme's choice of getters.
        binding.green.setOnClickListener {
            val cols = ChartTheme()
            sharedPreferences?.edit {
                putString("background-color", cols.barBackColor())
                putString("album-color", cols.albumColor())
                putString("all-color", cols.editColor())
                putString("all-font-color", cols.fontColor())
                putString("flip-color", cols.fontColor())
                putString("bar-back-color", cols.barBackColor())
                putString("bar-font-color", cols.fontColor())
                putString("dir-color", cols.fontColor())
                putString("cue-color", cols.fontColor())
                putString("edit-color", cols.editColor())
                putString("selected-list", cols.fontColor())
                putString("track-color", cols.fontColor())
                putString("cue-tracks", cols.fontColor())
                putString("header-color", cols.fontColor())
                putString("onget-switch", cols.switchOnColor())
                putString("offget-switch", cols.switchOffColor())
                putString("artist-color", cols.fontColor())
                putString("title-color", cols.fontColor())
                apply()
                putString("choosed_theme", "3"); activity?.recreate()
            }
        }
        // The blue theme, saved as "5", stores albumColor for background-color, album-color and
        // all-color.
        binding.blue.setOnClickListener {
            val cols = ChartTheme()
            sharedPreferences?.edit {
                putString("background-color", cols.albumColor())
                putString("album-color", cols.albumColor())
                putString("all-color", cols.albumColor())
                putString("all-font-color",cols.fontColor())
                putString("flip-color", cols.fontColor())
                putString("bar-back-color",cols.barBackColor())
                putString("bar-font-color", cols.fontColor())
                putString("dir-color", cols.fontColor())
                putString("cue-color", cols.fontColor())
                putString("edit-color", cols.editColor())
                putString("selected-list", cols.fontColor())
                putString("track-color", cols.fontColor())
                putString("cue-tracks", cols.fontColor())
                putString("header-color", cols.fontColor())
                putString("onget-switch", cols.switchOnColor())
                putString("offget-switch", cols.switchOffColor())
                putString("artist-color", cols.fontColor())
                putString("title-color", cols.fontColor())
                apply()
                putString("choosed_theme", "5"); activity?.recreate()
            }
        }
        binding.yellow.setOnClickListener {
            val cols = ChartTheme()
            sharedPreferences?.edit {
                putString("background-color", cols.switchOnColor())
                putString("album-color", cols.albumColor())
                putString("all-color", cols.switchOnColor())
                putString("all-font-color", cols.fontColor())
                putString("flip-color", cols.fontColor())
                putString("bar-back-color", cols.barBackColor())
                putString("bar-font-color", cols.fontColor())
                putString("dir-color", cols.fontColor())
                putString("cue-color", cols.fontColor())
                putString("edit-color", cols.editColor())
                putString("selected-list", cols.fontColor())
                putString("track-color", cols.fontColor())
                putString("cue-tracks", cols.fontColor())
                putString("header-color", cols.fontColor())
                putString("onget-switch", cols.switchOnColor())
                putString("offget-switch", cols.switchOffColor())
                putString("artist-color", cols.fontColor())
                putString("title-color", cols.fontColor())
                apply()
                putString("choosed_theme", "6"); activity?.recreate()
            }
        }

        binding.purple.setOnClickListener {
            val cols = ChartTheme()
            sharedPreferences?.edit {
                putString("background-color", cols.switchOnColor())
                putString("album-color", cols.albumColor())
                putString("all-color", cols.switchOnColor())
                putString("all-font-color", cols.fontColor())
                putString("flip-color", cols.fontColor())
                putString("bar-back-color", cols.barBackColor())
                putString("bar-font-color", cols.fontColor())
                putString("dir-color", cols.fontColor())
                putString("cue-color", cols.fontColor())
                putString("edit-color", cols.editColor())
                putString("selected-list", cols.fontColor())
                putString("track-color", cols.fontColor())
                putString("cue-tracks", cols.fontColor())
                putString("header-color", cols.fontColor())
                putString("onget-switch", cols.switchOnColor())
                putString("offget-switch", cols.switchOffColor())
                putString("artist-color", cols.fontColor())
                putString("title-color", cols.fontColor())
                apply()
                putString("choosed_theme", "7"); activity?.recreate()
            }
        }

        binding.lightblue.setOnClickListener {
            val cols = ChartTheme()
            sharedPreferences?.edit {
                putString("background-color", cols.switchOnColor())
                putString("album-color", cols.albumColor())
                putString("all-color", cols.switchOnColor())
                putString("all-font-color", cols.fontColor())
                putString("flip-color", cols.fontColor())
                putString("bar-back-color",cols.barBackColor())
                putString("bar-font-color",cols.fontColor())
                putString("dir-color",cols.fontColor())
                putString("cue-color", cols.fontColor())
                putString("edit-color", cols.editColor())
                putString("selected-list", cols.fontColor())
                putString("track-color", cols.fontColor())
                putString("cue-tracks", cols.fontColor())
                putString("header-color", cols.fontColor())
                putString("onget-switch", cols.switchOnColor())
                putString("offget-switch", cols.switchOffColor())
                putString("artist-color", cols.fontColor())
                putString("title-color", cols.fontColor())
                apply()
                putString("choosed_theme", "8"); activity?.recreate()
            }
        }
        // This setting is stored as a boolean, unlike most switches here; a missing key or null
        // preferences gives false.
        val scanCue = sharedPreferences?.getBoolean("scan_all_files_for_cue", false) ?: false
        binding.scanCueFilesSwitch.isChecked = scanCue
        // A click listener is used instead of a checked-change listener, so isChecked is read
        // after the click has toggled it, and setting isChecked in code never causes a write.
        binding.scanCueFilesSwitch.setOnClickListener {
            sharedPreferences?.edit {
                putBoolean("scan_all_files_for_cue", binding.scanCueFilesSwitch.isChecked)
            }
        }
        // Observing with viewLifecycleOwner ties the observer to this view, so it is removed when
        // the view is destroyed, while the LiveData itself belongs to the activity-scoped view
        // model.
        viewModel.dialogState.observe(viewLifecycleOwner, Observer {
            when(it){
                is DialogState.Success -> {
                }
                else ->{}
            }
        })
        return rootLayout
    }

    @SuppressLint("CommitPrefEdits")
    override fun onStart(){
        super.onStart()

    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
    /**
     * Handles the toolbar home item, reported as android.R.id.home, by popping the back stack and
     * returning true to consume the event. Any other item returns false so the event keeps being
     * dispatched.
     */
    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem):
            Boolean {

        return if (item.itemId == android.R.id.home) {
            activity?.supportFragmentManager?.popBackStack()
            true
        }
        else {
            false
        }
    }

    /**
     * The picker value is saved here rather than in a change listener, so the last value is
     * written each time the fragment pauses, including before it is left or the activity is
     * recreated by a theme button.
     */
    override fun onPause() {
        super.onPause()

        // Reads the preferences through the activity instead of the context used in onCreateView;
        // the file name and mode are the same, and a null activity skips the save.
        val sharedPreferences = activity?.getSharedPreferences("OAuthPrefs", Context.MODE_PRIVATE)
        val editor = sharedPreferences?.edit()
        // Saved as an int, matching the getInt read in onCreateView.
        editor?.putInt("rememberminutes", binding.numberpick.value)
        editor?.apply()
    }
}
