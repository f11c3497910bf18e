// Stand-in for the Play Core asset delivery session store (compile-level): sessions by pack name.
package app.stream;

import androidx.lifecycle.g_2;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public final class SessionStore {
    public static final ServiceClient.Logger logger = new ServiceClient.Logger("SessionStore");
    public final Map<String, SessionState> sessions = new HashMap<>();
    public ExecutorProvider executorProvider;
    public PackHandler packHandler;

    public synchronized Object runLocked(g_2 task) {
        return task.zza_9();
    }

    public synchronized void onSessionCanceled(int sessionId) {
        sessions.values().removeIf(session -> session.sessionId == sessionId);
    }

    public interface ExecutorProvider {
        Executor zza_9();
    }

    public interface PackHandler {
        void cancel(String name) throws PackException;
    }
}
