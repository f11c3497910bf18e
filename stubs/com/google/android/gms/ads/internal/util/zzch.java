// Stand-in for an internal type of the Play services ads SDK (compile-level).
package com.google.android.gms.ads.internal.util;

import android.content.Context;
import android.content.Intent;

public class zzch {
    public static void zzd(zzch receiver, Context context, Intent intent) {
    }
}
