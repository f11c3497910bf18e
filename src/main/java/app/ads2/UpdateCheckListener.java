/*
 * Serves two callbacks: a success result that, when it is an UpdateInfo with status 2, shows a
 * new-version toast, and an earned ad reward that grants base amount 300.
 */
package app.ads2;

import android.app.Activity;
import android.widget.Toast;

import brabelio.mazealley.R;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import update.UpdateInfo;

public final class UpdateCheckListener implements OnUserEarnedRewardListener, androidx.lifecycle.g_2 {
	public final Activity activity;


	public UpdateCheckListener(final Activity activity)
	{
		this.activity = activity;
	}


	@Override
	public void onSuccess(Object result) {
		// A result of another type makes this cast throw, while a null result is accepted and
		// ignored.
		final UpdateInfo info = (UpdateInfo)result;

		if(info != null && info.status == 2) {
			AppUtils.showToast(activity, AppUtils.resources.getString(R.string.new_version), Toast.LENGTH_LONG);
		}
	}


	@Override
	public void onUserEarnedReward(final RewardItem rewardItem) {
		AdManager.grantReward(activity, 300);
	}
}
