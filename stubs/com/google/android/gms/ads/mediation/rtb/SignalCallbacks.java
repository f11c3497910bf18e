// Stand-in for the Play services ads SDK's SignalCallbacks (compile-level).
package com.google.android.gms.ads.mediation.rtb;

import com.google.android.gms.ads.AdError;

public interface SignalCallbacks {
    void onFailure(AdError error);
    void onFailure(String error);
    void onSuccess(String signals);
}
