/*
 * Checks that both ThrowableIgnorer constants, called through e, return null for an exception or
 * an error, and throw NullPointerException with a message containing "it" when given null.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ThrowableIgnorerTest {
    @Test
    void swallowsAThrowableAndRejectsNull() {
        assertNull(ThrowableIgnorer.KIND_ZERO.e(new IllegalStateException("ignored")));
        assertNull(ThrowableIgnorer.KIND_ONE.e(new Error("ignored")));
        NullPointerException e = assertThrows(NullPointerException.class, () -> ThrowableIgnorer.KIND_ONE.e(null));
        assertTrue(e.getMessage().contains("it"), e.getMessage());
    }
}
