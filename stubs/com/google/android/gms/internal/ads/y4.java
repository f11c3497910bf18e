// Stand-in for an internal type of the Play services ads SDK (compile-level).
package com.google.android.gms.internal.ads;

import java.io.IOException;

public class y4 {
    public Sink f;

    public interface Sink {
        void zzi(IOException error);
    }
}
