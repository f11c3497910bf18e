package maze.ui.events;

import android.view.View;

public final class ViewHider implements Runnable {
    public final View view;

    @Override
    public final void run() {
        View v = view;
        // INVISIBLE hides the view but keeps its layout space.
        v.setVisibility(View.INVISIBLE);
    }

    public ViewHider(View v) {
        view = v;
    }
}
