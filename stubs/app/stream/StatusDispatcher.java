// Stand-in for a type of the Play Core asset delivery library (compile-level).
package app.stream;

public final class StatusDispatcher {
    public Receiver receiver;

    public interface Receiver {
        void onStatus(String key, int code, long length);
    }
}
