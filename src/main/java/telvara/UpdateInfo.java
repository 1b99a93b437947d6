/*
 * Proxy for a native object with a long Error plus ErrorDetail and Url strings, each reached by a
 * native getter or setter on every call. Java holds only refnum, and construction either adopts an
 * existing native object or allocates one with __New. equals, hashCode and toString read Error
 * first, then ErrorDetail, then Url.
 */
package telvara;

import go.Seq;

public final class UpdateInfo implements Seq.Proxy {
    static { Telvara.touch(); }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, UpdateInfo.this);
        return refnum;
    }
    
    public UpdateInfo(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public UpdateInfo() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    /**
     * Error here is a number, unlike the string Error in ReportConnect, and this class gives no
     * meaning to its values.
     */
    public final native long getError();
    public final native void setError(long v);
    
    public final native String getErrorDetail();
    public final native void setErrorDetail(String v);
    
    public final native String getUrl();
    public final native void setUrl(String v);
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof UpdateInfo)) {
            return false;
        }
        UpdateInfo that = (UpdateInfo)o;
        // Error is compared by value first, so mismatched codes return false before any string
        // getter is called.
        if (this.getError() != that.getError()) {
            return false;
        }
        String thisErrorDetail = this.getErrorDetail();
        String thatErrorDetail = that.getErrorDetail();
        if (thisErrorDetail == null) {
            if (thatErrorDetail != null) {
                return false;
            }
        } else if (!thisErrorDetail.equals(thatErrorDetail)) {
            return false;
        }
        String thisUrl = this.getUrl();
        String thatUrl = that.getUrl();
        if (thisUrl == null) {
            if (thatUrl != null) {
                return false;
            }
        } else if (!thisUrl.equals(thatUrl)) {
            return false;
        }
        return true;
    }
    
    @Override public int hashCode() {
        // Error is boxed to Long; for Error 0 and both strings null, the hash is (31+0)*31*31 =
        // 29791.
        return java.util.Arrays.hashCode(new Object[] {getError(), getErrorDetail(), getUrl()});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("UpdateInfo").append("{");
        b.append("Error:").append(getError()).append(",");
        b.append("ErrorDetail:").append(getErrorDetail()).append(",");
        b.append("Url:").append(getUrl()).append(",");
        return b.append("}").toString();
    }
}
