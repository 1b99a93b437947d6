/*
 * Proxies a native object with two long fields, a source port and an echo port, held behind an
 * integer handle. Equality and hashing read both values through native calls each time, so two
 * distinct handles with equal ports compare equal.
 */
package telvara;

import go.Seq;

public final class NatDetectReq implements Seq.Proxy {
    static { Telvara.touch(); }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    public NatDetectReq(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public NatDetectReq() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    public final native long getSrcPort();
    public final native void setSrcPort(long v);
    
    public final native long getEchoPort();
    public final native void setEchoPort(long v);
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof NatDetectReq)) {
            return false;
        }
        NatDetectReq that = (NatDetectReq)o;
        if (this.getSrcPort() != that.getSrcPort())
            return false;
        if (this.getEchoPort() != that.getEchoPort())
            return false;
        return true;
    }
    
    @Override public int hashCode() {
        // Arrays.hashCode boxes each long to Long, so hashes agree with the long comparisons in
        // equals; e.g. ports 1 and 2 hash as Arrays.hashCode of {1L, 2L}.
        return java.util.Arrays.hashCode(new Object[] {getSrcPort(), getEchoPort()});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("NatDetectReq").append("{");
        b.append("SrcPort:").append(getSrcPort()).append(",");
        b.append("EchoPort:").append(getEchoPort()).append(",");
        return b.append("}").toString();
    }
    
}
