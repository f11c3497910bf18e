// Stand-in for a type of the Play Core asset delivery library (compile-level).
package app.stream;

import com.google.android.play.core.assetpacks.AssetPackState;

public final class SessionState {
    public int sessionId;
    public AssetPackState packState;
}
