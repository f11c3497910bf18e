// Stand-in for an internal type of the Play services ads SDK (compile-level).
package com.google.android.gms.internal.ads;

public interface zzfhh {
    void zzb(int code, long millis);
    void zzf(int code, long millis, String detail);
}
