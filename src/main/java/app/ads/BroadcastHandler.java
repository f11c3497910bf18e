/*
 * Receives Android broadcasts and forwards each one to a single target fixed at construction. Kind
 * 0 hands the context and intent to a zzch target, and any other kind only passes the target
 * object to zznk.zzd.
 */
package app.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.internal.util.zzch;
import com.google.android.gms.internal.ads.zznk;

public final class BroadcastHandler extends BroadcastReceiver {
    public final Object object;
    public final int kind;

    public BroadcastHandler(Object object, int kind) {
        super();
        this.kind = kind;
        this.object = object;
    }

    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 0: {
                zzch.zzd((zzch) object, context, intent);
                return;
            }
            default: {
                zznk.zzd((zznk) object);
            }
        }
    }
}
