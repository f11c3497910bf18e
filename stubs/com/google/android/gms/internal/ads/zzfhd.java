// Stand-in for an internal type of the Play services ads SDK (compile-level).
package com.google.android.gms.internal.ads;

import java.io.File;
import java.security.GeneralSecurityException;

public interface zzfhd {
    boolean zza(File file) throws GeneralSecurityException;
}
