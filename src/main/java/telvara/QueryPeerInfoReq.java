/*
 * Wraps a Go object with a single string field, PeerNode, read and written through native
 * accessors on the object named by refnum. equals, hashCode and toString depend only on that
 * field, so two proxies for different Go objects are equal whenever their PeerNode strings match.
 */
package telvara;

import go.Seq;

public final class QueryPeerInfoReq implements Seq.Proxy {
    static {
        Telvara.touch();
    }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    public QueryPeerInfoReq() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }
    
    public QueryPeerInfoReq(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }
    
    private static native int __New();
    
    public final native String getPeerNode();
    public final native void setPeerNode(String v);
    
    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof QueryPeerInfoReq)) {
            return false;
        }
        QueryPeerInfoReq that = (QueryPeerInfoReq)o;
        String thisPeerNode = this.getPeerNode();
        String thatPeerNode = that.getPeerNode();
        // Two null PeerNode values are treated as equal; a null and a non-null one are not.
        if (thisPeerNode == null) {
            if (thatPeerNode != null) {
                return false;
            }
        } else if (!thisPeerNode.equals(thatPeerNode)) {
            return false;
        }
        return true;
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("QueryPeerInfoReq").append("{");
        b.append("PeerNode:").append(getPeerNode()).append(",");
        return b.append("}").toString();
    }
    
    @Override public int hashCode() {
        // With one element the hash is 31 plus the string's hash, so a null PeerNode gives 31.
        return java.util.Arrays.hashCode(new Object[] {getPeerNode()});
    }
    
}
