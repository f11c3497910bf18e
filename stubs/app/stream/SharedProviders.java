// Stand-in for a type of the Play Core asset delivery library (compile-level).
package app.stream;

public final class SharedProviders {
    public static final SharedProvider READER_CACHE = new SharedProvider();
}
