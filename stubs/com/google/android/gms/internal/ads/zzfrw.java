// Stand-in for an internal type of the Play services ads SDK (compile-level).
package com.google.android.gms.internal.ads;

public class zzfrw {
    public static Throwable zza(zzfrv future) {
        return future.failure;
    }
}
