// Stand-in for an internal type of the Play services ads SDK (compile-level).
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;

public class zzbwn {
    public zzbwn(UnifiedNativeAdMapper mapper) {
    }
}
