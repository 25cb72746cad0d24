/*
 * Wraps an inflated settings layout and looks up each of its controls once, in the constructor, so
 * callers read them afterwards as plain properties. requireViewById throws when an id is absent
 * from the tree under root, so the layout must contain every id listed here. inflate is the usual
 * entry point: it inflates the layout and passes the resulting root straight to the constructor.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import app.beer.R
import app.beer.widgets.HorizontalNumberPicker
import com.google.android.material.appbar.MaterialToolbar

/** View binding of layout/settings: its switches, the minutes picker and the theme buttons. */
class SettingsBinding(val root: ConstraintLayout) {
    /**
     * Each lookup runs as the binding is constructed and searches only the views under root. A
     * missing id fails here with an exception rather than leaving a null property.
     */
    val toolbar: MaterialToolbar = root.requireViewById(R.id.toolbar)
    val webdavReq: SwitchCompat = root.requireViewById(R.id.webdav_req)
    val showOnlineReq: SwitchCompat = root.requireViewById(R.id.show_online_req)
    val showOnlyMusicDir: SwitchCompat = root.requireViewById(R.id.show_only_music_dir)
    val useInternalVolume: SwitchCompat = root.requireViewById(R.id.use_internal_volume)
    val dirHighlight: SwitchCompat = root.requireViewById(R.id.dir_highlight)
    val showDirImage: SwitchCompat = root.requireViewById(R.id.show_dir_image)
    val scanInternalDrive: SwitchCompat = root.requireViewById(R.id.scan_internal_drive)
    val showPlaylist: SwitchCompat = root.requireViewById(R.id.show_playlist)
    val notScanSmallFiles: SwitchCompat = root.requireViewById(R.id.not_scan_small_files)
    val scanCueFilesSwitch: SwitchCompat = root.requireViewById(R.id.scan_cue_files_switch)
    val rememberPosition: SwitchCompat = root.requireViewById(R.id.remember_position)
    val numberpick: HorizontalNumberPicker = root.requireViewById(R.id.numberpick)
    val white: View = root.requireViewById(R.id.white)
    val black: View = root.requireViewById(R.id.black)
    val green: View = root.requireViewById(R.id.green)
    val red: View = root.requireViewById(R.id.red)
    val blue: View = root.requireViewById(R.id.blue)
    val yellow: View = root.requireViewById(R.id.yellow)
    val purple: View = root.requireViewById(R.id.purple)
    val lightblue: View = root.requireViewById(R.id.lightblue)

    companion object {
        // When attach is true and parent is non-null, LayoutInflater returns parent instead of the
        // inflated layout, so the cast then needs parent itself to be a ConstraintLayout. With
        // attach false, the layout's own root is cast.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            SettingsBinding(inflater.inflate(R.layout.settings, parent, attach) as ConstraintLayout)
    }
}
