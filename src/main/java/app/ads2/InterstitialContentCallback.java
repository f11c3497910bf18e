/*
 * Handles events for one interstitial slot. Each event empties the manager's slot; dismissal also
 * counts and clears the showing flag, and a show may trigger a reward grant.
 */
package app.ads2;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialContentCallback extends FullScreenContentCallback {
	public final AdManager.InterstitialLoadCallback loadCallback;


	public InterstitialContentCallback(final AdManager.InterstitialLoadCallback loadCallback)
	{
		super();

		this.loadCallback = loadCallback;
	}


	@Override
	public void onAdDismissedFullScreenContent() {
		final AdManager manager = loadCallback.manager;

		manager.interstitials[loadCallback.index] = null;
		manager.dismissCount++;
		manager.adShowing = false;

		AdManager.setAdOpen(false);
	}

	@Override
	public void onAdFailedToShowFullScreenContent(final AdError adError) {
		loadCallback.manager.interstitials[loadCallback.index] = null;

		AdManager.setAdOpen(false);
	}

	@Override
	public void onAdShowedFullScreenContent() {
		final AdManager manager = loadCallback.manager;

		manager.interstitials[loadCallback.index] = null;
		manager.showCount++;

		// Each of the first four shows grants a reward; later ones need dismissCount to be at
		// least 25 times showCount, e.g. show 5 needs 125 dismissals. A show while adShowing is
		// still set grants 0.
		boolean grantReward = manager.showCount <= 4 || manager.showCount * 100 <= manager.dismissCount * 4;

		AdManager.grantReward(loadCallback.activity, (grantReward && !manager.adShowing ? 500 : 0));
		loadCallback.manager.adShowing = true;
	}
}
