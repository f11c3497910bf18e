// Stand-in for the Play services ads SDK's internal client logger (compile-level): writes to Logcat.
package com.google.android.gms.ads.internal.util;

import android.util.Log;

public class zze {
    public static void zza(String message) {
        Log.v("Ads", message);
    }

    public static void zzb(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
