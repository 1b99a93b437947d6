/*
 * Java handle for a Go object that exposes neither fields nor methods, so its refnum is all it
 * carries. Construction registers the proxy with Seq, and incRefnum adds a Go reference before the
 * number is passed on.
 */
package telvara;

import go.Seq;

public final class P2PTunnel implements Seq.Proxy {
    static {
        Telvara.touch();
    }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    public P2PTunnel() {
        // __New must return before trackGoRef runs, because its result is the number that gets
        // registered.
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }
    
    public P2PTunnel(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }
    
    private static native int __New();
    
    
    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof P2PTunnel)) {
            return false;
        }
        P2PTunnel that = (P2PTunnel)o;
        // With no fields to compare, any P2PTunnel equals any other.
        return true;
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("P2PTunnel").append("{");
        return b.append("}").toString();
    }
    
    @Override public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] {});
    }
    
}
