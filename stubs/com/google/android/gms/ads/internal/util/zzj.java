// Stand-in for an internal type of the Play services ads SDK (compile-level).
package com.google.android.gms.ads.internal.util;

import android.content.Context;

public interface zzj {
    void zzM(Context context, String tag);
}
