/*
 * Forwards many unrelated ad-library callbacks to one stored delegate object, which each callback
 * method casts to the type it needs before calling it. The constructor takes that delegate and a
 * `kind` code. Methods that serve more than one interface switch on `kind` to pick the delegate
 * type and the call. A caller must pair each `kind` with a delegate of the matching type; a
 * mismatch fails with ClassCastException when the callback runs. Remote failures are logged and
 * swallowed, so callers never see a RemoteException.
 */
package app.ads.internal;

import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.util.JsonWriter;
import android.view.MotionEvent;

import com.google.android.gms.ads.internal.util.zzbb;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.common.util.Base64Utils;
import com.google.android.gms.common.util.Predicate;
import com.google.android.gms.internal.ads.h9;
import com.google.android.gms.internal.ads.ub;
import com.google.android.gms.internal.ads.zzaaj;
import com.google.android.gms.internal.ads.zzaao;
import com.google.android.gms.internal.ads.zzays;
import com.google.android.gms.internal.ads.zzazm;
import com.google.android.gms.internal.ads.zzbag;
import com.google.android.gms.internal.ads.zzbli;
import com.google.android.gms.internal.ads.zzbpg;
import com.google.android.gms.internal.ads.zzbre;
import com.google.android.gms.internal.ads.zzbsc;
import com.google.android.gms.internal.ads.zzcau;
import com.google.android.gms.internal.ads.zzcfz;
import com.google.android.gms.internal.ads.zzcgf;
import com.google.android.gms.internal.ads.zzcgg;
import com.google.android.gms.internal.ads.zzcgs;
import com.google.android.gms.internal.ads.zzcgx;
import com.google.android.gms.internal.ads.zzchb;
import com.google.android.gms.internal.ads.zzcnr;
import com.google.android.gms.internal.ads.zzcxz;
import com.google.android.gms.internal.ads.zzdaw;
import com.google.android.gms.internal.ads.zzddb;
import com.google.android.gms.internal.ads.zzddd;
import com.google.android.gms.internal.ads.zzdgb;
import com.google.android.gms.internal.ads.zzdkc;
import com.google.android.gms.internal.ads.zzdqf;
import com.google.android.gms.internal.ads.zzezk;
import com.google.android.gms.internal.ads.zzfaw;
import com.google.android.gms.internal.ads.zzfbx;
import com.google.android.gms.internal.ads.zzfcv;
import com.google.android.gms.internal.ads.zzfcx;
import com.google.android.gms.internal.ads.zzfdl;
import com.google.android.gms.internal.ads.zzfds;
import com.google.android.gms.internal.ads.zzfhd;
import com.google.android.gms.internal.ads.zzfjc;
import com.google.android.gms.internal.ads.zzfld;
import com.google.android.gms.internal.ads.zzfqq;
import com.google.android.gms.internal.ads.zzfsb;
import com.google.android.gms.internal.ads.zzrg;
import com.google.android.gms.internal.ads.zzzy;
import com.google.android.gms.tasks.OnTokenCanceledListener;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.stream.b0_2;

import java.io.File;
import java.io.IOException;
import java.security.GeneralSecurityException;

import org.json.JSONObject;

public class DelegatingListener implements com.google.android.gms.internal.ads.h, Predicate, zzchb, InitializationCompleteCallback, ub, zzfcv, zzdgb, zzbli, zzcnr, zzays, zzfqq, zzfaw, zzfsb, zzfjc, zzfld, OnTokenCanceledListener, androidx.lifecycle.g_2 {
    /**
     * Selects the branch in the switching callbacks; `zza_6` tests only 9, `zza(Object)` tests 3,
     * 7 and 8, and any other value takes each switch's default branch.
     */
    public final int kind;
    /**
     * The delegate's runtime type must match the cast in whichever callback is invoked.
     */
    public Object delegate;

    @Override
    public boolean apply(Object o) {
        // Returns false for anything that is not an h9; otherwise it compares the h9's `a` field
        // with the delegate using `equals`.
        return o instanceof h9 && ((h9) o).a.equals((zzbpg) delegate);
    }

    @Override
    public Object zza_9() {
        // Adapts the lifecycle delegate through `l4.r_2.a` and wraps the result in a `b0_2`.
        l4.p_2 wrapped = l4.r_2.a((androidx.lifecycle.g_2) delegate);
        return new b0_2(wrapped);
    }

    @Override
    public void zza_6() {
        switch (this.kind) {
            case 9:
                // `zzc` is evaluated twice, so the null check only holds if both calls return the
                // same value.
                if (zzdqf.zzc((zzdqf) this.delegate) != null) {
                    zzdqf.zzc((zzdqf) this.delegate).zza("_videoMediaView");
                    break;
                }
                break;
            default:
                ((zzfbx) this.delegate).zzc();
                break;
        }

    }

    @Override
    public void zza(Object obj) {
        switch (this.kind) {
            // Kind 3 does not call the delegate on this thread; it queues an `o2.o_2` task, tagged
            // 10, on the `zzcgs.zze` executor together with this listener and the payload.
            case 3:
                zzbsc payload = (zzbsc) obj;
                zzcgs.zze.execute(new o2.o_2(this, payload, 10));
                break;
            case 7:
                zzdkc listener = (zzdkc) this.delegate;
                ((zzdaw) obj).zzc(listener);
                break;
            case 8:
                ((zzddb) this.delegate).zza((zzddd) obj);
                break;
            default:
                // Default branch: reads both values from the delegate entry and passes them to the
                // target in the order value, then name.
                zzfcx entry = (zzfcx) this.delegate;
                zzfds target = (zzfds) obj;
                Object value = entry.zza();
                String name = entry.zzb();
                target.zzcb((zzfdl) value, name);
        }

    }

    @Override
    public void a(JsonWriter jsonWriter) throws IOException {
        // Writes a "params" object that inlines a small body as Base64 and replaces a large one
        // with a digest of its Base64 text; "bodylength" is always written.
        byte[] body = (byte[]) this.delegate;
        int ignored = zzcgf.zza;
        jsonWriter.name("params").beginObject();
        int length = body.length;
        String encoded = Base64Utils.encode(body);
        // The limit is on raw bytes, not encoded characters: 9999 bytes are inlined under "body",
        // while 10000 bytes take the digest path.
        if (length < 10000) {
            jsonWriter.name("body").value(encoded);
        } else {
            String digest = zzcfz.zzd(encoded);
            // A null digest drops the body entirely, leaving only "bodylength" inside "params".
            if (digest != null) {
                jsonWriter.name("bodydigest").value(digest);
            }
        }
        // This is the raw byte count, so it matches the original array even when only the digest
        // was written.
        jsonWriter.name("bodylength").value(length);
        jsonWriter.endObject();
    }

    @Override
    public void onCanceled() {
        TaskCompletionSource.zza((TaskCompletionSource) this.delegate).d();
    }

    @Override
    public void onInitializationFailed(String s) {
        try {
            ((zzbre)this.delegate).zzf(s);
        } catch (RemoteException e) {
            // The failure is only logged, so the initialization callback returns normally to its
            // caller.
            zzcgg.zzg("",e);
        }
    }

    @Override
    public void onInitializationSucceeded() {
        try{
            ((zzbre)this.delegate).zze();
        }catch (RemoteException e){
            zzcgg.zzg("",e);
        }
    }

    @Override
    public int zza_5(Object obj) {
        // -1 when the check throws.
        int result = -1;
        // Returns 1 when the candidate's check against the delegate passes and 0 when it fails.
        zzrg target = (zzrg) this.delegate;
        zzzy candidate = (zzzy) obj;
        int ignored = zzaao.zza;
        try {
            if (candidate.zzc(target)) {
                result = 1;
            } else {
                result = 0;
            }
        } catch (zzaaj e) {
        }
        return result;
    }

    @Override
    public Object zza_3(Object obj) {
        zzcxz listener = (zzcxz) this.delegate;
        zzezk value = (zzezk) obj;
        // Notifies the delegate and then returns the same value, so the call can sit inside a
        // transform chain without changing its data.
        listener.zzj(value);
        return value;
    }

    @Override
    public void zza(zzbag event) {
        event.zzk((zzazm) this.delegate);
    }

    @Override
    public void zza(Throwable throwable) {
        try {
            ((zzcau)this.delegate).zzf(zzbb.zza(throwable));
        } catch (RemoteException e) {
            zze.zzb("Service can't call client", e);
        }
    }

    @Override
    public void zza(boolean loaded) {
        zzcgx future = (zzcgx) this.delegate;
        // True completes the future with a null result; false fails it with a fixed "failed to
        // load" exception.
        if (loaded) {
            future.zzc(null);
        } else {
            future.zzd(new Exception("Ad Web View failed to load."));
        }
    }

    @Override
    public boolean zza(File file) {
        try {
            // A GeneralSecurityException is reported as false, the same answer as an ordinary
            // negative result.
            return ((zzfhd) delegate).zza(file);
        } catch (GeneralSecurityException e) {
            return false;
        }
    }

    @Override
    public void zzb(MotionEvent motionEvent) {

    }

    @Override
    public void zzb(Object obj) {
        ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) obj;
        try {
            ((zzcau)this.delegate).zze(parcelFileDescriptor);
        } catch (RemoteException e) {
            zze.zzb("Service can't call client", e);
        }
    }

    @Override
    public JSONObject zzc_5() {
        // Always returns null.
        return null;
    }

    @Override
    public JSONObject zzd() {
        return null;
    }

    /**
     * The kind is fixed for the object's lifetime, while the public delegate field can still be
     * reassigned after construction.
     */
    public DelegatingListener(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }
}
