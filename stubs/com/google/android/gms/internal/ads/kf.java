// Stand-in for an internal provider of the Play services ads SDK (compile-level).
package com.google.android.gms.internal.ads;

import androidx.lifecycle.g_2;

public class kf implements g_2 {
    public final g_2[] deps;

    public kf(g_2 p1, g_2 p2, g_2 p3, g_2 p4, g_2 p5, g_2 p6, g_2 p7, g_2 p8, g_2 p9) {
        deps = new g_2[] {p1, p2, p3, p4, p5, p6, p7, p8, p9};
    }
}
