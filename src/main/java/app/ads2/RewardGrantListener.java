/*
 * Rewarded-ad listener that, once the user earns the reward, posts a grant with base amount 400
 * through AdManager.grantReward and ignores the item's own amount.
 */
package app.ads2;

import android.app.Activity;

/**
 *
 * Display message for rewarded ad.
 *
 */
public final class RewardGrantListener implements com.google.android.gms.ads.OnUserEarnedRewardListener {
	public final Activity activity;


	public RewardGrantListener(final Activity activity)
	{
		this.activity = activity;
	}


	@Override
	public final void onUserEarnedReward(com.google.android.gms.ads.rewarded.RewardItem rewardItem) {
		AdManager.grantReward(activity, 400);
	}
}
