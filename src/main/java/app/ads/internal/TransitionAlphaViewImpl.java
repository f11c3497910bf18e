/*
 * Sets and reads a view's transition alpha, falling back to plain alpha. The static flag is shared
 * by all instances, so after the first NoSuchMethodError every later call on any instance goes
 * straight to `setAlpha` or `getAlpha`. The `j` and `t` hooks do nothing.
 */
package app.ads.internal;

import android.annotation.SuppressLint;
import android.view.View;

public class TransitionAlphaViewImpl extends androidx.lifecycle.x {
    public static boolean transitionAlphaSupported = true;

    @SuppressLint("NewApi")
    @Override
    public void x(View view, float alpha) {
        if (transitionAlphaSupported) {
            try {
                view.setTransitionAlpha(alpha);
                return;
            } catch (NoSuchMethodError e) {
                // The flag is never set back to true, so the fallback lasts for the rest of the
                // process.
                transitionAlphaSupported = false;
            }
        }
        view.setAlpha(alpha);
    }

    @SuppressLint("NewApi")
    @Override
    public float k(View view) {
        if (transitionAlphaSupported) {
            try {
                return view.getTransitionAlpha();
            } catch (NoSuchMethodError e) {
                transitionAlphaSupported = false;
            }
        }
        return view.getAlpha();
    }

    @Override
    public void j(View view) {

    }

    @Override
    public void t(View view) {

    }
}
