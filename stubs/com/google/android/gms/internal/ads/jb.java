// Stand-in for an internal type of the Play services ads SDK (compile-level).
package com.google.android.gms.internal.ads;

import android.widget.ImageView;

public interface jb {
    void zza(ImageView.ScaleType scaleType);
}
