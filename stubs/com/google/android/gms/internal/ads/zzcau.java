// Stand-in for an internal type of the Play services ads SDK (compile-level).
package com.google.android.gms.internal.ads;

import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

public interface zzcau {
    void zze(ParcelFileDescriptor fd) throws RemoteException;
    void zzf(String error) throws RemoteException;
}
