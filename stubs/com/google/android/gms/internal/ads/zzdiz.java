// Stand-in for an internal type of the Play services ads SDK (compile-level).
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.AdListener;

public interface zzdiz {
    void zza();
    AdListener zzc();
    zzdiz zzd();
    zzdiz zze();
}
