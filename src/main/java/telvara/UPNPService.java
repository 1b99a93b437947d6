/*
 * Proxy for a native object holding two strings, ServiceType and ControlURL, read and written
 * through native calls on each use. Only refnum is stored in Java, set by either the adopting or
 * the allocating constructor, and both register the proxy with Seq. equals, hashCode and toString
 * share one field order, so equal services hash alike.
 */
package telvara;

import go.Seq;

public final class UPNPService implements Seq.Proxy {
    static { Telvara.touch(); }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, UPNPService.this);
        return refnum;
    }
    
    /**
     * Wraps a native object that already exists under refnum.
     */
    public UPNPService(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public UPNPService() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    public final native String getServiceType();
    public final native void setServiceType(String v);
    
    public final native String getControlURL();
    public final native void setControlURL(String v);
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof UPNPService)) {
            return false;
        }
        UPNPService that = (UPNPService)o;
        // Checks ServiceType first and returns early on a mismatch, so getControlURL is called
        // only when the service types agree.
        String thisServiceType = this.getServiceType();
        String thatServiceType = that.getServiceType();
        if (thisServiceType == null) {
            if (thatServiceType != null) {
                return false;
            }
        } else if (!thisServiceType.equals(thatServiceType)) {
            return false;
        }
        String thisControlURL = this.getControlURL();
        String thatControlURL = that.getControlURL();
        if (thisControlURL == null) {
            if (thatControlURL != null) {
                return false;
            }
        } else if (!thisControlURL.equals(thatControlURL)) {
            return false;
        }
        return true;
    }
    
    @Override public int hashCode() {
        // Two-element Arrays.hashCode: 31*(31 + hash of ServiceType) + hash of ControlURL, with
        // nulls counting 0.
        return java.util.Arrays.hashCode(new Object[] {getServiceType(), getControlURL()});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("UPNPService").append("{");
        b.append("ServiceType:").append(getServiceType()).append(",");
        b.append("ControlURL:").append(getControlURL()).append(",");
        return b.append("}").toString();
    }
}
