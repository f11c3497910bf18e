/*
 * Value object with a response code, length and message, all final; position and key go to the
 * `ka` constructor.
 */
package app.stream;

import com.google.android.gms.internal.ads.ka;

public final class ResponseStatus extends ka {

    public final int code;
    public final long length;
    public final String message;

    public ResponseStatus(int position, String key, int code, long length, String message) {
        super(position, key);
        this.code = code;
        this.length = length;
        this.message = message;
    }

}
