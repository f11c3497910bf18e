// Stand-in for the Play services tasks' success-listener holder (compile-level): a lock and a listener.
package results;

import androidx.lifecycle.g_2;

public class SuccessHolder {
    public final Object lock = new Object();
    public g_2 listener;
}
