// Stand-in for the obfuscated Kotlin runtime's one-argument function interface that
// unnamed.ThrowableIgnorer implements: invoke is named e here.
package h.n.b;

public interface l {
    Object e(Object p1);
}
