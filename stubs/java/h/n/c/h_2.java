// Stand-in for the obfuscated Kotlin runtime's base class of lambdas, which keeps the
// function's arity.
package h.n.c;

public abstract class h_2 {
    private final int arity;

    public h_2(int arity) {
        this.arity = arity;
    }
}
