// Stand-in for the Play services ads SDK's NativeAdView (compile-level).
package com.google.android.gms.ads.nativead;

import android.widget.ImageView;

public interface NativeAdView {
    void zzb(ImageView.ScaleType scaleType);
}
