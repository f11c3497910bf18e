// Stand-in for a dependency provider of the Play Core asset delivery library (compile-level).
package app.stream;

import androidx.lifecycle.g_2;

public final class ModuleComponentProvider implements g_2 {
    public final g_2[] deps;
    public final int kind;

    public ModuleComponentProvider(g_2 p1, int kind) {
        deps = new g_2[] {p1};
        this.kind = kind;
    }
}
