// Stand-in for a type of the Play Core asset delivery library (compile-level).
package app.stream;

import tasks.TaskSource;

public final class KeepAliveCallback {
    public final ServiceClient owner;
    public final TaskSource callback;

    public KeepAliveCallback(ServiceClient owner, TaskSource callback) {
        this.owner = owner;
        this.callback = callback;
    }
}
