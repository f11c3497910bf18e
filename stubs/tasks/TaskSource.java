// Stand-in for a task completion source of the Play Core library (compile-level): keeps the failure.
package tasks;

public class TaskSource {
    public Exception exception;

    public void setException(Exception exception) {
        this.exception = exception;
    }
}
