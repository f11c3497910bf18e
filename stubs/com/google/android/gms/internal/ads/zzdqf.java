// Stand-in for an internal type of the Play services ads SDK (compile-level).
package com.google.android.gms.internal.ads;

public abstract class zzdqf {
    public zzdqf zzb;

    public static zzdqf zzc(zzdqf owner) {
        return owner.zzb;
    }

    public abstract void zza(String name);
}
