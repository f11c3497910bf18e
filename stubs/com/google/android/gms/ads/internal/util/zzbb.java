// Stand-in for an internal ads SDK utility (compile-level): an error as text for a service call.
package com.google.android.gms.ads.internal.util;

public class zzbb {
    public static String zza(Throwable error) {
        return String.valueOf(error);
    }
}
