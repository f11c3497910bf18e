/*
 * Load callback for the single rewarded ad: a loaded ad is stored in manager.rewarded with a
 * content callback attached, and a failed load sets that field to null without starting another
 * load.
 */
package app.ads2;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class RewardedLoadCallback extends RewardedAdLoadCallback {
	public final AdManager manager;


	public RewardedLoadCallback(final AdManager manager)
	{
		super();

		this.manager = manager;
	}


	@Override public void onAdLoaded(final RewardedAd ad) {
		super.onAdLoaded(ad);
		manager.rewarded = ad;
		manager.rewarded.setFullScreenContentCallback(new RewardedContentCallback(this));
	}


	@Override public void onAdFailedToLoad(final LoadAdError error) {
		super.onAdFailedToLoad(error);
		manager.rewarded = null;
	}
}
