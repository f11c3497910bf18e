// Stand-in for the Play services Task that holds an app-update check's result.
package o4;

import java.util.concurrent.Executor;

import androidx.lifecycle.g_2;
import update.UpdateInfo;

public class i_2 {
    private final UpdateInfo info;

    public i_2(final UpdateInfo info) {
        this.info = info;
    }

    public void a(final Executor executor, final g_2 listener) {
        executor.execute(() -> listener.onSuccess(info));
    }
}
