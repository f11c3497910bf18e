// Stand-in for a short-named task of the Play services ads SDK (compile-level): holds its parts, runs nothing.
package o2;

public final class o_2 implements Runnable {
    public final Object owner;
    public final Object payload;
    public final int kind;

    public o_2(Object owner, Object payload, int kind) {
        this.owner = owner;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
