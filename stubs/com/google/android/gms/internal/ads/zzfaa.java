// Stand-in for an internal type of the Play services ads SDK (compile-level).
package com.google.android.gms.internal.ads;

import java.util.List;

public interface zzfaa {
    List zzb(Object source, zzezk config, boolean flag, String prefix, String text, Object extra);
    void zzb(List urls, int mode);
}
