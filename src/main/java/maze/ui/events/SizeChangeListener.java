/*
 * Turns the checked radio id into the GameState chase flag.
 */
package maze.ui.events;

import android.widget.RadioGroup;

import brabelio.mazealley.GameState;
import brabelio.mazealley.R;

/**
 * The hard size lets the monster chase the player.
 */
public final class SizeChangeListener implements RadioGroup.OnCheckedChangeListener {
    public static final SizeChangeListener instance = new SizeChangeListener();

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other id turns chasing off, including -1 when the group is cleared.
        GameState.chaseEffect = checkedId == R.id.radio_hard;
    }
}
