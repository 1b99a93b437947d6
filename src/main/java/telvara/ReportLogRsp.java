/*
 * Proxy for a native object holding FileName and Content strings plus two longs, Len and Total,
 * each accessed by a native call on every use. The only Java field is refnum, set by the
 * constructors: one adopts an existing native object, the other creates one through __New, and
 * both register with Seq. equals, hashCode and toString read the four fields in the same order.
 */
package telvara;

import go.Seq;

public final class ReportLogRsp implements Seq.Proxy {
    static { Telvara.touch(); }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, ReportLogRsp.this);
        return refnum;
    }
    
    public ReportLogRsp(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public ReportLogRsp() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    public final native String getFileName();
    public final native void setFileName(String v);
    
    /**
     * equals, hashCode and toString each call getContent, so working with a large content string
     * costs a native call plus a full string comparison or hash.
     */
    public final native String getContent();
    public final native void setContent(String v);
    
    /**
     * Len and Total are independent longs; nothing here checks one against the other.
     */
    public final native long getLen();
    public final native void setLen(long v);
    
    public final native long getTotal();
    public final native void setTotal(long v);
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof ReportLogRsp)) {
            return false;
        }
        ReportLogRsp that = (ReportLogRsp)o;
        String thisFileName = this.getFileName();
        String thatFileName = that.getFileName();
        if (thisFileName == null) {
            if (thatFileName != null) {
                return false;
            }
        } else if (!thisFileName.equals(thatFileName)) {
            return false;
        }
        String thisContent = this.getContent();
        String thatContent = that.getContent();
        if (thisContent == null) {
            if (thatContent != null) {
                return false;
            }
        } else if (!thisContent.equals(thatContent)) {
            return false;
        }
        if (this.getLen() != that.getLen()) {
            return false;
        }
        if (this.getTotal() != that.getTotal()) {
            return false;
        }
        return true;
    }
    
    @Override public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] {getFileName(), getContent(), getLen(), getTotal()});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("ReportLogRsp").append("{");
        b.append("FileName:").append(getFileName()).append(",");
        b.append("Content:").append(getContent()).append(",");
        b.append("Len:").append(getLen()).append(",");
        b.append("Total:").append(getTotal()).append(",");
        // Prints Content in full, followed by Len and Total, with a comma after Total before the
        // closing brace.
        return b.append("}").toString();
    }
}
