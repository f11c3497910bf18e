// Stand-in for the Play services ads SDK's MediationAdLoadCallback (compile-level).
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

public interface MediationAdLoadCallback {
    void onFailure(String message);
    void onFailure(AdError error);
    Object onSuccess_2(Object ad);
}
