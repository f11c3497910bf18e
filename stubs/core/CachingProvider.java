// Stand-in for a caching provider of the Play Core asset delivery library (compile-level): builds once, then shares.
package core;

import androidx.lifecycle.g_2;

public final class CachingProvider implements g_2 {
    public static final Object UNSET = new Object();
    public final g_2 delegate;
    public Object value = UNSET;

    public CachingProvider(g_2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public synchronized Object zza_9() {
        if (value == UNSET) {
            value = delegate.zza_9();
        }
        return value;
    }
}
