// Stand-in for the Play services success listener interface. Other project classes implement this
// interface for other members, so onSuccess does nothing unless overridden.
package androidx.lifecycle;

public interface g_2 {
    default void onSuccess(Object result) {
    }

    // A provider's get: only providers implement it.
    default Object zza_9() {
        throw new UnsupportedOperationException();
    }
}
