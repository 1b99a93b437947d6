/*
 * Proxy for a native record of thirteen fields: eight strings (Error, Protocol, PeerNode, DstHost,
 * PeerUser, PeerIP, RelayNode, Version) and five longs (SrcPort, NatType, DstPort, PeerNatType,
 * ShareBandwidth). Only refnum lives in Java, and each accessor is a native call. equals, hashCode
 * and toString cover all thirteen fields in one fixed order, so adding a field means changing all
 * three to keep equal records hashing alike.
 */
package telvara;

import go.Seq;

public final class ReportConnect implements Seq.Proxy {
    static { Telvara.touch(); }
    
    /**
     * The only per-instance state in Java; it is set once by either constructor.
     */
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, ReportConnect.this);
        return refnum;
    }
    
    /**
     * Adopts a native object that already exists under refnum rather than allocating one, and
     * registers this proxy for it.
     */
    public ReportConnect(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    /**
     * Allocates a fresh native object through __New and registers this proxy for its number.
     */
    public ReportConnect() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    public final native String getError();
    public final native void setError(String v);
    
    public final native String getProtocol();
    public final native void setProtocol(String v);
    
    /**
     * Ports are exposed as long, and nothing here limits them to a port range or rejects negative
     * values.
     */
    public final native long getSrcPort();
    public final native void setSrcPort(long v);
    
    /**
     * NatType and PeerNatType are plain numbers, and this class attaches no meaning to their
     * values.
     */
    public final native long getNatType();
    public final native void setNatType(long v);
    
    public final native String getPeerNode();
    public final native void setPeerNode(String v);
    
    public final native long getDstPort();
    public final native void setDstPort(long v);
    
    public final native String getDstHost();
    public final native void setDstHost(String v);
    
    public final native String getPeerUser();
    public final native void setPeerUser(String v);
    
    // peer network nat type
    public final native long getPeerNatType();
    public final native void setPeerNatType(long v);
    
    public final native String getPeerIP();
    public final native void setPeerIP(String v);
    
    /**
     * ShareBandwidth is a long passed through unchanged; no unit is applied here.
     */
    public final native long getShareBandwidth();
    public final native void setShareBandwidth(long v);
    
    public final native String getRelayNode();
    public final native void setRelayNode(String v);
    
    public final native String getVersion();
    public final native void setVersion(String v);
    
    /**
     * Compares in a fixed order and returns false at the first mismatch, so no further native
     * getters are called once a field differs.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof ReportConnect)) {
            return false;
        }
        ReportConnect that = (ReportConnect)o;
        String thisError = this.getError();
        String thatError = that.getError();
        // The same null-safe test is repeated for each string field: both null match, exactly one
        // null fails, and otherwise String.equals decides.
        if (thisError == null) {
            if (thatError != null) {
                return false;
            }
        } else if (!thisError.equals(thatError)) {
            return false;
        }
        String thisProtocol = this.getProtocol();
        String thatProtocol = that.getProtocol();
        if (thisProtocol == null) {
            if (thatProtocol != null) {
                return false;
            }
        } else if (!thisProtocol.equals(thatProtocol)) {
            return false;
        }
        // Longs are compared by value with !=, without boxing.
        if (this.getSrcPort() != that.getSrcPort()) {
            return false;
        }
        if (this.getNatType() != that.getNatType()) {
            return false;
        }
        String thisPeerNode = this.getPeerNode();
        String thatPeerNode = that.getPeerNode();
        if (thisPeerNode == null) {
            if (thatPeerNode != null) {
                return false;
            }
        } else if (!thisPeerNode.equals(thatPeerNode)) {
            return false;
        }
        if (this.getDstPort() != that.getDstPort()) {
            return false;
        }
        String thisDstHost = this.getDstHost();
        String thatDstHost = that.getDstHost();
        if (thisDstHost == null) {
            if (thatDstHost != null) {
                return false;
            }
        } else if (!thisDstHost.equals(thatDstHost)) {
            return false;
        }
        String thisPeerUser = this.getPeerUser();
        String thatPeerUser = that.getPeerUser();
        if (thisPeerUser == null) {
            if (thatPeerUser != null) {
                return false;
            }
        } else if (!thisPeerUser.equals(thatPeerUser)) {
            return false;
        }
        if (this.getPeerNatType() != that.getPeerNatType()) {
            return false;
        }
        String thisPeerIP = this.getPeerIP();
        String thatPeerIP = that.getPeerIP();
        if (thisPeerIP == null) {
            if (thatPeerIP != null) {
                return false;
            }
        } else if (!thisPeerIP.equals(thatPeerIP)) {
            return false;
        }
        if (this.getShareBandwidth() != that.getShareBandwidth()) {
            return false;
        }
        String thisRelayNode = this.getRelayNode();
        String thatRelayNode = that.getRelayNode();
        if (thisRelayNode == null) {
            if (thatRelayNode != null) {
                return false;
            }
        } else if (!thisRelayNode.equals(thatRelayNode)) {
            return false;
        }
        String thisVersion = this.getVersion();
        String thatVersion = that.getVersion();
        if (thisVersion == null) {
            if (thatVersion != null) {
                return false;
            }
        } else if (!thisVersion.equals(thatVersion)) {
            return false;
        }
        return true;
    }
    
    @Override public int hashCode() {
        // Thirteen-element Arrays.hashCode: starting at 1, each step is 31*h plus the element's
        // hash, with longs boxed to Long and nulls counting 0. With every field null or zero, the
        // result is 31 to the 13th power wrapped to int.
        return java.util.Arrays.hashCode(new Object[] {getError(), getProtocol(), getSrcPort(), getNatType(), getPeerNode(), getDstPort(), getDstHost(), getPeerUser(), getPeerNatType(), getPeerIP(), getShareBandwidth(), getRelayNode(), getVersion()});
    }
    
    /**
     * Every field is followed by a comma, so the text ends with ",}", and null strings print as
     * null.
     */
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("ReportConnect").append("{");
        b.append("Error:").append(getError()).append(",");
        b.append("Protocol:").append(getProtocol()).append(",");
        b.append("SrcPort:").append(getSrcPort()).append(",");
        b.append("NatType:").append(getNatType()).append(",");
        b.append("PeerNode:").append(getPeerNode()).append(",");
        b.append("DstPort:").append(getDstPort()).append(",");
        b.append("DstHost:").append(getDstHost()).append(",");
        b.append("PeerUser:").append(getPeerUser()).append(",");
        b.append("PeerNatType:").append(getPeerNatType()).append(",");
        b.append("PeerIP:").append(getPeerIP()).append(",");
        b.append("ShareBandwidth:").append(getShareBandwidth()).append(",");
        b.append("RelayNode:").append(getRelayNode()).append(",");
        b.append("Version:").append(getVersion()).append(",");
        return b.append("}").toString();
    }
}
