// Stand-in for an internal rope node of the Play services ads SDK (compile-level): joins two pieces.
package com.google.android.gms.internal.ads;

public class p40 implements zzgdn {
    // Ascending length thresholds (Fibonacci numbers) for balancing.
    public static final int[] g = new int[46];
    public final int b;
    public final zzgdn c;
    public final zzgdn d;

    static {
        g[0] = 1;
        g[1] = 1;
        for (int i = 2; i < g.length; i++) {
            g[i] = g[i - 1] + g[i - 2];
        }
    }

    public p40(zzgdn c, zzgdn d) {
        this.c = c;
        this.d = d;
        this.b = c.zzc() + d.zzc();
    }

    public static int b(int index) {
        return index < g.length ? g[index] : Integer.MAX_VALUE;
    }

    @Override
    public int zzc() {
        return b;
    }

    // A joined node is never a flat piece.
    @Override
    public boolean zzg() {
        return false;
    }
}
