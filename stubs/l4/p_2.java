// Stand-in for a short-named lazy holder of an outside dependency-injection library (compile-level).
package l4;

import androidx.lifecycle.g_2;

public final class p_2 {
    public final g_2 provider;

    public p_2(g_2 provider) {
        this.provider = provider;
    }
}
