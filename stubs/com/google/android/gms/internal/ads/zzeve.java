// Stand-in for an internal type of the Play services ads SDK (compile-level): registers listeners.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public class zzeve {
    public zzcuq zza;
    public zzeve zzb;
    public final List<zzcur> zzc = new ArrayList<>();

    public static zzeve zzM(zzeve owner) {
        return owner.zzb;
    }

    public void zzo(zzcur listener) {
        zzc.add(listener);
    }
}
