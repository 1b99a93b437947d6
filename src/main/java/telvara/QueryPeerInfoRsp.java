/*
 * Exposes seven fields of a Go object, three strings and four longs, through native getters and
 * setters keyed by refnum. The values stay on the Go side and are read afresh on every call, so
 * equals, hashCode and toString reflect whatever the fields hold at that moment. All three of
 * those methods cover the same seven fields in the same order.
 */
package telvara;

import go.Seq;

public final class QueryPeerInfoRsp implements Seq.Proxy {
    static {
        Telvara.touch();
    }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    public QueryPeerInfoRsp() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }
    
    public QueryPeerInfoRsp(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }
    
    private static native int __New();
    
    /**
     * Online, NatType, HasIPv4 and HasUPNPorNATPMP are longs, not booleans, so callers must
     * compare them numerically; Java sets no range on them.
     */
    public final native long getOnline();
    public final native void setOnline(long v);
    public final native String getVersion();
    public final native void setVersion(String v);
    public final native long getNatType();
    public final native void setNatType(long v);
    public final native String getIPv4();
    public final native void setIPv4(String v);
    public final native long getHasIPv4();
    public final native void setHasIPv4(long v);
    public final native String getIPv6();
    public final native void setIPv6(String v);
    public final native long getHasUPNPorNATPMP();
    public final native void setHasUPNPorNATPMP(long v);
    
    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof QueryPeerInfoRsp)) {
            return false;
        }
        QueryPeerInfoRsp that = (QueryPeerInfoRsp)o;
        // Fields are compared in declaration order, longs with != and strings null-safely, and the
        // first mismatch ends the check.
        if (this.getOnline() != that.getOnline()) {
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
        if (this.getNatType() != that.getNatType()) {
            return false;
        }
        // IPv4 is a string while HasIPv4 is a separate long, and equals checks both independently.
        String thisIPv4 = this.getIPv4();
        String thatIPv4 = that.getIPv4();
        if (thisIPv4 == null) {
            if (thatIPv4 != null) {
                return false;
            }
        } else if (!thisIPv4.equals(thatIPv4)) {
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
        return true;
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("QueryPeerInfoRsp").append("{");
        // Each entry is name, colon, value and comma, so output always ends in ",}" and null
        // strings print as null.
        b.append("Online:").append(getOnline()).append(",");
        b.append("Version:").append(getVersion()).append(",");
        b.append("NatType:").append(getNatType()).append(",");
        b.append("IPv4:").append(getIPv4()).append(",");
        b.append("HasIPv4:").append(getHasIPv4()).append(",");
        b.append("IPv6:").append(getIPv6()).append(",");
        b.append("HasUPNPorNATPMP:").append(getHasUPNPorNATPMP()).append(",");
        return b.append("}").toString();
    }
    
    @Override public int hashCode() {
        // Long fields are boxed before hashing, so an Online of 0 and of -1 both contribute 0 and
        // differ only through the other fields.
        return java.util.Arrays.hashCode(new Object[] {getOnline(), getVersion(), getNatType(), getIPv4(), getHasIPv4(), getIPv6(), getHasUPNPorNATPMP()});
    }
    
}
