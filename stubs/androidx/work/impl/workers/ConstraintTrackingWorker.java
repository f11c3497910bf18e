// Stand-in for WorkManager's ConstraintTrackingWorker (compile-level).
package androidx.work.impl.workers;

import futures.ResultFuture;

/**
 * Unlike WorkManager's ConstraintTrackingWorker, which extends ListenableWorker, this stub extends
 * nothing.
 */
public abstract class ConstraintTrackingWorker {
    public final Object c = new Object();
    public boolean d;
    public final ResultFuture e = new ResultFuture();

    public abstract void c();
}
