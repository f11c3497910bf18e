// Stand-in for an internal type of the Play services ads SDK (compile-level).
package com.google.android.gms.ads.internal;

import com.google.android.gms.internal.ads.zzfhh;

public class zzi {
    public zzfhh zzb;

    public static zzfhh zzc(zzi owner) {
        return owner.zzb;
    }
}
