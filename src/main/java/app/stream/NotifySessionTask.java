package app.stream;

import android.os.Bundle;
import android.os.RemoteException;
import core.ServiceTask;
import core.StreamService;
import tasks.TaskSource;

public final class NotifySessionTask extends ServiceTask {

    public final ServiceClient owner;
    public final int sessionId;
    public final TaskSource callback;

    public NotifySessionTask(ServiceClient owner, TaskSource task, int sessionId, TaskSource callback) {
        super(task);
        this.owner = owner;
        this.sessionId = sessionId;
        this.callback = callback;
    }

    /**
     * Reports a failed session to the service, with the session id under the "session_id" key. A
     * RemoteException is logged and completes the callback with the failure.
     */
    @Override
    public final void execute() {
        try {
            StreamService cacheKeyComposer = this.owner.serviceConnection.service;
            String workerId = this.owner.clientId;
            int i = this.sessionId;
            Bundle bundle = new Bundle();
            bundle.putInt("session_id", i);
            // When the call is made, the callback reaches the service through ServiceCallback.
            cacheKeyComposer.notifySessionFailed(workerId, bundle, ServiceClient.defaultOptions(), new ServiceCallback(this.owner, this.callback, 1));
        } catch (RemoteException remoteException) {
            ServiceClient.LOGGER.logException(remoteException, "notifySessionFailed");
            this.callback.setException(new RuntimeException(remoteException));
        }
    }

}
