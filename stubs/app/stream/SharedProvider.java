// Stand-in for a type of the Play Core asset delivery library (compile-level).
package app.stream;

import androidx.lifecycle.g_2;

public final class SharedProvider implements g_2 {
}
