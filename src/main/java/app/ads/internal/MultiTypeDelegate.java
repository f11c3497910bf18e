/*
 * Another multi-interface adapter: each callback casts the final `delegate` field to the type it
 * expects and forwards the call, and `kind` picks the branch in methods shared between interfaces.
 * The no-argument constructor builds its own delegate, a Handler on the main looper. The `n40`
 * constructor starts an empty deque, which `addByteString` uses as a stack to join byte-string
 * pieces into balanced concatenation nodes. The general constructor takes any delegate and kind.
 * Calls that touch `zzeve.zza` lock on the delegate so that its replacement and its clearing
 * cannot interleave.
 */
package app.ads.internal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.internal.overlay.zzl;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.util.zzr;
import com.google.android.gms.ads.internal.zzf;
import com.google.android.gms.ads.internal.zzi;
import com.google.android.gms.ads.internal.zzs;
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.an;
import com.google.android.gms.internal.ads.jb;
import com.google.android.gms.internal.ads.n40;
import com.google.android.gms.internal.ads.p40;
import com.google.android.gms.internal.ads.zzahe;
import com.google.android.gms.internal.ads.zzahj;
import com.google.android.gms.internal.ads.zzahk;
import com.google.android.gms.internal.ads.zzays;
import com.google.android.gms.internal.ads.zzazy;
import com.google.android.gms.internal.ads.zzbag;
import com.google.android.gms.internal.ads.zzbbr;
import com.google.android.gms.internal.ads.zzblj;
import com.google.android.gms.internal.ads.zzbtb;
import com.google.android.gms.internal.ads.zzbti;
import com.google.android.gms.internal.ads.zzbxf;
import com.google.android.gms.internal.ads.zzcay;
import com.google.android.gms.internal.ads.zzcgg;
import com.google.android.gms.internal.ads.zzchb;
import com.google.android.gms.internal.ads.zzcky;
import com.google.android.gms.internal.ads.zzclk;
import com.google.android.gms.internal.ads.zzcmf;
import com.google.android.gms.internal.ads.zzcnr;
import com.google.android.gms.internal.ads.zzcnx;
import com.google.android.gms.internal.ads.zzcsv;
import com.google.android.gms.internal.ads.zzcuq;
import com.google.android.gms.internal.ads.zzcur;
import com.google.android.gms.internal.ads.zzdbn;
import com.google.android.gms.internal.ads.zzddn;
import com.google.android.gms.internal.ads.zzdgb;
import com.google.android.gms.internal.ads.zzdiz;
import com.google.android.gms.internal.ads.zzeap;
import com.google.android.gms.internal.ads.zzeln;
import com.google.android.gms.internal.ads.zzeqn;
import com.google.android.gms.internal.ads.zzeve;
import com.google.android.gms.internal.ads.zzezk;
import com.google.android.gms.internal.ads.zzfaa;
import com.google.android.gms.internal.ads.zzfcv;
import com.google.android.gms.internal.ads.zzfhh;
import com.google.android.gms.internal.ads.zzfia;
import com.google.android.gms.internal.ads.zzfik;
import com.google.android.gms.internal.ads.zzfqa;
import com.google.android.gms.internal.ads.zzfqq;
import com.google.android.gms.internal.ads.zzfrd;
import com.google.android.gms.internal.ads.zzgdn;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.OnTokenCanceledListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class MultiTypeDelegate implements zzcnr, zzfik, zzblj, zzchb, SignalCallbacks, jb, zzahj, zzcky, zzfqq, zzdgb, an, zzays, zzf, zzfqa, zzeln, OnFailureListener, OnSuccessListener, Continuation {
    public final Object delegate;
    public final int kind;

    @Override
    public void a(zzcnx listener) {
        listener.zzp((Bundle) this.delegate);
    }

    @Override
    public zzfrd c(zzcay request) {
        return ((zzeap) delegate).zzc(request);
    }

    /**
     * Kind 1, with a main-thread Handler whose messages are asynchronous when the platform allows
     * it.
     */
    public MultiTypeDelegate() {
        this.kind = 1;
        Looper mainLooper = Looper.getMainLooper();
        Handler handler;
        // From API 28 the public factory is used, so no reflection is needed.
        if (Build.VERSION.SDK_INT >= 28) {
            handler = Handler.createAsync(mainLooper);
        }
        else {
            // Before API 28 an async handler is only reachable through the hidden constructor.
            try {
                Constructor<Handler> ctor = Handler.class
                        .getDeclaredConstructor(
                                Looper.class,
                                Handler.Callback.class,
                                Boolean.TYPE);
                handler = ctor.newInstance(mainLooper, null, true);
            } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                Log.w("HandlerCompat",
                        "Unable to invoke Handler(Looper, Callback, boolean) constructor",
                        e);
                handler = new Handler(mainLooper);
            } catch (InvocationTargetException exception) {
                Throwable cause = exception.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw new RuntimeException(cause);
            }
        }
        this.delegate = handler;
    }

    @Override
    public void onFailure(Exception exception) {
        ((zzfia) delegate).zzd(exception);
    }

    @Override
    public void onFailure(AdError adError) {
        try {
            ((zzbxf) delegate).zzg(adError.zza());
        } catch (RemoteException e) {
            zzcgg.zzg("", e);
        }
    }

    @Override
    public void onFailure(String s) {
        try {
            ((zzbxf) delegate).zzf(s);
        } catch (RemoteException e) {
            zzcgg.zzg("", e);
        }
    }

    /**
     * Any success value, including null, triggers the delegate's cancellation callback; the value
     * itself is ignored.
     */
    @Override
    public void onSuccess(Object o) {
        ((OnTokenCanceledListener) delegate).onCanceled();
    }

    @Override
    public void onSuccess(String s) {
        try{
            ((zzbxf)this.delegate).zze(s);
        }catch(RemoteException e){
            zzcgg.zzg("",e);
        }
    }

    @Override
    public Object then(Task task) {
        ArrayList arrayList = new ArrayList();
        arrayList.addAll((Collection) this.delegate);
        return Tasks.forResult(arrayList);
    }

    @Override
    public zzahk zza_4() {
        byte[] bytes = (byte[]) this.delegate;
        return new zzahe(bytes);
    }

    @Override
    public zzfrd zza_8() {
        return ((zzeqn) delegate).zzb();
    }

    @Override
    public void zza_6() {
        // Holds the same lock as the default branch of `zzb(Object)`, so clearing the current
        // value cannot race with installing a new one.
        synchronized (this.delegate) {
            ((zzeve) this.delegate).zza = null;
        }
    }

    @Override
    public void zza(ImageView.ScaleType scaleType) {
        ((NativeAdView) this.delegate).zzb(scaleType);
    }

    @Override
    public void zza(zzbag event) {
        zzbbr value = (zzbbr) this.delegate;
        // Edits a builder copy of the event's current value, then writes the builder back into the
        // event.
        zzazy builder = event.zze().zzau();
        builder.zzb(value);
        event.zzf(builder);
    }

    @Override
    public void zza(View view) {
    }

    @Override
    public void zza(boolean flag) {
        // Does nothing when the overlay has no view in `zzd`; the boolean argument is not used.
        zzcmf overlayView = ((zzl) delegate).zzd;

        if (overlayView != null) {
            overlayView.zzK();
        }
    }

    @Override
    public void zza(boolean flag, long time) {
        ((zzclk) delegate).zzas(flag, time);
    }

    /**
     * Flat pieces (`zzg()` true) are pushed onto the deque stack, merged with earlier, shorter
     * stack entries where needed. `p40` concatenations are split and their left then right halves
     * are fed back in recursively. Any other type throws IllegalArgumentException.
     */
    public void addByteString(zzgdn byteString) {
        if (byteString.zzg()) {
            int length = byteString.zzc();
            // Index of the largest table entry that is not above the length.
            int index = Arrays.binarySearch(p40.g, length);
            if (index < 0) {
                // A negative result -(insertion point)-1 becomes insertion point minus 1; for
                // example -4 becomes 2.
                index++;
                index = -index - 1;
            }
            // This is the table entry one step above the piece's own bucket, which decides whether
            // the stack top is too short to stay separate.
            int upperLength = p40.b(index + 1);
            if (!((ArrayDeque) this.delegate).isEmpty() && ((zzgdn) ((ArrayDeque) this.delegate).peek()).zzc() < upperLength) {
                // Stack entries below this shorter bound are folded into the popped top first,
                // each deeper, earlier entry becoming the left child so byte order is kept.
                int lowerLength = p40.b(index);
                zzgdn left = (zzgdn) ((ArrayDeque) this.delegate).pop();
                while (!((ArrayDeque) this.delegate).isEmpty() && ((zzgdn) ((ArrayDeque) this.delegate).peek()).zzc() < lowerLength) {
                    left = new p40((zzgdn) ((ArrayDeque) this.delegate).pop(), left);
                }
                // The new piece always goes on the right, since it comes after everything already
                // on the stack.
                p40 rope = new p40(left, byteString);
                // The combined rope keeps absorbing earlier stack entries while they are shorter
                // than the table entry after the rope's own bucket, using its `b` field as the
                // length.
                while (!((ArrayDeque) this.delegate).isEmpty()) {
                    int ropeIndex = Arrays.binarySearch(p40.g, rope.b);
                    if (ropeIndex < 0) {
                        ropeIndex++;
                        ropeIndex = -ropeIndex - 1;
                    }
                    ropeIndex++;
                    int limit = p40.b(ropeIndex);
                    if (((zzgdn) ((ArrayDeque) this.delegate).peek()).zzc() >= limit) {
                        // The first entry at least that long stays on the stack as its own piece.
                        break;
                    }
                    rope = new p40((zzgdn) ((ArrayDeque) this.delegate).pop(), rope);
                }
                ((ArrayDeque) this.delegate).push(rope);
                // Returning here keeps the flat piece from also being pushed on its own, since it
                // is already inside the merged rope.
                return;
            }
            ((ArrayDeque) this.delegate).push(byteString);
        } else if (byteString instanceof p40) {
            p40 concat = (p40) byteString;
            this.addByteString(concat.c);
            this.addByteString(concat.d);
        } else {
            String typeName = String.valueOf(byteString.getClass());
            throw new IllegalArgumentException(androidx.activity.b_2.h(new StringBuilder(typeName.length() + 49), "Has a new type of ByteString been created? Found ", typeName));
        }
    }

    @Override
    public void zzb() {
        ((zzdiz) delegate).zzc().onAdClicked();
    }

    @Override
    public void zzc() {
        ((zzdiz) delegate).zzd().zza();
        ((zzdiz) delegate).zze().zza();
    }

    @Override
    public void zzb(Object obj) {
        switch (this.kind) {
            // Kind 10 builds a list from the delegate's fields and the given text, then reports it
            // with mode 2 when `zzr.zzI` returns true for the delegate's `zzn` value, otherwise
            // mode 1.
            case 10:
                String text = (String) obj;
                zzfaa reporter = zzcsv.zzo(((zzcsv) this.delegate));
                List list = zzcsv.zzm(((zzcsv) this.delegate)).zzb(zzcsv.zzk(((zzcsv) this.delegate)), zzcsv.zzl(((zzcsv) this.delegate)), false, "", text, zzcsv.zzl(((zzcsv) this.delegate)).zzc);
                zzs.zzc();
                reporter.zzb(list, true == zzr.zzI(zzcsv.zzn(((zzcsv) this.delegate))) ? 2 : 1);
                break;
            case 14:
                // Kind 14 runs the delegate's function on the database; any exception is logged
                // with its message and not rethrown.
                SQLiteDatabase database = (SQLiteDatabase) obj;
                try {
                    ((zzfcv) this.delegate).zza_3(database);
                } catch (Exception e) {
                    String message = String.valueOf(e.getMessage());
                    zzcgg.zzf(message.length() != 0 ? "Error executing function on offline signal database: ".concat(message) : new String("Error executing function on offline signal database: "));
                }
                break;
            // Replaces the current `zzcuq`: the old one gets `zzT` before it is dropped, and the
            // new one is linked to the delegate and registered through a `zzcur` before `zzS`
            // starts it, all under the delegate's lock.
            default:
                zzcuq next = (zzcuq) obj;
                synchronized (this.delegate) {
                    zzcuq previous = ((zzeve) this.delegate).zza;
                    if (previous != null) {
                        previous.zzT();
                    }
                    ((zzeve) this.delegate).zza = next;
                    next.zza((zzeve) this.delegate);
                    zzeve.zzM((zzeve) this.delegate).zzo(new zzcur(next, (zzeve) this.delegate, zzeve.zzM((zzeve) this.delegate)));
                    next.zzS();
                }
        }
    }

    /**
     * Kind 20 with an empty stack for `addByteString`; the `source` argument is not read.
     */
    public MultiTypeDelegate(n40 source) {
        this.kind = 20;
        this.delegate = new ArrayDeque();
    }

    @Override
    public void zza(Throwable throwable) {
        // Kind 10 ignores the failure. Every other kind logs it, and a null message is logged as
        // the text "null", because `String.valueOf` turns it into that string.
        switch (this.kind) {
            case 10:
                break;
            default:
                String message = String.valueOf(throwable.getMessage());
                zzcgg.zzf(message.length() != 0 ? "Failed to get offline signal database: ".concat(message) : new String("Failed to get offline signal database: "));
                break;
        }
    }

    @Override
    public void zza(Object obj) {

        switch (this.kind) {
            case 5:
                zzbti engine = (zzbti) obj;
                zze.zza("Releasing engine reference.");
                // Kind 5 releases the reference held by the delegate's `zzb` accessor; the engine
                // argument is cast but not otherwise used.
                zzbtb.zzb((zzbtb) this.delegate).zzb();
                break;
            case 11:
                Context context = (Context) this.delegate;
                ((zzdbn) obj).zzbH(context);
                break;
            default:
                zzezk value = (zzezk) this.delegate;
                ((zzddn) obj).zzq(value);
        }

    }

    @Override
    public void zza(int i, long startMillis) {
        switch (this.kind) {
            case 3:
                // The elapsed time passed on is the current time minus the start; for example, a
                // start of 1000 with a clock of 1250 reports 250.
                zzi.zzc((zzi) this.delegate).zzb(i, System.currentTimeMillis() - startMillis);
                break;
            default:
                ((zzfhh) this.delegate).zzb(i, System.currentTimeMillis() - startMillis);
        }
    }

    @Override
    public void zzb(int i, long startMillis, String str) {
        switch (this.kind) {
            case 3:
                zzi.zzc((zzi) this.delegate).zzf(i, System.currentTimeMillis() - startMillis, str);
                break;
            default:
                ((zzfhh) this.delegate).zzf(i, System.currentTimeMillis() - startMillis, str);
        }

    }

    public MultiTypeDelegate(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

}
