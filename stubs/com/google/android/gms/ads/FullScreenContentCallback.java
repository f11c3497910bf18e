// Stand-in for the Play services ads SDK's FullScreenContentCallback: full-screen ad events, each
// empty unless overridden.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(final AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
