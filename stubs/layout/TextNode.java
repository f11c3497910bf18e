// Stand-in for a text layout node type (compile-level).
package layout;

public class TextNode {
}
