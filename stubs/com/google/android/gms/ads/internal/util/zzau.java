// Stand-in for an internal type of the Play services ads SDK (compile-level).
package com.google.android.gms.ads.internal.util;

import com.google.android.gms.internal.ads.zzfre;

public interface zzau {
    void zzl(zzfre source);
}
