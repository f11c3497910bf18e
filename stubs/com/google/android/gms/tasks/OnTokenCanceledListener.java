// Stand-in for the Play services tasks OnTokenCanceledListener (compile-level).
package com.google.android.gms.tasks;

public interface OnTokenCanceledListener {
    void onCanceled();
}
