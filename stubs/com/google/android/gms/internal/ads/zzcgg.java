// Stand-in for the Play services ads SDK's internal logger (compile-level): writes to Logcat.
package com.google.android.gms.internal.ads;

import android.util.Log;

public class zzcgg {
    public static void zzd(String message) {
        Log.d("Ads", message);
    }

    public static void zzf(String message) {
        Log.e("Ads", message);
    }

    public static void zzg(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void zzi(String message) {
        Log.w("Ads", message);
    }
}
