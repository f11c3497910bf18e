/*
 * Adapts zzcgx to zzhv by completing the base with zzc each time zza receives a value.
 */
package app.ads;

import com.google.android.gms.internal.ads.zzcgx;
import com.google.android.gms.internal.ads.zzhv;

public final class ValueCallback<T> extends zzcgx<T> implements zzhv<T> {

    public final void zza(T t) {
        super.zzc(t);
    }
}
