package maze.ui.events;

import android.view.MotionEvent;
import android.view.View;

import app.ads2.AppUtils;

/**
 * Stores where the finger touched down, rounded to whole pixels, in touchX and touchY; lifting
 * the finger only clears touchPending.
 */
public final class MazeTouchListener implements View.OnTouchListener {
    public static final MazeTouchListener instance = new MazeTouchListener();

    @Override
    public final boolean onTouch(View v, MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                AppUtils.touchPending = true;
                AppUtils.touchX = Math.round(x);
                AppUtils.touchY = Math.round(y);
                break;
            case MotionEvent.ACTION_UP:
                AppUtils.touchPending = false;
                break;
        }
        // Returning true for every action keeps the gesture coming to this view; otherwise the
        // later ACTION_UP would not arrive.
        return true;
    }
}
