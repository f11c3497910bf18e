// Stand-in for the Play Core asset delivery service client (compile-level): its connections, id, options and logger.
package app.stream;

import android.os.Bundle;
import android.util.Log;

import core.StreamService;

import java.util.Locale;

public final class ServiceClient {
    public static final Logger LOGGER = new Logger("ServiceClient");
    public Connection serviceConnection;
    public Connection keepAliveConnection;
    public String clientId;

    public static Bundle chunkOptions(int sessionId, String name, String type, int size) {
        Bundle bundle = new Bundle();
        bundle.putInt("session_id", sessionId);
        bundle.putString("chunk_name", name);
        bundle.putString("chunk_type", type);
        bundle.putInt("chunk_size", size);
        return bundle;
    }

    public static Bundle defaultOptions() {
        return new Bundle();
    }

    public static final class Connection {
        public StreamService service;
    }

    public static final class Logger {
        public final String tag;

        public Logger(String tag) {
            this.tag = tag;
        }

        public void logError(String format, Object... args) {
            Log.e(tag, String.format(Locale.US, format, args));
        }

        public void logException(Throwable error, String message) {
            Log.e(tag, message, error);
        }

        public void warn(String format, Object... args) {
            Log.w(tag, String.format(Locale.US, format, args));
        }
    }
}
