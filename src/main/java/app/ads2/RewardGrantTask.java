/*
 * UI-thread task that clears the ad open flag. For a positive amount, it also sets a randomized
 * reward, runs the shared reward callback and shows a thank-you toast with the amount.
 */
package app.ads2;

import android.app.Activity;
import android.widget.Toast;

import brabelio.mazealley.R;

public final class RewardGrantTask implements Runnable {
    public final int amount;
    public final Activity activity;


    public RewardGrantTask(final int amount, final Activity activity)
    {
        this.amount = amount;
        this.activity = activity;
    }


    @Override
    public final void run() {
        AdManager.setAdOpen(false);

        if(amount > 0) {
            // The multiplier is 2 to 10, so a base of 500 yields 1000 to 5000; setAdOpen above
            // must run first because it zeroes rewardAmount.
            AdManager.rewardAmount = amount * (AppUtils.random.nextInt(9) + 2L);
            Runnable runnable = AdManager.rewardCallback;

            if(runnable != null) runnable.run();

            AppUtils.showToast(activity, new StringBuilder(activity.getString(R.string.thanks_for) + "\n" + activity.getString(R.string.please_accept)).append(" ").append(AppUtils.formatNumber(AdManager.rewardAmount)).append(" ").append(AdManager.currencySymbol).toString(), Toast.LENGTH_LONG);
        }
    }
}
