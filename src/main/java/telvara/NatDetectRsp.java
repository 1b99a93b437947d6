/*
 * Proxies a native object carrying an IP string, a port and an IsPublicIP value, the last stored
 * as a long rather than a boolean. Reads and writes go straight to native code through the handle,
 * and equals, hashCode and toString combine all three current values.
 */
package telvara;

import go.Seq;

public final class NatDetectRsp implements Seq.Proxy {
    static { Telvara.touch(); }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    public NatDetectRsp(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public NatDetectRsp() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    public final native String getIP();
    public final native void setIP(String v);
    
    public final native long getPort();
    public final native void setPort(long v);
    
    public final native long getIsPublicIP();
    /**
     * Any long is accepted here; no range is enforced on the Java side, so callers decide which
     * values mean what.
     */
    public final native void setIsPublicIP(long v);
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof NatDetectRsp)) {
            return false;
        }
        NatDetectRsp that = (NatDetectRsp)o;
        {
            String thisIP = this.getIP();
            String thatIP = that.getIP();
            // Matching nulls pass, a single null fails, otherwise String.equals decides.
            if (thisIP == null) {
                if (thatIP != null)
                    return false;
            } else {
                if (!thisIP.equals(thatIP))
                    return false;
            }
        }
        if (this.getPort() != that.getPort())
            return false;
        if (this.getIsPublicIP() != that.getIsPublicIP())
            return false;
        return true;
    }
    
    @Override public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] {getIP(), getPort(), getIsPublicIP()});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("NatDetectRsp").append("{");
        b.append("IP:").append(getIP()).append(",");
        b.append("Port:").append(getPort()).append(",");
        b.append("IsPublicIP:").append(getIsPublicIP()).append(",");
        return b.append("}").toString();
    }
    
}
