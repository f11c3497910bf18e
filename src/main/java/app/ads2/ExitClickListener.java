/*
 * Dialog button handler that stops and releases audio and pending main-thread posts, then ends the
 * whole process.
 */
package app.ads2;

import android.content.DialogInterface;

public final class ExitClickListener implements DialogInterface.OnClickListener {
    public static final ExitClickListener instance = new ExitClickListener();


    @Override public final void onClick(DialogInterface dialog, int which) {
        AppUtils.shutdownAudio();
        System.exit(0);
    }
}
