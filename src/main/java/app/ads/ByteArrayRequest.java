/*
 * Extends the zziv request with an optional body and header map, and reports each string response
 * to a zzcgf listener before the base class handles it.
 */
package app.ads;

import com.google.android.gms.internal.ads.zzcgf;
import com.google.android.gms.internal.ads.zzhu;
import com.google.android.gms.internal.ads.zzhv;
import com.google.android.gms.internal.ads.zziv;

import java.util.Collections;
import java.util.Map;

public final class ByteArrayRequest extends zziv {
    public final zzcgf listener;
    public final Map headers;
    public final byte[] body;

    public ByteArrayRequest(int method, String url, zzhv onResponse, zzhu onError, byte[] body, Map headers, zzcgf listener) {
        super(method, url, onResponse, onError);
        this.body = body;
        this.headers = headers;
        this.listener = listener;
    }

    public final Map<String, String> zzm() {
        // A null header map is reported as an empty map, so callers that iterate the headers never
        // receive null.
        return this.headers == null ? Collections.emptyMap() : this.headers;
    }

    public final byte[] zzn() {
        return this.body == null ? null : this.body;
    }

    /**
     * The listener is notified before the base class sees the response, so it observes each
     * response first.
     */
    public final void zzs(String response) {
        this.listener.zze(response);
        super.zzs((String) response);
    }

    /**
     * The Object overload casts the response to String before anything else, so a non-string
     * response throws ClassCastException and neither the listener nor the base class is called.
     */
    public final void zzs(Object response) {
        String text = (String) response;
        this.listener.zze(text);
        super.zzs(text);
    }
}
