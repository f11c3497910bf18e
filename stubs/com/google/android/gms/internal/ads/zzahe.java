// Stand-in for an internal type of the Play services ads SDK (compile-level): a byte source.
package com.google.android.gms.internal.ads;

public class zzahe implements zzahk {
    public final byte[] zza;

    public zzahe(byte[] data) {
        this.zza = data;
    }
}
