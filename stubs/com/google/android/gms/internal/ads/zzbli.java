// Stand-in for an internal type of the Play services ads SDK (compile-level).
package com.google.android.gms.internal.ads;

import android.view.MotionEvent;

import org.json.JSONObject;

public interface zzbli {
    void zzb(MotionEvent event);
    JSONObject zzc_5();
    JSONObject zzd();
}
