/*
 * Runnable wrapper that switches on mode: mode 0 resets the current thread to default priority and
 * then runs target as a Runnable, and any other mode casts target to zzat and calls zzc.
 */
package app.threads;

import com.google.android.gms.internal.consent_sdk.zzat;

public final class PriorityTask implements Runnable {
    public final int mode;
    public final Object target;


    public PriorityTask(final Object target, final int mode)
    {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch(mode) {
            case 0:
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_DEFAULT);
                ((Runnable)target).run();
                break;
            default:
                ((zzat)target).zzc();
        }
    }
}
