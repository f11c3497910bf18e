/*
 * Acts as one callback object that can serve many interfaces, and the two stored objects decide
 * what each entry point does. Each method casts object and payload to the types it expects. The
 * kind selects the branch in zza_9, onFailure and onSuccess_2, while the touch, click, JSON,
 * future-result and URL-error methods ignore kind and depend only on what was stored. In one path,
 * zza_9 cancels a list of asset packs in a SessionStore and queues a TaskRunner of kind 19 for
 * each cancelled session. Mediation load results are logged and relayed to zzbvb or zzbww
 * listeners.
 */
package app.ads;

import android.content.Context;
import android.os.RemoteException;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.lifecycle.g_2;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.internal.ads.ea;
import com.google.android.gms.internal.ads.kd;
import com.google.android.gms.internal.ads.u9;
import com.google.android.gms.internal.ads.zzahe;
import com.google.android.gms.internal.ads.zzahj;
import com.google.android.gms.internal.ads.zzahk;
import com.google.android.gms.internal.ads.zzbli;
import com.google.android.gms.internal.ads.zzbvb;
import com.google.android.gms.internal.ads.zzbvm;
import com.google.android.gms.internal.ads.zzbvu;
import com.google.android.gms.internal.ads.zzbwn;
import com.google.android.gms.internal.ads.zzbww;
import com.google.android.gms.internal.ads.zzcgg;
import com.google.android.gms.internal.ads.zzclk;
import com.google.android.gms.internal.ads.zzcww;
import com.google.android.gms.internal.ads.zzcxk;
import com.google.android.gms.internal.ads.zzdbf;
import com.google.android.gms.internal.ads.zzdkc;
import com.google.android.gms.internal.ads.zzdkd;
import com.google.android.gms.internal.ads.zzdmx;
import com.google.android.gms.internal.ads.zzdnw;
import com.google.android.gms.internal.ads.zzedv;
import com.google.android.gms.internal.ads.zzefz;
import com.google.android.gms.internal.ads.zzfqq;
import com.google.android.gms.internal.ads.zzhu;
import com.google.android.gms.internal.ads.zzhz;

import app.stream.ContextProvider;
import app.stream.PackException;
import app.stream.PackManager;
import app.stream.PackStore;
import app.stream.SessionState;
import app.stream.SessionStore;

import common.ConstructorMarker;
import util.StatusUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

public final class CallbackDispatcher implements zzhu, MediationAdLoadCallback, zzahj, zzfqq, zzbli, zzdkd, g_2 {
    /**
     * Read only by zza_9, onFailure and onSuccess_2. Every other method assumes the stored objects
     * already have the right types.
     */
    public final int kind;
    /**
     * Untyped on purpose. A dispatcher built for one role throws ClassCastException if it is
     * called through another interface whose casts do not match.
     */
    public final Object object;
    public final Object payload;

    public CallbackDispatcher(Object object, Object payload, int kind) {
        super();
        this.kind = kind;
        this.object = object;
        this.payload = payload;
    }

    /**
     * Kind 7 supplies a new PackManager on each call. Any other kind treats payload as a list of
     * pack names and object as a SessionStore, cancels those packs and returns a map from each
     * name to its resulting status.
     */
    public Object zza_9() {
        switch (this.kind) {
            case 7: {
                ContextProvider contextProvider = (ContextProvider) this.object;
                // The PackStore comes from another g_2 supplier held in payload, so that supplier
                // is queried once per call.
                return new PackManager(contextProvider.getContext(), (PackStore) ((g_2) this.payload).zza_9());
            }
            default: {
                List arrayList = (List) this.payload;
                SessionStore centralSession = (SessionStore) this.object;
                Objects.requireNonNull(centralSession);


                final List list = arrayList;
                // The session lookup runs inside the store's runLocked, and the result is read as
                // a map from pack name to SessionState.
                Map map = (Map) centralSession.runLocked(new u9(centralSession, list, 8));

                HashMap hashMap = new HashMap();
                for (String str : (List<String>) arrayList) {
                    SessionState sessionStateClientInternal = (SessionState) map.get(str);

                    // Status 8 is reported for any name that has no session in the looked-up map.
                    int resultStatus = 8;
                    if (sessionStateClientInternal != null) {
                        // Only sessions in a non-terminal status are cancelled, and sessions in a
                        // terminal status report their status unchanged. For example, names a and
                        // b, where a is active and b is unknown, give {a: 6, b: 8}.
                        if (StatusUtils.isNonTerminal(sessionStateClientInternal.packState.status)) {
                            try {
                                // The status is set to 6 before the cancel notification is queued,
                                // so the queued TaskRunner and the returned map both see the
                                // cancelled status.
                                sessionStateClientInternal.packState.status = 6;
                                // TaskRunner kind 19 calls onSessionCanceled with the session id
                                // on the store's executor, separately from this method's return.
                                centralSession.executorProvider.zza_9().execute(new TaskRunner(centralSession, sessionStateClientInternal, 19));
                                centralSession.packHandler.cancel(str);
                            } catch (PackException e) {
                                SessionStore.logger.warn("Session %d with pack %s does not exist, no need to cancel.", Integer.valueOf(sessionStateClientInternal.sessionId), str);
                            }
                        }
                        resultStatus = sessionStateClientInternal.packState.status;
                    }

                    hashMap.put(str, Integer.valueOf(resultStatus));
                }
                return hashMap;
            }
        }
    }

    /**
     * Asks the upstream zahj source in object for its zzahk, then wraps the payload bytes together
     * with their length. The payload must be a non-null byte array because its length is read.
     */
    public final zzahk zza_4() {
        zzahj source = (zzahj) this.object;
        byte[] data = (byte[]) this.payload;
        int initMarker = zzclk.zzc;
        zzahk upstream = source.zza_4();
        return new kd(new zzahe(data), data.length, upstream);
    }

    /**
     * Touch events are forwarded to zzdnw.onTouch with a null view.
     */
    public final void zzb(MotionEvent motionEvent) {
        ((zzdnw) this.object).onTouch(null, motionEvent);
    }

    public final void zza(boolean flag, Context context, zzdbf config) throws zzdkc {
        ((zzefz) this.object).zzc((zzedv) this.payload, flag, context, config);
    }

    /**
     * Calls onClick at most once, and only when the map from zzk() has a non-null value for at
     * least one key in zzdmx.zza. A null map or no matching key produces no click.
     */
    public final void zza_6() {
        zzdnw runnable = (zzdnw) this.object;
        List list = zzdmx.zza;
        Map map = (Map) runnable.zzk();
        if (map != null) {
            for (String str : (List<String>) list) {
                if (map.get(str) != null) {
                    ((zzdnw) this.object).onClick((ViewGroup) this.payload);
                    return;
                }
            }
        }
    }

    public final JSONObject zzc_5() {
        return ((zzdnw) this.object).zzp();
    }

    public final JSONObject zzd() {
        return ((zzdnw) this.object).zzq();
    }

    /**
     * Both result paths call zzcxk.zzf on the payload first, then forward the failure or value to
     * the wrapped zzfqq.
     */
    public final void zza(Throwable error) {
        zzcxk.zzf((zzcxk) this.payload);
        ((zzfqq) this.object).zza(error);
    }

    public final void zzb(Object obj) {
        zzcww obj2 = (zzcww) obj;
        zzcxk.zzf((zzcxk) this.payload);
        ((zzfqq) this.object).zzb(obj2);
    }

    /**
     * Object holds the URL and payload holds the ValueCallback. The failure is logged and the
     * callback is then completed with null, so the waiter still gets a value.
     */
    public void zza(zzhz error) {
        String url = (String) this.object;
        String details = error.toString();
        int urlLength = String.valueOf(url).length();
        int detailsLength = String.valueOf(details).length();
        // The extra 21 in the capacity is the 20 characters of "Failed to load URL: " plus 1 for
        // the newline. String.valueOf counts a null URL as "null", which is 4 characters.
        zzcgg.zzi((new StringBuilder(urlLength + 21 + detailsLength)).append("Failed to load URL: ").append(url).append("\n").append(details).toString());
        ((ValueCallback) this.payload).zza((Object) null);
    }

    @Override
    public void onFailure(String str) {
        onFailure(new AdError(0, str, "undefined"));
    }

    @Override
    public void onFailure(AdError error) {
        String message;
        String domain;
        String nameText;
        StringBuilder builder;
        int kind = this.kind;
        switch (kind) {
            // Kind 1 logs the adapter class name with the error code, message and domain, then
            // reports the error to zzbvb through three calls in order: zzx, zzw and zzg.
            case 1:
                try {
                    String adapterName = zzbvu.zzd((zzbvu) this.payload).getClass().getCanonicalName();
                    message = error.getMessage();
                    domain = error.getDomain();
                    nameText = String.valueOf(adapterName);
                    int code;
                    code = error.getCode();
                    int messageLength = String.valueOf(message).length();
                    int domainLength = String.valueOf(domain).length();
                    // The fixed text in the log line is 74 characters. Adding 11, the length of
                    // the longest int such as -2147483648, gives 85, so the builder never has to
                    // grow.
                    builder = new StringBuilder(nameText.length() + 85 + messageLength + domainLength);
                    zzcgg.zzd(builder.append(adapterName).append("failed to load mediation ad: ErrorCode = ").append(code).append(". ErrorMessage = ").append(message).append(". ErrorDomain = ").append(domain).toString());
                    ((zzbvb) this.object).zzx(error.zza());
                    ((zzbvb) this.object).zzw(error.getCode(), error.getMessage());
                    ((zzbvb) this.object).zzg(error.getCode());
                } catch (RemoteException e) {
                    // A RemoteException is logged and not rethrown, and any zzbvb calls after the
                    // failing one are skipped.
                    zzcgg.zzg("", e);
                }
                break;
            default: {
                try {
                    ((zzbww) this.object).zzg(error.zza());
                } catch (RemoteException e) {
                    zzcgg.zzg("", e);
                }
            }
        }
    }

    @Override
    public Object onSuccess_2(Object result) {
        switch (this.kind) {
            case 1: {
                try {
                    zzbvu.zzP((zzbvu) this.payload, (UnifiedNativeAdMapper) result);
                    ((zzbvb) this.object).zzj();
                } catch (RemoteException e) {
                    zzcgg.zzg("", e);
                }
                return new zzbvm((zzbvb) this.object);
            }
            // For other kinds, object is the zzbww listener and payload is a zzbvb. A null mapper
            // is reported as a failure and null is returned. Otherwise the mapper is wrapped in
            // zzbwn and an ea over the payload is returned.
            default: {
                UnifiedNativeAdMapper mapper = (UnifiedNativeAdMapper) result;
                if (mapper == null) {
                    zzcgg.zzi("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.");

                    try {
                        ((zzbww) this.object).zzf("Adapter returned null.");
                    } catch (RemoteException e) {
                        zzcgg.zzg("", e);
                    }

                    return null;
                } else {
                    try {
                        ((zzbww) this.object).zze(new zzbwn(mapper));
                    } catch (RemoteException e) {
                        zzcgg.zzg("", e);
                    }

                    return new ea((zzbvb) this.payload);
                }
            }
        }
    }

    // Same as the main constructor, with the first two arguments taken in reverse order.
    public CallbackDispatcher(Object payload, Object object, int kind, ConstructorMarker marker) {
        this.kind = kind;
        this.payload = payload;
        this.object = object;
    }
}
