/*
 * Proxy for a native object that holds one string, PeerNode, which Java reads and writes only
 * through native accessors. Equality, hashing and text all read that string, so two proxies with
 * the same peer node compare equal even when they refer to different native objects.
 */
package telvara;

import go.Seq;

public final class RelayNodeReq implements Seq.Proxy {
    static { Telvara.touch(); }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        // Asks Seq to add a reference for refnum, then returns the same number unchanged.
        Seq.incGoRef(refnum, RelayNodeReq.this);
        return refnum;
    }
    
    /**
     * Adopts an existing native object by its number instead of allocating one, and registers this
     * proxy for it.
     */
    public RelayNodeReq(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public RelayNodeReq() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    // node name of peer
    public final native String getPeerNode();
    public final native void setPeerNode(String v);
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof RelayNodeReq)) {
            return false;
        }
        RelayNodeReq that = (RelayNodeReq)o;
        String thisPeerNode = this.getPeerNode();
        String thatPeerNode = that.getPeerNode();
        if (thisPeerNode == null) {
            if (thatPeerNode != null) {
                return false;
            }
        } else if (!thisPeerNode.equals(thatPeerNode)) {
            return false;
        }
        return true;
    }
    
    @Override public int hashCode() {
        // A one-element Arrays.hashCode gives 31 plus the string's hash, or exactly 31 when
        // PeerNode is null.
        return java.util.Arrays.hashCode(new Object[] {getPeerNode()});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("RelayNodeReq").append("{");
        b.append("PeerNode:").append(getPeerNode()).append(",");
        return b.append("}").toString();
    }
}
