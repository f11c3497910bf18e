// Stand-in for a short-named settable future of AndroidX WorkManager (compile-level): may follow another.
package futures;

public class ResultFuture {
    public ResultFuture source;

    public void l(ResultFuture other) {
        source = other;
    }
}
