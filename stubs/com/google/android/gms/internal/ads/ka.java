// Stand-in for an internal base type of the Play services ads SDK (compile-level).
package com.google.android.gms.internal.ads;

public class ka {
    public final int position;
    public final String key;

    public ka(int position, String key) {
        this.position = position;
        this.key = key;
    }
}
