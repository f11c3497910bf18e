// Stand-in for an internal type of the Play services ads SDK (compile-level).
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;

public class zzbvu {
    public Object adapter;
    public UnifiedNativeAdMapper mapper;

    public static Object zzd(zzbvu owner) {
        return owner.adapter;
    }

    public static void zzP(zzbvu owner, UnifiedNativeAdMapper mapper) {
        owner.mapper = mapper;
    }
}
