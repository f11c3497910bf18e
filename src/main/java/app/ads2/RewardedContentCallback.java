/*
 * Content callback for the single rewarded ad. Whether the ad is shown, dismissed or fails to
 * show, it empties manager.rewarded and clears the open flag, so the manager cannot show that ad
 * again and a new load is needed.
 */
package app.ads2;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class RewardedContentCallback extends FullScreenContentCallback {
	public final RewardedLoadCallback owner;


	public RewardedContentCallback(final RewardedLoadCallback owner)
	{
		super();

		this.owner = owner;
	}


	@Override public void onAdDismissedFullScreenContent() {
		owner.manager.rewarded = null;
		AdManager.setAdOpen(false);
	}

	@Override public void onAdFailedToShowFullScreenContent(final AdError adError) {
		owner.manager.rewarded = null;
		AdManager.setAdOpen(false);
	}

	@Override public void onAdShowedFullScreenContent() {
		owner.manager.rewarded = null;
		AdManager.setAdOpen(false);
	}
}
