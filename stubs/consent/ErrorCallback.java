// Stand-in for the consent SDK's failure listener (compile-level).
package consent;

public interface ErrorCallback {
    void onError(String message);
}
