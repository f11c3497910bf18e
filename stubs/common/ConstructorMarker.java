// Stand-in for a constructor marker type (compile-level): keeps constructor signatures apart.
package common;

public final class ConstructorMarker {
}
