// Stand-in for the Play services Task (compile-level): a result or a cancel mark.
package com.google.android.gms.tasks;

public class Task {
    public Object result;
    public boolean canceled;

    public void d() {
        canceled = true;
    }
}
