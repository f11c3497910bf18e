// Stand-in for an internal type of the Play services ads SDK (compile-level).
package com.google.android.gms.internal.ads;

import android.view.View;

public interface an {
    void zza(View view);
}
