/*
 * Proxy for a native object with one field, ExternalIP, whose value is itself an
 * ExternalIPAddressResponse proxy returned by a native getter. equals and hashCode delegate to
 * that nested object's own equals and hashCode, so how deep a comparison goes depends on the
 * nested type.
 */
package telvara;

import go.Seq;

public final class SoapBody implements Seq.Proxy {
    static { Telvara.touch(); }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, SoapBody.this);
        return refnum;
    }
    
    public SoapBody(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public SoapBody() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    public final native ExternalIPAddressResponse getExternalIP();
    public final native void setExternalIP(ExternalIPAddressResponse v);
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof SoapBody)) {
            return false;
        }
        SoapBody that = (SoapBody)o;
        ExternalIPAddressResponse thisExternalIP = this.getExternalIP();
        ExternalIPAddressResponse thatExternalIP = that.getExternalIP();
        // Null-safe: two bodies without ExternalIP are equal; otherwise the nested equals decides.
        if (thisExternalIP == null) {
            if (thatExternalIP != null) {
                return false;
            }
        } else if (!thisExternalIP.equals(thatExternalIP)) {
            return false;
        }
        return true;
    }
    
    @Override public int hashCode() {
        // With ExternalIP null the hash is 31; otherwise it is 31 plus the nested hashCode.
        return java.util.Arrays.hashCode(new Object[] {getExternalIP()});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("SoapBody").append("{");
        // Embeds the nested object's toString text, or null.
        b.append("ExternalIP:").append(getExternalIP()).append(",");
        return b.append("}").toString();
    }
}
