// Stand-in for the obfuscated Kotlin runtime's intrinsics class: f checks that a parameter
// declared non-null was given a value.
package h.n.c;

public final class g_2 {
    private g_2() {}

    public static void f(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("parameter " + name + " must not be null");
        }
    }
}
