// Stand-in for a type of the Play Core asset delivery library (compile-level).
package defaults;

import app.stream.SharedProvider;

public final class Defaults {
    public static final SharedProvider BACKGROUND_DECODER = new SharedProvider();
}
