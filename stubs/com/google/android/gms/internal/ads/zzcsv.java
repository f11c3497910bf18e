// Stand-in for an internal type of the Play services ads SDK (compile-level): holds its parts.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class zzcsv {
    public Object source;
    public zzezk config;
    public zzfaa urlBuilder;
    public Context context;
    public zzfaa reporter;

    public static Object zzk(zzcsv owner) {
        return owner.source;
    }

    public static zzezk zzl(zzcsv owner) {
        return owner.config;
    }

    public static zzfaa zzm(zzcsv owner) {
        return owner.urlBuilder;
    }

    public static Context zzn(zzcsv owner) {
        return owner.context;
    }

    public static zzfaa zzo(zzcsv owner) {
        return owner.reporter;
    }
}
