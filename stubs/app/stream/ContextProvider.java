// Stand-in for a type of the Play Core asset delivery library (compile-level).
package app.stream;

import android.content.Context;

public interface ContextProvider {
    Context getContext();
}
