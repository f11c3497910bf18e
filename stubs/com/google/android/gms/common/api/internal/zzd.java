// Stand-in for Play services common's lifecycle host fragment (compile-level): its state and saved bundle.
package com.google.android.gms.common.api.internal;

import android.os.Bundle;

public class zzd {
    public int state;
    public Bundle savedState;

    public static int zzb(zzd host) {
        return host.state;
    }

    public static Bundle zzc(zzd host) {
        return host.savedState;
    }
}
