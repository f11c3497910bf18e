// Stand-in for a placeholder provider of the Play Core asset delivery library (compile-level): forwards to its delegate.
package core;

import androidx.lifecycle.g_2;

public final class DelegateProvider implements g_2 {
    public g_2 delegate;

    @Override
    public Object zza_9() {
        return delegate.zza_9();
    }
}
