/*
 * Closes the dialog it was clicked in and then calls MyApp.CleanMazePath; one shared instance
 * serves every dialog that uses it.
 */
package maze.ui.events;

import android.content.DialogInterface;

import brabelio.mazealley.MyApp;

public final class CleanPathClickListener implements DialogInterface.OnClickListener {
    public static final CleanPathClickListener instance = new CleanPathClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        MyApp.CleanMazePath();

    }
}
