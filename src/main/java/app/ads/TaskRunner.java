/*
 * Dispatches a single Runnable to one of many calls, chosen by the kind given at construction.
 * Each case casts object and payload to the types it needs and makes one call. Kind 3 does
 * nothing, and any kind with no case of its own delivers a consent result. Kind 14 drives future
 * completion, calling exactly one of the failure or success callbacks, and toString describes that
 * callback. Kind 19 is queued by CallbackDispatcher after a session is marked cancelled.
 */
package app.ads;

import android.graphics.Bitmap;
import android.view.View;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.internal.util.zzau;
import com.google.android.gms.internal.ads.y4;
import com.google.android.gms.internal.ads.zzang;
import com.google.android.gms.internal.ads.zzaoc;
import com.google.android.gms.internal.ads.zzaoy;
import com.google.android.gms.internal.ads.zzawu;
import com.google.android.gms.internal.ads.zzbhj;
import com.google.android.gms.internal.ads.zzbrx;
import com.google.android.gms.internal.ads.zzcdh;
import com.google.android.gms.internal.ads.zzcgl;
import com.google.android.gms.internal.ads.zzcin;
import com.google.android.gms.internal.ads.zzclv;
import com.google.android.gms.internal.ads.zzcmf;
import com.google.android.gms.internal.ads.zzdlx;
import com.google.android.gms.internal.ads.zzdnb;
import com.google.android.gms.internal.ads.zzdnw;
import com.google.android.gms.internal.ads.zzfcx;
import com.google.android.gms.internal.ads.zzfdi;
import com.google.android.gms.internal.ads.zzfdj;
import com.google.android.gms.internal.ads.zzfko;
import com.google.android.gms.internal.ads.zzfkp;
import com.google.android.gms.internal.ads.zzfqq;
import com.google.android.gms.internal.ads.zzfqu;
import com.google.android.gms.internal.ads.zzfre;
import com.google.android.gms.internal.ads.zzfrv;
import com.google.android.gms.internal.ads.zzfrw;
import com.google.android.gms.internal.ads.zzxd;
import com.google.android.gms.internal.consent_sdk.zzk;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.assetpacks.AssetPackState;

import app.stream.DetailsDispatcher;
import app.stream.ResponseDetails;
import app.stream.ResponseStatus;
import app.stream.SessionState;
import app.stream.SessionStore;
import app.stream.StateListenerRegistry;
import app.stream.StatusDispatcher;

import common.ConstructorMarker;
import consent.ErrorCallback;
import results.ConsentInformation;
import results.SuccessHolder;
import tasks.CompletionHolder;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import org.json.JSONObject;

public final class TaskRunner implements Runnable {
    /**
     * Fixed at construction, so a TaskRunner performs the same call every time it runs.
     */
    public final int kind;
    public final Object payload;
    public final Object object;

    public TaskRunner(Object object, Object payload, int kind) {
        super();
        this.kind = kind;
        this.payload = payload;
        this.object = object;
    }

    public final void run() {
        switch (this.kind) {
            case 0: {
                Object runnable = this.object;
                ((zzau) runnable).zzl((zzfre) this.payload);
                return;
            }
            case 1: {
                Object runnable2 = this.object;
                zzaoc.zzg((zzaoc) this.payload).zzh((zzang) runnable2);
                return;
            }
            case 2: {
                Object runnable3 = this.object;
                ((y4) this.payload).f.zzi((IOException) runnable3);
                return;
            }
            // Kind 3 leaves the switch and returns without calling anything.
            case 3:
                break;
            case 4: {
                Object runnable4 = this.object;
                ((zzaoy) runnable4).zza();
                return;
            }
            case 5: {
                Object runnable5 = this.object;
                ((zzawu) this.payload).zzb((View) runnable5);
                return;
            }
            case 6: {
                Object runnable6 = this.object;
                ((zzbhj) runnable6).zzp((OnInitializationCompleteListener) this.payload);
                return;
            }
            case 7: {
                Object runnable7 = this.object;
                ((zzcgl) runnable7).zza((String) this.payload);
                return;
            }
            case 8: {
                Object runnable8 = this.object;
                ((zzcdh) runnable8).zzh((Bitmap) this.payload);
                return;
            }
            case 9: {
                zzbrx runnable9 = (zzcin) this.object;
                int initMarker = zzclv.zzc;
                // The payload map is sent under the event name "onGcacheInfoEvent" to the object,
                // which is cast to zzcin and used as a zzbrx.
                runnable9.zze("onGcacheInfoEvent", (Map) this.payload);
                return;
            }
            case 10: {
                Object runnable10 = this.object;
                ((zzcmf) runnable10).zzr("AFMA_updateActiveView", (JSONObject) this.payload);
                return;
            }
            case 11: {
                Object runnable11 = this.object;
                ((zzdlx) runnable11).zzK((zzdnw) this.payload);
                return;
            }
            case 12: {
                Object runnable12 = this.object;
                ((zzdnb) runnable12).zzf((zzdnw) this.payload);
                return;
            }
            case 13: {
                Object runnable13 = this.object;
                zzfdj.zzf(((zzfdi) runnable13).zza).zzb((zzfcx) this.payload);
                return;
            }
            case 14: {
                // Object is the future and payload is the zzfqq callback. A zzfrv that already
                // holds a failure reports that failure at once, without reading a value.
                Future runnable14 = (Future) this.object;
                if (runnable14 instanceof zzfrv) {
                    Throwable failure = zzfrw.zza((zzfrv) runnable14);
                    if (failure != null) {
                        ((zzfqq) this.payload).zza(failure);
                        return;
                    }
                }
                Object result;
                try {
                    // An ExecutionException is unwrapped so the callback receives the underlying
                    // cause, while runtime exceptions and Errors are passed on as they are.
                    result = zzfqu.zzq(runnable14);
                } catch (ExecutionException e2) {
                    ((zzfqq) this.payload).zza(e2.getCause());
                    return;
                } catch (RuntimeException | Error e3) {
                    ((zzfqq) this.payload).zza(e3);
                    return;
                }
                ((zzfqq) this.payload).zzb(result);
                return;
            }
            case 15: {
                Object runnable15 = this.object;
                ((zzxd) runnable15).zzk((Exception) this.payload);
                return;
            }
            case 16: {
                ((ErrorCallback) this.object).onError(((zzk) this.payload).zza());
                return;
            }
            case 17: {
                Object runnable16 = this.object;
                CompletionHolder holder = (CompletionHolder) this.payload;
                // The listener is checked and invoked while holding the holder's lock. A null
                // listener means no call.
                synchronized (holder.lock) {
                    if (holder.listener != null) {
                        holder.listener.onComplete((Task) runnable16);
                    }
                }
                return;
            }
            case 18: {
                Object runnable16 = this.object;
                ((StateListenerRegistry) runnable16).notifyListeners((AssetPackState) this.payload);
                return;
            }
            case 19: {
                Object runnable17 = this.object;
                ((SessionStore) runnable17).onSessionCanceled(((SessionState) this.payload).sessionId);
                return;
            }
            case 20: {
                Object runnable18 = this.object;
                ResponseStatus responseStatus = (ResponseStatus) this.payload;
                ((StatusDispatcher) runnable18).receiver.onStatus((String) responseStatus.key, responseStatus.code, responseStatus.length);
                return;
            }
            case 21: {
                Object runnable19 = this.object;
                ResponseDetails details = (ResponseDetails) this.payload;
                ((DetailsDispatcher) runnable19).receiver.onStatus((String) details.key, details.code, details.length);
                return;
            }
            default: {
                Object runnable20 = this.object;
                Object obj = this.payload;
                // Default case: under the holder's lock, passes the consent information's result
                // to the success listener, if one is set.
                synchronized (((SuccessHolder) obj).lock) {
                    if (((SuccessHolder) obj).listener != null) {
                        ((SuccessHolder) obj).listener.onSuccess(((ConsentInformation) runnable20).getResult());
                    }
                }
            }
        }
    }

    public String toString() {
        // Kind 14 builds its text with the zzfkp helper over the zzfqq callback. Every other kind
        // uses the default Object.toString.
        switch (this.kind) {
            case 14: {
                zzfko stringHelper = zzfkp.zza(this);
                stringHelper.zza((zzfqq) this.payload);
                return stringHelper.toString();
            }
            default:
                return super.toString();
        }
    }

    // Same as the main constructor, with the first two arguments taken in reverse order.
    public TaskRunner(Object payload, Object object, int kind, ConstructorMarker marker) {
        this.kind = kind;
        this.payload = payload;
        this.object = object;
    }
}
