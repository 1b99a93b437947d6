/*
 * Proxy for a native object holding a FileName string and two long values, Offset and Len. Java
 * keeps only refnum, and each read or write goes to the native object. equals, hashCode and
 * toString use all three fields in the same order.
 */
package telvara;

import go.Seq;

public final class ReportLogReq implements Seq.Proxy {
    static { Telvara.touch(); }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, ReportLogReq.this);
        return refnum;
    }
    
    public ReportLogReq(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public ReportLogReq() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    public final native String getFileName();
    public final native void setFileName(String v);
    
    /**
     * Nothing here ties Offset or Len to each other or to any size, and negative values pass
     * through unchanged.
     */
    public final native long getOffset();
    public final native void setOffset(long v);
    
    public final native long getLen();
    public final native void setLen(long v);
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof ReportLogReq)) {
            return false;
        }
        ReportLogReq that = (ReportLogReq)o;
        String thisFileName = this.getFileName();
        String thatFileName = that.getFileName();
        if (thisFileName == null) {
            if (thatFileName != null) {
                return false;
            }
        } else if (!thisFileName.equals(thatFileName)) {
            return false;
        }
        if (this.getOffset() != that.getOffset()) {
            return false;
        }
        if (this.getLen() != that.getLen()) {
            return false;
        }
        return true;
    }
    
    @Override public int hashCode() {
        // Example: FileName null, Offset 0 and Len 10 give ((31*1+0)*31+0)*31+10 = 29801.
        return java.util.Arrays.hashCode(new Object[] {getFileName(), getOffset(), getLen()});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("ReportLogReq").append("{");
        b.append("FileName:").append(getFileName()).append(",");
        b.append("Offset:").append(getOffset()).append(",");
        b.append("Len:").append(getLen()).append(",");
        return b.append("}").toString();
    }
}
