// Stand-in for a short-named helper of an outside dependency-injection library (compile-level).
package l4;

import androidx.lifecycle.g_2;

public final class r_2 {
    public static p_2 a(g_2 provider) {
        return new p_2(provider);
    }
}
