/*
 * Runnable that, while holding the lock on worker.c, calls worker.c() when worker.d is set and
 * otherwise passes result to worker.e.l, so the check and the call happen under one lock.
 */
package app.work;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import futures.ResultFuture;

public class ConstraintCheckTask implements Runnable {
    public final ConstraintTrackingWorker worker;
    public final ResultFuture result;


    public ConstraintCheckTask(final ConstraintTrackingWorker worker, final ResultFuture result)
    {
        this.worker = worker;
        this.result = result;
    }

    @Override
    public void run()
    {
        synchronized(worker.c) {
            if(worker.d) {
                worker.c();
            }
            else {
                worker.e.l(result);
            }
        }
    }
}
