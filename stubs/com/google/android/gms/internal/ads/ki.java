// Stand-in for an internal provider of the Play services ads SDK (compile-level).
package com.google.android.gms.internal.ads;

import androidx.lifecycle.g_2;

public class ki implements g_2 {
    public final g_2[] deps;
    public final int kind;

    public ki(g_2 p1, g_2 p2, g_2 p3, int kind) {
        deps = new g_2[] {p1, p2, p3};
        this.kind = kind;
    }
}
