/*
 * Carries a set of peer settings: node and user names, a bandwidth share amount, a server host and
 * port, two UDP ports and one TCP port, all stored in a native object reached by handle. A caller
 * can build one with the no-argument constructor, fill it through the setters, then pass it to
 * Telvara.p2PNetworkInstance. Its equals, hashCode and toString reread every value through native
 * calls.
 */
package telvara;

import go.Seq;

/**
 * Settings passed to Telvara.p2PNetworkInstance; all eight values live natively behind refnum.
 */
public final class NetworkConfig implements Seq.Proxy {
    static { Telvara.touch(); }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    /**
     * Used when native code already owns the object; the Java proxy just wraps that handle and
     * registers it with Seq.
     */
    public NetworkConfig(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    /**
     * Allocates a new native config through __New; no value is set here, so fields start at
     * whatever the native side gives a new object.
     */
    public NetworkConfig() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    public final native String getNode();
    public final native void setNode(String v);
    
    public final native String getUser();
    public final native void setUser(String v);
    
    /**
     * Ports and the bandwidth share are longs with no checks here; a port value outside 0 to 65535
     * reaches native code unchanged.
     */
    public final native long getShareBandwidth();
    public final native void setShareBandwidth(long v);
    
    public final native String getServerHost();
    public final native void setServerHost(String v);
    
    public final native long getServerPort();
    public final native void setServerPort(long v);
    
    public final native long getUDPPort1();
    public final native void setUDPPort1(long v);
    
    public final native long getUDPPort2();
    public final native void setUDPPort2(long v);
    
    public final native long getTCPPort();
    public final native void setTCPPort(long v);
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof NetworkConfig)) {
            return false;
        }
        NetworkConfig that = (NetworkConfig)o;
        {
            String thisNode = this.getNode();
            String thatNode = that.getNode();
            if (thisNode == null) {
                if (thatNode != null)
                    return false;
            } else {
                if (!thisNode.equals(thatNode))
                    return false;
            }
        }
        {
            String thisUser = this.getUser();
            String thatUser = that.getUser();
            if (thisUser == null) {
                if (thatUser != null)
                    return false;
            } else {
                if (!thisUser.equals(thatUser))
                    return false;
            }
        }
        // Numeric settings compare exactly; strings above and below compare null-safely, and the
        // first difference ends the check.
        if (this.getShareBandwidth() != that.getShareBandwidth())
            return false;
        {
            String thisServerHost = this.getServerHost();
            String thatServerHost = that.getServerHost();
            if (thisServerHost == null) {
                if (thatServerHost != null)
                    return false;
            } else {
                if (!thisServerHost.equals(thatServerHost))
                    return false;
            }
        }
        if (this.getServerPort() != that.getServerPort())
            return false;
        if (this.getUDPPort1() != that.getUDPPort1())
            return false;
        if (this.getUDPPort2() != that.getUDPPort2())
            return false;
        if (this.getTCPPort() != that.getTCPPort())
            return false;
        return true;
    }
    
    @Override public int hashCode() {
        // Hashes the same eight values equals compares, with longs boxed to Long, so configs that
        // compare equal hash equal.
        return java.util.Arrays.hashCode(new Object[] {getNode(), getUser(), getShareBandwidth(), getServerHost(), getServerPort(), getUDPPort1(), getUDPPort2(), getTCPPort()});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("NetworkConfig").append("{");
        b.append("Node:").append(getNode()).append(",");
        b.append("User:").append(getUser()).append(",");
        b.append("ShareBandwidth:").append(getShareBandwidth()).append(",");
        b.append("ServerHost:").append(getServerHost()).append(",");
        b.append("ServerPort:").append(getServerPort()).append(",");
        b.append("UDPPort1:").append(getUDPPort1()).append(",");
        b.append("UDPPort2:").append(getUDPPort2()).append(",");
        // Output lists the eight settings in field order, each followed by a comma, e.g.
        // NetworkConfig{Node:n,User:u,...,TCPPort:0,}.
        b.append("TCPPort:").append(getTCPPort()).append(",");
        return b.append("}").toString();
    }
    
}
