/*
 * Asks the remote stream service for a file descriptor for one chunk of a session and routes the
 * answer to a callback. The constructor only stores the owning client, the chunk's session id,
 * name, type and size, and the callback. `execute` reads the service and client id from the owner,
 * packs the chunk fields into a key bundle, and hands a `ServiceCallback` to the service call.
 */
package app.stream;

import android.os.Bundle;
import android.os.RemoteException;
import core.ServiceTask;
import core.StreamService;
import tasks.TaskSource;

public final class ChunkFileDescriptorTask extends ServiceTask {

    public final ServiceClient owner;
    public final int sessionId;
    public final String chunkName;
    public final String chunkType;
    public final int chunkSize;
    public final TaskSource callback;

    public ChunkFileDescriptorTask(ServiceClient owner, TaskSource task, int sessionId, String chunkName, String chunkType, int chunkSize, TaskSource callback) {
        super(task);
        this.owner = owner;
        this.sessionId = sessionId;
        this.chunkName = chunkName;
        this.chunkType = chunkType;
        this.chunkSize = chunkSize;
        this.callback = callback;
    }

    /**
     * The request goes through the owner's `serviceConnection`, and the answer reaches `callback`
     * through a `ServiceCallback` built with flag 0.
     */
    @Override
    public final void execute() {
        try {
            StreamService cacheKeyComposer = this.owner.serviceConnection.service;
            String libName = this.owner.clientId;
            Bundle keyBundle = ServiceClient.chunkOptions(this.sessionId, this.chunkName, this.chunkType, this.chunkSize);
            Bundle options = ServiceClient.defaultOptions();
            ServiceCallback listener = new ServiceCallback(this.owner, this.callback, 0);
            cacheKeyComposer.getChunkFileDescriptor(libName, keyBundle, options, listener);
        } catch (RemoteException remoteException) {
            RuntimeException cause = new RuntimeException(remoteException);
            ServiceClient.LOGGER.logError("getChunkFileDescriptor(%s, %s, %d, session=%d)", this.chunkName, this.chunkType, this.chunkSize, this.sessionId);
            this.callback.setException(cause);
        }
    }

}
