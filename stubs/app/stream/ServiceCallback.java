// Stand-in for a type of the Play Core asset delivery library (compile-level).
package app.stream;

import tasks.TaskSource;

public final class ServiceCallback {
    public final ServiceClient owner;
    public final TaskSource callback;
    public final int kind;

    public ServiceCallback(ServiceClient owner, TaskSource callback, int kind) {
        this.owner = owner;
        this.callback = callback;
        this.kind = kind;
    }
}
