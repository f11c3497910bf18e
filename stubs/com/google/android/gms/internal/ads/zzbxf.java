// Stand-in for an internal type of the Play services ads SDK (compile-level).
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface zzbxf {
    void zze(String signals) throws RemoteException;
    void zzf(String message) throws RemoteException;
    void zzg(Object error) throws RemoteException;
}
