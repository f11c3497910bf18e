// Stand-in for an internal type of the Play services ads SDK (compile-level).
package com.google.android.gms.internal.ads;

import org.json.JSONObject;

public interface zzcmf {
    void zzK();
    void zzr(String event, JSONObject data);
}
