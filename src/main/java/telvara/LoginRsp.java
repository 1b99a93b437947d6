/*
 * Proxies a native record of five fields, reached through an integer handle: an Error number, a
 * Detail string, User and Node strings and a Ts number. Equality compares all five field by field,
 * strings null-safely, and hashCode hashes the same five in the same order so equal objects hash
 * equally.
 */
package telvara;

import go.Seq;

public final class LoginRsp implements Seq.Proxy {
    static { Telvara.touch(); }
    
    private final int refnum;
    
    /**
     * Increments the native reference tied to refnum through Seq, then returns the same handle.
     */
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    /**
     * Wraps an existing native object by its handle; the no-argument constructor below instead
     * asks native code for a fresh one via __New, and both register the proxy with Seq.
     */
    public LoginRsp(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public LoginRsp() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    public final native long getError();
    public final native void setError(long v);
    
    public final native String getDetail();
    public final native void setDetail(String v);
    
    public final native String getUser();
    public final native void setUser(String v);
    
    public final native String getNode();
    public final native void setNode(String v);
    
    public final native long getTs();
    public final native void setTs(long v);
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof LoginRsp)) {
            return false;
        }
        LoginRsp that = (LoginRsp)o;
        // Numeric fields compare with !=, so two proxies with different handles are equal when all
        // five values match.
        if (this.getError() != that.getError())
            return false;
        {
            String thisDetail = this.getDetail();
            String thatDetail = that.getDetail();
            // Two null strings count as equal; null against a non-null string does not.
            if (thisDetail == null) {
                if (thatDetail != null)
                    return false;
            } else {
                if (!thisDetail.equals(thatDetail))
                    return false;
            }
        }
        {
            String thisUser = this.getUser();
            String thatUser = that.getUser();
            if (thisUser == null) {
                if (thatUser != null)
                    return false;
            } else {
                if (!thisUser.equals(thatUser))
                    return false;
            }
        }
        {
            String thisNode = this.getNode();
            String thatNode = that.getNode();
            if (thisNode == null) {
                if (thatNode != null)
                    return false;
            } else {
                if (!thisNode.equals(thatNode))
                    return false;
            }
        }
        if (this.getTs() != that.getTs())
            return false;
        return true;
    }
    
    @Override public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] {getError(), getDetail(), getUser(), getNode(), getTs()});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("LoginRsp").append("{");
        b.append("Error:").append(getError()).append(",");
        b.append("Detail:").append(getDetail()).append(",");
        b.append("User:").append(getUser()).append(",");
        b.append("Node:").append(getNode()).append(",");
        // Every field is followed by a comma, so output ends with ",}", e.g.
        // LoginRsp{Error:0,Detail:null,User:a,Node:b,Ts:5,}, with a null getter printed as "null".
        b.append("Ts:").append(getTs()).append(",");
        return b.append("}").toString();
    }
    
}
