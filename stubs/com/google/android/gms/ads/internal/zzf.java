// Stand-in for an internal type of the Play services ads SDK (compile-level).
package com.google.android.gms.ads.internal;

public interface zzf {
    void zza(int code, long millis);
    void zzb(int code, long millis, String detail);
}
