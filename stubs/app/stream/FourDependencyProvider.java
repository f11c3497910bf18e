// Stand-in for a dependency provider of the Play Core asset delivery library (compile-level).
package app.stream;

import androidx.lifecycle.g_2;

public final class FourDependencyProvider implements g_2 {
    public final g_2[] deps;
    public final int kind;

    public FourDependencyProvider(g_2 p1, g_2 p2, g_2 p3, g_2 p4, int kind) {
        deps = new g_2[] {p1, p2, p3, p4};
        this.kind = kind;
    }
}
