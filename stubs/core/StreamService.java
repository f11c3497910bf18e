// Stand-in for the Play Core asset delivery service interface (compile-level).
package core;

import android.os.Bundle;
import android.os.RemoteException;

import app.stream.KeepAliveCallback;
import app.stream.ServiceCallback;

public interface StreamService {
    void getChunkFileDescriptor(String clientId, Bundle chunk, Bundle options, ServiceCallback callback) throws RemoteException;
    void keepAlive(String clientId, Bundle options, KeepAliveCallback callback) throws RemoteException;
    void notifySessionFailed(String clientId, Bundle session, Bundle options, ServiceCallback callback) throws RemoteException;
}
