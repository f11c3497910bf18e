/*
 * Holds the ad state shared by the ad callbacks: the banner view, one slot per interstitial and
 * rewarded interstitial id, and the single rewarded ad. The constructor reads which ad kinds are
 * enabled, prepares the banner and starts SDK initialization, and AdInitCallback then fills the id
 * arrays and starts the loads. Load callbacks store each loaded ad in its slot and attach a
 * content callback, which empties the slot again once the ad is shown, dismissed or fails to show.
 * Static fields carry the reward amount, the open flag and the reward callback across instances.
 */
package app.ads2;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;

import brabelio.mazealley.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

public class AdManager {
	public AdView bannerView;
	public FrameLayout bannerContainer;
	public InterstitialAd[] interstitials;
	public RewardedInterstitialAd[] rewardedInterstitials;
	public String[] interstitialIds;
	public String[] rewardedInterstitialIds;
	public RewardedAd rewarded;
	public String rewardedId;
	/**
	 * Counters read by InterstitialContentCallback to decide whether a shown interstitial still
	 * earns a reward.
	 */
	public int dismissCount = 0;
	public int showCount = 0;
	public boolean adShowing = false;
	public final AdRequest adRequest = new AdRequest.Builder().build();
	public static String currencySymbol;
	public static long rewardAmount;
	public static boolean adOpen;
	public static Runnable rewardCallback;


	public AdManager(final Activity activity, final Resources resources, final int width, final int[] ids, final Runnable callback)
	{
		// ids needs at least four entries: ids[0] is a layout view id, with 0 meaning no banner,
		// and ids[1] to ids[3] enable interstitials, rewarded interstitials and the rewarded ad
		// when positive.
		int adId = ids[0];
		View adView = null;
		String[] interstitialIds = null;
		String[] prizeInterstitialIds = null;
		String rewardedId = null;

		if(adId != 0) adView = activity.findViewById(adId);
		if(ids[1] > 0) interstitialIds = resources.getStringArray(R.array.ad_inters);
		if(ids[2] > 0) prizeInterstitialIds = resources.getStringArray(R.array.ad_prizes);
		if(ids[3] > 0) rewardedId = resources.getString(R.string.ad_reward);

		// When no ad kind is enabled, nothing is set up and the SDK is not initialized.
		if(adView != null || interstitialIds != null || prizeInterstitialIds != null || rewardedId != null) {
			currencySymbol = resources.getString(R.string.dollars_period);

			rewardCallback = callback;

			if(adView != null) {
				// The layout view is used as the banner itself if it is an AdView; otherwise it is
				// cast to a FrameLayout that receives a new banner, so any other view type makes
				// the cast throw.
				if(adView instanceof AdView) {
					bannerView = (AdView)adView;
				}
				else {
					bannerView = new AdView(activity);
					bannerView.setAdUnitId(activity.getString(R.string.ad_banner));
					bannerContainer = (FrameLayout)adView;
					bannerContainer.addView(bannerView);
				}
			}

			MobileAds.initialize(activity, new AdInitCallback(this, adView, activity, width, interstitialIds, prizeInterstitialIds, rewardedId));
		}
	}


	public static void grantReward(final Activity activity, final int amount)
	{
		// The grant is posted to the UI thread because RewardGrantTask shows a toast.
		activity.runOnUiThread(new RewardGrantTask(amount, activity));
	}


	public static void setAdOpen(final boolean adOpen)
	{
		// Every change of the open flag also zeroes rewardAmount, so a value set by
		// RewardGrantTask lasts only until the next call.
		AdManager.rewardAmount = 0;
		AdManager.adOpen = adOpen;
	}


	public final void loadInterstitial(final Activity activity, final int i)
	{
		// Returns early until AdInitCallback has allocated the slot array; i must be a valid index
		// into interstitialIds.
		if(interstitials == null) return;
		try {
			InterstitialAd.load(activity, interstitialIds[i], adRequest, new InterstitialLoadCallback(this, i, activity));
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}


	public final void loadRewardedInterstitial(final Activity activity, final int i)
	{
		if(rewardedInterstitials == null) return;
		try {
			RewardedInterstitialAd.load(activity, rewardedInterstitialIds[i], adRequest, new RewardedInterstitialLoadCallback(this, i));
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}


	static class RewardedInterstitialLoadCallback extends RewardedInterstitialAdLoadCallback {
		final AdManager manager;
		final int index;

		public RewardedInterstitialLoadCallback(final AdManager manager, final int index)
		{
			super();

			this.manager = manager;
			this.index = index;
		}

		@Override
		public void onAdLoaded(final RewardedInterstitialAd ad) {
			super.onAdLoaded(ad);
			manager.rewardedInterstitials[index] = ad;
			manager.rewardedInterstitials[index].setFullScreenContentCallback(new RewardedInterstitialContentCallback(this));
		}

		@Override
		public void onAdFailedToLoad(final LoadAdError error) {
			super.onAdFailedToLoad(error);
			manager.rewardedInterstitials[index] = null;
		}
	}


	static class InterstitialLoadCallback extends InterstitialAdLoadCallback {
		final AdManager manager;
		final int index;
		final Activity activity;

		public InterstitialLoadCallback(final AdManager manager, final int index, final Activity activity)
		{
			super();

			this.manager = manager;
			this.index = index;
			this.activity = activity;
		}

		@Override public void onAdLoaded(final InterstitialAd ad) {
			super.onAdLoaded(ad);
			manager.interstitials[index] = ad;
			manager.interstitials[index].setFullScreenContentCallback(new InterstitialContentCallback(this));
		}

		@Override public void onAdFailedToLoad(final LoadAdError error) {
			super.onAdFailedToLoad(error);
			manager.interstitials[index] = null;
		}
	}
}
