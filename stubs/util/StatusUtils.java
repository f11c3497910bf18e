// Stand-in for Play Core asset delivery's status helper (compile-level).
package util;

public final class StatusUtils {
    // Completed (4), failed (5) and canceled (6) are the final states of an asset pack.
    public static boolean isNonTerminal(int status) {
        return status != 4 && status != 5 && status != 6;
    }
}
