// Stand-in for an internal type of the Play services ads SDK (compile-level).
package com.google.android.gms.internal.ads;

public class zzaoc {
    public Sink sink;

    public static Sink zzg(zzaoc owner) {
        return owner.sink;
    }

    public interface Sink {
        void zzh(zzang value);
    }
}
