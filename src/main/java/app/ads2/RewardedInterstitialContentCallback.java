/*
 * Content callback for one rewarded interstitial slot, which reaches the manager and index through
 * its load callback. Showing, dismissal and a failed show all empty that slot and clear the open
 * flag. Unlike the interstitial callback, it keeps no counters and grants nothing itself.
 */
package app.ads2;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class RewardedInterstitialContentCallback extends FullScreenContentCallback {
	public final AdManager.RewardedInterstitialLoadCallback loadCallback;


	public RewardedInterstitialContentCallback(final AdManager.RewardedInterstitialLoadCallback loadCallback) {
		super();

		this.loadCallback = loadCallback;
	}


	@Override
	public void onAdDismissedFullScreenContent() {
		loadCallback.manager.rewardedInterstitials[loadCallback.index] = null;
		AdManager.setAdOpen(false);
	}


	@Override
	public void onAdFailedToShowFullScreenContent(AdError adError) {
		loadCallback.manager.rewardedInterstitials[loadCallback.index] = null;
		AdManager.setAdOpen(false);
	}


	@Override
	public void onAdShowedFullScreenContent() {
		loadCallback.manager.rewardedInterstitials[loadCallback.index] = null;
		AdManager.setAdOpen(false);
	}
}
