/*
 * Hides the given view while it keeps its layout space, for use as a posted task.
 */
package maze.ui.events;

import android.view.View;

public final class ViewHider implements Runnable {
    public final View view;

    @Override
    public final void run() {
        view.setVisibility(View.INVISIBLE);
    }

    public ViewHider(View v) {
        view = v;
    }
}
