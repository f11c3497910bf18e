package app.stream;

import android.os.Bundle;
import android.os.RemoteException;
import core.ServiceTask;
import core.StreamService;
import tasks.TaskSource;

public final class KeepAliveTask extends ServiceTask {

    public final ServiceClient owner;
    public final TaskSource callback;

    public KeepAliveTask(ServiceClient owner, TaskSource task, TaskSource callback) {
        super(task);
        this.owner = owner;
        this.callback = callback;
    }

    /**
     * Uses keepAliveConnection, not the serviceConnection used by the other tasks. A
     * RemoteException is logged and completes the callback with the failure.
     */
    @Override
    public final void execute() {
        try {
            StreamService client = this.owner.keepAliveConnection.service;
            String libId = this.owner.clientId;
            Bundle options = ServiceClient.defaultOptions();
            KeepAliveCallback listener = new KeepAliveCallback(this.owner, this.callback);

            // Otherwise the callback is reached through KeepAliveCallback once the service responds.
            client.keepAlive(libId, options, listener);
        } catch (RemoteException remoteException) {
            ServiceClient.LOGGER.logException(remoteException, "keepAlive");
            this.callback.setException(new RuntimeException(remoteException));
        }
    }

}
