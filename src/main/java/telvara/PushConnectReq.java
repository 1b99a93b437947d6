/*
 * Carries ten fields of a Go object, five strings and five longs, through native getter and setter
 * pairs keyed by refnum. Nothing is cached in Java: every accessor call crosses to the Go object,
 * and values written through one proxy are read back through any proxy for the same number.
 * equals, hashCode and toString are derived from the same fields in the same order by calling the
 * getters afresh.
 */
package telvara;

import go.Seq;

public final class PushConnectReq implements Seq.Proxy {
    static {
        Telvara.touch();
    }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    public PushConnectReq() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }
    
    public PushConnectReq(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }
    
    private static native int __New();
    
    /**
     * Numeric fields are exposed as long, including the ones with flag-like names such as HasIPv4;
     * Java applies no range or value checks to what is set.
     */
    public final native String getFrom();
    public final native void setFrom(String v);
    public final native String getVersion();
    public final native void setVersion(String v);
    public final native long getConeNatPort();
    public final native void setConeNatPort(long v);
    public final native long getNatType();
    public final native void setNatType(long v);
    public final native long getHasIPv4();
    public final native void setHasIPv4(long v);
    public final native String getIPv6();
    public final native void setIPv6(String v);
    public final native long getHasUPNPorNATPMP();
    public final native void setHasUPNPorNATPMP(long v);
    public final native String getFromIP();
    public final native void setFromIP(String v);
    public final native String getLinkMode();
    public final native void setLinkMode(String v);
    public final native long getIsUnderlayServer();
    public final native void setIsUnderlayServer(long v);
    
    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof PushConnectReq)) {
            return false;
        }
        // Checks fields in declaration order and stops at the first difference, so two requests
        // that differ only in IsUnderlayServer cost all twenty native reads.
        PushConnectReq that = (PushConnectReq)o;
        String thisFrom = this.getFrom();
        String thatFrom = that.getFrom();
        // Two nulls count as equal; a null and a non-null string never do.
        if (thisFrom == null) {
            if (thatFrom != null) {
                return false;
            }
        } else if (!thisFrom.equals(thatFrom)) {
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
        // Long fields are compared by value with !=, so no null case arises for them.
        if (this.getConeNatPort() != that.getConeNatPort()) {
            return false;
        }
        if (this.getNatType() != that.getNatType()) {
            return false;
        }
        if (this.getHasIPv4() != that.getHasIPv4()) {
            return false;
        }
        String thisIPv6 = this.getIPv6();
        String thatIPv6 = that.getIPv6();
        if (thisIPv6 == null) {
            if (thatIPv6 != null) {
                return false;
            }
        } else if (!thisIPv6.equals(thatIPv6)) {
            return false;
        }
        if (this.getHasUPNPorNATPMP() != that.getHasUPNPorNATPMP()) {
            return false;
        }
        String thisFromIP = this.getFromIP();
        String thatFromIP = that.getFromIP();
        if (thisFromIP == null) {
            if (thatFromIP != null) {
                return false;
            }
        } else if (!thisFromIP.equals(thatFromIP)) {
            return false;
        }
        String thisLinkMode = this.getLinkMode();
        String thatLinkMode = that.getLinkMode();
        if (thisLinkMode == null) {
            if (thatLinkMode != null) {
                return false;
            }
        } else if (!thisLinkMode.equals(thatLinkMode)) {
            return false;
        }
        if (this.getIsUnderlayServer() != that.getIsUnderlayServer()) {
            return false;
        }
        return true;
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("PushConnectReq").append("{");
        // A trailing comma follows every field, the last included, so output ends in ",}" and a
        // null string prints as null.
        b.append("From:").append(getFrom()).append(",");
        b.append("Version:").append(getVersion()).append(",");
        b.append("ConeNatPort:").append(getConeNatPort()).append(",");
        b.append("NatType:").append(getNatType()).append(",");
        b.append("HasIPv4:").append(getHasIPv4()).append(",");
        b.append("IPv6:").append(getIPv6()).append(",");
        b.append("HasUPNPorNATPMP:").append(getHasUPNPorNATPMP()).append(",");
        b.append("FromIP:").append(getFromIP()).append(",");
        b.append("LinkMode:").append(getLinkMode()).append(",");
        b.append("IsUnderlayServer:").append(getIsUnderlayServer()).append(",");
        return b.append("}").toString();
    }
    
    @Override public int hashCode() {
        // Long values are boxed to Long, whose hash folds the high 32 bits into the low: 5 hashes
        // to 5, while both 0 and -1 hash to 0.
        return java.util.Arrays.hashCode(new Object[] {getFrom(), getVersion(), getConeNatPort(), getNatType(), getHasIPv4(), getIPv6(), getHasUPNPorNATPMP(), getFromIP(), getLinkMode(), getIsUnderlayServer()});
    }
    
}
