// Stand-in for the Play services ads SDK's AdSize: a banner size in dp worked out from the width.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    private final int width;
    private final int height;

    AdSize(final int width, final int height) {
        this.width = width;
        this.height = height;
    }

    // Height is 50 dp per 320 dp of width, clamped to the banner range 50 to 90 dp.
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(final Context context, final int width) {
        return new AdSize(width, Math.max(50, Math.min(90, width * 50 / 320)));
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
