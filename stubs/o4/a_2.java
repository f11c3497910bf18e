// Stand-in for the Play services task executors: a runs each task on the main thread.
package o4;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class a_2 {
    public static final Executor a = runnable -> new Handler(Looper.getMainLooper()).post(runnable);
}
