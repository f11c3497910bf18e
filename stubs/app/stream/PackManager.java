// Stand-in for a type of the Play Core asset delivery library (compile-level).
package app.stream;

import android.content.Context;

public final class PackManager {
    public final Context context;
    public final PackStore store;

    public PackManager(Context context, PackStore store) {
        this.context = context;
        this.store = store;
    }
}
