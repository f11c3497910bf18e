/*
 * Closes the dialog, saves the game state and then opens the app's store page through AppUtils
 * using the stored app.
 */
package maze.ui.events;

import android.content.DialogInterface;

import brabelio.mazealley.GameState;
import brabelio.mazealley.MyApp;

import app.ads2.AppUtils;

public final class QuitClickListener implements DialogInterface.OnClickListener {
    public final MyApp app;

    @Override
    public final void onClick(DialogInterface dialog, int t) {
        dialog.dismiss();
        // Saving before leaving the app keeps the progress made so far.
        GameState.saveState();
        AppUtils.openStorePage(app);
    }

    public QuitClickListener(MyApp myApp) {
        app = myApp;
    }
}
