/*
 * Shows an AlertDialog when run. The title is "Error" or "Info" depending on isError, and the
 * message is the stored text. The buttons are either a single Dismiss button or a Learn More and
 * Dismiss pair, where Learn More is handled by a LearnMoreListener that reads this runnable's
 * context. The dialog is built and shown inside run, so the runnable must be posted where dialogs
 * can be shown.
 */
package app.ads;

import android.app.AlertDialog;
import android.content.Context;

public final class ErrorDialogRunnable implements Runnable {
    public final boolean isError;
    public final String message;
    public final Context context;
    public final boolean dismissOnly;

    public ErrorDialogRunnable(Context context, String message, boolean isError, boolean dismissOnly) {
        super();
        this.isError = isError;
        this.message = message;
        this.context = context;
        this.dismissOnly = dismissOnly;
    }

    public final void run() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        builder.setMessage(this.message);
        String title;
        if (this.isError) {
            title = "Error";
        } else {
            title = "Info";
        }

        builder.setTitle(title);
        // A null click listener on a builder button just closes the dialog, so every Dismiss
        // button only closes it.
        if (this.dismissOnly) {
            builder.setNeutralButton("Dismiss", null);
        } else {
            builder.setPositiveButton("Learn More", new LearnMoreListener(this));
            builder.setNegativeButton("Dismiss", null);
        }

        builder.create().show();
    }

}
