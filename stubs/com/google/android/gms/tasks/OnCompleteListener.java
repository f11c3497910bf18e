// Stand-in for Play services tasks' OnCompleteListener (compile-level).
package com.google.android.gms.tasks;

public interface OnCompleteListener {
    void onComplete(Task task);
}
