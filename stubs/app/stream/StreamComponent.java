// Stand-in for a type of the Play Core asset delivery library (compile-level).
package app.stream;

public final class StreamComponent {
}
