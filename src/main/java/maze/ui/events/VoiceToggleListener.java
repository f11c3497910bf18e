package maze.ui.events;

import android.view.View;
import android.widget.CheckBox;

import app.ads2.AppUtils;

public final class VoiceToggleListener implements View.OnClickListener {
    public final CheckBox checkBox;

    public VoiceToggleListener(CheckBox cb) {
        checkBox = cb;
    }

    @Override
    public final void onClick(View v) {
        // Copies the box's current checked state, like the other toggle listeners.
        AppUtils.speechEnabled = checkBox.isChecked();
    }
}
