/*
 * Exposes a long Error and a string Detail of a Go object through native accessors keyed by
 * refnum, with no Java-side copy. equals compares both values as they currently stand on the Go
 * side, and hashCode and toString are built from the same two getters.
 */
package telvara;

import go.Seq;

public final class PushRsp implements Seq.Proxy {
    static {
        Telvara.touch();
    }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    public PushRsp() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }
    
    public PushRsp(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }
    
    private static native int __New();
    
    public final native long getError();
    public final native void setError(long v);
    public final native String getDetail();
    public final native void setDetail(String v);
    
    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof PushRsp)) {
            return false;
        }
        PushRsp that = (PushRsp)o;
        // Error is compared first, so Detail is read only when the codes match.
        if (this.getError() != that.getError()) {
            return false;
        }
        String thisDetail = this.getDetail();
        String thatDetail = that.getDetail();
        if (thisDetail == null) {
            if (thatDetail != null) {
                return false;
            }
        } else if (!thisDetail.equals(thatDetail)) {
            return false;
        }
        return true;
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("PushRsp").append("{");
        // With Error 0 and Detail null this prints PushRsp{Error:0,Detail:null,}.
        b.append("Error:").append(getError()).append(",");
        b.append("Detail:").append(getDetail()).append(",");
        return b.append("}").toString();
    }
    
    @Override public int hashCode() {
        // With Error 0 and Detail null: starting at 1, 31*1+0 gives 31, then 31*31+0 gives 961,
        // since a null element adds 0.
        return java.util.Arrays.hashCode(new Object[] {getError(), getDetail()});
    }
    
}
