// Stand-in for the Play services Tasks (compile-level).
package com.google.android.gms.tasks;

public class Tasks {
    public static Task forResult(Object result) {
        Task task = new Task();
        task.result = result;
        return task;
    }
}
