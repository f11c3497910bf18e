package maze.ui.events;

import android.view.MotionEvent;
import android.view.View;

import app.ads2.AppUtils;

/**
 * Stores where the finger touched down, rounded to whole pixels, in highScore and level; lifting
 * the finger only clears pendingFlag.
 */
public final class MazeTouchListener implements View.OnTouchListener {
    public static final MazeTouchListener instance = new MazeTouchListener();

    @Override
    public final boolean onTouch(View v, MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                AppUtils.pendingFlag = true;
                AppUtils.highScore = Math.round(x);
                AppUtils.level = Math.round(y);
                break;
            case MotionEvent.ACTION_UP:
                AppUtils.pendingFlag = false;
                break;
        }
        // Returning true for every action keeps the gesture coming to this view; otherwise the
        // later ACTION_UP would not arrive.
        return true;
    }
}
