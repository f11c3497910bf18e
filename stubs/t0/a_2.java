// Stand-in for EmojiCompat: the platform draws emoji itself, so text is handed back unchanged.
package t0;

public class a_2 {
    public static final Object i = new Object();
    public static volatile a_2 j;

    // The config has nothing to set up here, as no emoji are replaced.
    public a_2(final c_2 config) {
    }

    public static a_2 a() {
        return j;
    }

    public CharSequence f(final CharSequence text) {
        return text;
    }

    // Stand-in for EmojiCompat's config; b is the replace-all flag.
    public static class c_2 {
        public boolean b;
    }
}
