/*
 * Holds one received chunk: its index, size, name, MIME type, position range, total, timestamp,
 * flags and an open `InputStream`, plus the position and key passed up to `ka`.
 */
package app.stream;

import com.google.android.gms.internal.ads.ka;

import java.io.InputStream;

public final class ChunkPayload extends ka {

    public final int index;
    public final long size;
    public final String name;
    public final String mimeType;
    public final int startPos;
    public final int endPos;
    public final int total;
    public final long timestamp;
    public final int flags;

    public final InputStream stream;

    public ChunkPayload(int position, String key, int index, long size, String name, String mimeType, int startPos, int endPos, int total, long timestamp, int flags, InputStream inputStream) {
        super(position, key);
        this.index = index;
        this.size = size;
        this.name = name;
        this.mimeType = mimeType;
        this.startPos = startPos;
        this.endPos = endPos;
        this.total = total;
        this.timestamp = timestamp;
        this.flags = flags;
        this.stream = inputStream;
    }

    /**
     * True only when `endPos` is the last index before `total`, e.g. `endPos` 4 with `total` 5
     * gives true, and `endPos` 3 with `total` 5 gives false.
     */
    public final boolean isLastChunk() {
        return this.endPos + 1 == this.total;
    }
}
