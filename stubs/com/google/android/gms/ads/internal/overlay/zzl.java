// Stand-in for an internal overlay type of the Play services ads SDK (compile-level).
package com.google.android.gms.ads.internal.overlay;

import com.google.android.gms.internal.ads.zzcmf;

public class zzl {
    public zzcmf zzd;
}
