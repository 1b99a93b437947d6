/*
 * Proxy for a Go object whose one exposed operation is connect, run natively against the object
 * named by refnum. A new object comes from __New, or an existing number is adopted, and either way
 * the proxy is registered with Seq. No fields are exposed, so equals, hashCode and toString treat
 * all instances alike.
 */
package telvara;

import go.Seq;

public final class P2PNetwork implements Seq.Proxy {
    static {
        Telvara.touch();
    }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    public P2PNetwork() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }
    
    public P2PNetwork(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }
    
    private static native int __New();
    
    /**
     * Runs in native code on this proxy's Go object; Java does not read or check the timeout or
     * the returned flag.
     */
    public native boolean connect(long timeout);
    
    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof P2PNetwork)) {
            return false;
        }
        P2PNetwork that = (P2PNetwork)o;
        return true;
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("P2PNetwork").append("{");
        return b.append("}").toString();
    }
    
    @Override public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] {});
    }
    
}
