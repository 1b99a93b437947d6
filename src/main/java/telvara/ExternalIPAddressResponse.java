/*
 * Wraps a native object that holds one IP address string and keeps only an integer handle on the
 * Java side. Every getter and setter, and each of equals, hashCode and toString, crosses into
 * native code to read the current value, so each call sees the value as it stands at that moment.
 */
package telvara;

import go.Seq;

public final class ExternalIPAddressResponse implements Seq.Proxy {
    static { Telvara.touch(); }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    public ExternalIPAddressResponse(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public ExternalIPAddressResponse() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    public final native String getIPAddress();
    public final native void setIPAddress(String v);
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof ExternalIPAddressResponse)) {
            return false;
        }
        ExternalIPAddressResponse that = (ExternalIPAddressResponse)o;
        String thisIPAddress = this.getIPAddress();
        String thatIPAddress = that.getIPAddress();
        if (thisIPAddress == null) {
            if (thatIPAddress != null)
                return false;
        } else {
            if (!thisIPAddress.equals(thatIPAddress))
                return false;
        }
        return true;
    }
    
    @Override public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] {getIPAddress()});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("ExternalIPAddressResponse").append("{");
        b.append("IPAddress:").append(getIPAddress()).append(",");
        return b.append("}").toString();
    }
    
}
