/*
 * Runs once the Mobile Ads SDK finishes initializing and starts every ad load the AdManager was
 * configured for. It sizes and loads the banner first. It then hands the interstitial and rewarded
 * interstitial id arrays to the manager, allocates one slot per id and loads each slot. Last, it
 * loads the single rewarded ad. All loads share the manager's one AdRequest, and failures in
 * banner setup or in the rewarded load are only printed.
 */
package app.ads2;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardedAd;

/**
 * 
 * Load ads after initialization.
 *
 */
public final class AdInitCallback implements OnInitializationCompleteListener {
	public final AdManager adManager;
	public final View adView;
	public final Activity activity;
	public final int width;
	public final String[] interstitialIds;
	public final String[] rewardedInterstitialIds;
	public final String rewardedId;


	public AdInitCallback(final AdManager adManager, final View adView, final Activity activity, final int width, final String[] interstitialIds, final String[] rewardedInterstitialIds, final String rewardedId)
	{
		this.adManager = adManager;
		this.adView = adView;
		this.activity = activity;
		this.width = width;
		this.interstitialIds = interstitialIds;
		this.rewardedInterstitialIds = rewardedInterstitialIds;
		this.rewardedId = rewardedId;
	}


	@Override
	public final void onInitializationComplete(InitializationStatus status) {
		if(adView != null) {
			try {
				int adWidth;
				int adHeight;

				final android.util.DisplayMetrics metrics = new android.util.DisplayMetrics();

				activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

				// A non-positive width means the layout view's current pixel width is used instead.
				if(width <= 0) {
					adWidth = adView.getWidth();
				}
				else adWidth = width;

				// Pixel sizes are converted to dp because the adaptive size call takes dp; e.g. a
				// 1080 px wide, 137 px tall view at density 2.75 gives 392 x 49 dp.
				adWidth = (int)(adWidth / metrics.density);
				adHeight = (int)(adView.getHeight() / metrics.density);

				AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);

				// If the adaptive banner is taller than the view, the width is scaled by the
				// height ratio and the size is asked for again; e.g. a returned 392 x 61 against a
				// 49 dp view asks again with (392 * 49) / 61 = 314 dp.
				if(adSize.getHeight() > adHeight) {
					adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (adSize.getWidth() * adHeight) / adSize.getHeight());
				}

				adManager.bannerView.setAdSize(adSize);
				adManager.bannerView.setAdListener(new BannerAdListener(adManager));
				adManager.bannerView.loadAd(adManager.adRequest);
			}
			catch(Exception e) {
				e.printStackTrace();
			}
		}

		if(interstitialIds != null) {
			// The ids and slot array must be stored before loading because loadInterstitial reads
			// interstitialIds[i] and returns early while interstitials is null.
			adManager.interstitialIds = interstitialIds;
			adManager.interstitials = new com.google.android.gms.ads.interstitial.InterstitialAd[interstitialIds.length];
			for(int i = 0; i < adManager.interstitials.length; i++) adManager.loadInterstitial(activity, i);
		}

		if(rewardedInterstitialIds != null) {
			adManager.rewardedInterstitialIds = rewardedInterstitialIds;
			adManager.rewardedInterstitials = new com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd[rewardedInterstitialIds.length];
			for(int i = 0; i < adManager.rewardedInterstitials.length; i++) adManager.loadRewardedInterstitial(activity, i);
		}

		if(rewardedId != null) {
			adManager.rewardedId = rewardedId;
			try {
				RewardedAd.load(activity, rewardedId, adManager.adRequest, new RewardedLoadCallback(adManager));
			}
			catch(Exception e) {
				e.printStackTrace();
			}
		}
	}
}
