/*
 * Proxy for a native object with no fields visible to Java; it holds only refnum and registers
 * with Seq when constructed. Its equality, hash and text form are the same for every instance.
 */
package telvara;

import go.Seq;

public final class TunnelMsg implements Seq.Proxy {
    static { Telvara.touch(); }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, TunnelMsg.this);
        return refnum;
    }
    
    public TunnelMsg(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public TunnelMsg() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof TunnelMsg)) {
            return false;
        }
        TunnelMsg that = (TunnelMsg)o;
        // Every TunnelMsg equals every other; hashCode returns 1 and toString gives TunnelMsg{}
        // for all of them.
        return true;
    }
    
    @Override public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] {});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("TunnelMsg").append("{");
        return b.append("}").toString();
    }
}
