// Stand-in for an internal type of the Play services ads SDK (compile-level): a shared executor.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class zzcgs {
    public static final Executor zze = Executors.newCachedThreadPool();
}
