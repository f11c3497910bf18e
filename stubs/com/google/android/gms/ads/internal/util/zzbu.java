// Stand-in for an internal type of the Play services ads SDK (compile-level).
package com.google.android.gms.ads.internal.util;

public interface zzbu {
}
