// Stand-in for the Play services ads SDK's InterstitialAd: no network; a load delivers a new ad on
// the main thread, and showing it reports shown, then dismissed.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAd {
    private final String adUnitId;
    private FullScreenContentCallback callback;

    InterstitialAd(final String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(final Context context, final String adUnitId, final AdRequest request, final InterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new InterstitialAd(adUnitId)));
    }

    public void setFullScreenContentCallback(final FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(final Activity activity) {
        if (callback != null) callback.onAdShowedFullScreenContent();
        if (callback != null) callback.onAdDismissedFullScreenContent();
    }
}
