/*
 * Wraps a Go-side object that exposes no fields, reached from Java only through its integer
 * reference number. Both constructors register this proxy with Seq, so the Go object's lifetime
 * follows the proxy's. Equality and hashing carry no state, so any two instances compare equal.
 */
package telvara;

import go.Seq;

public final class OverlayDisconnectReq implements Seq.Proxy {
    static {
        // Calling a static method of Telvara makes that class initialise before any native method
        // here can run.
        Telvara.touch();
    }
    
    /**
     * Identifies the Go object across the native boundary; it is final because one proxy always
     * stands for one Go object.
     */
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    public OverlayDisconnectReq() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }
    
    public OverlayDisconnectReq(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }
    
    private static native int __New();
    
    
    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof OverlayDisconnectReq)) {
            return false;
        }
        OverlayDisconnectReq that = (OverlayDisconnectReq)o;
        return true;
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("OverlayDisconnectReq").append("{");
        return b.append("}").toString();
    }
    
    @Override public int hashCode() {
        // Hashing an empty array always gives 1, which matches equals treating every instance as
        // equal.
        return java.util.Arrays.hashCode(new Object[] {});
    }
    
}
