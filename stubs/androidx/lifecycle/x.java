// Stand-in for a short-named AndroidX transition view-utilities base (compile-level); the fields are shared providers.
package androidx.lifecycle;

import android.view.View;

import app.stream.SharedProvider;

public abstract class x {
    public static final SharedProvider E = new SharedProvider();
    public static final SharedProvider F = new SharedProvider();
    public static final SharedProvider H = new SharedProvider();

    public abstract void x(View view, float alpha);

    public abstract float k(View view);

    public void j(View view) {
    }

    public void t(View view) {
    }

    public void v(View view, int left, int top, int right, int bottom) {
        view.setLeft(left);
        view.setTop(top);
        view.setRight(right);
        view.setBottom(bottom);
    }
}
