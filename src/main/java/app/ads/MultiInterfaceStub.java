/*
 * Implements several interfaces with minimal bodies, and the only real work is in zza(String) and
 * zza_9. zza builds an sb from the given string and calls start() on it. zza_9 returns a value
 * picked by the kind: 265 for kind 6, a new StreamComponent for kind 9, and a new DefaultComponent
 * otherwise, with fresh objects on every call.
 */
package app.ads;

import androidx.lifecycle.g_2;

import com.google.android.gms.ads.internal.util.zzbd;
import com.google.android.gms.ads.internal.util.zzbl;
import com.google.android.gms.ads.internal.util.zzbu;
import com.google.android.gms.internal.ads.sb;
import com.google.android.gms.internal.ads.zzcfy;
import com.google.android.gms.internal.ads.zzfld;
import com.google.android.gms.internal.ads.zzget;

import app.stream.DefaultComponent;
import app.stream.StreamComponent;

import layout.TextNode;

public class MultiInterfaceStub implements zzbl, zzbu, zzget, zzbd, zzcfy, zzfld, g_2 {
    public final int kind;

    public MultiInterfaceStub(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public void zza(String threadId) {
        new sb(threadId).start();
    }

    public void measureBounds(TextNode textNode, float contextWidth, float contextHeight, float contextLineHeight) {
        throw null;
    }

    public Object zza_9() {
        switch (kind) {
            case 6:
                // The value is boxed to an Integer because zza_9 returns Object.
                return 265;
            case 9:
                return new StreamComponent();
            default:
                return new DefaultComponent();
        }
    }
}
