// Stand-in for the Play services ads SDK's AdLoadCallback: load results, each empty unless
// overridden.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<T> {
    public void onAdLoaded(final T ad) {
    }

    public void onAdFailedToLoad(final LoadAdError error) {
    }
}
