/*
 * Chooses one view implementation when the class loads, `Api29ViewImpl` from API 29 and
 * `TransitionAlphaViewImpl` below that, and sends every static helper and the alpha animation
 * property through it. Because `impl` is a shared static, any fallback state inside it applies to
 * every caller.
 */
package app.ads.internal;

import android.graphics.Rect;
import android.os.Build;
import android.util.Property;
import android.view.View;

import java.util.WeakHashMap;

public class ViewUtils {

    public static final androidx.lifecycle.x impl = Build.VERSION.SDK_INT >= 29 ? new Api29ViewImpl() : new TransitionAlphaViewImpl();

    /**
     * Both getter and setter go through `impl`, so an animator driving this property gets the same
     * transition-alpha fallback as direct calls.
     */
    public static final Property<View, Float> translationAlphaProperty = new Property<View, Float>(Float.class, "translationAlpha") {
        @Override
        public Float get(View view) {
            return ViewUtils.getTransitionAlpha(view);
        }

        @Override
        public void set(View view, Float alpha) {
            impl.x(view, alpha);
        }
    };

    static {
        // The clip bounds property is created but not kept.
        new Property<View, Rect>(Rect.class, "clipBounds") {
            @Override
            public Rect get(View view) {
                WeakHashMap<View, k0.s_2> ignored = k0.o_2.a;
                return view.getClipBounds();
            }

            @Override
            public void set(View view, Rect clipBounds) {
                WeakHashMap<View, k0.s_2> ignored = k0.o_2.a;
                view.setClipBounds(clipBounds);
            }
        };
    }

    public static void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        // The four bounds are passed to the chosen implementation unchanged, in left, top, right,
        // bottom order.
        impl.v(view, left, top, right, bottom);
    }

    public static float getTransitionAlpha(View view) {
        return impl.k(view);
    }

}
