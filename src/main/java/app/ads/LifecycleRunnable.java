/*
 * Runs one of two jobs chosen by the constructor used. Kind 0 calls zzj.zzM with a context and the
 * tag "admob". Kind 1 replays lifecycle callbacks on a LifecycleCallback up to the stage reported
 * by a zzd host, restoring onCreate state from the host's bundle entry under the given tag.
 */
package app.ads;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.internal.util.zzj;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.zzd;

public final class LifecycleRunnable implements Runnable {
    public final int kind;
    public final Object object;
    public final Object payload;
    public final String tag;

    /**
     * Fixes kind 0 and the tag "admob", so this form always runs the zzM call.
     */
    public LifecycleRunnable(zzj target, Context context) {
        super();
        this.kind = 0;
        this.object = target;
        this.payload = context;
        this.tag = "admob";
    }

    public final void run() {
        switch (kind) {
            case 0:
                ((zzj) this.object).zzM((Context) this.payload, this.tag);
                return;
            // Each stage check rereads zzd.zzb and the stages are tested in ascending order. A
            // stage of 3 gives onCreate, onStart and onResume but not onStop. A stage of 0 calls
            // nothing, and 5 calls all five callbacks in order.
            default: {
                int d = zzd.zzb((zzd) this.payload);
                int i = 2;
                if (d > 0) {
                    LifecycleCallback lifecycleCallback = (LifecycleCallback) this.object;
                    Bundle bundle = null;
                    // onCreate receives the bundle stored under the tag, or null when zzd.zzc
                    // returns no bundle.
                    if (zzd.zzc((zzd) this.payload) != null) {
                        bundle = zzd.zzc((zzd) this.payload).getBundle(this.tag);
                    }
                    lifecycleCallback.onCreate(bundle);
                }
                if (zzd.zzb((zzd) this.payload) >= i) {
                    ((LifecycleCallback) this.object).onStart();
                }
                if (zzd.zzb((zzd) this.payload) >= 3) {
                    ((LifecycleCallback) this.object).onResume();
                }
                if (zzd.zzb((zzd) this.payload) >= 4) {
                    ((LifecycleCallback) this.object).onStop();
                }
                if (zzd.zzb((zzd) this.payload) >= 5) {
                    ((LifecycleCallback) this.object).onDestroy();
                }
            }
        }
    }

    /**
     * Kind 1 form. The zzd host goes in payload and the callback in object, which is the layout
     * run expects.
     */
    public LifecycleRunnable(zzd host, LifecycleCallback lifecycleCallback, String str) {
        super();
        this.kind = 1;
        this.payload = host;
        this.object = lifecycleCallback;
        this.tag = str;
    }
}
