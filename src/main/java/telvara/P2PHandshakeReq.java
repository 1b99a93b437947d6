/*
 * Java handle for a Go object of this kind that exposes no fields; the int refnum is its only
 * state. Both constructors register the proxy with Seq, and incRefnum adds a Go-side reference
 * each time the number is handed out.
 */
package telvara;

import go.Seq;

public final class P2PHandshakeReq implements Seq.Proxy {
    static {
        Telvara.touch();
    }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    public P2PHandshakeReq() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }
    
    public P2PHandshakeReq(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }
    
    private static native int __New();
    
    
    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof P2PHandshakeReq)) {
            return false;
        }
        P2PHandshakeReq that = (P2PHandshakeReq)o;
        // No fields are compared, so two instances are equal even when they refer to different Go
        // objects.
        return true;
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("P2PHandshakeReq").append("{");
        return b.append("}").toString();
    }
    
    @Override public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] {});
    }
    
}
