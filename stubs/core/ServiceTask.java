// Stand-in for a type of the Play Core asset delivery library (compile-level).
package core;

import tasks.TaskSource;

public abstract class ServiceTask {
    public final TaskSource task;

    public ServiceTask(TaskSource task) {
        this.task = task;
    }

    public abstract void execute();
}
