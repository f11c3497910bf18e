// Stand-in for an internal type of the Play services ads SDK (compile-level).
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import com.google.android.gms.ads.AdError;

public interface zzbvb {
    void zzg(int code) throws RemoteException;
    void zzj() throws RemoteException;
    void zzw(int code, String message) throws RemoteException;
    void zzx(AdError error) throws RemoteException;
}
