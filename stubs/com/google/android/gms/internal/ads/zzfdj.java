// Stand-in for an internal type of the Play services ads SDK (compile-level).
package com.google.android.gms.internal.ads;

public class zzfdj {
    public Sink sink;

    public static Sink zzf(zzfdj owner) {
        return owner.sink;
    }

    public interface Sink {
        void zzb(zzfcx entry);
    }
}
