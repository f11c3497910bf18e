// Stand-in for an internal type of the Play services ads SDK (compile-level).
package com.google.android.gms.internal.ads;

public class zzbtb {
    public zzbti zza;

    public static zzbti zzb(zzbtb owner) {
        return owner.zza;
    }
}
