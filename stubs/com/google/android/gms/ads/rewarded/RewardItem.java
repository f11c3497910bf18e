// Stand-in for the Play services ads SDK's RewardItem: the amount and type of an earned reward.
package com.google.android.gms.ads.rewarded;

public class RewardItem {
    public final int amount;
    public final String type;

    public RewardItem(final int amount, final String type) {
        this.amount = amount;
        this.type = type;
    }
}
