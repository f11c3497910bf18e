// Stand-in for EmojiCompat's bundled-font config: the platform's own emoji font is used, so the
// Context is not needed.
package s0;

import android.content.Context;

public class a_2 extends t0.a_2.c_2 {
    public a_2(final Context context) {
    }
}
