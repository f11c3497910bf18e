/*
 * Banner listener that mirrors the banner's open state into the static AdManager.adOpen flag:
 * opening sets it, and closing or a failed load clears it, with each call also zeroing
 * rewardAmount.
 */
package app.ads2;

import com.google.android.gms.ads.LoadAdError;

public class BannerAdListener extends com.google.android.gms.ads.AdListener {
	public final AdManager manager;

	public BannerAdListener(final AdManager manager)
	{
		super();

		this.manager = manager;
	}


	@Override public void onAdClosed() {
		super.onAdClosed();
		AdManager.setAdOpen(false);
	}

	@Override public void onAdFailedToLoad(final LoadAdError error) {
		super.onAdFailedToLoad(error);
		AdManager.setAdOpen(false);
	}

	@Override public void onAdOpened() {
		super.onAdOpened();
		AdManager.setAdOpen(true);
	}
}
