// Stand-in for internal ads SDK utilities (compile-level).
package com.google.android.gms.ads.internal.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;

public class zzr {
    // Whether the app is a debuggable build.
    public static boolean zzI(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static void zzX(Context context, Uri uri) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
