// Stand-in for Play Core asset delivery's AssetPackState (compile-level): a pack's status.
package com.google.android.play.core.assetpacks;

public abstract class AssetPackState {
    public int status;
}
