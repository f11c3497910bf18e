/*
 * Copies two strings into a new StringBuilder for further appending.
 */
package text;

public class TextJoiner {
    public static StringBuilder join(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
