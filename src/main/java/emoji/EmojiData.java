package emoji;

import android.graphics.Typeface;

import brabelio.mazealley.R;

/**
 * Emoji lists and sizes shared by the activity, the game loop and the renderer. MyApp fills the
 * lists; GameLoop sets the size.
 */
public class EmojiData {
    public static Typeface typeface;
    public static int listCount;
    public static String[][] lists;
    public static String[] people;
    public static int size;
    // Music tracks the game loop picks from once the intro is over.
    public static int[] soundIds = {R.raw.liang_zhi_lao_hu, R.raw.a6_chong_xiang_feng};
    // Shown with the no-internet talk.
    public static String[] warnings = {"\u26a0"};
}
