// Stand-in for an internal type of the Play services ads SDK (compile-level).
package com.google.android.gms.internal.ads;

import android.content.Context;

public interface zzefz {
    void zzc(zzedv source, boolean flag, Context context, zzdbf config) throws zzdkc;
}
