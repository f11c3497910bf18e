// Stand-in for a type of the Play Core asset delivery library (compile-level).
package app.stream;

import com.google.android.gms.internal.ads.ka;

public final class ResponseDetails extends ka {
    public final int code;
    public final long length;

    public ResponseDetails(int position, String key, int code, long length) {
        super(position, key);
        this.code = code;
        this.length = length;
    }
}
