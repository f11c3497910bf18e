// Stand-in for an internal type of the Play services ads SDK (compile-level).
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public class zzdmx {
    public static final List<String> zza = new ArrayList<>();
}
