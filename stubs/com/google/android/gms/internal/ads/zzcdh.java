// Stand-in for an internal type of the Play services ads SDK (compile-level).
package com.google.android.gms.internal.ads;

import android.graphics.Bitmap;

public interface zzcdh {
    void zzh(Bitmap bitmap);
}
