// Stand-in for an internal type of the Play services ads SDK (compile-level).
package com.google.android.gms.internal.ads;

public interface zzcuq {
    void zzS();
    void zzT();
    void zza(zzeve owner);
}
