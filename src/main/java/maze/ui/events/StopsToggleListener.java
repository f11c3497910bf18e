package maze.ui.events;

import android.view.View;
import android.widget.CheckBox;

import brabelio.mazealley.GameState;

public final class StopsToggleListener implements View.OnClickListener {
    public final CheckBox checkBox;

    public StopsToggleListener(CheckBox cb) {
        checkBox = cb;
    }

    @Override
    public final void onClick(View v) {
        // Copies the box's current checked state, like the other toggle listeners.
        GameState.stopsEffect = checkBox.isChecked();
    }
}
