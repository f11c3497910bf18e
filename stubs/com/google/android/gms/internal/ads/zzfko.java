// Stand-in for an internal type of the Play services ads SDK (compile-level).
package com.google.android.gms.internal.ads;

public class zzfko {
    private final StringBuilder text;

    public zzfko(Object owner) {
        text = new StringBuilder(owner.getClass().getSimpleName()).append('{');
    }

    public void zza(Object value) {
        text.append(value);
    }

    public String toString() {
        return text + "}";
    }
}
