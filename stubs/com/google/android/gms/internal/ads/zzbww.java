// Stand-in for an internal type of the Play services ads SDK (compile-level).
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import com.google.android.gms.ads.AdError;

public interface zzbww {
    void zze(zzbwn ad) throws RemoteException;
    void zzf(String message) throws RemoteException;
    void zzg(AdError error) throws RemoteException;
}
