// Stand-in for the Play services tasks' completion-listener holder (compile-level): a lock and a listener.
package tasks;

import com.google.android.gms.tasks.OnCompleteListener;

public class CompletionHolder {
    public final Object lock = new Object();
    public OnCompleteListener listener;
}
