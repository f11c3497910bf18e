// Stand-in for a type of the Play Core asset delivery library (compile-level).
package app.stream;

import l4.p_2;

public final class b0_2 {
    public final p_2 lazy;

    public b0_2(p_2 lazy) {
        this.lazy = lazy;
    }
}
