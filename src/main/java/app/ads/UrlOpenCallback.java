/*
 * Waits for a zzbcr result and, when one arrives, opens its zzb string through zzay.zzn with the
 * stored context and two true flags. A null result is ignored.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.internal.util.zzay;
import com.google.android.gms.internal.ads.zzbcr;
import com.google.android.gms.internal.ads.zzbgh;

public final class UrlOpenCallback extends zzbgh {
    public final zzay handler;
    public final Context context;

    public UrlOpenCallback(zzay handler, Context context) {
        super();
        this.handler = handler;
        this.context = context;
    }

    public final void zze(zzbcr result) {
        if (result != null) {
            zzay target = this.handler;
            Context ctx = this.context;
            String url = result.zzb;
            target.zzn(ctx, (String) url, true, true);
        }
    }
}
