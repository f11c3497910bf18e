// Stand-in for the Play services tasks OnSuccessListener (compile-level).
package com.google.android.gms.tasks;

public interface OnSuccessListener {
    void onSuccess(Object result);
}
