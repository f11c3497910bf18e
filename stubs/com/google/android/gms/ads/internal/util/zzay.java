// Stand-in for an internal type of the Play services ads SDK (compile-level).
package com.google.android.gms.ads.internal.util;

import android.content.Context;
import android.net.Uri;

public class zzay {
    // Opens the URL with an ACTION_VIEW intent.
    public void zzn(Context context, String url, boolean flag1, boolean flag2) {
        zzr.zzX(context, Uri.parse(url));
    }
}
