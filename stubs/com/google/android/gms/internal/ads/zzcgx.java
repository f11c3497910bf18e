// Stand-in for an internal settable future of the Play services ads SDK (compile-level).
package com.google.android.gms.internal.ads;

import java.util.concurrent.CompletableFuture;

public class zzcgx<T> extends CompletableFuture<T> {
    public boolean zzc(T value) {
        return complete(value);
    }

    public boolean zzd(Throwable error) {
        return completeExceptionally(error);
    }
}
