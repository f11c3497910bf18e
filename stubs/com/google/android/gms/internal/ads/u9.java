// Stand-in for an internal provider of the Play services ads SDK (compile-level).
package com.google.android.gms.internal.ads;

import androidx.lifecycle.g_2;

import app.stream.SessionState;
import app.stream.SessionStore;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class u9 implements g_2 {
    public final Object a;
    public final Object b;
    public final int kind;

    public u9(Object a, Object b, int kind) {
        this.a = a;
        this.b = b;
        this.kind = kind;
    }

    // Looks up the store's (a) session of each pack name in b.
    @Override
    public Object zza_9() {
        Map<Object, SessionState> found = new HashMap<>();
        for (Object name : (List<?>) b) {
            found.put(name, ((SessionStore) a).sessions.get(name));
        }
        return found;
    }
}
