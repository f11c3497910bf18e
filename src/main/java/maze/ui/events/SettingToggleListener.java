package maze.ui.events;

import android.view.View;
import android.widget.CheckBox;

import brabelio.mazealley.GameState;

import app.ads2.AppUtils;

/**
 * Mode 0 controls sound; any other value, negative ones included, controls emoji animation.
 */
public final class SettingToggleListener implements View.OnClickListener {
    // mode: 0 for sound, otherwise emoji animation
    public final int mode;
    public final CheckBox checkBox;

    public SettingToggleListener(CheckBox cb, int m) {
        mode = m;
        checkBox = cb;
    }

    @Override
    public final void onClick(View v) {
        // Copies the box's current checked state on every click, rather than flipping the stored
        // value.
        switch (mode) {
            case 0:
                AppUtils.soundEnabled = checkBox.isChecked();
                return;
            default:
                GameState.animeEffect = checkBox.isChecked();
                return;
        }
    }
}
