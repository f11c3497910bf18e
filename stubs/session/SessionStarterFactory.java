// Stand-in for a dependency provider of the Play Core asset delivery library (compile-level).
package session;

import androidx.lifecycle.g_2;

public final class SessionStarterFactory implements g_2 {
    public final g_2[] deps;

    public SessionStarterFactory(g_2 p1, g_2 p2, g_2 p3, g_2 p4) {
        deps = new g_2[] {p1, p2, p3, p4};
    }
}
