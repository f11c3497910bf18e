// Stand-in for an internal type of the Play services ads SDK (compile-level).
package com.google.android.gms.internal.ads;

import java.util.Map;

public interface zzbrx {
    void zze(String event, Map params);
}
