// Stand-in for an internal type of the Play services ads SDK (compile-level).
package com.google.android.gms.internal.ads;

import java.io.File;

public interface zzfaw {
    boolean zza(File file);
}
