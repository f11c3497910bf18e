// Stand-in for the Play services ads SDK's UnifiedNativeAdMapper (compile-level).
package com.google.android.gms.ads.mediation;

public class UnifiedNativeAdMapper {
}
