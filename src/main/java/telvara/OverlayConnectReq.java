/*
 * Proxies a native request made of a destination IP string, a destination port and a protocol
 * string, addressed through an integer handle. Only the handle lives in Java; getters and setters
 * read and write native state on each call, and equals compares IP, then port, then protocol,
 * returning on the first difference.
 */
package telvara;

import go.Seq;

public final class OverlayConnectReq implements Seq.Proxy {
    static { Telvara.touch(); }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    public OverlayConnectReq(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public OverlayConnectReq() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    public final native String getDstIP();
    public final native void setDstIP(String v);
    
    public final native long getDstPort();
    public final native void setDstPort(long v);
    
    /**
     * The protocol is a free-form string; nothing here limits it to particular names.
     */
    public final native String getProtocol();
    public final native void setProtocol(String v);
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof OverlayConnectReq)) {
            return false;
        }
        OverlayConnectReq that = (OverlayConnectReq)o;
        {
            String thisDstIP = this.getDstIP();
            String thatDstIP = that.getDstIP();
            if (thisDstIP == null) {
                if (thatDstIP != null)
                    return false;
            } else {
                if (!thisDstIP.equals(thatDstIP))
                    return false;
            }
        }
        // Port is compared numerically between the two string checks, so a mismatching port skips
        // the protocol read.
        if (this.getDstPort() != that.getDstPort())
            return false;
        {
            String thisProtocol = this.getProtocol();
            String thatProtocol = that.getProtocol();
            if (thisProtocol == null) {
                if (thatProtocol != null)
                    return false;
            } else {
                if (!thisProtocol.equals(thatProtocol))
                    return false;
            }
        }
        return true;
    }
    
    @Override public int hashCode() {
        // The order of values matches equals, keeping equal requests at equal hashes; a null IP or
        // protocol adds 0.
        return java.util.Arrays.hashCode(new Object[] {getDstIP(), getDstPort(), getProtocol()});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("OverlayConnectReq").append("{");
        b.append("DstIP:").append(getDstIP()).append(",");
        b.append("DstPort:").append(getDstPort()).append(",");
        b.append("Protocol:").append(getProtocol()).append(",");
        return b.append("}").toString();
    }
    
}
