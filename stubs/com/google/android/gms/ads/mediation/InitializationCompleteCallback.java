// Stand-in for the Play services ads SDK's InitializationCompleteCallback (compile-level).
package com.google.android.gms.ads.mediation;

public interface InitializationCompleteCallback {
    void onInitializationFailed(String error);
    void onInitializationSucceeded();
}
