// Stand-in for an internal type of the consent SDK (compile-level).
package com.google.android.gms.internal.consent_sdk;

public interface zzat {
    void zzc();
}
