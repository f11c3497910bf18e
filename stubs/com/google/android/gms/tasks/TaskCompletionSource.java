// Stand-in for the Play services TaskCompletionSource (compile-level).
package com.google.android.gms.tasks;

public class TaskCompletionSource {
    public final Task task = new Task();

    public static Task zza(TaskCompletionSource source) {
        return source.task;
    }
}
