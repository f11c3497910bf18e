package maze.ui.events;

import android.view.View;
import android.widget.CheckBox;

import brabelio.mazealley.GameState;

import app.ads2.AppUtils;

/**
 * Mode 0 controls music; any other value, negative ones included, controls center flags.
 */
public final class OtherSettingToggleListener implements View.OnClickListener {

    // mode: 0 for music, otherwise center flags
    public final int mode;
    public final CheckBox checkBox;

    public OtherSettingToggleListener(CheckBox cb, int m) {
        mode = m;
        checkBox = cb;
    }

    @Override
    public final void onClick(View v) {
        // Copies the box's current checked state on every click, rather than flipping the stored
        // value.
        switch (mode) {
            case 0:
                AppUtils.musicEnabled = checkBox.isChecked();
                return;
            default:
                GameState.flagsEffect = checkBox.isChecked();
                return;
        }
    }
}
