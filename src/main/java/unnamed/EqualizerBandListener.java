/*
 * Connects one SeekBar to one equalizer band. Each progress change stores the raw progress in the
 * current preset from MainActivity, applies progress plus lowerLevel to the shared equalizer from
 * MyApplication, and shows that level divided by 100 in the band's TextView, with a plus sign and
 * blue when positive and red otherwise. bandIndex chooses the band, the preset setter and the
 * label; values 0 to 3 map directly and any other value drives band 4. The DragState flag is
 * cleared when a touch starts, set by any progress change, and set again 400 ms after a touch
 * ends.
 */
package unnamed;

import android.graphics.Color;
import android.os.Handler;
import android.widget.SeekBar;
import android.widget.TextView;

import app.beer.MainActivity;
import app.beer.MyApplication;
import timber.log.Timber;

// Listener for each SeekBar
public final class EqualizerBandListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * Band number passed to setBandLevel for 0 to 3; the default branches handle any other value
     * as band 4.
     */
    public final int bandIndex;
    /**
     * Offset added to progress to get the band level, so progress 0 maps to this level.
     */
    public final short lowerLevel;

    /**
     * Source of the view holder whose per-band TextViews show the levels.
     */
    public final EqualizerFragment screen;
    /**
     * Held by reference, so every listener given the same DragState sees the others' changes to
     * dragStopped.
     */
    public final DragState dragState;

    public EqualizerBandListener(short lowerLevel, EqualizerFragment screen, DragState dragState, int bandIndex) {
        this.bandIndex = bandIndex;
        this.lowerLevel = lowerLevel;
        this.screen = screen;
        this.dragState = dragState;
    }

    /**
     * fromUser is never checked, so programmatic setProgress calls also write the equalizer and
     * the preset.
     */
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        short level;
        int level100;
        String withSign;
        int textColor;
        switch (bandIndex) {
            // Bar 0
            case 0:
                // Stores the raw progress, not the offset level.
                MainActivity.Companion.getCurrentEquaSet().setF0(progress);

                // Example: lowerLevel -1500 and progress 2100 give 600, shown as "+6" in blue;
                // progress 1000 gives -500, shown as "-5" in red. The short cast wraps any sum
                // outside -32768 to 32767.
                level = (short) (progress + lowerLevel);
                MyApplication.Companion.getEqualizer().setBandLevel((short) 0, level);
                // Integer division truncates toward zero, so levels from -99 to 99 show "0" in
                // red.
                level100 = level / 100;
                withSign = level100 > 0 ? "+" + level100 : String.valueOf(level100);
                textColor = level100 > 0 ? Color.BLUE : Color.RED;
                ((TextView) screen.getViewHolder().getTxt60()).setTextColor(textColor);
                ((TextView) screen.getViewHolder().getTxt60()).setText(withSign);

                // Any progress change marks dragging as stopped, even during a drag that
                // onStartTrackingTouch has just flagged as active.
                if (!dragState.dragStopped) {
                    Timber.tag("OnpProgress: ");
                    Timber.d("stopped dragging");
                    dragState.dragStopped = true;
                }
                // All bands log under the same tag; only band 0 also logs the level divided by
                // 100.
                Timber.tag("Equa 0:  ");
                Timber.d(level + "(progress+lowerEqualizerBandLevel).toShort()/100: " + level100);
                break;

            // Bar 1
            case 1:
                // Same steps as band 0, applied to band 1, but the label is updated before the
                // equalizer.
                MainActivity.Companion.getCurrentEquaSet().setF1(progress);

                level = (short) (progress + lowerLevel);
                level100 = level / 100;
                withSign = level100 > 0 ? "+" + level100 : String.valueOf(level100);
                textColor = level100 > 0 ? Color.BLUE : Color.RED;
                ((TextView) screen.getViewHolder().getTxt230()).setTextColor(textColor);
                ((TextView) screen.getViewHolder().getTxt230()).setText(withSign);
                MyApplication.Companion.getEqualizer().setBandLevel((short) 1, level);
                if (!dragState.dragStopped) {
                    Timber.tag("OnpProgress: ");
                    Timber.d("stopped dragging");
                    dragState.dragStopped = true;
                }
                Timber.tag("Equa 0:  ");
                Timber.d(String.valueOf(level));
                break;

            // Bar 2
            case 2:
                // Band 2 writes the equalizer first and the preset after it.
                level = (short) (progress + lowerLevel);
                MyApplication.Companion.getEqualizer().setBandLevel((short) 2, level);

                MainActivity.Companion.getCurrentEquaSet().setF2(progress);
                level100 = level / 100;
                withSign = level100 > 0 ? "+" + level100 : String.valueOf(level100);
                textColor = level100 > 0 ? Color.BLUE : Color.RED;
                ((TextView) screen.getViewHolder().getTxt910()).setTextColor(textColor);
                ((TextView) screen.getViewHolder().getTxt910()).setText(withSign);

                if (!dragState.dragStopped) {
                    Timber.tag("OnpProgress: ");
                    Timber.d("stopped dragging");
                    dragState.dragStopped = true;
                }
                Timber.tag("Equa 0:  ");
                Timber.d(String.valueOf(level));
                break;

            // Bar 3
            case 3:
                // Band 3 updates the preset last.
                level = (short) (progress + lowerLevel);
                MyApplication.Companion.getEqualizer().setBandLevel((short) 3, level);
                level100 = level / 100;
                withSign = level100 > 0 ? "+" + level100 : String.valueOf(level100);
                textColor = level100 > 0 ? Color.BLUE : Color.RED;
                ((TextView) screen.getViewHolder().getTxt36()).setTextColor(textColor);
                ((TextView) screen.getViewHolder().getTxt36()).setText(withSign);
                MainActivity.Companion.getCurrentEquaSet().setF3(progress);
                if (!dragState.dragStopped) {
                    Timber.tag("OnpProgress: ");
                    Timber.d("stopped dragging");
                    dragState.dragStopped = true;
                }
                Timber.tag("Equa 0:  ");
                Timber.d(String.valueOf(level));
                break;

            // Bar 4
            default:
                // Any bandIndex outside 0 to 3 lands here and drives band 4.
                level = (short) (progress + lowerLevel);
                MyApplication.Companion.getEqualizer().setBandLevel((short) 4, level);

                MainActivity.Companion.getCurrentEquaSet().setF4(progress);
                level100 = level / 100;
                withSign = level100 > 0 ? "+" + level100 : String.valueOf(level100);
                textColor = level100 > 0 ? Color.BLUE : Color.RED;
                ((TextView) screen.getViewHolder().getTxt14()).setTextColor(textColor);
                ((TextView) screen.getViewHolder().getTxt14()).setText(withSign);
                if (!dragState.dragStopped) {
                    Timber.tag("OnpProgress: ");
                    Timber.d("stopped dragging");
                    dragState.dragStopped = true;
                }
                Timber.tag("Equa 0:  ");
                Timber.d(String.valueOf(level));
                break;
        }
    }

    /**
     * Each band clears the flag when a touch begins; only band 0 logs it.
     */
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (bandIndex) {
            // Bar 0
            case 0:
                Timber.tag("Equa 0:  ");
                Timber.d("onStartTrackingTouch");
                dragState.dragStopped = false;
                break;

            // Bar 1
            case 1:
                dragState.dragStopped = false;
                break;

            // Bar 2
            case 2:

                dragState.dragStopped = false;
                break;

            // Bar 3
            case 3:
                dragState.dragStopped = false;
                break;

            // Bar 4
            default:
                dragState.dragStopped = false;
                break;
        }
    }

    /**
     * Each band sets the flag 400 ms after the finger lifts, through a Handler bound to the
     * calling thread's Looper.
     */
    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (bandIndex) {
            // Bar 0
            case 0:
                Timber.tag("Equa 0:  ");
                Timber.d("onStopTrackingTouch");
                // The posted task is never cancelled, so if a new touch starts within 400 ms, the
                // flag is set again when the task fires.
                new Handler().postDelayed(() -> {
                    dragState.dragStopped = true;
                }, 400);
                break;

            // Bar 1
            case 1:
                new Handler().postDelayed(() -> dragState.dragStopped = true, 400);
                break;

            // Bar 2
            case 2:
                new Handler().postDelayed(() -> dragState.dragStopped = true, 400);
                break;

            // Bar 3
            case 3:
                new Handler().postDelayed(() -> dragState.dragStopped = true, 400);
                break;

            // Bar 4
            default:
                new Handler().postDelayed(() -> dragState.dragStopped = true, 400);
                break;
        }
    }
}
