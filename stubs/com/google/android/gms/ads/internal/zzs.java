// Stand-in for the Play services ads SDK's internal service registry (compile-level): one shared instance.
package com.google.android.gms.ads.internal;

public class zzs {
    public static final zzs zza = new zzs();

    public static zzs zzc() {
        return zza;
    }
}
