// Stand-in for an internal type of the Play services ads SDK (compile-level).
package com.google.android.gms.internal.ads;

public class zzcgf {
    public static int zza;

    public void zze(String response) {
    }
}
