// Stand-in for the Play Core asset pack state listener registry (compile-level).
package app.stream;

import androidx.lifecycle.g_2;

import com.google.android.play.core.assetpacks.AssetPackState;

import java.util.ArrayList;
import java.util.List;

public final class StateListenerRegistry {
    public final List<g_2> listeners = new ArrayList<>();

    public synchronized void notifyListeners(AssetPackState state) {
        for (g_2 listener : listeners) {
            listener.onSuccess(state);
        }
    }
}
