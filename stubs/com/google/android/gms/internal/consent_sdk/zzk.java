// Stand-in for an internal error type of the consent SDK (compile-level).
package com.google.android.gms.internal.consent_sdk;

public class zzk extends Exception {
    public String zza() {
        return getMessage();
    }
}
