/*
 * Handles the Learn More button of an ErrorDialogRunnable. It calls zzs.zzc() and then passes the
 * owner's context and a fixed support page Uri to zzr.zzX.
 */
package app.ads;

import android.content.DialogInterface;
import android.net.Uri;

import com.google.android.gms.ads.internal.util.zzr;
import com.google.android.gms.ads.internal.zzs;

public final class LearnMoreListener implements DialogInterface.OnClickListener {
    public final ErrorDialogRunnable owner;

    public LearnMoreListener(ErrorDialogRunnable owner) {
        super();
        this.owner = owner;
    }

    public final void onClick(DialogInterface dialog, int which) {
        zzs.zzc();
        zzr.zzX(this.owner.context, Uri.parse("https://support.google.com/dfp_premium/answer/7160685#push"));
    }
}
