/*
 * Unit tests for the binding's records, error values and helpers, which need no server. Records
 * must compare, hash and print by their field values, including a record nested inside SoapBody.
 * An exported error value must be replaceable and restorable. The push header size must be 8, and
 * getToken and isIPv6 must give the expected answers for several inputs.
 */
package telvara;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class BindingTest {
    /**
     * Every field is fixed except ts, so two calls give equal records and a change to ts alone
     * shows that equality depends on it.
     */
    static LoginRsp loginRsp(long ts) {
        LoginRsp r = new LoginRsp();
        r.setError(0);
        r.setDetail("ok");
        r.setUser("alice");
        r.setNode("alice-node");
        r.setTs(ts);
        return r;
    }

    @Test
    void recordsAreComparedThroughNativeFields() {
        LoginRsp a = loginRsp(1700000000L);
        LoginRsp b = loginRsp(1700000000L);
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        // The expected text is the type name, then each field as Name:value followed by a comma,
        // all inside braces.
        assertEquals("LoginRsp{Error:0,Detail:ok,User:alice,Node:alice-node,Ts:1700000000,}", a.toString());
        b.setTs(1);
        assertNotEquals(a, b);
    }

    @Test
    void soapBodyComparesItsNestedRecord() {
        ExternalIPAddressResponse ip = new ExternalIPAddressResponse();
        ip.setIPAddress("203.0.113.7");
        SoapBody a = new SoapBody();
        SoapBody b = new SoapBody();
        // A new SoapBody has no nested record, and two empty ones still compare equal.
        assertNull(a.getExternalIP());
        assertEquals(a, b);
        a.setExternalIP(ip);
        assertNotEquals(a, b);
        ExternalIPAddressResponse same = new ExternalIPAddressResponse();
        same.setIPAddress("203.0.113.7");
        // A separate object with the same address makes the bodies equal again, so the nested
        // record is compared by content, not by identity.
        b.setExternalIP(same);
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        assertEquals("203.0.113.7", a.getExternalIP().getIPAddress());
        assertEquals("SoapBody{ExternalIP:ExternalIPAddressResponse{IPAddress:203.0.113.7,},}", a.toString());
    }

    @Test
    void errorValueIsReplacedNatively() {
        // The error is shared by every test, so the original is kept and put back in the finally
        // block even if an assertion fails.
        Exception original = Telvara.getErrNodeTooShort();
        assertNotNull(original.getMessage());
        assertNotEquals(original.getMessage(), Telvara.getErrorLogin().getMessage());
        try {
            Telvara.setErrNodeTooShort(new Exception("too short"));
            assertEquals("too short", Telvara.getErrNodeTooShort().getMessage());
        } finally {
            Telvara.setErrNodeTooShort(original);
        }
        assertEquals(original.getMessage(), Telvara.getErrNodeTooShort().getMessage());
    }

    @Test
    void pushHeaderSizeIsTheHeaderAsSent() {
        assertEquals(8, Telvara.getPushHeaderSize());
    }

    @Test
    void tokenIsADecimalHashOfTheName() {
        // The token must be all decimal digits, the same on each call for the same name, and
        // different for a different name.
        String alice = Telvara.getToken("alice");
        assertTrue(alice.matches("[0-9]+"), alice);
        assertEquals(alice, Telvara.getToken("alice"));
        assertNotEquals(alice, Telvara.getToken("bob"));
    }

    @Test
    void isIPv6TellsAddressText() {
        assertTrue(Telvara.isIPv6("2001:db8::1"));
        assertTrue(Telvara.isIPv6("::1"));
        assertFalse(Telvara.isIPv6("192.0.2.1"));
        // Text that has colons but is not a valid address is rejected, and so is the empty string.
        assertFalse(Telvara.isIPv6("not:an:address"));
        assertFalse(Telvara.isIPv6(""));
    }
}
