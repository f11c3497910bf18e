// Stand-in for a short-named AndroidX core view type (compile-level).
package k0;

public final class s_2 {
}
