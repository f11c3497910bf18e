// Stand-in for an internal provider of the Play services ads SDK (compile-level).
package com.google.android.gms.internal.ads;

import androidx.lifecycle.g_2;

public class nf implements g_2 {
    public final g_2[] deps;

    public nf(g_2 p1, g_2 p2, g_2 p3, g_2 p4, g_2 p5) {
        deps = new g_2[] {p1, p2, p3, p4, p5};
    }
}
