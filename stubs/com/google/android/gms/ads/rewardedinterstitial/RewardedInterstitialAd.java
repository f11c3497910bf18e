// Stand-in for the Play services ads SDK's RewardedInterstitialAd: no network; a load delivers a
// new ad on the main thread, and it shows as a RewardedAd does.
package com.google.android.gms.ads.rewardedinterstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

public class RewardedInterstitialAd extends RewardedAd {
    RewardedInterstitialAd(final String adUnitId) {
        super(adUnitId);
    }

    public static void load(final Context context, final String adUnitId, final AdRequest request, final RewardedInterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new RewardedInterstitialAd(adUnitId)));
    }
}
