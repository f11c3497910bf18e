// Stand-in for an internal type of the Play services ads SDK (compile-level).
package com.google.android.gms.internal.ads;

public class zzcur {
    public final zzcuq zza;
    public final zzeve zzb;
    public final zzeve zzc;

    public zzcur(zzcuq zza, zzeve zzb, zzeve zzc) {
        this.zza = zza;
        this.zzb = zzb;
        this.zzc = zzc;
    }
}
