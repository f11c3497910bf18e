// Stand-in for an internal type of the Play services ads SDK (compile-level).
package com.google.android.gms.internal.ads;

public interface zzcxz {
    void zzj(zzezk value);
}
