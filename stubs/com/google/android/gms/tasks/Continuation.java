// Stand-in for the Play services tasks Continuation (compile-level).
package com.google.android.gms.tasks;

public interface Continuation {
    Object then(Task task);
}
