// Stand-in for an internal type of the Play services ads SDK (compile-level).
package com.google.android.gms.internal.ads;

import android.view.View;

import java.util.Map;

import org.json.JSONObject;

public interface zzdnw extends View.OnTouchListener, View.OnClickListener {
    Map zzk();
    JSONObject zzp();
    JSONObject zzq();
}
