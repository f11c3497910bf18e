// Stand-in for a short-named AndroidX core view registry (compile-level).
package k0;

import android.view.View;

import java.util.WeakHashMap;

public final class o_2 {
    public static final WeakHashMap<View, s_2> a = new WeakHashMap<>();
}
