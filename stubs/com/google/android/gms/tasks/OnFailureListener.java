// Stand-in for the Play services tasks OnFailureListener (compile-level).
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception error);
}
