// Stand-in for the AndroidX transition view utilities on API 29 and up (compile-level).
package app.ads.internal;

import android.annotation.SuppressLint;
import android.view.View;

@SuppressLint("NewApi")
public class Api29ViewImpl extends androidx.lifecycle.x {
    @Override
    public void x(View view, float alpha) {
        view.setTransitionAlpha(alpha);
    }

    @Override
    public float k(View view) {
        return view.getTransitionAlpha();
    }

    @Override
    public void v(View view, int left, int top, int right, int bottom) {
        view.setLeftTopRightBottom(left, top, right, bottom);
    }
}
