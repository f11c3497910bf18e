package text;

/**
 * Starts a talk text. Tags such as <br> are kept as they are, for showTalk to render.
 */
public class HtmlBuilder {
    public static StringBuilder begin(String text) {
        return new StringBuilder(text);
    }
}
