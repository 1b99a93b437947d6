/*
 * Implements e from l so that its argument, cast to Throwable, is passed with the label "it" to
 * g_2.f and then dropped, returning null.
 */
package unnamed;

import h.n.b.l;
import h.n.c.g_2;
import h.n.c.h_2;

public final class ThrowableIgnorer extends h_2 implements l {
    public static final ThrowableIgnorer KIND_ZERO = new ThrowableIgnorer(0);
    public static final ThrowableIgnorer KIND_ONE = new ThrowableIgnorer(1);
    public final int kind;

    public ThrowableIgnorer(int kind) {
        super(1);
        this.kind = kind;
    }

    @Override
    public final Object e(Object t) {
        // Kinds 0 and 1 run the same steps; any other kind, set through the public constructor,
        // reaches throw null, which raises a NullPointerException.
        switch (this.kind) {
            case 0: {
                // A non-Throwable argument fails this cast with ClassCastException.
                g_2.f((Throwable) t, "it");
                break;
            }
            case 1: {
                g_2.f((Throwable) t, "it");
                break;
            }
            default: {
                throw null;
            }
        }
        return null;
    }
}
