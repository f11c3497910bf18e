// Stand-in for a dependency provider of the Play Core asset delivery library (compile-level).
package preprocess;

import androidx.lifecycle.g_2;

public final class PreprocessorBinding implements g_2 {
    public final g_2[] deps;
    public final int kind;

    public PreprocessorBinding(g_2 p1, g_2 p2, int kind) {
        deps = new g_2[] {p1, p2};
        this.kind = kind;
    }
}
