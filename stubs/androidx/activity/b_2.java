// Stand-in for a short-named AndroidX string helper (compile-level).
package androidx.activity;

public final class b_2 {
    public static String h(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
